/*
 * Backs a popup list of header quick-access items, binding each row's label, icon and note from a
 * HeaderQuickAccessItem. getView inflates or rebinds a row and attaches a click handler. The
 * handler toggles the item's selected flag, swaps the icon to match and reports the click, with
 * the item's type, to the ViewActionListener. MESSAGE items show their selected icon and a fixed
 * note, and clicks on them are ignored. Selection state lives on the item objects in the shared
 * list, so it survives row recycling.
 */
package app.home.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidcontext.ImageViewExtensionsKt;

import app.databinding.HeaderIconPopupItemBinding;
import app.quickaccess.HeaderQuickAccessItem;
import app.quickaccess.QuickAccessType;
import app.ui.listener.ViewActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderPopupAdapter extends BaseAdapter {

    /**
     * Held by reference, so selection toggles write back into these items.
     */
    private final List<HeaderQuickAccessItem> items;
    private final ViewActionListener onItemClickListener;

    public HeaderPopupAdapter(List<HeaderQuickAccessItem> data, ViewActionListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.items = data;
        this.onItemClickListener = onItemClickListener;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Content and the click handler are bound on every call. A non-null convertView is reused
     * and rebound to the item at the given position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        final HeaderIconPopupItemBinding binding;
        // Inflated without attaching, so the root view is not added to parent here.
        if (convertView == null) {
            Intrinsics.checkNotNull(parent);
            final HeaderIconPopupItemBinding _binding = HeaderIconPopupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(_binding, "inflate(inflater, parent, false)");
            binding = _binding;
        } else {
            // A recycled row is rebound over its existing views.
            binding = HeaderIconPopupItemBinding.bind(convertView);
        }
            final HeaderQuickAccessItem quickAccessItem = items.get(position);
            // getDescriptionSid is unboxed with intValue and used as a string resource id, so a
            // null value throws here.
            binding.headerLabel.setText(quickAccessItem.getDescriptionSid().intValue());
            if (quickAccessItem.getType() == QuickAccessType.MESSAGE) {
                ImageView imageView = binding.headerPopupItemImg;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.headerPopupItemImg");
                String iconUrl = quickAccessItem.getSelectedIcon();
                // Icon URLs are asserted non-null, so an item that lacks the icon for its current
                // state fails at this point.
                Intrinsics.checkNotNull(iconUrl);
                ImageViewExtensionsKt.loadImage(imageView, iconUrl, true, null, false);
                binding.messageSecondLabel.setVisibility(View.VISIBLE);
                binding.messageSecondLabel.setText(R.string.header_setting_notice_message_cannot_be_changed);
            } else {
                // Hidden here so that a recycled row which last showed a MESSAGE item does not
                // keep its note.
                binding.messageSecondLabel.setVisibility(View.GONE);
                if (quickAccessItem.isSelected()) {
                    ImageView imageView = binding.headerPopupItemImg;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.headerPopupItemImg");
                    String iconUrl = quickAccessItem.getSelectedIcon();
                    Intrinsics.checkNotNull(iconUrl);
                    ImageViewExtensionsKt.loadImage(imageView, iconUrl, true, null, false);
                } else {
                    ImageView imageView = binding.headerPopupItemImg;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.headerPopupItemImg");
                    String iconUrl = quickAccessItem.getUnselectedIcon();
                    Intrinsics.checkNotNull(iconUrl);
                    ImageViewExtensionsKt.loadImage(imageView, iconUrl, true, null, false);
                }
            }
            // The lambda captures this call's binding and item. On a reused view it replaces the
            // earlier listener, so clicks act on the item bound now.
            binding.getRoot().setOnClickListener(it -> handleItemClick(quickAccessItem,binding,this,it));
            View root = binding.getRoot();
            return root;
    }

    /**
     * The icon is swapped before the listener call, so listeners see the item's updated selected
     * flag.
     */
    private static final void handleItemClick(HeaderQuickAccessItem quickAccessItem,HeaderIconPopupItemBinding binding,HeaderPopupAdapter adapter,View it) {
        Intrinsics.checkNotNullParameter(quickAccessItem, "$quickAccessItem");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // MESSAGE items neither toggle nor reach the listener.
        if (quickAccessItem.getType() == QuickAccessType.MESSAGE) {
            return;
        }
        // The toggle mutates the shared item, so later getView calls draw the new state.
        quickAccessItem.setSelected(!quickAccessItem.isSelected());
        if (quickAccessItem.isSelected()) {
            ImageView imageView = binding.headerPopupItemImg;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.headerPopupItemImg");
            String iconUrl = quickAccessItem.getSelectedIcon();
            Intrinsics.checkNotNull(iconUrl);
            ImageViewExtensionsKt.loadImage(imageView, iconUrl, true, null, false);
        } else {
            ImageView imageView2 = binding.headerPopupItemImg;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.headerPopupItemImg");
            String iconUrl2 = quickAccessItem.getUnselectedIcon();
            Intrinsics.checkNotNull(iconUrl2);
            ImageViewExtensionsKt.loadImage(imageView2, iconUrl2, true, null, false);
        }
        ViewActionListener listener = adapter.onItemClickListener;

        listener.onViewAction(it, quickAccessItem.getType());
    }

}
