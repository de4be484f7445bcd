/*
 * Binds a popup with a header, a message, a ViewPager2 of pages and a TabLayout used as its pager
 * indicator. The one-argument inflate delegates with no parent. The three-argument one inflates
 * detached, attaches if asked, then calls bind. bind resolves the four children in a fixed order
 * and throws a NullPointerException naming the first missing id. The holder only exposes the
 * TabLayout and the ViewPager2; nothing here links them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class HeaderSettingsIconPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This view is found under the id icon_list_pager_indicator, which does not match the field
     * name.
     */
    @NonNull
    public final TabLayout pagerIndicator;

    @NonNull
    public final TextView popupHeader;

    @NonNull
    public final TextView popupHeaderMessage;

    @NonNull
    public final ViewPager2 popupHeaderPager;

    private HeaderSettingsIconPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout pagerIndicator, @NonNull TextView popupHeader,
            @NonNull TextView popupHeaderMessage, @NonNull ViewPager2 popupHeaderPager) {
        this.rootView = rootView;
        this.pagerIndicator = pagerIndicator;
        this.popupHeader = popupHeader;
        this.popupHeaderMessage = popupHeaderMessage;
        this.popupHeaderPager = popupHeaderPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSettingsIconPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with false skips addView, so the root stays detached and no layout params
        // from a parent are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSettingsIconPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_settings_icon_popup, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSettingsIconPopupBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a failure reports the missing one.
        int id;
        // Lookups go indicator, header, message, then pager. For example, with both the message
        // and the pager absent, the error names popup_header_message.
        missingId: {
            id = R.id.icon_list_pager_indicator;
            TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = R.id.popup_header;
            TextView popupHeader = ViewBindings.findChildViewById(rootView, id);
            if (popupHeader == null) {
                break missingId;
            }

            id = R.id.popup_header_message;
            TextView popupHeaderMessage = ViewBindings.findChildViewById(rootView, id);
            if (popupHeaderMessage == null) {
                break missingId;
            }

            id = R.id.popup_header_pager;
            ViewPager2 popupHeaderPager = ViewBindings.findChildViewById(rootView, id);
            if (popupHeaderPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and that cast is checked only after all four
            // lookups succeed.
            return new HeaderSettingsIconPopupBinding((ConstraintLayout) rootView, pagerIndicator,
                    popupHeader, popupHeaderMessage, popupHeaderPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
