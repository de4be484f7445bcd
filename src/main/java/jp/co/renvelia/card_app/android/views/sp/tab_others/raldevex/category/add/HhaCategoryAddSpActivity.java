/*
 * Lets the user name a category and pick its icon from a six-column grid, then saves it through
 * the household cloud data and finishes. onCreate builds the views and a new folder category as
 * currentCategory. Each onResume sizes the icons from the screen width, rebuilds the grid with the
 * icon matching currentCategory shown in its on state, and fills the name field once. Icon taps
 * and text changes both feed updateSaveButton. The cloud call reports back through
 * onFavoriteListResult, which either finishes or starts a login flow whose result retries a
 * category fetch.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;

public class HhaCategoryAddSpActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        CloudFavoriteListListener {

    public static final String TAG = HhaCategoryAddSpActivity.class.getSimpleName();

    /**
     * Request code for the login flow started on an auth error; onActivityResult matches it to
     * retry the cloud fetch.
     */
    private static final int REQUEST_CODE_RETRY = 1;

    private EditText nameEditText = null;

    /**
     * Icon width and margin are in pixels after computeIconLayout, and both stay 0 until the first
     * onResume.
     */
    private int iconSize = 0;

    private int iconMargin = 0;

    /**
     * Applied to every side of the grid; computeIconLayout sets it to half the width left over by
     * six icons.
     */
    private int gridPadding = 0; // Padding around the icon grid.

    /**
     * Index into categories of the icon shown in its on state; -1 while none is selected, which
     * makes updateSaveButton do nothing.
     */
    private int selectedIndex = -1;

    /**
     * Index selected when the grid was first built, kept across later rebuilds as the baseline for
     * detecting an icon change.
     */
    private int initialSelectedIndex = -1;

    /**
     * Guards the one-time fill of the name field in onResume.
     */
    private boolean nameFilled = false;

    private View selectedView = null;

    private List<AccountItem> categories = null;

    /**
     * Category being edited; protected so the edit subclass can swap in the selected category from
     * resetName. Icon taps write their icon name into it at once.
     */
    protected AccountItem currentCategory = null;

    private GridLayout iconGrid;

    /**
     * Reads the grid index that createIconView stored as the view's tag, then refreshes the Save
     * state for the new icon.
     */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onIconSelected(v, (Integer) v.getTag());
            updateSaveButton();
        }
    };

    public void initViews() {
        // Starts from a new folder category; resetName below may replace it in a subclass, so the
        // order of these two steps matters.
        currentCategory = getHouseholdCloudData().createFolderCategory();

        nameEditText = (EditText) this.findViewById(R.id.categoryaddname);
        nameEditText.addTextChangedListener(this);

        ((Button) this.findViewById(R.id.category_name_clear_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, so Save is re-evaluated and disabled for
                // an empty name.
                TextKeyListener.clear(nameEditText.getText());
            }
        });
        resetName();

        iconGrid = (GridLayout) this.findViewById(R.id.category_icons);
    }

    public void resetName() {
        clearNameField();
    }

    /**
     * Checks invalid characters before length, so a long name with bad characters reports EHI11; a
     * success result means neither rule applied. Only used for the enter-key check, not for
     * saving.
     */
    private ValidationResult validateCategoryName(String name) {
        ValidationResult vr = new ValidationResult();
        vr.clear();

        if (StringUtils.hasInvalidCharacters(name)) {
            vr.setErrorCode(ResultCode.EHI11);
        } else if (name.length() > 10) {
            vr.setErrorCode(ResultCode.EHI01);
        }

        return vr;
    }

    /**
     * Splits the width in dp into six slots: a sixth of each slot goes to margins, the icon takes
     * the floored rest, and the width left after six icons becomes padding, halved per side.
     * Example: 1080 px at density 2.625 gives 411.43 dp, slot 68.57, margin pool 11.43, icon 57,
     * margin 5, leftover (int)(411.43 - 67*6) = 9; scaled back to pixels that is icon 149, margin
     * 13, padding (int)23.625/2 = 11.
     */
    public void computeIconLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = this.getResources().getDisplayMetrics().density;
        float pixelWidth = dm.widthPixels / density;

        float product = pixelWidth / 6;

        float padding = product / (6);

        float truncated = (float) Math.floor(product - padding);

        this.iconSize = (int) truncated;
        // The cast applies to padding before the division, so this is integer halving: 11.43
        // becomes 11, then 5.
        this.iconMargin = (int) padding / 2;
        this.gridPadding =
                (int) (pixelWidth - (iconSize + (iconMargin * 2)) * 6);
        // Compound assignment narrows back to int, truncating the scaled values toward zero.
        this.iconMargin *= density;
        this.iconSize *= density;
        this.gridPadding = (int) (this.gridPadding * density) / 2;
    }

    /**
     * Only the icon's width is set; its height comes from the inflated layout. The layout's root
     * must be a LinearLayout for the cast at the end.
     */
    public LinearLayout createIconView(String resId, int index) {
        View childView = this.getLayoutInflater().inflate(R.layout.hha_category_edit_add_icon, null);

        ImageView childIcon = (ImageView) childView.findViewById(R.id.category_icon_image);
        ViewGroup.LayoutParams newParams = childIcon.getLayoutParams();
        childIcon.setImageDrawable(ResourceUtils.getDrawableByName(this, resId));
        newParams.width = this.iconSize;

        // Copies the sized params into LinearLayout params so margins can be set on them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(newParams);
        lp.setMargins(this.iconMargin, this.iconMargin, this.iconMargin, this.iconMargin);
        childIcon.setLayoutParams(lp);

        // The tag is the index into categories that the click listener reads back.
        childView.setTag(index);
        childView.setOnClickListener(this.iconClickListener);

        return (LinearLayout) childView;
    }

    /**
     * Order matters: the previously selected view is reset to its off icon using the old
     * selectedIndex before the index is overwritten.
     */
    public void onIconSelected(View v, int index) {
        if (this.selectedView != null) {
            ((ImageView) this.selectedView.findViewById(R.id.category_icon_image)).setImageDrawable(ResourceUtils
                    .getDrawableByName(this, categories.get(getSelectedIndex()).getIconName()));
        }

        this.selectedView = v;
        this.setSelectedIndex(index);
        ((ImageView) v.findViewById(R.id.category_icon_image)).setImageDrawable(ResourceUtils.getDrawableByName(this,
                categories.get(index).getOnIconName()));

        // Copy in the current selected icon for the model
        this.currentCategory.setIconName(categories.get(index).getIconName());
    }

    /**
     * Clears the grid first because onResume calls this each time; categories is rebuilt from the
     * defaults on every call, and an icon is selected by matching its off icon name to
     * currentCategory's.
     */
    public void populateIconGrid(GridLayout parent) {
        parent.removeAllViews();

        categories = getHouseholdCloudData().createDefaultCategories();

        int totalIcons = categories.size();

        for (int iconIndex = 0; iconIndex < totalIcons; iconIndex++) {

            if (categories.get(iconIndex).getIconName().equals(this.currentCategory.getIconName())) {
                this.selectedView = createIconView(categories.get(iconIndex).getOnIconName(), iconIndex);
                this.setSelectedIndex(iconIndex);
                // Only the first build records the baseline, so after the user picks another icon
                // and the screen resumes, the change is still detected.
                if (this.initialSelectedIndex < 0) {
                    this.initialSelectedIndex = iconIndex;
                }
                parent.addView(this.selectedView);
            } else {
                parent.addView(createIconView(categories.get(iconIndex).getIconName(), iconIndex));
            }
        }

        // The same value goes on all four sides, although it was computed from leftover width.
        int padding = this.getGridPadding();

        parent.setPadding(padding, padding, padding, padding);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public int getIconSize() {
        return this.iconSize;
    }

    public int getIconMargin() {
        return this.iconMargin;
    }

    public int getGridPadding() {
        return this.gridPadding;
    }

    /**
     * Takes both the local ValidationResult and the cloud validator's result. EHI11 shows a dialog
     * listing the invalid characters; any other code shows the generic error dialog, and EHI01
     * also cuts the field to its first 10 characters, e.g. a 12-character name keeps characters 0
     * to 9. That substring needs at least 10 characters, which the local length rule ensures.
     */
    public void handleValidationResult(ServiceErrorResult vr, String requestedName) {

        String code = vr.getResultCode();

        if (code.equals(ResultCode.EHI11.toString())) {

            String friendlyText = StringUtils.getInvalidCharacters(requestedName);
            DialogUtils.showTitledDialog(this, R.string.dialog_result_title_ehi11, String.format(this.getResources().getString(
                    R.string.dialog_result_message_ehi11), friendlyText));

        } else {
            DialogUtils.showErrorDialog(this, vr);

            if (code.equals(ResultCode.EHI01.name())) {
                String trimmed = requestedName.substring(0, 10);
                // Setting the text fires onTextChanged, which re-evaluates Save.
                setNameText(trimmed);
            }

        }

    }

    public void checkNameAndReport(String nameText) {
        ValidationResult vr = validateCategoryName(nameText);

        if (!vr.isSuccess()) {
            handleValidationResult(vr, nameText);
        }
    }

    public void setNameText(String text) {
        if (this.nameEditText != null) {
            this.nameEditText.setText(text);
        }
    }

    /**
     * Returns null before initViews has found the field.
     */
    public String getNameText() {
        return (this.nameEditText != null) ? this.nameEditText.getText().toString() : null;
    }

    public void clearNameField() {

        if (this.nameEditText != null) {
            TextKeyListener.clear(this.nameEditText.getText());
        }
    }

    /**
     * Example: stored key Food with initial index 3; typing Food back while icon 3 is selected
     * disables Save, while changing the icon to 4 enables it. An empty name always disables it.
     */
    public void updateSaveButton() {

        int currentIndex = getSelectedIndex();

        // Also covers text changes that fire before the grid exists, and the case where no default
        // icon matched currentCategory.
        if (currentIndex < 0) {
            // No selected as of yet; no changes
            return;
        }

        boolean btnStatus = true;

        // Assumes initViews has run; nameEditText is not null-checked here.
        String textName = this.nameEditText.getText().toString();

        boolean sameIndex = (this.initialSelectedIndex == currentIndex);

        // There was change if either condition is different
        boolean changed = (textName.equals(this.currentCategory.getCategoryKey()) == false || sameIndex == false);

        if (textName.length() > 0 && changed) {
            btnStatus = true;
        } else {
            btnStatus = false;
        }

        this.setRightButtonEnabled(btnStatus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_category_edit_sp);
        setupActionBar();

        initViews();
    }

    private void setupActionBar() {
        this.setTitle(R.string.hha_specific_bulkedit_category_edit);
        this.setBackButtonText(R.string.common_back);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(AnalyticsEvent.hhaCategoryEditSelectCategoryDetail, AnalyticsCategory.household);

        computeIconLayout();

        // Six columns match the six slots computeIconLayout divides the width into, and the layout
        // must be computed before the grid is populated.
        iconGrid.setColumnCount(6);
        populateIconGrid(iconGrid);

        // Set after the grid is built so that the resulting onTextChanged sees a selected index
        // and disables Save while nothing has changed.
        // Done only on the first resume, so later resumes keep the typed name.
        if (!this.nameFilled) {
            this.nameFilled = true;
            this.nameEditText.setText(this.currentCategory.getCategoryKey());
            this.nameEditText.setSelection(this.currentCategory.getCategoryKey().length());
        }

        // Attached on each resume, after the initial fill.
        this.nameEditText.setOnEditorActionListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result comes back from the error screen opened in onFavoriteListResult. OK retries the
        // pending cloud request; anything else goes to the home tab.
        if (requestCode == REQUEST_CODE_RETRY) {
            if (resultCode == RESULT_OK) {
                this.showLoading();
                getHouseholdCloudData().fetchCategoriesFromCloud(this);
            } else {
                navigateTo(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSaveButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Do Nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do Nothing
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the name field is checked; the check shows a dialog but does not block saving.
        if ((KeyEventUtils.isEnterKeyDown(event) || KeyEventUtils.isEnterAction(actionId))
                && this.nameEditText.getId() == v.getId()) {
            checkNameAndReport(v.getText().toString());
        }

        // Returning false leaves the action unconsumed so the system's default handling still
        // runs.
        return false;
    }

    @Override
    protected void onRightButtonClick() {
        saveCategory();
    }

    /**
     * Silently ignores an empty name. Works on a clone so a failed validation leaves
     * currentCategory's key untouched; the icon name set by taps is carried along in the clone.
     */
    public void saveCategory() {
        String nameText = this.nameEditText.getText().toString();

        if (nameText.isEmpty()) {
            return;
        }

        AccountItem newCategory = (AccountItem) this.currentCategory.clone();
        newCategory.setCategoryKey(nameText);

        ServiceErrorResult vr = getHouseholdCloudData().validateCategory(newCategory);

        // Uses the cloud data's validator, not validateCategoryName.
        if (vr.isSuccess()) {

            showLoading(); // Spinner until done or error response

            // Client side validation passed, send the request
            getHouseholdCloudData().saveCategory(newCategory, this);
        } else {
            // Something isn't validated, just show the error from the validation response
            handleValidationResult(vr, nameText);
        }
    }

    /**
     * Callback for both saveCategory and the retry fetch. Progress and the load-pending flag are
     * cleared first whatever the outcome; an auth error starts the login flow whose result returns
     * to onActivityResult, and every other result, including other errors, finishes with OK.
     */
    @Override
    public void onFavoriteListResult(ServiceErrorResult vr, HhaApiMethod errorType) {
        hideProgress();
        getHouseholdCloudSync().setLoadPending(false);

        if (getAuthenticationLogic().isAuthError(vr)) {
            LoginFlowHandler.startLoginFlow(this, getCardApplication(), REQUEST_CODE_RETRY, vr);
        } else {
            finishOk();
        }
    }
}
