/*
 * Mutable state for one statement detail view: titles, text, graph status, notice, payment-service
 * modal, card info, a pending top-panel action, a color code and list data. Apart from items and
 * checked, every field starts null or false. The color code alone decides both the text color
 * resource and the highlight flag.
 */
package app.statement.model;

import java.util.ArrayList;
import java.util.List;

import app.datetime.DateTime;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceModalData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementNoticeData;

import statement2.FixedStatus;

public final class StatementDetailState {
    private DateTime cardInfo;
    private String firstTitle;
    private FixedStatus graphData;
    private String secondTitle;
    private String thirdText;
    private StatementPaymentServiceModalData serviceModal;
    private StatementNoticeData notice;
    private StatementTopPanelData selectedAction;
    private Integer colorCode;
    private boolean enabled;
    /**
     * Starts empty, has no setter, and is returned directly by getItems, so callers fill and
     * change this same list.
     */
    private ArrayList items = new ArrayList();
    /**
     * Defaults to FALSE, but setChecked accepts null.
     */
    private Boolean checked = Boolean.FALSE;
    private List detailList;

    public StatementTopPanelData getSelectedAction() {
        return this.selectedAction;
    }

    public void setSelectedAction(StatementTopPanelData pendingAction) {
        this.selectedAction = pendingAction;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public String getFirstTitle() {
        return this.firstTitle;
    }

    public String getSecondTitle() {
        return this.secondTitle;
    }

    public FixedStatus getGraphData() {
        return this.graphData;
    }

    public String getThirdText() {
        return this.thirdText;
    }

    /**
     * Only the RcInfoBackgroundBlue code maps to RcInfoBlue. Null or any other code gives
     * RcObjectGray1, the same condition isHighlighted tests.
     */
    public int getColorResId() {
        Integer colorCode = this.colorCode;
        return (colorCode == null || colorCode.intValue() != R.color.RcInfoBackgroundBlue) ? R.color.RcObjectGray1 : R.color.RcInfoBlue;
    }

    public Integer getColorCode() {
        return this.colorCode;
    }

    public StatementNoticeData getNotice() {
        return this.notice;
    }

    public DateTime getCardInfo() {
        return this.cardInfo;
    }

    public List getDetailList() {
        return this.detailList;
    }

    public StatementPaymentServiceModalData getServiceModal() {
        return this.serviceModal;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Boolean getChecked() {
        return this.checked;
    }

    /**
     * True only when the color code equals the RcInfoBackgroundBlue resource id; null gives false.
     */
    public boolean isHighlighted() {
        Integer colorCode = this.colorCode;
        return colorCode != null && colorCode.intValue() == R.color.RcInfoBackgroundBlue;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setGraphData(FixedStatus graphData) {
        this.graphData = graphData;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setColorCode(Integer colorCode) {
        this.colorCode = colorCode;
    }

    public void setNotice(StatementNoticeData notice) {
        this.notice = notice;
    }

    public void setCardInfo(DateTime cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setDetailList(List detailList) {
        this.detailList = detailList;
    }

    public void setServiceModal(StatementPaymentServiceModalData serviceModal) {
        this.serviceModal = serviceModal;
    }
}
