/*
 * Collects the sizes, counts and color resources shared by the household graph drawing code. As
 * interface fields, all of them are implicitly public, static and final.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Style constants for the household account graphs.
 */
public interface GraphStyleConstants {

    /**
     * Sizes are plain numbers here, with no unit attached in this interface.
     */
    int AxisTextSize           = 7;

    int BarSpacing             = 20;

    int DefaultSelectionIndex = 1;

    int ColumnCount         = 4;

    int MinGraphValue             = 1;

    int GridLineCount          = 5;

    int LabelPadding = 15;

    int TickSpacing            = 5;

    int StrokeWidth            = 2;

    int LineWidth              = 2;

    int BarWidth               = 35;

    int BarCornerRadius        = 33;
    /**
     * MaxBarCount is 10, the same as the number of entries in ChartPalette below.
     */
    int MaxBarCount            = 10;

    int LabelMargin            = 10;

    int SliceLabelSize         = 9;

    int ChartHeight            = 62;

    int ChartOffsetY           = 67;

    // Legend height
    float LegendHeight   = 40F;

    // Pie-chart size
    float PieChartSize   = 248F;

    // Pie-chart radius
    float PieChartRadius = 124F;

    // Color palette collection
    int[] ChartPalette = {
            R.color.system_red,
            R.color.system_orange,
            R.color.system_yellow,
            R.color.system_green,
            R.color.system_teal,
            R.color.system_blue,
            R.color.system_indigo,
            R.color.system_purple,
            R.color.system_pink,
            R.color.system_gray
    };

    /**
     * These fields hold color resource IDs, not color values, so they must be resolved through the
     * app resources before drawing.
     */
    int GridLineColor           = R.color.system_gray_6;
    int DisabledColor           = R.color.system_gray_4;
    int PrimaryTextColor        = R.color.rc_black_1;
    int EmptyStateColor         = R.color.system_gray;
    int WarningColor            = R.color.system_orange;

    /**
     * HighlightColor and BackgroundColor point to the same resource, so editing that resource
     * changes both.
     */
    int HighlightColor          = R.color.rc_gray_1;

    int BackgroundColor         = R.color.rc_gray_1;

    /**
     * Label, title and subtitle text share one color resource.
     */
    int LabelColor              = R.color.rc_black_1;
    int TitleColor              = R.color.rc_black_1;
    int SubtitleColor           = R.color.rc_black_1;

    int SeparatorColor          = R.color.system_gray_6;
    int AccentColor             = R.color.rc_promotion_orange_2;
    int BorderColor             = R.color.system_gray_4;
    int AxisLineColor           = R.color.system_gray_4;

    /**
     * The pie radius of 124 is half the pie size of 248, so changing one without the other makes
     * them disagree.
     */
    float DividerWidth          = 2F;

    float ItemHeight            = 35F;
    int ShadowRadius            = 2;
}
