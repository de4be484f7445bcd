package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

/**
 * Row holder for category model.
 */
public class CategoryRowHolder {

    Context context;
    ImageView categoryIcon;
    ImageView overTargetIcon;
    TextView categoryLabel;
    TextView paymentValue;
    LinearLayout progressLayout;

    public CategoryRowHolder(final View view) {
        context = view.getContext();
        paymentValue = (TextView) view.findViewById(R.id.payment_value);
        categoryLabel = (TextView) view.findViewById(R.id.category_label);
        categoryIcon = (ImageView) view.findViewById(R.id.category_icon);
        overTargetIcon = (ImageView) view.findViewById(R.id.over_target_accessory);
        progressLayout = (LinearLayout) view.findViewById(R.id.progress_arealayout);
    }

    public void bind(final PieSlice slice, final double total) {
        paymentValue.setText(StringUtils.formatNumber(slice.getAmount()));
        categoryLabel.setText(slice.getLabel());
        categoryIcon.setImageBitmap(slice.getIcon());

        // Eight radii, an x and y pair per corner, round all four corners by 5 pixels.
        float[] outerR = new float[]{5, 5, 5, 5, 5, 5, 5, 5};

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        shapeDrawable.getPaint().setColor(slice.getColor());

        // Left-anchored horizontal clipping lets the progress bar reveal the colored shape from
        // the left, in proportion to its progress.
        ClipDrawable clipDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar.setProgressDrawable(clipDrawable);
        progressBar.setBackground(ContextCompat.getDrawable(context, R.drawable.hha_graph_category_list_progress_background));
        // Share of the total as a truncated whole percent: 300 of 1200 gives 25. When every amount
        // is 0 the total is 0, and 0/0 is NaN, which the int cast turns into 0.
        progressBar.setProgress((int) (slice.getAmount() / total * 100));
        // Each bind builds a new bar, so the old one is removed first; on a recycled row it would
        // otherwise sit beside the earlier slice's bar.
        progressLayout.removeAllViews();
        progressLayout.addView(progressBar);

        // A budget of 0 or less hides the marker; with a budget of 5000, an amount of 5200 shows
        // it and 5000 does not.
        if (slice.getBudget() > 0) {
            if (slice.getAmount() > slice.getBudget()) {
                overTargetIcon.setVisibility(View.VISIBLE);
            } else {
                overTargetIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            overTargetIcon.setVisibility(View.INVISIBLE);
        }
    }
}
