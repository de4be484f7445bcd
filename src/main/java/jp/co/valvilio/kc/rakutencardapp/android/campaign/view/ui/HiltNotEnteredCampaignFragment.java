package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import injectors.CampaignNotEnteredComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injects the Campaign Not Entered fragment.
 */
public abstract class HiltNotEnteredCampaignFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once on first attach and never reset, so getContext keeps returning this wrapper
     * instead of the host's own context.
     */
    private ContextWrapper componentContext;
    private boolean isEmbeddedContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectFragment so the inject call runs at most once per instance, although both
     * onAttach overloads call it.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    HiltNotEnteredCampaignFragment() {}

    // Initializes the ContextWrapper to bridge the Hilt component with Fragment.
    private void initComponentContext() {
        // One-time initialization: later attaches keep the first wrapper, which is why
        // onAttach(Activity) compares that wrapper with the new activity.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            isEmbeddedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Before any attach the host context is null, and isEmbeddedContext can only have been set
        // by an earlier initComponentContext call.
        if (super.getContext() == null && !isEmbeddedContext) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper so views inflated for this fragment get the
        // wrapped context, not the plain host context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * {@inheritDoc}
     * <p>
     * Overrides the default ViewModel factory for Fragments that use Hilt to inject ViewModels.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets the fragment's component manager to be used for creating the component. Override
     * {@link #createComponentManager()} to provide custom logic for creating the manager.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock keeps createComponentManager to a single call.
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
     * Creates the component manager that is eventually used by {@link #getComponentManager()}.
     * Override this to provide custom logic to create the manager.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /** Injects the fragment when the component is created, which is in {@link #onAttach}. */
    protected void injectFragment() {
        if (!injected) {
            // Set before the inject call, so a re-entrant call or a second attach skips it, and an
            // inject that throws is not retried.
            injected = true;
            ((CampaignNotEnteredComponent) generatedComponent()).inject((CampaignNotEnteredFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the generated component used to inject this fragment. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        final ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs only after the activity check, so a mismatched re-attach is checked before the
        // wrapper or injection is touched.
        initComponentContext();
        injectFragment();
    }
}
