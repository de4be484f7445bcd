/*
 * Registers a gRPC load-balancing policy named round_robin, always available at priority 5, that
 * builds a new RoundRobinLoadBalancer for each helper. Any raw service config is ignored, and
 * parsing returns a config wrapping a fixed string.
 */
package app.loadbalancing;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

/**
 * Round Robin Provider
 */
public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawServiceConfig) {
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }

}
