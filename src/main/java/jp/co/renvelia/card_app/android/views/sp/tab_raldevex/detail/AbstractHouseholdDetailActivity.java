package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.component.BoundedDatePickerDialog;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public abstract class AbstractHouseholdDetailActivity extends BaseActivity {

    /** The component for picking dates. */
    protected BoundedDatePickerDialog    householdComponent = null;

    /** The row contains amount of money. */
    protected RelativeLayout             amountRow           = null;

    /** The row contains date. */
    protected RelativeLayout             dateRow         = null;

    /** The row contains category. */
    protected RelativeLayout             categoryRow         = null;

    /** The row contains payment. */
    protected RelativeLayout             paymentRow      = null;

    /** The row contains memo. */
    protected RelativeLayout             memoRow     = null;

    /** The row contains shop. */
    protected RelativeLayout             shopRow      = null;

    /** The row contains items. */
    protected RelativeLayout             itemRow    = null;

    /** The container contains the content. */
    protected LinearLayout               contentContainer    = null;

    /** The container of the rows. */
    protected LinearLayout               rowContainer          = null;

    /** The label for amount row. */
    protected TextView  amountLabel = null;

    /** The editable input field. */
    protected EditText  inputField = null;

    /** The icon to clear editable input field*/
    protected ImageView clearIcon = null;

    /** The label for date row. */
    protected TextView  dateLabel = null;

    /** The text for category row. */
    protected TextView  categoryLabel = null;

    /** The TagContainer contain tags */
    protected LinearLayout tagContainer = null;

    /** The image for select item. */
    protected ImageView iconImage = null;

    /** The placeholder text for tag container*/
    protected TextView  emptyText = null;

    /** The options container for payment method.*/
    protected LinearLayout cashOption = null;
    protected LinearLayout cardOption = null;
    protected LinearLayout otherOption = null;

    /**
     * Multiplied by display density to get pixels, both here and in showSelectedItems, so the two
     * heights match.
     */
    protected static final int  ITEM_HEIGHT_DP   = 44;

    protected static final int MIN_INPUT_WIDTH = 200;
    protected static final int MAX_INPUT_WIDTH = 300;

    /** The cached household account entity object */
    private RaldeVexEntry raldeVex = null;

    /**
     * Create a ServiceErrorResult for given value to show check it is valid or not.
     *
     * @param input given input text
     * @return result
     */
    private ServiceErrorResult createValidationResult(String input) {

        ServiceErrorResult serviceErrorResult = new ServiceErrorResult();
        serviceErrorResult.resetError();

        // Empty input gives EHI11, and more than 60 characters gives EHI06. Input of 1 to 60
        // characters gets no result code.
        if (StringUtils.isEmpty(input)) {
            serviceErrorResult.setResultCode(ResultCode.EHI11);
        } else if (input.length() > 60) {
            serviceErrorResult.setResultCode(ResultCode.EHI06);
        }

        return serviceErrorResult;
    }

    /**
     * Flow the views into rows that fit the width of the layout.
     *
     * @param context       the context
     * @param layout        the layout to be flowed
     * @param views         the view to be flowed
     * @param containerWidth the display density
     */
    public static void flowLayoutViews(final Context context, final LinearLayout layout, final View[] views, final float containerWidth){
        // Posted so that it runs after the layout pass. Before that, getWidth() can return 0, and
        // every view would then open a new row.
        layout.post(new Runnable() {
            public void run() {
                final int width = layout.getWidth();
                // create root linear layout
                layout.setOrientation(LinearLayout.VERTICAL);
                int totalWidth = 0;
                // containerWidth holds the display density, so this is one row of 44 dp in pixels.
                // For example, at density 3.0 it is 132 px.
                int totalHeight = (int)(ITEM_HEIGHT_DP * containerWidth);   //44pt:DP
                LinearLayout subLayout = new LinearLayout(context);
                subLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                subLayout.setGravity(Gravity.START);
                subLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (final View view : views) {
                    LinearLayout wrapper = new LinearLayout(context);
                    wrapper.setOrientation(LinearLayout.HORIZONTAL);
                    wrapper.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
                    wrapper.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // measure(0, 0) uses UNSPECIFIED specs, which gives each view its natural
                    // size.
                    view.measure(0, 0);
                    //add view to wrapper
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(view.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // These margins are raw pixels, not dp.
                    params.setMargins(0,8,7,0);
                    wrapper.addView(view,params);
                    wrapper.measure(0, 0);
                    totalWidth = totalWidth + wrapper.getMeasuredWidth();

                     //if over screen add the layout to root layout and create a new subLayout
                    if (totalWidth >= width) {
                        layout.addView(subLayout);
                        // reset subLayout to a new subLayout with wrapper include view
                        subLayout = new LinearLayout(context);
                        subLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        subLayout.setOrientation(LinearLayout.HORIZONTAL);
                        subLayout.setGravity(Gravity.START);
                        subLayout.addView(wrapper, new LinearLayout.LayoutParams(wrapper.getMeasuredWidth(), wrapper.getMeasuredHeight()));
                        // The count restarts with the wrapper's width, which includes the view's 7
                        // px right margin.
                        totalWidth = wrapper.getMeasuredWidth();
                        // adjust height for the new row
                        totalHeight = totalHeight + view.getMeasuredHeight() + 8;
                    } else {
                        //subLayout include wrapper and wrapper include view
                        subLayout.addView(wrapper);
                    }
                }
                // add the last row
                layout.addView(subLayout);
                // Get the current margin for the container
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
                // Set a new height for the container
                layoutParams.height = totalHeight;
                // Apply the height for the layout
                layout.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Check that the user input is valid.
     * @param input user input text
     */
    public void checkInput(String input) {
        ServiceErrorResult serviceErrorResult = createValidationResult(input);
        if (!serviceErrorResult.isAuthFamilyError()) {
            showValidationError(serviceErrorResult, input);
        }
    }

    /**
     * Get the cached household account entity object
     * @return the cached household account entity object
     */
    protected RaldeVexEntry getRaldeVex() {
        return this.raldeVex;
    }
    /**
     * Set the cached household account entity object
     * @param raldeVex  object
     */
    protected void setRaldeVex(RaldeVexEntry raldeVex) {
        this.raldeVex = raldeVex;
    }

    /**
     * Select the appropriate payment type.
     *
     * @param payType The type of payment chosen by user
     */
    public void selectPaymentType(Integer payType) {
        // All three are cleared first, so at most the option whose value matches payType stays
        // selected. An unmatched payType leaves none selected. payType must not be null.
        cashOption.setSelected(false);
        cardOption.setSelected(false);
        otherOption.setSelected(false);
        for (AppConstants.PaymentMethod paymentMethod: AppConstants.PaymentMethod.values()) {
            if (paymentMethod.getValue().equals(payType.toString())) {
                switch(paymentMethod) {
                    case CASH:
                        cashOption.setSelected(true);
                        break;
                    case CARD:
                        cardOption.setSelected(true);
                        break;
                    case OTHERS:
                        otherOption.setSelected(true);
                        break;
                }
            }
        }
    }

    /**
     * show message dialog if validation is NG
     * @param serviceErrorResult the error result
     * @param input the user input if it is longer than 60, it should be truncated
     */
    public void showValidationError(ServiceErrorResult serviceErrorResult, String input) {
        if (serviceErrorResult.getResultCode().equals(ResultCode.EHI11.name())) {
            String message = StringUtils.formatValue(input);
            DialogUtils.showAlertMessage(this, R.string.dialog_result_title_ehi11,
                    String.format(getResources().getString(R.string.dialog_result_message_ehi11), message));
        } else {
            if (serviceErrorResult.getResultCode().equals(ResultCode.EHI06.name())) { // over 60 characters
                // Cut back to the same 60-character limit that createValidationResult checks. The
                // two values must stay in step.
                inputField.setText(input.substring(0, 60));
            }
            DialogUtils.showMessageDialog(this, serviceErrorResult.getResultCode());
        }
    }

    abstract public boolean isFormValid();

    /**
     * Show the selected items into the container
     *
     * @param tagContainer  LinearLayout in which content will be updated.
     * @param entity        RaldeVexEntry which contains the selected items to be shown.
     */
    public void showSelectedItems(LinearLayout tagContainer, RaldeVexEntry entity) {
        tagContainer.removeAllViewsInLayout();
        float containerWidth = getResources().getDisplayMetrics().density;

        if (StringUtils.isBlank(entity.getTagText())) {
            tagContainer.addView(emptyText);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tagContainer.getLayoutParams();
            // The empty case takes the same one-row height that flowLayoutViews starts from.
            layoutParams.height = (int)(ITEM_HEIGHT_DP * containerWidth);   //44pt:DP
            tagContainer.setLayoutParams(layoutParams);
        } else {
            String[] itemArray = entity.splitTags();
            int position = 0;

            View[] newViews = new View[itemArray.length];
            TextView textView;
            for(String item : itemArray) {
                // Inflated without attaching to tagContainer. flowLayoutViews adds each view to
                // its own wrapper, which would fail if the view already had a parent.
                textView = (TextView) getLayoutInflater().inflate(
                        R.layout.household_selected_item_text_view, tagContainer, false);

                textView.setText(item);
                newViews[position++] = textView;
            }
            // Rows are built later, on the posted runnable, not before this method returns.
            AbstractHouseholdDetailActivity.flowLayoutViews(this, tagContainer, newViews, containerWidth);
        }
    }
}
