package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary;

/**
 * 明細サマリー(CardJalroToSpActivity)の行のタップを受け取る。
 */
interface SummaryItemClickListener {
    void onSummaryItemClick(Object item, int position);
}
