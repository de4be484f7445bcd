/*
 * Base fragment that wires Hilt injection into its lifecycle. Either onAttach overload wraps the
 * host context in a Hilt component context once and injects the fragment once; getContext and the
 * layout inflater then hand out Hilt-aware contexts. The component manager behind
 * generatedComponent is built lazily under a lock, and the default ViewModel factory goes through
 * Hilt's fragment factory. inject casts this to PanRegistrationCompletedFragment, so any other
 * subclass fails with ClassCastException on attach.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import pan.ui.PanRegistrationCompletedComponent;

/**
 * Hilt base class that sets up the component context and injects {@link PanRegistrationCompletedFragment}.
 */
public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager {
    // Volatile + double check so the component manager is only created once.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltInjectedFragment() {}

    /**
     * Builds the wrapper only when none exists, so later attaches keep the first one;
     * contextCreated keeps the Hilt context flag read from the base context at that moment.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, and null is returned unless contextCreated was
        // set, in which case the wrapper built earlier is still returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt wrapper so views inflated through it see the component
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager ({@link FragmentComponentManager}).
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((PanRegistrationCompletedComponent) generatedComponent()).inject(
                    (PanRegistrationCompletedFragment) UnsafeCasts.unsafeCast(
                            this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so view models requested from this fragment are created
        // through Hilt's fragment-level factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach the existing wrapper must belong to the same activity; a different
        // activity fails with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    /**
     * Null until the first attach; never reset, so it outlives a detach.
     */
    private ContextWrapper contextWrapper;
    private boolean contextCreated;
}
