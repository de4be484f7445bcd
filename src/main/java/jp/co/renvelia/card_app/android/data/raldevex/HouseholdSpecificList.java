/*
 * Wraps a list of detail records behind a getter and setter. The list is null until setSpecifics
 * is called and is stored and returned as the same reference.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import java.util.List;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;

public class HouseholdSpecificList {

    private List<RaldeVexDetail> specifics = null;


    /* ***********************************************************************************
     * getter
     * **********************************************************************************/
    public List<RaldeVexDetail> getSpecifics() {
        return specifics;
    }

    /* ***********************************************************************************
     * setter
     * **********************************************************************************/
    public void setSpecifics(List<RaldeVexDetail> specifics) {
        this.specifics = specifics;
    }


}
