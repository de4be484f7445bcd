package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The card services of one card, listed in the home screen's card services sheet under its title.
 */
public final class HomeCardService {
    @SerializedName("modalTitle")
    private String modalTitle;
    @SerializedName("serviceList")
    private List<HomeCardServiceDetail> serviceList;

    public final String getModalTitle() {
        return this.modalTitle;
    }

    public final List<HomeCardServiceDetail> getServiceList() {
        return this.serviceList;
    }
}
