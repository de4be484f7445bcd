/*
 * Sets up Hilt for the message box home screen. It wraps the fragment context so Hilt lookups find
 * the fragment component, creates the component manager lazily, and injects
 * MessageBoxHomeFragment's members. Either onAttach overload builds the wrapped context before
 * injecting. The injected2 flag keeps injection to a single run per instance. The inflater,
 * getContext and the default view-model factory are all routed through Hilt, so inflated views and
 * created view models share the same component.
 */
package messagebox.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxBaseFragment;

public abstract class HiltBaseMessageBoxFragment extends MessageBoxBaseFragment
implements GeneratedComponentManager {
    /**
     * Created once on first attach and reused. The attach check compares its activity with the one
     * being attached.
     */
    private ContextWrapper componentContext2;
    /**
     * Flag taken from the base context alongside the wrapper. It decides whether getContext
     * returns null after detach.
     */
    private boolean isHiltContext2;
    
    /**
     * Volatile so that a manager built under componentLock2 is fully visible to threads that skip
     * the lock.
     */
    private volatile FragmentComponentManager componentManager2;
    
    private final Object componentLock2 = new Object();
    
    private boolean injected2 = false;
    
    private void initComponentContext() {
        if(componentContext2 == null) {
            // Must call super.getContext(), because the overridden getContext calls back into this
            // method.
            componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext() ,this);
            isHiltContext2= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public void onAttach(Context context) {
        // The AndroidX base onAttach(Context) calls onAttach(Activity) when a host activity
        // exists, so the setup and injection below may already have run through that overload and
        // now do nothing.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
    
    @Override
    public Context getContext() {
        // Null while detached unless the flag was set. Otherwise the wrapper built at first attach
        // is returned.
        if(super.getContext() == null && !isHiltContext2) {
            return null;
        }
        initComponentContext();
        return componentContext2;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt context wrapper so views it inflates can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    
    /**
     * Creates the component manager for this fragment. Override this method to provide a custom one.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    /**
     * Returns the component manager responsible for caching the component for this Fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the first check avoids locking once built, and the second stops
        // two threads that both saw null from creating two managers.
        if(componentManager2 == null) {
            synchronized(componentLock2) {
                if(componentManager2 == null) {
                    componentManager2 = createComponentManager();
                }
            }
        }
        return componentManager2;
    }
    
    /**
     * Injects the members of this fragment once through the generated component.
     */
    protected void inject() {
        if(!injected2) {
            // The flag is set before injecting, so nested calls skip injection, and an injection
            // that throws is not attempted again.
            injected2 =true;
            ((MessageBoxHomeFragmentInjector) generatedComponent()).inject((MessageBoxHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt wrap the base default factory so view models requested from this fragment go
        // through its component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        
        ContextWrapper contextWrapper = componentContext2;
        // The first attach passes because the wrapper is still null. A later attach to a different
        // activity fails, because the stored wrapper would point at the old activity.
        Preconditions.checkState(contextWrapper == null ||FragmentComponentManager.findActivity(contextWrapper) == activity ,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                
        initComponentContext();
        inject();
    }
    
}
