/*
 * Reuses the add screen to edit the category already selected in the household cloud data.
 * resetName swaps that category in as currentCategory and shows its key, so the base onResume
 * fills the field and the baseline icon from it; saving then writes the typed name straight onto
 * that object and sends it.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.edit;

import android.os.Bundle;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.add.HhaCategoryAddSpActivity;

public class HhaCategoryEditSpActivity extends HhaCategoryAddSpActivity {

    /**
     * Unlike the add screen there is no empty-name check, no clone and no loading spinner; the
     * name is written into currentCategory before validation, so it stays there even if validation
     * fails.
     */
    @Override
    public void saveCategory() {

        this.currentCategory.setCategoryKey(this.getNameText());

        ServiceErrorResult vr = getHouseholdCloudData().validateCategory(this.currentCategory);

        if (vr.isSuccess()) {
            // Client side validation passed, send the request
            getHouseholdCloudData().saveCategory(this.currentCategory, this);
        } else {
            handleValidationResult(vr, this.currentCategory.getCategoryKey());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void resetName() {
        // Called from initViews after createFolderCategory, so the edit target replaces the new
        // category.
        AccountItem originalItem = getHouseholdCloudData().getSelectedCategory();
        this.currentCategory = originalItem;
        this.setNameText(originalItem.getCategoryKey());
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(AnalyticsEvent.hhaCategoryEditSelectCategoryDetail, AnalyticsCategory.household);
    }
}
