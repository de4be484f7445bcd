/*
 * Builds five static ValueProviders when the class initializes. Four of them hand a Callable to a
 * LazyProviders init method; each Callable returns the instance in its own nested holder class,
 * which the JVM initializes only when call() first reads it, so that concrete provider is not
 * constructed until the Callable is invoked. Only the scope and cache providers have public
 * getters, and each get passes the stored provider through a LazyProviders hook.
 */
package providers;

import impl.DefaultProvider;
import impl.FallbackProvider;
import impl.ModuleRegistry;
import impl.ScopeProvider;
import impl.SingletonModule;

import app.callback.ValueProvider;

import hooks.LazyProviders;

import java.util.concurrent.Callable;

public abstract class ProviderHolder {

    static final ValueProvider contextProvider = LazyProviders.initContextProvider(new ContextCallable());

    static final ValueProvider scopeProvider = LazyProviders.initScopeProvider(new ScopeCallable());

    static final ValueProvider cacheProvider = LazyProviders.initCacheProvider(new CacheCallable());

    static final ValueProvider defaultProvider = ModuleRegistry.getDefault();

    static final ValueProvider fallbackProvider = LazyProviders.initFallbackProvider(new FallbackCallable());

    public static ValueProvider getScopeProvider() {
        return LazyProviders.onScopeProvider(scopeProvider);
    }

    public static ValueProvider getCacheProvider() {
        return LazyProviders.onCacheProvider(cacheProvider);
    }

    static final class ScopeCallable implements Callable {

        @Override
        public ValueProvider call() {
            return ScopeHolder.provider;
        }
    }

    /**
     * Holder idiom: the JVM runs this initializer once, thread-safely, on the first read of
     * provider, so every call() returns the same instance; the other three holders work the same
     * way.
     */
    abstract static class ScopeHolder {

        static final ValueProvider provider = new ScopeProvider();
    }

    static final class ContextCallable implements Callable {

        @Override
        public ValueProvider call() {
            return ContextHolder.provider;
        }
    }

    abstract static class ContextHolder {

        static final ValueProvider provider = new SingletonModule();
    }

    static final class FallbackCallable implements Callable {

        @Override
        public ValueProvider call() {
            return FallbackHolder.provider;
        }
    }

    abstract static class FallbackHolder {

        static final ValueProvider provider = new DefaultProvider();
    }

    static final class CacheCallable implements Callable {

        @Override
        public ValueProvider call() {
            return CacheHolder.provider;
        }
    }

    abstract static class CacheHolder {

        static final ValueProvider provider = new FallbackProvider();
    }
}
