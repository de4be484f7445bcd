/*
 * Shows the service list of one MenuPaymentRelatedServicesData as RecyclerView rows and picks the
 * row layout from the data's display style. onCreateViewHolder picks the binding class,
 * onBindViewHolder casts the holder, and bindViewHolder dispatches on the binding's class to the
 * matching bind method. Both bind methods strip newlines from the name, load the image and send
 * row clicks to the shared clickListener with the position captured at bind time. setClickListener
 * must be called before any row is clicked, and contentContainerPaddingRight is recorded when a
 * row is created so binds can restore it.
 */
package menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ItemClickListener;

import ui.binding.BindingViewHolder;
import ui.binding.ViewBindingsKt;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuPaymentRelatedServicesData;

import app.databinding.MenuMelreNiaItemBinding;
import app.databinding.MelreNiaItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.text.StringsKt;

public final class MenuItemAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * The adapter keeps no copy of this object: getItemCount and bindViewHolder read
     * getServiceList on each call, and onCreateViewHolder reads the display style.
     */
    private final MenuPaymentRelatedServicesData data;
    /**
     * Set only through setClickListener and null until then, so a click before that call throws
     * UninitializedPropertyAccessException.
     */
    private ItemClickListener clickListener;
    /**
     * The right padding of contentContainer as inflated, recorded in onCreateViewHolder for the
     * non-ICON layout and put back by bindIconItem on rows that show the bubble. It stays 0 until
     * such a row has been created.
     */
    private int contentContainerPaddingRight;

    public MenuItemAdapter(Context context, MenuPaymentRelatedServicesData data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.data = data;
    }

    /**
     * Binds rows of MenuMelreNiaItemBinding, the layout built only for the ICON display
     * style.
     */
    private final void bindPaymentItem(MenuMelreNiaItemBinding binding, MenuItemModelData model, int position) {
        String name = model.getName();
        if (name != null) {
            // Line breaks are removed rather than turned into spaces, so "Card\nPoints" shows as
            // "CardPoints".
            name = StringsKt.replace(name, "\n", "", false);
        }
        binding.paymentName.setText(name);
        binding.campaignName.setText(model.getNoticeMessage());
        // Clips the image to the view's outline, so it follows the outline's shape instead of
        // drawing past it.
        binding.paymentIcon.setClipToOutline(true);
        ImageView paymentIcon = binding.paymentIcon;
        Intrinsics.checkNotNullExpressionValue(paymentIcon, "paymentIcon");
        ViewBindingsKt.loadImage(paymentIcon, model.getImageUrl(), true, R.drawable.icon_no_image_small);
        int bubbleVisibility = View.VISIBLE;
        // With a null or empty notice message, the bubble and arrow become invisible
        // (View.INVISIBLE), so they keep their space and the row layout does not shift.
        if (model.getNoticeMessage() == null || model.getNoticeMessage().length() == 0) {
            bubbleVisibility = View.INVISIBLE;
        }
        binding.bubble.setVisibility(bubbleVisibility);
        binding.narrowIcon.setVisibility(bubbleVisibility);
        // The lambda captures the position given to this bind, so a click reports that index until
        // the row is bound again.
        binding.mainLayout.setOnClickListener(view -> bindPaymentItem$lambda$3$lambda$2(this, position, view));
    }

    /**
     * Passes the clicked view and captured position to onItemClick, or throws
     * UninitializedPropertyAccessException when no listener was set.
     */
    private static final void bindPaymentItem$lambda$3$lambda$2(MenuItemAdapter this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ItemClickListener itemClickListener = this$0.clickListener;
        if (itemClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            itemClickListener = null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        itemClickListener.onItemClick(it, position);
    }

    /**
     * Binds rows of MelreNiaItemBinding, the layout built for every display style other than
     * ICON.
     */
    private final void bindIconItem(MelreNiaItemBinding binding, MenuItemModelData model, int position) {
        String name = model.getName();
        if (name != null) {
            name = StringsKt.replace(name, "\n", "", false);
        }
        binding.paymentName.setText(name);
        binding.campaignName.setText(model.getNoticeMessage());
        binding.paymentIcon.setClipToOutline(true);
        ImageView paymentIcon = binding.paymentIcon;
        Intrinsics.checkNotNullExpressionValue(paymentIcon, "paymentIcon");
        ViewBindingsKt.loadImage(paymentIcon, model.getImageUrl(), true, R.drawable.icon_no_image_small);
        // With a null or empty notice message, the bubble is removed from layout (View.GONE)
        // and the content container's right padding is set to 0, while its left, top and bottom
        // padding are kept.
        if (model.getNoticeMessage() != null ? model.getNoticeMessage().length() == 0 : true) {
            binding.contentContainer.setPadding(binding.contentContainer.getPaddingLeft(), binding.contentContainer.getPaddingTop(), 0, binding.contentContainer.getPaddingBottom());
            binding.bubbleContainer.setVisibility(View.GONE);
        } else {
            // Puts back the recorded padding, since a recycled row may still carry the 0 set for
            // an earlier item with no notice.
            binding.contentContainer.setPadding(binding.contentContainer.getPaddingLeft(), binding.contentContainer.getPaddingTop(), this.contentContainerPaddingRight, binding.contentContainer.getPaddingBottom());
            binding.bubbleContainer.setVisibility(View.VISIBLE);
        }
        // Clicks are taken on paymentContainer here, while the ICON layout listens on mainLayout.
        binding.paymentContainer.setOnClickListener(view -> bindIconItem$lambda$5$lambda$4(this, position, view));
    }

    /**
     * Same listener check and forwarding as the ICON layout's click handler.
     */
    private static final void bindIconItem$lambda$5$lambda$4(MenuItemAdapter this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ItemClickListener itemClickListener = this$0.clickListener;
        if (itemClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            itemClickListener = null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        itemClickListener.onItemClick(it, position);
    }

    /**
     * Binds nothing when the service list or the item at position is null, or when the binding is
     * of neither known class, so the row keeps whatever it showed before.
     */
    public void bindViewHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.data.getServiceList() != null) {
            MenuItemModelData model = (MenuItemModelData) this.data.getServiceList().get(position);
            if (model != null) {
                ViewBinding binding = holder.getBinding();
                if (binding instanceof MenuMelreNiaItemBinding) {
                    bindPaymentItem((MenuMelreNiaItemBinding) holder.getBinding(), model, position);
                } else if (binding instanceof MelreNiaItemBinding) {
                    bindIconItem((MelreNiaItemBinding) holder.getBinding(), model, position);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        List<MenuItemModelData> serviceList = this.data.getServiceList();
        // A null service list counts as empty, so no rows are shown and bindViewHolder is never
        // reached.
        return serviceList != null ? serviceList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only BindingViewHolder instances.
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only the ICON label "1" selects MenuMelreNiaItemBinding; every other case inflates
        // MelreNiaItemBinding. attachToRoot is false because RecyclerView attaches the row
        // itself.
        if (Intrinsics.areEqual(this.data.getDisplayStyle(), ViewType.ICON.getLabel())) {
            BindingViewHolder.Companion companion = BindingViewHolder.Companion;
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
            MenuMelreNiaItemBinding inflate = MenuMelreNiaItemBinding.inflate(from, parent, false);
            return new BindingViewHolder(inflate);
        }
        BindingViewHolder.Companion companion2 = BindingViewHolder.Companion;
        LayoutInflater from2 = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from2, "from(parent.context)");
        MelreNiaItemBinding inflate2 = MelreNiaItemBinding.inflate(from2, parent, false);
        // Recorded on each inflation of this layout, before any bind has changed the padding, so
        // the field holds the layout's own value.
        this.contentContainerPaddingRight = inflate2.contentContainer.getPaddingRight();
        return new BindingViewHolder(inflate2);
    }

    /**
     * Replaces any earlier listener, and rows already bound use the new one because the click
     * lambdas read the field when clicked.
     */
    public final void setClickListener(ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = listener;
    }

    // Display style codes compared against the service data's display style.
    private enum ViewType {
        LIST("0"),
        ICON("1");
        
        private final String label;

        private ViewType(String label) {
            this.label = label;
        }

        /**
         * Compared by string equality with the display style, so an ICON match needs exactly "1".
         */
        public final String getLabel() {
            return this.label;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
