package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Ring chart: each entry's slice is its value over totalValue, starting at 12 o'clock and running
 * clockwise.
 */
public class HhaPieGraphView extends View {

    // Object list
    private List<PieSlice> entries = new ArrayList<>();

    // Paint object for drawing.
    private Paint paint = new Paint();

    // Dimension
    private float radius;      // outer radius of the ring
    private float innerRadius; // inner radius of the ring
    private float centerX;
    private float centerY;
    private float density;
    private float trackStrokeWidth;
    private float ringWidth;

    private String title1;
    private String title2;

    /**
     * Sum of entry values, added to by addEntry and recomputed by setEntries; every sweep angle
     * divides by it.
     */
    private int totalValue = 0;
    /**
     * One value serves two roles: it insets the radius in pixels and trims degrees from the start
     * of every slice. At 0, slices touch and fill the whole ring.
     */
    private float angleOffset = 0.0f;

    public HhaPieGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ring and track widths are fixed in pixels at construction; e.g. density 2 gives
        // ringWidth 40 px and a 2 px track.
        density = context.getResources().getDisplayMetrics().density;
        ringWidth       = dpToPx(20); // width of the ring
        trackStrokeWidth= dpToPx(1); // width of the track lines
    }

    private float dpToPx(float dp) {
        return dp * density;
    }

    public void addEntry(PieSlice entry) {
        entries.add(entry);
        totalValue += entry.getAmount();
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    public void setEntries(List<PieSlice> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
        totalValue = 0;
        for (PieSlice entry : this.entries) {
            totalValue += entry.getAmount();
        }
        postInvalidate();
    }

    public void clearEntries() {
        this.entries.clear();
        totalValue = 0;
        postInvalidate();
    }

    public PieSlice getEntry(int index) {
        return entries.get(index);
    }


    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title) {
        this.title1 = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title) {
        this.title2 = title;
    }

    @Override
    public void onDraw(Canvas c) {

        paint.setAntiAlias(true);

        // Recomputed on every draw from the current size. getWidth() / 2 is integer division, so a
        // 301 px width gives centerX 150.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // The smaller half-dimension becomes the radius so the ring fits on both axes.
        if (centerX < centerY) {
            radius = centerX;
        } else {
            radius = centerY;
        }

        radius       -= angleOffset; // Radius of the circle to inset
        // e.g. a radius of 150 px with ringWidth 40 px gives innerRadius 110 px.
        innerRadius  = radius - ringWidth;    // Reducing the inner radius by ringWidth

        drawSlices(c);
        // Track lines are drawn after the slices so they sit on top of the colored ring.
        drawTrack(c);
    }

    private void drawSlices(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        float startAngle = 270.0f;  // Start at the top instead of the right
        float sweepAngle;
        if (entries.size() == 1) {
            PieSlice entry = entries.get(0);

            // A stroke of ringWidth centered on radius - ringWidth / 2 covers exactly innerRadius
            // to radius, the same band as the slices; e.g. 110 to 150 px.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            paint.setColor(entry.getColor());

            // A single entry is drawn as a full ring using a stroked circle
            c.drawCircle(centerX, centerY, radius - ringWidth / 2, paint);
        } else {
            // The float cast before dividing keeps each share from truncating to 0; values 30 and
            // 10 give 270° and 90°.
            for (PieSlice entry : entries) {
                paint.setColor(entry.getColor());
                // Sweep angle is the entry's share of the total value
                sweepAngle = (float) entry.getAmount() / totalValue * 360;

                // Build the ring segment from the outer and the inner arc
                Path arcPath = new Path();
                RectF externalOval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                arcPath.arcTo(externalOval, startAngle + angleOffset, (sweepAngle - angleOffset * 1));

                RectF internalOval = new RectF(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
                // The inner arc runs backwards from the slice's end angle with a negative sweep,
                // so close() joins both arcs into one ring segment.
                arcPath.arcTo(internalOval, startAngle + angleOffset + (sweepAngle - 1 * angleOffset), -(sweepAngle - 1 * angleOffset));

                arcPath.close();

                // Draw the segment
                c.drawPath(arcPath, paint);
                // Canvas angles grow clockwise from 3 o'clock, so each slice starts where the
                // previous one ended.
                startAngle += sweepAngle;
            }
        }
    }

    private void drawTrack(Canvas c) {
        // Check the array-list
        // If it's empty then no track is required
        if (entries.size() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.rc_black_1));
            paint.setStrokeWidth(this.trackStrokeWidth);
            // draw outer-circle: width: 1px; opacity: 0.08
            paint.setAlpha(20);
            c.drawCircle(centerX, centerY, radius, paint);
            // draw upper shadow arcs: width: 1px, opacity: 0.04
            paint.setAlpha(10);
            // These arcs take the view bounds, not radius, inset 2 and 4 px top and bottom;
            // starting at 180 with a 180 sweep traces the upper half.
            c.drawArc(new RectF(0, 2, getWidth(), getHeight() - 2), 180, 180, false, paint);
            c.drawArc(new RectF(0, 4, getWidth(), getHeight() - 4), 180, 180, false, paint);
            // bounds of the inner shadow arcs
            float ringWDiff = this.ringWidth - 1;
            float ringWDiffRight = getWidth() - this.ringWidth + 1;
            float ringWDiffHeight = getHeight() - this.ringWidth;
            // draw inner circle: width: 1px, opacity: 0.08
            paint.setAlpha(20);
            c.drawCircle(centerX, centerY, innerRadius, paint);
            // inner shadow arcs * 2
            paint.setAlpha(10);
            // Lower-half arcs inside the ring, inset ringWidth from the sides and reaching 2 and 4
            // px past ringWidth vertically.
            c.drawArc(new RectF(ringWDiff, this.ringWidth - 2, ringWDiffRight, ringWDiffHeight + 2), 0, 180, false, paint);
            c.drawArc(new RectF(ringWDiff, this.ringWidth - 4, ringWDiffRight, ringWDiffHeight + 4), 0, 180, false, paint);
        }
    }
}
