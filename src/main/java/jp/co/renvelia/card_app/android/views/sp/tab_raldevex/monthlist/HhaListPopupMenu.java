/*
 * Shows a full-width drop-down menu under a given view and reports which of its fixed buttons was
 * tapped. show inflates the menu layout, attaches one click listener per PopupItem to the view
 * with that item's id, and opens the window. Each listener calls the item callback and then
 * dismisses the window, which runs the dismiss callback.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class HhaListPopupMenu {
    /**
     * Each constant maps to a button id. Every id must be present in the menu layout, because show
     * looks up each one and sets a listener on it.
     */
    public enum PopupItem {
        SEARCH(R.id.hha_list_popup_search_button),
        DATE(R.id.hha_list_popup_date_button),
        EDIT(R.id.hha_list_popup_edit_button),
        SETTING(R.id.hha_list_popup_setting_button),
        CATEGORY(R.id.hha_list_popup_category_button),
        LIST(R.id.hha_list_popup_list_button);

        private int viewId;

        PopupItem(int id) {
            viewId = id;
        }

        private int getViewId() {
            return viewId;
        }
    }

    public static void show(View parent, OnPopupItemSelectedListener itemListener, PopupWindow.OnDismissListener dismissListener) {

        final Context context = parent.getContext().getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout container = new LinearLayout(context);
        // With a root given, inflate attaches the layout to container and returns container
        // itself, so layout is the LinearLayout wrapping the menu.
        View layout = inflater.inflate(R.layout.hha_list_popup_menu, container);

        // 幅一杯で表示する
        PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(dismissListener);

        View.OnClickListener clickListener;
        for (PopupItem item : PopupItem.values()) {
            clickListener = new PopupItemClickListener(window, item, itemListener);
            layout.findViewById(item.getViewId()).setOnClickListener(clickListener);
        }

        // Zero offsets place the window directly below the anchor, aligned to its left edge.
        window.showAsDropDown(parent, 0, 0);
    }

    private static class PopupItemClickListener implements View.OnClickListener {
        private PopupWindow popupWindow = null;
        private PopupItem menuItem = null;
        private OnPopupItemSelectedListener itemListener = null;

        PopupItemClickListener(PopupWindow window, PopupItem item, OnPopupItemSelectedListener listener) {
            popupWindow = window;
            menuItem = item;
            itemListener = listener;
        }

        @Override
        public void onClick(View v) {
            // The item callback runs before dismiss, so it always runs ahead of the dismiss
            // callback.
            itemListener.onItemSelected(menuItem);
            popupWindow.dismiss();
        }
    }

    public interface OnPopupItemSelectedListener {
        void onItemSelected(PopupItem item);
    }
}
