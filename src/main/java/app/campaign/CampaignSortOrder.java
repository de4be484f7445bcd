/*
 * Lists the two campaign sort orders, each with a title and a description string resource, and
 * maps a stored constant name back to its order.
 */
package app.campaign;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CampaignSortOrder {
    DATE_NEW_ORDER(R.string.campaignSortDateNewOrderTitle, R.string.campaignSortDateNewOrder),
    DATE_OLD_ORDER(R.string.campaignSortDateOldOrderTitle, R.string.campaignSortDateOldOrder);
    
    public static final Companion Companion = new Companion(null);
    
    private final int titleRes;
    private final int descriptionRes;
    
    private CampaignSortOrder(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }
    
    public final int getDescriptionRes() {
        return descriptionRes;
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
        
        /**
         * Compares against each constant's exact name, so "DATE_NEW_ORDER" gives DATE_NEW_ORDER
         * while "date_new_order" or any unknown name falls back to DATE_OLD_ORDER; null throws.
         */
        public final CampaignSortOrder fromName(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            for (CampaignSortOrder value : CampaignSortOrder.values()) {
                if (Intrinsics.areEqual(value.name(), name)) {
                    return value;
                }
            }
            return CampaignSortOrder.DATE_OLD_ORDER;
        }
    }
}
