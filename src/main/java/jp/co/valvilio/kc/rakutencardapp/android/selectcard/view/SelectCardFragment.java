/*
 * Shows a list of cards from which the user picks one, in one of two modes fixed by the
 * display_type argument. Footer mode is the default and adds bottom navigation, the registration
 * and add-card options, and preselection of the currently held card. The other mode shows two
 * message lines instead. The card list and the loading state come from a fragment-scoped
 * SelectCardViewModel. A tapped card is stored in an activity-scoped SharedViewModel before the
 * app navigates home. onCreate fixes the mode, onViewCreated builds the views and observers, and
 * onResume and onDestroy adjust the host MainActivity's toolbar, bottom navigation and divider.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import selectcard.HiltBaseFragment;

import app.cardselect.SelectCardAdapter;

import cardmodel.CardDisplayMode;
import model.cell.LoadState;

import app.databinding.MainActivityBinding;
import app.databinding.SelectCardBinding;

import androidcontext.ActivityExtensionsKt;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.viewmodel.SelectCardViewModel;

import app.util.ItemClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.screen.Resource;
import app.screen.Screen;

import kotlin.jvm.internal.Reflection;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.OnBackPressedCallback;

public final class SelectCardFragment extends HiltBaseFragment {

    /**
     * Argument key read in onCreate. Its value is compared with DISPLAY_FOOTER only, so any other
     * string, DISPLAY_WITHOUT_FOOTER included, selects the message-line mode.
     */
    private static final String DISPLAY_TYPE = "display_type";
    private static final String DISPLAY_FOOTER = "display_footer";
    private static final String DISPLAY_WITHOUT_FOOTER = "display_without_footer";

    private final Lazy selectCardViewModel;
    /**
     * Reading this before the fragment is attached fails, because its store, extras and factory
     * providers all call requireActivity.
     */
    private final Lazy sharedViewModel;
    /**
     * Assigned in onCreateView. getBinding returns it without a check, so it must not be read
     * before the view exists.
     */
    private SelectCardBinding binding;
    /**
     * Replaced by a new adapter every time the card LiveData emits.
     */
    private SelectCardAdapter adapter;
    /**
     * Kept when there are no arguments or no display_type string.
     */
    private String displayType = DISPLAY_FOOTER;

    /**
     * Runs before the fragment is attached, so the constructor only wires providers. None of them
     * touches an activity or a store until a lazy is read.
     */
    public SelectCardFragment() {
        Lazy lzy;

        Fragment fragment = SelectCardFragment.this;
        FragmentProvider fragmentProvider = new FragmentProvider(fragment);

        // With LazyThreadSafetyMode.NONE the owner is resolved at most once and shared by the
        // store, extras and factory providers. Because that owner is this fragment,
        // SelectCardViewModel lives in the fragment's own ViewModelStore.
        lzy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));

        // scoped to this fragment
        selectCardViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SelectCardViewModel.class),
                new BackStackViewModelStoreProvider(lzy), new OwnerCreationExtrasProvider(null, lzy),
                new OwnerViewModelFactoryProvider(fragment, lzy));

        // scoped to the hosting activity
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ActivityViewModelStoreProvider(fragment), new ActivityCreationExtrasProvider(null, fragment),
                new ActivityViewModelFactoryProvider(fragment));
    }
    /**
     * The first call creates the view model through the providers built in the constructor. Later
     * calls return the same instance.
     */
    @Override
    protected SelectCardViewModel getAuthViewModel() {
        return (SelectCardViewModel) selectCardViewModel.getValue();
    }

    /**
     * Scoped to the activity's store, so fragments of the same activity share one instance, and
     * with it the selected card.
     */
    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModel.getValue();
    }

    private SelectCardBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments or a missing key keep the footer-mode default. No other code writes
        // displayType, so the mode stays fixed for the fragment's life.
        if (arguments != null) {
            String type = arguments.getString(DISPLAY_TYPE);
            if (type != null) {
                displayType = type;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = SelectCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Shows the divider again without checking the mode. This undoes the INVISIBLE state that onResume
     * sets in message-only mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        MainActivityBinding activityBinding;
        View divider;
        // The activity and its binding are both null-checked. If either is missing, the divider is
        // left unchanged.
        if (activity != null && (activityBinding = activity.getBinding()) != null) {
            divider = activityBinding.divider;
        } else {
            divider = null;
        }
        if (divider != null) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact string match. Every mode-dependent branch in this class goes through this check.
     */
    private boolean checkDisplayFooter() {
        return Intrinsics.areEqual(displayType, DISPLAY_FOOTER);
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            // resetNavigation runs before the explicit settings below, so those settings are
            // applied after it on every resume.
            activity.resetNavigation();
        }

        // Each change fetches MainActivity again and skips quietly on null, so a missing host
        // leaves the toolbar untouched.
        MainActivity activity2 = ActivityExtensionsKt.getMainActivity(this);
        if (activity2 != null) {
            String title = getString(R.string.select_card_fragment_title);
            activity2.setTitle(title);
        }

        MainActivity activity3 = ActivityExtensionsKt.getMainActivity(this);
        if (activity3 != null) {
            activity3.setBackVisible(false);
        }

        MainActivity activity4 = ActivityExtensionsKt.getMainActivity(this);
        if (activity4 != null) {
            activity4.setSearchVisible(false);
        }

        MainActivity activity5 = ActivityExtensionsKt.getMainActivity(this);
        if (activity5 != null) {
            activity5.setCartVisible(false);
        }

        MainActivity activity6 = ActivityExtensionsKt.getMainActivity(this);
        if (activity6 != null) {
            activity6.setMenuVisible(false);
        }

        MainActivity activity7 = ActivityExtensionsKt.getMainActivity(this);
        if (activity7 != null) {
            // Repeats setupViews' choice on every resume, for example when the user returns from
            // another screen.
            activity7.setBottomNavVisible(checkDisplayFooter());
        }

        MainActivity activity8 = ActivityExtensionsKt.getMainActivity(this);
        if (activity8 != null) {
            activity8.setShadowVisible(false);
        }

        MainActivity activity9 = ActivityExtensionsKt.getMainActivity(this);
        MainActivityBinding activityBinding;
        View divider;
        if (activity9 != null && (activityBinding = activity9.getBinding()) != null) {
            divider = activityBinding.divider;
        } else {
            divider = null;
        }
        if (divider != null) {
            // INVISIBLE keeps the divider's space in the activity layout, so hiding it does not
            // shift the surrounding views.
            divider.setVisibility(checkDisplayFooter() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three steps need the binding from onCreateView. setupButtons sets the two options'
        // visibility again after setupViews.
        setupViews();
        setupBackHandler();
        setupButtons();
    }

    /**
     * Registered against getViewLifecycleOwner(), so the handler is tied to that lifecycle. Only footer mode sends
     * the user home; in the other mode the handler body does nothing.
     */
    private void setupBackHandler() {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The callback is created enabled and is never disabled, so it takes every back
                // press while the view lifecycle is started. In either mode the activity's default
                // back behaviour does not run.
                if (checkDisplayFooter()) {
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(SelectCardFragment.this);
                    if (activity != null) {
                        // Goes to the home screen, the same destination that an item click uses.
                        MainActivity.navigateToScreen$default(activity, new Screen.Home(0, 1, null).getFlag(), null, 2, null);
                    }
                }
            }
        });
    }

    private void setupButtons() {
        // Uses the same check as setupViews, so both places set this option to the same
        // visibility.
        getBinding().cardRegistrationOption.setVisibility(checkDisplayFooter() ? View.VISIBLE : View.GONE);
        // The listener is attached in both modes, but in the message-line mode the option is GONE
        // and cannot be tapped.
        getBinding().cardRegistrationOption.setOnClickListener(view -> {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(SelectCardFragment.this);
            if (activity != null) {
                activity.openUrl("https://www.card-members.example/e-navi/sd/members/settings/card-addition/index.xhtml?scid=wi_app_cardaddition",
                        "0", "1");
            }
        });

        getBinding().addCardOption.setVisibility(checkDisplayFooter() ? View.VISIBLE : View.GONE);
        // The add-card page follows the same pattern as the option above. Keep both options'
        // visibility rules in step with setupViews.
        getBinding().addCardOption.setOnClickListener(view -> {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(SelectCardFragment.this);
            if (activity != null) {
                activity.openUrl("https://www.card-members.example/e-navi/sd/members/application/apply-card/index.xhtml?scid=wi_app_card_modal_to_add_switch_card",
                        "0", "1");
            }
        });
    }

    /**
     * Sets the activity's bottom navigation and the local views for the current mode. onResume sets the
     * bottom navigation again later.
     */
    private void setupViews() {
        // Footer mode hides the message lines and spacer and shows the options, gray background
        // and bottom space. The other mode is the exact inverse for each of these views.
        if (checkDisplayFooter()) {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                activity.setBottomNavVisible(true);
            }

            getBinding().messageLine1.setVisibility(View.GONE);
            getBinding().messageLine2.setVisibility(View.GONE);

            getBinding().addCardOption.setVisibility(View.VISIBLE);
            getBinding().cardRegistrationOption.setVisibility(View.VISIBLE);
            getBinding().grayBackground.setVisibility(View.VISIBLE);
            getBinding().spacer.setVisibility(View.GONE);
            getBinding().bottomSpace.setVisibility(View.VISIBLE);
        } else {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                activity.setBottomNavVisible(false);
            }

            getBinding().messageLine1.setVisibility(View.VISIBLE);
            getBinding().messageLine2.setVisibility(View.VISIBLE);

            getBinding().addCardOption.setVisibility(View.GONE);
            getBinding().cardRegistrationOption.setVisibility(View.GONE);
            getBinding().grayBackground.setVisibility(View.GONE);
            getBinding().spacer.setVisibility(View.VISIBLE);
            getBinding().bottomSpace.setVisibility(View.GONE);
        }

        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        getAuthViewModel().getCards().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper((cardList) -> {
            // Filtering runs on every emission: footer mode asks for SHOW_FULL, the other mode for
            // SHOW_ONE_TYPE_ONLY.
            List<CardData> displayedCards = getAuthViewModel().filterCards(
                    checkDisplayFooter() ? CardDisplayMode.SHOW_FULL : CardDisplayMode.SHOW_ONE_TYPE_ONLY,
                    (List) cardList);

            // Only footer mode preselects the card held by SharedViewModel. For example, in the
            // message-line mode with a stored card, the id passed is still empty. A null id from
            // the shared model also becomes empty, so the adapter never receives null.
            String selectedCardId = checkDisplayFooter() ? getSharedViewModel().getCardId() : "";
            if (selectedCardId == null) {
                selectedCardId = "";
            }
            // The listener captures this same filtered list, so a click position maps onto the
            // list the adapter was built from.
            ItemClickListener itemClickListener = createItemClickListener(displayedCards);
            adapter = new SelectCardAdapter(displayedCards, selectedCardId, displayType, itemClickListener);
            getBinding().cardList.setAdapter(adapter);
            // Returned only to satisfy Function1. LiveDataObserverWrapper discards it.
            return Unit.INSTANCE;
        }));

        getAuthViewModel().getState().observe(getViewLifecycleOwner(), new LiveDataObserverWrapper((loadState) -> {
            // Reads the Resource's data as a LoadState. Null data leaves the loading layout as it
            // is.
            LoadState data = (LoadState) ((Resource) loadState).getData();
            if (data != null) {
                // Only LOADING and LOADED change the overlay. Any other state keeps its current
                // visibility.
                switch (data) {
                    case LOADING:
                        getBinding().loadingLayout.setVisibility(View.VISIBLE);
                        break;
                    case LOADED:
                        getBinding().loadingLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Create an ItemClickListener to handle the item click event
     *
     * @param items the list of cards to be displayed
     * @return ItemClickListener
     */
    private ItemClickListener createItemClickListener(List<CardData> items) {
        return new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the captured list, so a position outside it makes get throw
                // IndexOutOfBoundsException. The card is stored before navigation starts.
                getSharedViewModel().updateCard(items.get(position));
                // Only the message-line mode posts false as the navigation flag. Footer mode
                // leaves the flag unchanged.
                if (!checkDisplayFooter()) {
                    getSharedViewModel().postNavigationFlag(false);
                }
                MainActivity activity = ActivityExtensionsKt.getMainActivity(SelectCardFragment.this);
                if (activity != null) {
                    MainActivity.navigateToScreen$default(activity, new Screen.Home(0, 1, null).getFlag(), null, 2, null);
                }
            }
        };
    }

    @Override
    public int getScreenType() {
        // Builds a default Screen.SelectCard and returns its flag as this fragment's screen type.
        return new Screen.SelectCard(0, null, 3, null).getFlag();
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
