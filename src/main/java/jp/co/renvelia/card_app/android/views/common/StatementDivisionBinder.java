/*
 * Styles a statement-division label through one StyleTarget interface, so the same code serves a
 * plain TextView and a view inside RemoteViews. applyStyle looks up a drawable name and a color
 * name for the FixedStatus in two EnumMaps. It then sets the division text, background and text
 * color, and shows the label unless the status is FAMILY; empty text or an unmapped status clears
 * and hides it. The error and loading states use fixed string, drawable and color resources and
 * always show the label. Resource names are resolved at runtime through ResourceUtils, and the
 * RemoteViews target prefixes drawable names with "widget_".
 */
package jp.co.renvelia.card_app.android.views.common;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.EnumMap;
import java.util.Map;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

/**
 * Binder for statement division view.
 */
public class StatementDivisionBinder {

    /**
     * The values are drawable resource names: applyStyle passes them to setBackgroundByName, which
     * looks them up in the "drawable" type.
     */
    private static final Map<FixedStatus, String> statementDivisionLabels = new EnumMap<FixedStatus, String>(FixedStatus.class);
    static {
        statementDivisionLabels.put(FixedStatus.TEMP_FIXED, "card_statement_division_temp");
        statementDivisionLabels.put(FixedStatus.FIXED, "card_statement_division_fixed");
        statementDivisionLabels.put(FixedStatus.UN_FIXED, "card_statement_division_unfixed");
        statementDivisionLabels.put(FixedStatus.PREVIOUS, "card_statement_division_past");
        statementDivisionLabels.put(FixedStatus.FAMILY, "card_statement_division_family");
    }

    /**
     * Color resource names resolved with getColorByName. Both maps list the same five statuses, so
     * any other status finds no entry in either map.
     */
    private static final Map<FixedStatus, String> statementDivisionColors = new EnumMap<FixedStatus, String>(FixedStatus.class);
    static {
        statementDivisionColors.put(FixedStatus.TEMP_FIXED, "rc_info_blue_1");
        statementDivisionColors.put(FixedStatus.FIXED, "rc_success_green_1");
        statementDivisionColors.put(FixedStatus.UN_FIXED, "rc_warning_yellow_1");
        statementDivisionColors.put(FixedStatus.PREVIOUS, "rc_rex_gray_1");
        statementDivisionColors.put(FixedStatus.FAMILY, "transparent");
    }

    /**
     * Apply the style corresponding to statement division to TextView in RemoteViews.
     *
     * @param context          context
     * @param views            RemoteViews to apply.
     * @param resId            TextView resource id.
     * @param statementDivision StatementDivision to apply.
     * @param fixedStatus      FixedStatus to apply.
     */
    public static boolean applyToRemoteViews(Context context, RemoteViews views, int resId, String statementDivision, FixedStatus fixedStatus) {
        // resId is the id of the TextView inside the RemoteViews layout; the target stores it as
        // widgetId.
        StyleTarget target = new RemoteViewsTarget(
                context,
                views,
                resId
        );
        // Returns true only when the style was applied, not when the label was cleared.
        return applyStyle(target, statementDivision, fixedStatus);
    }

    /**
     * Apply the style corresponding to statement division to TextView.
     */
    public static boolean applyToTextView(TextView view, String statementDivision, FixedStatus fixedStatus) {
        StyleTarget target = new TextViewTarget(view);
        return applyStyle(target, statementDivision, fixedStatus);
    }

    /**
     * Apply the style corresponding to statement division.
     *
     * @param target           target
     * @param statementDivision StatementDivision to apply.
     * @param fixedStatus      FixedStatus to apply.
     */
    private static boolean applyStyle(StyleTarget target, String statementDivision, FixedStatus fixedStatus) {
        // A null status also yields null here, because EnumMap.get returns null for a null key, so
        // that case takes the hide branch.
        String labelType = statementDivisionLabels.get(fixedStatus);
        String colorName = statementDivisionColors.get(fixedStatus);

        // For example, an empty statementDivision or a status with no map entry clears the text,
        // sets GONE and returns false.
        if (StringUtils.isEmpty(statementDivision) || (labelType == null) || colorName == null) {
            // Initialize display
            target.setTextValue(null);
            target.setVisibility(View.GONE);

            return false;
        }

        // Change the style
        target.setTextValue(statementDivision);
        target.setBackgroundByName(labelType);
        target.setTextColorByName(colorName);

        // FAMILY is fully styled with the "transparent" color, yet it is hidden and the method
        // still returns true.
        if (fixedStatus == FixedStatus.FAMILY) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
        }

        return true;
    }

    /**
     * Display when an error occurs.
     *
     * @param view Target TextView
     */
    public static void showErrorState(TextView view) {
        StyleTarget target = new TextViewTarget(view);
        applyErrorState(target);
    }

    private static void applyErrorState(StyleTarget target) {
        // The drawable is passed by id, so no "widget_" prefix applies here; only a TextView
        // target reaches this state.
        target.setText(R.string.common_error_title);
        target.setBackgroundResource(R.drawable.card_statement_division_loading);
        target.setTextColorByName("rc_rex_gray_1");
        target.setVisibility(View.VISIBLE);
    }

    /**
     * Display while fetching.
     *
     * @param view Target TextView
     */
    public static void showLoadingState(TextView view) {
        StyleTarget target = new TextViewTarget(view);
        applyLoadingState(target);
    }

    private static void applyLoadingState(StyleTarget target) {
        // Differs from the error state only in the string shown.
        target.setText(R.string.loading_label);
        target.setBackgroundResource(R.drawable.card_statement_division_loading);
        target.setTextColorByName("rc_rex_gray_1");
        target.setVisibility(View.VISIBLE);
    }

    /**
     * The by-name methods resolve a resource name and then delegate to the id or color-value
     * methods.
     */
    private interface StyleTarget {
        void setTextColor(int color);

        void setBackgroundByName(String resourceName);

        void setBackgroundResource(@DrawableRes int resId);

        void setText(@StringRes int resId);

        void setTextColorByName(String resourceName);

        void setTextValue(String value);

        void setVisibility(int vs);
    }

    private static class TextViewTarget implements StyleTarget {
        private final TextView view;

        TextViewTarget(TextView view) {
            this.view = view;
        }

        @Override
        public void setTextColor(int color) {
            view.setTextColor(color);
        }

        @Override
        public void setBackgroundByName(String resourceName) {
            // The drawable name is used as given; only the RemoteViews target adds a prefix.
            int resId = ResourceUtils.getResourceId(view.getContext(), "drawable", resourceName);
            setBackgroundResource(resId);
        }

        @Override
        public void setBackgroundResource(@DrawableRes int resId) {
            view.setBackgroundResource(resId);
        }

        @Override
        public void setText(@StringRes int resId) {
            view.setText(resId);
        }

        @Override
        public void setTextColorByName(String resourceName) {
            int color = ResourceUtils.getColorByName(view.getContext(), resourceName);
            setTextColor(color);
        }

        @Override
        public void setTextValue(String value) {
            view.setText(value);
        }

        @Override
        public void setVisibility(int vs) {
            view.setVisibility(vs);
        }
    }

    private static class RemoteViewsTarget implements StyleTarget {
        private final Context context;
        private final RemoteViews views;
        /**
         * Holds a view id within the layout, passed in as resId.
         */
        private final int widgetId;

        RemoteViewsTarget(Context context, RemoteViews views, int widgetId) {
            this.context = context;
            this.views = views;
            this.widgetId = widgetId;
        }

        @Override
        public void setTextColor(int color) {
            views.setTextColor(widgetId, color);
        }

        @Override
        public void setBackgroundByName(String resourceName) {
            // For example, "card_statement_division_fixed" becomes
            // "widget_card_statement_division_fixed", so widgets use their own drawables.
            int resId = ResourceUtils.getResourceId(context, "drawable", "widget_" + resourceName);
            setBackgroundResource(resId);
        }

        @Override
        public void setBackgroundResource(@DrawableRes int resId) {
            // RemoteViews has no direct background setter; setInt records a call to the named View
            // method, which runs when the RemoteViews is applied.
            views.setInt(widgetId, "setBackgroundResource", resId);
        }

        @Override
        public void setText(@StringRes int resId) {
            // The string is resolved now, because RemoteViews stores only the resulting text.
            String text = context.getString(resId);
            setTextValue(text);
        }

        @Override
        public void setTextColorByName(String resourceName) {
            int color = ResourceUtils.getColorByName(context, resourceName);
            setTextColor(color);
        }

        @Override
        public void setTextValue(String value) {
            views.setTextViewText(widgetId, value);
        }

        @Override
        public void setVisibility(int vs) {
            views.setViewVisibility(widgetId, vs);
        }
    }
}
