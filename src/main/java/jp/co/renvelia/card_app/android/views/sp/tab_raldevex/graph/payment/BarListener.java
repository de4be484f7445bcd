package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment;

/**
 * HhaBarGraphView の棒の選択(スクロールで中央に来た棒)と、選択中の棒のアイコンのタップを受け取る.
 */
public interface BarListener {
    void onBarSelected(BarData bar);

    void onBarClicked(BarData bar);
}
