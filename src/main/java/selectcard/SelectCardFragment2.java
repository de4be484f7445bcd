/*
 * Bottom sheet that lists card data and lets the user pick one card. A SharedViewModel scoped to
 * the host activity holds the card list and the selected card, while a SelectCardViewModel scoped
 * to this fragment supplies cards and the load state. Once the view exists, observeViewModels
 * either binds a cached list or waits for loaded cards and stores them in the shared model.
 * Tapping a card writes it to the shared model and closes the sheet, and the header and action
 * rows open web pages in the main activity.
 */
package selectcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.List;

import androidcontext.ActivityExtensionsKt;
import app.cardselect.SelectCardAdapter;
import app.databinding.SelectCardModalBinding;
import app.screen.Resource;
import app.util.ItemClickListener;
import cardmodel.CardDisplayMode;
import model.cell.LoadState;
import deviceinfo.BelnoNorTracker;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.viewmodel.SelectCardViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SelectCardFragment2 extends HiltBaseCustomFragment {

    /**
     * Set by SelectCardFragmentMembersInjector during injection on attach; read only through
     * getSettingsTrackingService.
     */
    public BelnoNorTracker settingsTrackingService;

    /**
     * Null until onCreateView runs; the observers and click listeners dereference it, so they must
     * be registered only after the view is created.
     */
    private SelectCardModalBinding binding;
    /**
     * Replaced by a new adapter on each bindCards call.
     */
    private SelectCardAdapter cardAdapter;

    /**
     * Both lazies create their view models on the first getValue, not in the constructor, so the
     * fragment can be constructed before it is attached.
     */
    private final Lazy sharedViewModel;
    private final Lazy selectCardViewModel;

    public SelectCardFragment2() {
        super();
        Lazy lazy;
        // The store, extras and factory all come from the host activity, so this is the same
        // SharedViewModel that other fragments of that activity obtain.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new FragmentViewModelStoreOwner(this),
                new FragmentDefaultCreationExtras(null, this),
                new FragmentDefaultViewModelFactory(this));

        // The owner chain resolves to this fragment itself. LazyThreadSafetyMode.NONE means the
        // lazy does no locking, so it must be read from one thread.
        FragmentOwner fragmentOwnerProducer = new FragmentOwner(this);
        lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentOwnerProducer));

        // Scoped to this fragment's own store, so the SelectCardViewModel is discarded with the
        // fragment; its factory resolves to the Hilt-wrapped default from the base class.
        selectCardViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectCardViewModel.class),
                new SelectCardViewModelStoreOwner(lazy),
                new SelectCardCreationExtras(null, lazy),
                new SelectCardViewModelFactory(this,lazy));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = SelectCardModalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Returns the injected tracker. If injection has not set it, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException, so the null return is never reached.
     */
    public final BelnoNorTracker getSettingsTrackingService() {
        BelnoNorTracker tracker = settingsTrackingService;
        if (tracker != null) {
            return tracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsTrackingService");
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view on every resume, not only the first one.
        getSettingsTrackingService().trackScreen();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are registered only after the binding exists and are tied to the view
        // lifecycle, so they stop when the view is destroyed.
        observeViewModels();
        setUpClickListeners();
    }

    @Override
    public float getPeekHeightRatio() {
        return 0.934f;
    }

    /**
     * Filters the incoming list with SHOW_FULL and marks the shared model's current card id, using
     * an empty string when no id is set. The click listener captures the same filtered list the
     * adapter shows, so a tapped position indexes the right card: if filtering keeps 3 of 5 cards,
     * position 2 is the third kept card.
     */
    private void bindCards(final List<CardData> list) {
        List<CardData> allCards = getSelectCardViewModel().filterCards(CardDisplayMode.SHOW_FULL, list);
        String cardId = getSharedViewModel().getCardId();
        cardAdapter = new SelectCardAdapter(allCards, cardId == null ? "" : cardId, "display_footer", createCardClickListener(allCards));

        binding.cardList.setAdapter(cardAdapter);
    }

    private SharedViewModel getSharedViewModel() {
        return (SharedViewModel)sharedViewModel.getValue();
    }

    private SelectCardViewModel getSelectCardViewModel() {
        return (SelectCardViewModel)selectCardViewModel.getValue();
    }

    private ItemClickListener createCardClickListener(final List<CardData> cards) {
        return new ItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // A position outside the captured list makes cards.get throw
                // IndexOutOfBoundsException. A valid tap updates the shared selection first and
                // only then closes the sheet.
                getSharedViewModel().updateCard(cards.get(position));

                dismiss();
            }
        };
    }

    private void setUpClickListeners() {
        // Tapping the divider closes the sheet, while the action row and the header each open a
        // different page.
        binding.dividerView.setOnClickListener(view -> onCloseClick(this, view));
        binding.actionLayout.setOnClickListener(view -> onAddCardClick(this, view));
        binding.headerLayout.setOnClickListener(view -> onSwitchCardClick(this, view));
    }

    private static void onCloseClick(SelectCardFragment2 fragment, View view) {
        fragment.dismiss();
    }

    /**
     * Does nothing when getMainActivity yields null.
     */
    private static void onAddCardClick(SelectCardFragment2 fragment, View view) {
        MainActivity act = ActivityExtensionsKt.getMainActivity(fragment);
        if (act != null) {
            act.openWebView("https://www.members-portal.example/members/settings/addition/index.xhtml", "0", "1");
        }
    }

    /**
     * Follows the same null guard as onAddCardClick, with a different page.
     */
    private static void onSwitchCardClick(SelectCardFragment2 fragment, View view) {
        MainActivity act = ActivityExtensionsKt.getMainActivity(fragment);
        if (act != null) {
            act.openWebView("https://www.members-portal.example/members/application/apply/index.xhtml", "0", "1");
        }
    }


    /**
     * A list already cached in the shared model is bound at once, and getCards is then not
     * observed at all. With no cached list, each emission of getCards is bound and then cached in
     * the shared model, so the next time the sheet opens it takes the first branch.
     */
    private void observeViewModels() {
        List<CardData> cardList = getSharedViewModel().getCardDataList();
        if (cardList != null) {
            bindCards(cardList);
        } else {
            getSelectCardViewModel().getCards().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
                public final void handleCardList(List<CardData> cardList) {
                    // Throws if LiveData delivers a null list, before anything is bound or cached.
                    Intrinsics.checkNotNullExpressionValue(cardList, "cardList");
                    updateCardList(SelectCardFragment2.this, cardList);
                    getSharedViewModelOf(SelectCardFragment2.this).setCardList(cardList);
                }

                @Override
                public Object invoke(Object obj) {
                    handleCardList((List<CardData>)obj);
                    return Unit.INSTANCE;
                }
            }));
        }
        // The state observer is registered in both branches; it changes only the footer's
        // visibility, showing it while LOADING and hiding it once LOADED.
        getSelectCardViewModel().getState().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            public final void handleState(Resource resource) {
                View view;
                int visibility;
                LoadState data = (LoadState) resource.getContent();
                // Null content, or any value other than LOADED or LOADING, leaves the footer
                // unchanged, because the default case returns before setVisibility.
                if (data != null) {
                    switch(data) {
                        case LOADED:
                            view = SelectCardFragment2.getBinding(SelectCardFragment2.this).footerLayout;
                            visibility = View.GONE;
                            break;
                        case LOADING:
                            view = SelectCardFragment2.getBinding(SelectCardFragment2.this).footerLayout;
                            visibility = View.VISIBLE;
                            break;
                        default:
                            return;
                    }
                    view.setVisibility(visibility);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleState((Resource)obj);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * These static accessors let the anonymous observers reach the fragment's private members.
     */
    public static final void updateCardList(SelectCardFragment2 selectCardFragment2, List<CardData> list) {
        selectCardFragment2.bindCards(list);
    }


    /**
     * Returns null before onCreateView.
     */
    public static final SelectCardModalBinding getBinding( SelectCardFragment2 selectCardFragment) {
        return selectCardFragment.binding;
    }

    public static final SharedViewModel getSharedViewModelOf(SelectCardFragment2 selectCardFragment2) {
        return selectCardFragment2.getSharedViewModel();
    }
}
