/*
 * Holds typed references to the views of the push notification settings layout, without using data
 * binding. bind looks up every view under a given root by id and throws as soon as one is missing,
 * and inflate creates the layout and then calls bind. The constructor only stores the references,
 * so bind is the one place where they are checked. getRoot hands the root back to the caller. The
 * root is also exposed as rootContainer, taken directly from the argument rather than looked up.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class PushNotificationSettingsBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot(). It is the same object as rootContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and comes from a lookup that bind has checked for null, so
     * a built binding never holds a null view.
     */
    @NonNull
    public final Space bannerBottomSpace;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final TextView infoMessage;

    @NonNull
    public final ConstraintLayout notificationSettings;

    @NonNull
    public final MaterialCardView osSettingBanner;

    @NonNull
    public final TextView osSettingOpenText;

    @NonNull
    public final ConstraintLayout osSettingOpenTextLink;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout progressView;

    @NonNull
    public final MaterialCardView promotionNotificationCard;

    @NonNull
    public final TextView promotionNotificationDescription;

    @NonNull
    public final SwitchCompat promotionNotificationSwitch;

    @NonNull
    public final TextView promotionNotificationTitle;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final MaterialCardView statementNotificationCard;

    @NonNull
    public final TextView statementNotificationDescription;

    @NonNull
    public final SwitchCompat statementNotificationSwitch;

    @NonNull
    public final TextView statementNotificationTitle;

    @NonNull
    public final ImageView textLinkMark;

    /**
     * Private, so bind, which checks each view, is the only way to build an instance.
     */
    private PushNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space bannerBottomSpace, @NonNull AppCompatImageView infoIcon,
            @NonNull TextView infoMessage, @NonNull ConstraintLayout notificationSettings,
            @NonNull MaterialCardView osSettingBanner, @NonNull TextView osSettingOpenText,
            @NonNull ConstraintLayout osSettingOpenTextLink, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout progressView,
            @NonNull MaterialCardView promotionNotificationCard,
            @NonNull TextView promotionNotificationDescription,
            @NonNull SwitchCompat promotionNotificationSwitch,
            @NonNull TextView promotionNotificationTitle, @NonNull ConstraintLayout rootContainer,
            @NonNull MaterialCardView statementNotificationCard,
            @NonNull TextView statementNotificationDescription,
            @NonNull SwitchCompat statementNotificationSwitch,
            @NonNull TextView statementNotificationTitle, @NonNull ImageView textLinkMark) {
        this.rootView = rootView;
        this.bannerBottomSpace = bannerBottomSpace;
        this.infoIcon = infoIcon;
        this.infoMessage = infoMessage;
        this.notificationSettings = notificationSettings;
        this.osSettingBanner = osSettingBanner;
        this.osSettingOpenText = osSettingOpenText;
        this.osSettingOpenTextLink = osSettingOpenTextLink;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.promotionNotificationCard = promotionNotificationCard;
        this.promotionNotificationDescription = promotionNotificationDescription;
        this.promotionNotificationSwitch = promotionNotificationSwitch;
        this.promotionNotificationTitle = promotionNotificationTitle;
        this.rootContainer = rootContainer;
        this.statementNotificationCard = statementNotificationCard;
        this.statementNotificationDescription = statementNotificationDescription;
        this.statementNotificationSwitch = statementNotificationSwitch;
        this.statementNotificationTitle = statementNotificationTitle;
        this.textLinkMark = textLinkMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushNotificationSettingsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so after a break it still names the view whose
        // lookup failed.
        int id;
        // Each lookup assigns id first and breaks out of the block on null, which skips every
        // later lookup. Only a complete set of views reaches the return at the end of the block.
        missingId: {
            id = R.id.bannerBottomSpace;
            // findChildViewById searches the root's descendants. A missing view gives null, while
            // a view of another type makes the cast throw ClassCastException.
            Space bannerBottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (bannerBottomSpace == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.infoMessage;
            TextView infoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoMessage == null) {
                break missingId;
            }

            id = R.id.notificationSettings;
            ConstraintLayout notificationSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (notificationSettings == null) {
                break missingId;
            }

            id = R.id.osSettingBanner;
            MaterialCardView osSettingBanner = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (osSettingBanner == null) {
                break missingId;
            }

            id = R.id.osSettingOpenText;
            TextView osSettingOpenText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (osSettingOpenText == null) {
                break missingId;
            }

            id = R.id.osSettingOpenTextLink;
            ConstraintLayout osSettingOpenTextLink = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (osSettingOpenTextLink == null) {
                break missingId;
            }

            id = R.id.progressBarCircle;
            // The progressBar field is filled from the view with id progressBarCircle, so the
            // field name and the layout id differ. A rename on either side must keep this lookup
            // pointing at that id.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressView;
            ConstraintLayout progressView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.promotionNotificationCard;
            MaterialCardView promotionNotificationCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (promotionNotificationCard == null) {
                break missingId;
            }

            id = R.id.promotionNotificationDescription;
            TextView promotionNotificationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionNotificationDescription == null) {
                break missingId;
            }

            id = R.id.promotionNotificationSwitch;
            SwitchCompat promotionNotificationSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (promotionNotificationSwitch == null) {
                break missingId;
            }

            id = R.id.promotionNotificationTitleText;
            // The promotionNotificationTitle field is filled from the id
            // promotionNotificationTitleText, so the field name and the layout id differ here too.
            TextView promotionNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionNotificationTitle == null) {
                break missingId;
            }

            // The root is used as it is, with no lookup and no null check. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.statementNotificationCard;
            MaterialCardView statementNotificationCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (statementNotificationCard == null) {
                break missingId;
            }

            id = R.id.statementNotificationDescription;
            TextView statementNotificationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statementNotificationDescription == null) {
                break missingId;
            }

            id = R.id.statementNotificationSwitch;
            SwitchCompat statementNotificationSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (statementNotificationSwitch == null) {
                break missingId;
            }

            id = R.id.statementNotificationTitleText;
            TextView statementNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statementNotificationTitle == null) {
                break missingId;
            }

            id = R.id.textLinkMark;
            ImageView textLinkMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (textLinkMark == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The root is passed twice: once
            // as rootView for getRoot and once as rootContainer.
            return new PushNotificationSettingsBinding((ConstraintLayout) rootView, bannerBottomSpace, infoIcon, infoMessage, notificationSettings, osSettingBanner, osSettingOpenText, osSettingOpenTextLink, progressBar, progressView, promotionNotificationCard, promotionNotificationDescription, promotionNotificationSwitch, promotionNotificationTitle, rootContainer, statementNotificationCard, statementNotificationDescription, statementNotificationSwitch, statementNotificationTitle, textLinkMark);
        }
        // For example, if infoMessage is absent, id still holds R.id.infoMessage, and that id's
        // resource name is appended to the exception message. The local String can share the
        // label's name because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The view is added on the next lines, and only when
        // asked, so it is attached at most once.
        View root = inflater.inflate(R.layout.fragment_push_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view still throws even though the root may
        // already have been added to parent.
        return bind(root);
    }
}
