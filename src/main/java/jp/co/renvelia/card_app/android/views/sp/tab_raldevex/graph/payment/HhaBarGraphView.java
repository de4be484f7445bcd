/*
 * Draws a horizontally scrolling payment chart with one bar group per BarData. Each group holds
 * side-by-side value bars, dashed target segments, dot-and-line series for totals and the red and
 * gray categories, and a label. setData stores the list and asks for layout. onMeasure then takes
 * the height from the spec, and updateLayout derives the width, baseline and scale from the bar
 * count and maxTotal; onDraw needs these values. onDraw paints the layers in a fixed order with
 * one shared Paint, and each helper resets the style and path effect it needs. Scrolling selects a
 * bar through handleScroll, and a tap on the drawn state icon reports the selected bar to the
 * listener.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;

/**
 * Group i starts at x = paddingLeft + i × barGroupWidth; a value v sits (v / maxTotal) ×
 * viewportHeight pixels above baseLine.
 */
public class HhaBarGraphView extends View {

    // Bar data
    private List<BarData> bars;
    /**
     * Used both as the scaled bitmap size and as the tap hit box in onTouchEvent, so the two
     * always match.
     */
    private int iconWidth;
    private int iconHeight;

    // Paint object for drawing.
    private Paint paint = new Paint();

    /**
     * Supplies density for every dp conversion and widthPixels for viewportWidth.
     */
    DisplayMetrics displayMetrics;

    // Dimension
    private float graphWidth;
    /**
     * Taken straight from the height measure spec in onMeasure; every vertical position depends on
     * it.
     */
    private float graphHeight;
    /**
     * Screen width in pixels; handleScroll adds it to the scroll position to find the right edge
     * of the visible area.
     */
    private float viewportWidth;
    /**
     * Plot height between paddingTop and baseLine. With maxTotal 1000 and viewportHeight 500, an
     * amount of 200 lands 100 px above baseLine.
     */
    private float viewportHeight;
    /**
     * Y of the zero value; bars grow upward from here and the label band lies below it.
     */
    private float baseLine;
    /**
     * One fifth of the plot height, so the six grid lines run from baseLine up to paddingTop.
     */
    float gridSpacing;
    /**
     * Pixels per unit, equal to viewportHeight / maxTotal; getBarRect uses it, while the line
     * helpers compute the same ratio inline.
     */
    private float scaleRatio;
    private float maxTotal;
    private float lineWidth;
    private float targetLineWidth;
    /**
     * Blank space before the first group; the scroll offset methods subtract its dp value again.
     */
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paddingBottom;
    /**
     * Horizontal slot of one bar; it drives group positions, highlight and background widths, and
     * connector lengths.
     */
    private float barGroupWidth;
    private float barWidth;
    private float barSpacing;
    private float labelTopGap;
    private float labelTextSize;
    private float valueTextSize;
    private float iconX;
    private float iconY;
    /**
     * Cleared at the start of each onDraw and set when an icon is drawn, so taps only hit an icon
     * drawn in the latest frame.
     */
    private boolean iconDrawn = false;
    /**
     * When true, onDraw logs the layout values and draws debug axes and a grid.
     */
    private boolean debugEnabled = false;

    // Bitmap icons
    private Bitmap goodIcon;
    private Bitmap neutralIcon;
    private Bitmap badIcon;

    // Data filter flags
    private boolean shouldDrawBars = true;
    private boolean shouldDrawTotalLine = true;
    private boolean shouldDrawTargetLine = true;
    /**
     * Off by default; the flag setters below don't call invalidate, so a change shows on the next
     * redraw.
     */
    private boolean shouldDrawOverBudgetBackground = false;
    private boolean shouldDrawTargetIcon = true;
    private boolean shouldDrawCategoryRed = false;
    private boolean shouldDrawCategoryGray = false;

    /**
     * Built in initBitmaps with dash and gap both equal to targetLineWidth.
     */
    private DashPathEffect dashEffect;

    /**
     * Set by setSelectedBarIndex, or -1 once setData leaves it out of range; an icon tap reports
     * bars.get(selectedIndex).
     */
    private int selectedIndex = 0;
    /**
     * Receives onBarSelected from setSelectedBarIndex and onBarClicked from icon taps; may be
     * null.
     */
    private BarListener listener;

    /**
     * Gets the grid spacing and max value on each layout pass.
     */
    private HhaGraphOverlayView overlayView;

    /**
     * initDimensions must run first: initBitmaps scales the icons to iconWidth × iconHeight and
     * builds the dash from targetLineWidth. It also creates the empty bar list, so a layout pass
     * before setData finds no bars.
     */
    public HhaBarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayMetrics = context.getResources().getDisplayMetrics();
        initDimensions();
        initBitmaps();
    }

    /**
     * At density 1 with 3 bars, graphWidth = 248 + 3 × 62 + 124 = 558 px. scaleRatio divides by
     * maxTotal, so it is only meaningful once setData has supplied it.
     */
    private void updateLayout() {
        this.graphWidth  = getBarX(bars.size()) + paddingRight;
        this.baseLine = this.graphHeight - this.paddingBottom;
        this.viewportHeight  = this.baseLine - this.paddingTop;
        this.viewportWidth   = displayMetrics.widthPixels;
        this.gridSpacing = (this.graphHeight - this.paddingTop - this.paddingBottom) / 5f;
        this.scaleRatio  = (this.baseLine - this.paddingTop) / this.maxTotal;

        // Keeps the overlay's grid and scale in step with this view after every measure.
        if (overlayView != null) {
            overlayView.setGridHeight(this.gridSpacing);
            overlayView.setMaxValue(this.maxTotal);
            overlayView.invalidate();
        }
    }

    /**
     * All values are in dp and converted with the display density.
     */
    private void initDimensions() {
        barSpacing          = dpToPx(2);
        barWidth            = dpToPx(10);
        barGroupWidth       = dpToPx(62);
        paddingLeft         = dpToPx(248);
        paddingRight        = dpToPx(124);
        paddingTop          = dpToPx(40);
        labelTopGap         = dpToPx(7);
        paddingBottom       = dpToPx(35);
        labelTextSize       = dpToPx(15);
        valueTextSize       = dpToPx(9);
        targetLineWidth     = dpToPx(2);
        iconWidth           = (int)dpToPx(35);
        iconHeight          = (int)dpToPx(33);
        this.lineWidth      = dpToPx(4);
    }

    private float dpToPx(float dp) {
        return dp * displayMetrics.density;
    }

    /**
     * Draws every value of every bar as a rounded rectangle in that value's color resource; nBars
     * is incremented before use, so the first bar gets index 0.
     */
    private void drawBars(Canvas c) {
        if (!shouldDrawBars) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null); // reset

        int nBars = -1;
        for (BarData bar : bars) {
            nBars++;
            for (int nValues = 0; nValues < bar.getItemCount(); nValues++) {
                paint.setColor(ContextCompat.getColor(getContext(), bar.getColorRes(nValues)));
                RectF rect = getBarRect(nBars, nValues);
                // Corner Radius 2
                c.drawRoundRect(rect, 2f, 2f, paint);
            }
        }
    }

    /**
     * Draws blue axis lines from the canvas origin, a dot at the origin, and lines every 100 px
     * toward negative y.
     */
    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null); // reset

        // --- Axes ---
        paint.setStrokeWidth(2f);
        paint.setColor(Color.BLUE);

        // Y: 0 ~ max
        // X: 0 ~ -max
        canvas.drawLine(0f, 0f, 0f, 2147483647f, paint);
        canvas.drawLine(0f, 0f, -2147483647f, 0f, paint);

        //
        // --- Origin --
        //
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0f, 0f, 10f, paint);

        //
        // --- Grid --
        //
        paint.setStyle(Paint.Style.STROKE);

        // size
        paint.setStrokeWidth(1f);

        // main grid lines
        for (float x = 0f; x < graphWidth; x += 100f) {
            canvas.drawLine(x, 0f, x, -1f * graphHeight, paint);
        }

        for (float y = 0f; y < graphHeight; y += 100f) {
            canvas.drawLine(0f, -1f * y, graphWidth, -1f * y, paint);
        }
    }

    /**
     * Line i sits at baseLine − i × gridSpacing: i = 0 is the baseline and i = 5 lands on
     * paddingTop.
     */
    private void drawHorizontalGrid(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null); // reset

        paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray_4));
        paint.setStrokeWidth(dpToPx(1));

        for (int i = 0; i < 6; i++) {
            float y = baseLine - i * gridSpacing;
            c.drawLine(0, y, graphWidth, y, paint);
        }
    }

    /**
     * The center of the value-1 bar is the group center, so each selected bar gets a band from
     * getBarX(i) to getBarX(i) + barGroupWidth, running from the view top down to baseLine.
     */
    private void drawHighlights(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null); // reset
        int bindex = -1;

        for (BarData bar : bars) {
            bindex++;

            if (bar.isSelected()) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray_6));
                RectF rect = getBarRect(bindex, 1);       // Bar
                float x = (rect.left + rect.right) / 2;  // bar center
                x -= barGroupWidth / 2;                  // bar left space
                float w = barGroupWidth;
                float y = 0;
                float h = baseLine;    // bottom
                c.drawRect(x , y, x + w , h, paint);
            }
        }
    }

    /**
     * For each bar with a nonzero over-budget amount, fills its group from the view top down to
     * that amount's level. Bars with amount 0 are skipped.
     */
    private void drawOverBudgetBackground(Canvas c) {
        if (!shouldDrawOverBudgetBackground) return;

        int index = 0;
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null); // reset

        paint.setColor(ContextCompat.getColor(getContext(), R.color.rc_promotion_orange_2));

        for (BarData bar : bars) {
            // index follows the loop position so the amount and getBarX refer to the same bar.
            float amount = bars.get(index).getOverBudgetAmount();
            if (amount == 0) {
                index++;
                continue;
            }
            float x = getBarX(index);
            float top = baseLine - (amount / maxTotal) * this.viewportHeight;
            float rx = x;
            float ry = 0f;
            float barW = barGroupWidth;
            float barH = top; // fills from the view top down to the amount's level

            c.drawRect(
                    rx,
                    ry,
                    rx + barW,
                    ry + barH,
                    paint
            );
            index++;
        }
    }

    /**
     * Any state other than BAD, GOOD or INVISIBLE gets the neutral icon. The icon is centered on
     * cx, shifted 2 dp left, and sits 6 dp above stateY.
     */
    private void drawStateIcon(Canvas c, BarData.BarState state, float cx, float stateY) {
        if (state == BarData.BarState.INVISIBLE) return;

        Bitmap img;
        if (state == BarData.BarState.BAD) {
            img = badIcon;
        } else if (state == BarData.BarState.GOOD) {
            img = goodIcon;
        } else {
            img = neutralIcon;
        }
        // The icon position is kept for touch handling
        iconX = cx - img.getScaledWidth(c) / 2 - dpToPx(2);
        iconY = stateY - img.getScaledHeight(c) - dpToPx(6);
        c.drawBitmap(img, iconX, iconY, paint);
        iconDrawn = true;
    }

    // Horizontal target segment across one bar group
    private void drawTargetSegment(Canvas c, float x, float targetValue) {
        // Same value-to-y mapping as the other series; the segment spans exactly one group width
        // from x.
        float targetY = baseLine - (targetValue / maxTotal) * this.viewportHeight;
        float targetX = x + barGroupWidth;
        Path tp = new Path();
        tp.moveTo(x, targetY);
        tp.lineTo(targetX, targetY);
        c.drawPath(tp, paint);
    }

    // === Target lines
    private void drawTargetLines(Canvas c) {
        // Draws the segments dashed with targetLineWidth; the path effect stays on the paint until
        // drawTotalLines resets it.
        if (!shouldDrawTargetLine) return;

        paint.setStrokeWidth(targetLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashEffect);
        int bindex = -1;
        for (BarData bar : bars) {
            bindex++;
            // 8. 予算を超えている部分のラインを描画する
            if (bar.getOverBudgetAmount() > 0) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.rc_black_1));
                drawTargetSegment(c, getBarX(bindex), bar.getOverBudgetAmount());
            }
            if (shouldDrawCategoryRed) {
                if (bar.getRedAmount() > 0) {
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.system_orange));
                    drawTargetSegment(c, getBarX(bindex), bar.getRedAmount());
                }
            }
            if (shouldDrawCategoryGray) {
                if (bar.getGrayAmount() > 0) {
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray));
                    drawTargetSegment(c, getBarX(bindex), bar.getGrayAmount());
                }
            }
        }
    }

    /**
     * Puts a dot at this group's center and, unless it is the last group, a line to the next
     * group's center at barGroupWidth further right. The dot is drawn after the line so it covers
     * the line's end.
     */
    private void drawConnector(Canvas c, float x, float y0, float y1, boolean selected, boolean isLast) {
        float startY = baseLine - (y0 / maxTotal) * this.viewportHeight;
        float endX   = x + barGroupWidth;
        float endY   = baseLine - (y1 / maxTotal) * this.viewportHeight;
        if (!isLast) {
            c.drawLine(x, startY, endX, endY, paint);   // line
        }
        drawDot(c, x, startY, selected);                // dot
    }

    /**
     * Each series is drawn per group, in the order total, red, gray, so later series and dots
     * overlap earlier ones. The last group pairs with itself and only gets a dot.
     */
    private void drawTotalLines(Canvas canvas) {
        if (!shouldDrawTotalLine) return;

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null); // reset

        for(int bindex = 0; bindex < bars.size(); bindex++) {
            boolean isLast = (bindex == bars.size() - 1);
            BarData bar0 = bars.get(bindex);
            BarData bar1;
            if (isLast) {
                bar1 = bar0;
            } else {
                bar1 = bars.get(bindex + 1);
            }

            // === X at the center of the bar group
            float midX = getBarX(bindex) + barGroupWidth / 2;

            // === Total line
            paint.setColor(ContextCompat.getColor(getContext(), R.color.rc_gray_1));
            paint.setStrokeWidth(this.lineWidth);
            // Only the selected bar's dots get the larger black style.
            drawConnector(canvas, midX, bar0.getTotal(), bar1.getTotal(), bar0.isSelected(), isLast);

            // === Red category line
            if (shouldDrawCategoryRed) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.system_orange));
                paint.setStrokeWidth(this.lineWidth);
                drawConnector(canvas, midX, bar0.getRedCategoryTotal(), bar1.getRedCategoryTotal(), bar0.isSelected(), isLast);
            }

            // === Gray category line
            if (shouldDrawCategoryGray){
                paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray));
                paint.setStrokeWidth(this.lineWidth);
                drawConnector(canvas, midX, bar0.getGrayCategoryTotal(), bar1.getGrayCategoryTotal(), bar0.isSelected(), isLast);
            }

            // icon
            if (shouldDrawTargetIcon) {
                // Only the selected bar gets an icon, placed above its total dot; it is drawn
                // after that group's lines so it sits on top of them.
                if (bar0.isSelected()) {
                    float stateY = baseLine - (bar0.getTotal() / maxTotal) * this.viewportHeight;
                    drawStateIcon(canvas, bar0.getState(), midX, stateY);
                }
            }
        }
    }

    /**
     * Three concentric fills: a white halo, a colored ring and a white center. At density 1 a
     * plain dot is 7/5/3 px, and a selected dot grows to 8/6.5 px in black.
     */
    private void drawDot(Canvas c, float x, float y, boolean isSelected) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null); // reset

        float haloRadius = dpToPx(7);
        float ringRadius = dpToPx(5);
        float centerRadius = dpToPx(3);
        int color;
        if (isSelected) {
            color = ContextCompat.getColor(getContext(), R.color.rc_black_1);
            haloRadius = dpToPx(8);
            ringRadius = dpToPx(6.5f);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.rc_gray_1);
        }
        paint.setColor(Color.WHITE);
        c.drawCircle(x, y, haloRadius, paint);

        // --- color
        paint.setColor(color);
        c.drawCircle(x, y, ringRadius, paint);

        // --- white center
        paint.setColor(Color.WHITE);
        c.drawCircle(x, y, centerRadius, paint);
    }

    /**
     * Fills the band below baseLine and draws a 1 px divider on it. Because it runs last in
     * onDraw, this band covers the 5 px by which bars extend below baseLine.
     */
    private void drawLabels(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null); // reset

        paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray_6));
        c.drawRect(0, baseLine, graphWidth, graphHeight, paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray_4));
        paint.setStrokeWidth(2f);
        c.drawRect(0, baseLine - 1, graphWidth, baseLine, paint);

        int bindex = -1;
        for (BarData bar : bars) {
            bindex++;

            // bar
            RectF rect = getBarRect(bindex, 1);
            for (int nValues = 0; nValues < bar.getItemCount(); nValues++) {
                paint.setColor(ContextCompat.getColor(getContext(), bar.getLabelColor()));
                paint.setTextSize(labelTextSize);
                float labelWidth = paint.measureText(bar.getLabel());

                // Centers the label under the group center, found from the value-1 bar.
                float labelX = ((rect.left + rect.right)/2) - labelWidth / 2 ;
                float labelY = baseLine + labelTopGap + labelTextSize;

                // Label
                c.drawText(bar.getLabel(), labelX, labelY, paint);

                // The sub label is skipped when it equals the empty string; otherwise it is drawn
                // smaller and ends 1 dp left of the label.
                if (!"".equals(bar.getSubLabel())) {
                    // Sub label, left of the label
                    paint.setTextSize(valueTextSize);
                    float valueX = (labelX - dpToPx(1)) - paint.measureText(bar.getSubLabel());
                    float valueY = baseLine + labelTopGap + valueTextSize;
                    c.drawText(bar.getSubLabel(), valueX, valueY, paint);
                }

                // Triangle marker for the selected bar
                if (bar.isSelected()) {
                    // Grey triangle
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray_6));
                    // The triangle's base is the center bar's width and its apex sits half that
                    // width above baseLine; at density 1 that is 10 px wide and 5 px tall.
                    float bwidth = rect.right - rect.left;   // bar width
                    float x = (rect.left + rect.right) / 2;  // bar center
                    float y = baseLine - bwidth / 2;      // baseline - (bar_width / 2)
                    Path triangle = new Path();
                    triangle.setFillType(Path.FillType.EVEN_ODD);
                    triangle.moveTo(rect.left, baseLine); // bottom left
                    triangle.lineTo(x, y);            // top center
                    triangle.lineTo(rect.right, baseLine); // bottom right
                    triangle.lineTo(rect.left, baseLine);  // close path
                    triangle.close();
                    c.drawPath(triangle, paint);

                    // Strokes
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray_4));
                    paint.setStrokeWidth(1f);
                    c.drawLine(rect.left, baseLine, x, y, paint); // left
                    c.drawLine(x, y, rect.right, baseLine, paint); // right
                }
            }
        }
    }

    /**
     * Left edge of a group; at density 1, index 2 gives 248 + 2 × 62 = 372 px.
     */
    public float getBarX(int barIndex) {
        return this.paddingLeft + barIndex * this.barGroupWidth;
    }

    /**
     * valIndex 1 is centered in the group, 0 sits one barWidth + barSpacing to the left and 2 to
     * the right. At density 1, bar 0, value 0 spans x 262 to 272. The bottom extends 5 px below
     * baseLine.
     */
    private RectF getBarRect(int barIndex, int valIndex) {
        BarData datos = bars.get(barIndex);
        // Bars are centered within their group
        float start = getBarX(barIndex) + barGroupWidth / 2 - barWidth / 2;   // base de bar + el espacio de su grupo
        start += (valIndex - 1) * (barWidth + barSpacing);      // offset of the value's bar within the group
        float bTop = baseLine - (datos.getValueAt(valIndex) * scaleRatio);
        float bLef = start;
        float bRig = start + barWidth;
        float bBot = baseLine + 5;
        return new RectF(bLef, bTop, bRig, bBot);
    }

    // === Loading Icons
    private void initBitmaps() {
        bars                = new ArrayList<>();
        // -------------------
        // Bitmaps
        // -------------------
        Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.icon_state_good);
        Bitmap source2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_state_bad);
        Bitmap source3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_state_none);

        this.goodIcon = Bitmap.createScaledBitmap(source, iconWidth, iconHeight, true);
        this.badIcon = Bitmap.createScaledBitmap(source2, iconWidth, iconHeight, true);
        this.neutralIcon = Bitmap.createScaledBitmap(source3, iconWidth, iconHeight, true);

        // dash pattern of the target lines
        this.dashEffect = new DashPathEffect(new float[]{this.targetLineWidth, this.targetLineWidth}, this.targetLineWidth);
    }

    // ==============
    // Public methods
    // ==============
    public void setData(List<BarData> data, float maxTotal) {
        this.bars     = data;
        this.maxTotal = maxTotal;
        if (this.selectedIndex >= data.size()) {
            this.selectedIndex = -1;
        }
        this.requestLayout();
    }

    /**
     * Layer order matters: backgrounds and highlights first, then grid, bars, target lines, total
     * lines with icons, and the label band last.
     */
    @Override
    public void onDraw(Canvas c) {
        // -- default
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        iconDrawn = false;

        if (debugEnabled) {
            logDebugState();

            drawAxes(c);
        }

        // Draw chart elements
        drawOverBudgetBackground(c);    // Over-budget background
        drawHighlights(c);
        drawHorizontalGrid(c);          // Grid
        drawBars(c);
        drawTargetLines(c);
        drawTotalLines(c);
        drawLabels(c);         // Axis labels divider
    }

    /**
     * Uses the spec's height whatever its mode and ignores the width spec; the width comes from
     * the bar count.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        graphHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // update measurement
        updateLayout();
        this.setMeasuredDimension((int) graphWidth, (int) graphHeight);
    }

    /**
     * An ACTION_DOWN inside the icon drawn last is consumed even when no listener is set; all
     * other events go to View's handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            if (iconDrawn && x >= this.iconX && x < this.iconX + iconWidth && y >= this.iconY && y < this.iconY + iconHeight) {
                if (listener != null && selectedIndex >= 0) {
                    listener.onBarClicked(bars.get(selectedIndex));
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setHhaBarGraphListener(BarListener listener) {
        this.listener = listener;
    }

    public void setLeftOverlayView(HhaGraphOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Clamps the position into the list, so with 5 bars 7 becomes 4 and -3 becomes 0. If it equals
     * the current selection, nothing is notified or redrawn.
     */
    public void setSelectedBarIndex(int position) {
        if (bars.isEmpty()) return;
        // 1. Check index
        if (position < 0) {
            position = 0;
        }
        if (position > bars.size() - 1) {
            position = bars.size() - 1;
        }

        if (position != this.selectedIndex) {
            if (debugEnabled) {
                LogFacade.debugTagged("selectBar","CurrentBar: " + selectedIndex + " , SelectBar: " + position);
            }
            this.selectedIndex = position;

            // 2. Mark only the selected bar
            BarData selected = bars.get(position);

            // Matches by identity, so exactly the bar at position gets selected = true and every
            // other bar is cleared.
            for(BarData bar_iterator : bars) {
                if (bar_iterator == selected) {
                    bar_iterator.setSelected(true);
                } else {
                    bar_iterator.setSelected(false);
                }
            }
            selected.setSelected(true);

            // 3. Notify
            if (listener != null) {
                listener.onBarSelected(selected);
            }

            // Redraw
            invalidate();
        }
    }

    public void setShouldDrawBarFlag(boolean value) {
        this.shouldDrawBars = value;
    }

    public void setShouldDrawCategoryGrayFlag(boolean value) {
        this.shouldDrawCategoryGray = value;
    }

    public void setShouldDrawCategoryRedFlag(boolean value) {
        this.shouldDrawCategoryRed = value;
    }

    public void setShouldDrawOverBudgetBackgroundFlag(boolean value) {
        this.shouldDrawOverBudgetBackground = value;
    }

    public void setShouldDrawTargetIconFlag(boolean value) {
        this.shouldDrawTargetIcon = value;
    }

    public void setShouldDrawTargetLineFlag(boolean value) {
        this.shouldDrawTargetLine = value;
    }

    public void setShouldDrawTotalLineFlag(boolean value) {
        this.shouldDrawTotalLine = value;
    }

    /**
     * The loop condition advances the iterator, so it stops on the first bar whose day compares
     * equal to date, and barIndex is that bar's position.
     */
    public int getScrollOffsetOf(DateTime date) {
        Iterator<BarData> iterator = bars.iterator();
        int barIndex = 0;
        // If no bar's date matches, barIndex ends at bars.size(), one group past the last bar.
        while (iterator.hasNext() && DateUtil.compareDays(date, iterator.next().getDate()) != 0) {
            barIndex++;
        }
        // dpToPx(248) equals paddingLeft, so this is (barIndex + 1) × barGroupWidth; at density 1, barIndex = 3
        // gives 248 px.
        return (int)(getBarX(barIndex) - dpToPx(248) + dpToPx(62));
    }

    /**
     * Clamps the index into 0..bars.size(). With 4 bars, index 9 becomes 4, giving 5 × 62 = 310 px
     * at density 1.
     */
    public int getScrollOffsetForIndex(int barIndex) {
        if (bars.size() <= barIndex) {
            barIndex = bars.size();
        }
        if (barIndex < 0) {
            barIndex = 0;
        }
        return (int)(getBarX(barIndex) - dpToPx(248) + dpToPx(62));
    }

    /**
     * startX is the distance from the first group to the right edge of the visible area. At
     * density 1, width 1080 and scrollX 0: 1080 − 248 = 832, 832 / 62 truncates to 13, so index
     * 11, which setSelectedBarIndex then clamps.
     */
    public void handleScroll(int scrollX) {
        float startX = scrollX - this.paddingLeft + this.viewportWidth;
        int barIndex = (int)(startX / this.barGroupWidth) - 2;
        setSelectedBarIndex(barIndex);
        if (debugEnabled) {
            LogFacade.debugTagged("onScrollChanged","Offset: " + startX + ", index:" + barIndex);
        }
    }

    /**
     * Logs the layout values computed in updateLayout, along with the fixed dimensions, in debug
     * mode only.
     */
    private void logDebugState() {
        LogFacade.debugTagged("View","--------------------------------------");
        LogFacade.debugTagged("View","-- DEBUG HhaGraphPaymentView ");
        LogFacade.debugTagged("View","--------------------------------------");
        LogFacade.debugTagged("View"," + graphWidth=" + this.graphWidth);
        LogFacade.debugTagged("View"," + graphHeight=" + this.graphHeight);
        LogFacade.debugTagged("View"," + baseLine=" + this.baseLine);
        LogFacade.debugTagged("View"," + viewportHeight=" + this.viewportHeight);
        LogFacade.debugTagged("View"," + viewportWidth=" + this.viewportWidth);
        LogFacade.debugTagged("View"," + scaleRatio=" + this.scaleRatio);
        LogFacade.debugTagged("View"," + maxTotalValue=" + this.maxTotal);
        LogFacade.debugTagged("View"," + targetLineWidth=" + this.targetLineWidth);
        LogFacade.debugTagged("View"," + paddingLeft=" + this.paddingLeft);
        LogFacade.debugTagged("View"," + paddingRight=" + this.paddingRight);
        LogFacade.debugTagged("View"," + paddingTop=" + this.paddingTop);
        LogFacade.debugTagged("View"," + barGroupWidth=" + this.barGroupWidth);
        LogFacade.debugTagged("View"," + barWidth=" + this.barWidth);
        LogFacade.debugTagged("View"," + barSpacing=" + this.barSpacing);
        LogFacade.debugTagged("View","--------------------------------------");
    }
}
