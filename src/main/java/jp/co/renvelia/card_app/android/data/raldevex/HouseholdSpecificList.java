package jp.co.renvelia.card_app.android.data.raldevex;

import java.util.List;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.HouseholdSpecific;

/**
 * specifics stays null until setSpecifics is called, so getSpecifics can return null.
 */
public class HouseholdSpecificList {

    private List<HouseholdSpecific> specifics = null;


    /* ***********************************************************************************
     * getter
     * **********************************************************************************/
    public List<HouseholdSpecific> getSpecifics() {
        return specifics;
    }

    /* ***********************************************************************************
     * setter
     * **********************************************************************************/
    public void setSpecifics(List<HouseholdSpecific> specifics) {
        this.specifics = specifics;
    }


}
