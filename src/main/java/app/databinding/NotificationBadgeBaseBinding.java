/*
 * Declares the two view fields of the notification badge layout, a FrameLayout container and an
 * ImageView icon, set once by the protected constructor that a concrete subclass calls. Both
 * static inflate methods return the result of ViewDataBinding.inflateInternal for
 * notification_badge_view, cast to this type. inflate() passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class NotificationBadgeBaseBinding extends ViewDataBinding {
    public final FrameLayout badgeContainer;
    public final ImageView badgeIcon;

    protected NotificationBadgeBaseBinding(Object obj, View view, int i, ImageView imageView, FrameLayout frameLayout) {
        super(obj, view, i);
        this.badgeIcon = imageView;
        this.badgeContainer = frameLayout;
    }

    public static NotificationBadgeBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Its result is not used.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, null);
    }

    public static NotificationBadgeBaseBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (NotificationBadgeBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.notification_badge_view, viewGroup, attachToParent, obj);
    }
}
