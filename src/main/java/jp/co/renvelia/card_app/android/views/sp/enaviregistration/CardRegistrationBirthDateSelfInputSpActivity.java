/*
 * Collects the user's own birth date with a year wheel indexing into years supplied by the
 * registration logic, plus month and day wheels holding plain numbers. onCreate builds the year
 * arrays and wheel ranges. onResume reloads the stored or default date into the wheels and label
 * and sets the next button text, and each wheel change updates the label. The next button
 * validates the picked values, stores them in logic and either moves to telephone input in NORMAL
 * mode or calls finishOk in other modes.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import profile.BirthYearInfo;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class CardRegistrationBirthDateSelfInputSpActivity extends BaseActivity implements NumberPicker.Formatter, NumberPicker.OnValueChangeListener {

	/**
	 * The day wheel runs 1 to 31 for every month; validateBirthDate is what judges the full date.
	 */
	static final int MIN_MONTH = 1;
	static final int MAX_MONTH = 12;
	static final int MIN_DAY = 1;
	static final int MAX_DAY = 31;

	private BelriFenRegistrationLogic logic;

	private TextView dateLabel;
	private NumberPicker yearPicker;
	private NumberPicker monthPicker;
	private NumberPicker dayPicker;

	/**
	 * Same-index arrays: values go to logic, labels are shown on the wheel and in the date label.
	 */
	private String[] yearValues;
	private String[] yearLabels;
	private int minYearIndex = 0;

    private int yearIndex;
	private int month;
	private int day;

	private void applyFontScale(final TextView label) {
		// Cancels the system font scale so this label keeps its layout size; at scale 1.15, 23px
		// text becomes 20px.
		float fontScale = android.provider.Settings.System.getFloat(getContentResolver(), android.provider.Settings.System.FONT_SCALE, 1);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize() / fontScale);
	}

    /**
     * 初期値として指定された年をリストから検索し、インデックスを返す。
     *
     * @param yearValue 年
     * @return インデックス
     */
	private int indexOfYearValue(final String yearValue) {
	    // Null and not-found both fall back to minYearIndex, the first wheel position.
	    if (yearValue == null) return minYearIndex;

	    int yearIndex = minYearIndex;
	    for (final String value : yearValues) {
	        if (yearValue.equals(value)) {
	            return yearIndex;
	        }
	        yearIndex++;
	    }

	    return minYearIndex;
	}

	private void updateDateLabel() {
		// Unlike the parent screen there is no blank state: the label always shows the current
		// selection, with month 3 and day 7 written as 03 and 07.
		final String year = yearLabels[yearIndex];
		final String monthText = String.format(Locale.JAPANESE, "%02d", month);
		final String dayText = String.format(Locale.JAPANESE, "%02d", day);

		dateLabel.setText(year + "\u5e74" + monthText + "\u6708" + dayText + "\u65e5");
	}

	/**
	 * A missing year uses logic's default year and a missing month or day uses 1; a non-numeric
	 * stored value makes parseInt throw.
	 */
	private void loadSavedDate() {
		String birthYear = logic.getBirthYear();
		String birthMonth = logic.getBirthMonth();
		String birthDay = logic.getBirthDay();

		if (!StringUtils.isEmpty(birthYear)) {
			yearIndex = indexOfYearValue(birthYear);
		} else {
		    yearIndex = indexOfYearValue(logic.getDefaultBirthYear());
		}

		if (!StringUtils.isEmpty(birthMonth)) {
		    month = Integer.parseInt(birthMonth);
		} else {
	        month = MIN_MONTH;
		}

        if (!StringUtils.isEmpty(birthDay)) {
            day = Integer.parseInt(birthDay);
        } else {
            day = MIN_DAY;
        }
	}

	@Override
	public String format(int value) {
		return String.format(Locale.JAPANESE, "%02d", value);
	}

	/**
	 * 決定ボタン処理
	 * （BaseActivity/abstract method）
	 */
	@Override
	protected void onRightButtonClick() {
		// Always sends the wheel values, since this screen has no unchosen state; the year wheel
		// value is an index into yearValues.
		final String year = yearValues[yearPicker.getValue()];
		final String month = format(monthPicker.getValue());
		final String day = format(dayPicker.getValue());

		final ServiceErrorResult result = logic.validateBirthDate(year, month, day);

		if (!result.isSuccess()) {
			DialogUtils.showValidationError(this, result);
			return;
		}

		logic.setBirthYear(year);
		logic.setBirthMonth(month);
		logic.setBirthDay(day);

		// Only NORMAL mode continues the flow; any other mode ends here with finishOk once the
		// values are stored.
		if(logic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL){
			navigateTo(CardRegistrationTelephoneNumberInputSpActivity.class);
		}
		else{
			finishOk();
		}
	}

	/**
	 * （非 Javadoc）
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_registration_birth_date_self_input_sp);

		// No next label here; onResume sets it according to the mode.
		setTitle(R.string.card_registration_common_screen_title);
		setBackButtonLabel(R.string.common_back);

        logic = getBelrifenRegistrationLogic();

        // A null or empty list is replaced by one blank entry, so the year wheel has one position
        // and yearValues[0] is an empty string.
        List<BirthYearInfo> dates = logic.getBirthDates();
        if (dates == null) {
            dates = new ArrayList<BirthYearInfo>();
        }

        int yearsCount = dates.size();
        if (yearsCount == 0) {
            final BirthYearInfo dateOption = new BirthYearInfo();
            dateOption.setBirthYear("");
            dateOption.setJapaneseCalendar("");
            dates.add(dateOption);
            yearsCount = 1;
        }

        yearValues = new String[yearsCount];
        yearLabels = new String[yearsCount];
        for (int i = 0; i < yearsCount; i++) {
            final BirthYearInfo dateOption = dates.get(i);
            yearValues[i] = dateOption.getBirthYear();
            yearLabels[i] = dateOption.getJapaneseCalendar();
        }

		minYearIndex = 0;


		dateLabel = (TextView) findViewById(R.id.date_label_textview);
		applyFontScale(dateLabel);

		yearPicker = (NumberPicker) findViewById(R.id.picker_year);
		monthPicker = (NumberPicker) findViewById(R.id.picker_month);
		dayPicker = (NumberPicker) findViewById(R.id.picker_day);

		yearPicker.setDisplayedValues(yearLabels);
		yearPicker.setMinValue(minYearIndex);
		yearPicker.setMaxValue(yearsCount - 1);

		monthPicker.setMinValue(MIN_MONTH);
		monthPicker.setMaxValue(MAX_MONTH);

		dayPicker.setMinValue(MIN_DAY);
		dayPicker.setMaxValue(MAX_DAY);

		monthPicker.setFormatter(this);
		dayPicker.setFormatter(this);

		yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        dayPicker.setOnValueChangedListener(this);
	}

	/**
	 * （非 Javadoc）
	 * 
	 * @see android. app .Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		trackEvent(AnalyticsEvent.belrifenInputBirthday, AnalyticsCategory.belrifenReg);
		loadSavedDate();
		// The wheels are reset from logic on every resume, discarding any turns that were not
		// confirmed.
		yearPicker.setValue(yearIndex);
		monthPicker.setValue(month);
		dayPicker.setValue(day);

		updateDateLabel();

		// The label matches the onRightButtonClick branch: next for NORMAL, done otherwise.
		if(logic.getMode() == BelriFenRegistrationLogic.RegistrationMode.NORMAL){
			setNextButtonLabel(R.string.common_next);
		}
		else{
			setNextButtonLabel(R.string.common_done);
		}
	}

    @Override
    public void onValueChange(final NumberPicker numberPicker, final int oldVal, final int newVal) {
        // For the year picker the new value is an index.
        if (numberPicker == yearPicker) {
            // Month and day wheels start at 1, so their values are stored as the numbers
            // themselves.
            yearIndex = newVal;
        }
        if (numberPicker == monthPicker) {
            month = newVal;
        }
        if (numberPicker == dayPicker) {
            day = newVal;
        }
        updateDateLabel();
    }

}
