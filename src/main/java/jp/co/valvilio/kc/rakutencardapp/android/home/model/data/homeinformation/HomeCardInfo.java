package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox;

/**
 * One card of the home screen's card list: its messages, its contactless payment services and
 * its statement of the month.
 */
public final class HomeCardInfo {
    @SerializedName("importantMessages")
    private List<HomeMessageBox> importantMessages;
    @SerializedName("additionalMessages")
    private List<HomeMessageBox> additionalMessages;
    @SerializedName("nfcServiceDetails")
    private HomeNfcServiceDetails nfcServiceDetails;
    @SerializedName("nfcServiceAttention")
    private HomeNfcServiceAttention nfcServiceAttention;
    @SerializedName("statement")
    private HomeStatement statement;

    public final List<HomeMessageBox> getImportantMessages() {
        return this.importantMessages;
    }

    public final List<HomeMessageBox> getAdditionalMessages() {
        return this.additionalMessages;
    }

    public final HomeNfcServiceDetails getNfcServiceDetails() {
        return this.nfcServiceDetails;
    }

    public final HomeNfcServiceAttention getNfcServiceAttention() {
        return this.nfcServiceAttention;
    }

    public final HomeStatement getStatement() {
        return this.statement;
    }
}
