/*
 * Shows one page of quick-access icons as a grid. The "position" argument set by newInstance picks
 * one list out of the banner groups held by a SharedViewModel scoped to the host activity, so the
 * activity and every page read and change the same state. Taps on grid items come back through
 * onViewAction and go to that shared model.
 */
package app.home2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import app.databinding.HeaderIconPopupGridBinding;
import app.home.header.HeaderPopupAdapter;
import app.quickaccess.QuickAccessType;
import app.ui.listener.ViewActionListener;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ItemGridFragment extends Fragment implements ViewActionListener {
    private HeaderIconPopupGridBinding binding;
    /**
     * The store and factory providers both take their values from requireActivity(), which yields
     * the activity-scoped instance. The lazy resolves on the first getValue, which must happen
     * after the fragment is attached.
     */
    private final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    private HeaderPopupAdapter adapter;

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Create pages through this so the "position" argument exists. requireArguments() in
         * onViewCreated throws if no arguments were set, and a missing key would read as 0.
         */
        public final ItemGridFragment newInstance(int position) {
            ItemGridFragment fragment = new ItemGridFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final Companion Companion = new Companion(null);

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        HeaderIconPopupGridBinding inflatedBinding = HeaderIconPopupGridBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        return inflatedBinding.getRoot();
    }

    private final SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        List headerBannerGroups = getSharedViewModel().getBannerGroups();
        // position must be a valid index into the banner groups list; an index past its end makes
        // List.get throw when the view is created.
        int position = requireArguments().getInt("position");
        // Passes this fragment as the ViewActionListener, so taps on icons call onViewAction
        // below.
        this.adapter = new HeaderPopupAdapter((List) headerBannerGroups.get(position), this);
        HeaderIconPopupGridBinding binding = this.binding;
        HeaderPopupAdapter adapter = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        GridView gridView = binding.quickAccessIconList;
        HeaderPopupAdapter iconGridAdapter = this.adapter;
        if (iconGridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            adapter = iconGridAdapter;
        }
        gridView.setAdapter(adapter);
    }

    @Override // app.ui.listener.ViewActionListener
    public void onViewAction(View view, QuickAccessType type) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(type, "type");
        // MESSAGE taps are ignored, so that type is never passed to toggleBannerType from this
        // grid; every other type is.
        if (type == QuickAccessType.MESSAGE) {
            return;
        }
        getSharedViewModel().toggleBannerType(type);
    }
}
