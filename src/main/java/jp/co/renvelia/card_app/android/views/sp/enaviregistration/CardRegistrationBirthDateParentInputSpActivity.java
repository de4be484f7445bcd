/*
 * Collects the parent's birth date with three wheels: a year wheel whose positions index into
 * years supplied by the registration logic, and month and day wheels holding plain numbers.
 * onCreate builds the year arrays, sets wheel ranges and decides from stored values whether a date
 * already exists. onResume loads the stored or default date into the wheels and the label, and any
 * wheel change marks the date as chosen. The next button validates the picked date, or empty
 * strings if none was chosen, stores it in logic and goes to the password or agreement screen.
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

public class CardRegistrationBirthDateParentInputSpActivity extends BaseActivity implements NumberPicker.Formatter, NumberPicker.OnValueChangeListener {

	/**
	 * Fixed wheel ranges; the day wheel reaches 31 for every month, so judging the full date is
	 * left to validateBirthDate.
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
	 * Built in onCreate at matching indexes: yearValues holds the strings passed to logic,
	 * yearLabels the text shown on the wheel and in the label.
	 */
	private String[] yearValues;
	private String[] yearLabels;
	private int minYearIndex = 0;

    /**
     * Current selection: yearIndex is a position in the year arrays, while month and day are the
     * numbers themselves.
     */
    private int yearIndex;
	private int month;
	private int day;

	/**
	 * While false, the label is blank and onRightButtonClick submits empty strings for validation
	 * to reject or accept.
	 */
	private boolean hasDate = false;

	private void applyFontScale(final TextView label) {
		// Dividing by the system font scale cancels it for this label; at a scale of 1.3, 26px
		// text becomes 20px, its size at scale 1.
		float fontScale = android.provider.Settings.System.getFloat(getContentResolver(), android.provider.Settings.System.FONT_SCALE, 1);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize() / fontScale);
	}

	/**
	 * Linear search counting from minYearIndex; with yearValues 1980 and 1981, 1981 gives 1, while
	 * null or an unlisted year gives minYearIndex.
	 */
	private int indexOfYearValue(final String val) {
		if (val == null) {
			return minYearIndex;
		}

		int idx2 = minYearIndex;
		for (String value : yearValues) {
			if (val.equals(value)) {
				return idx2;
			}
			idx2++;
		}

		return minYearIndex;
	}

	private void updateDateLabel() {
		if (hasDate) {
			final String year = yearLabels[yearIndex];
			final String monthText = String.format(Locale.JAPANESE, "%02d", month);
			final String dayText = String.format(Locale.JAPANESE, "%02d", day);

			dateLabel.setText(year + "\u5e74" + monthText + "\u6708" + dayText + "\u65e5");
		} else {
			dateLabel.setText("");
		}
	}

	/**
	 * Uses logic's default year when none is stored and 1 for a missing month or day; a stored
	 * month or day that is not a number makes parseInt throw.
	 */
	private void loadSavedDate() {
		String birthYear = logic.getParentBirthYear();
		String birthMonth = logic.getParentBirthMonth();
		String birthDay = logic.getParentBirthDay();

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
		// Pads to two digits, so 3 becomes 03; serves both the wheel display and the month and day
		// strings sent to logic.
		return String.format(Locale.JAPANESE, "%02d", value);
	}

	/**
	 * 決定ボタン処理
	 * （BaseActivity/abstract method）
	 */
	@Override
	protected void onRightButtonClick() {
		String year = "";
		String month = "";
		String day = "";
		if (hasDate) {
			// The year wheel's value is an index from 0, so it selects the matching year string.
			year = yearValues[yearPicker.getValue()];
			month = format(monthPicker.getValue());
			day = format(dayPicker.getValue());
		}

		final ServiceErrorResult result = logic.validateBirthDate(year, month, day);

		if (!result.isSuccess()) {
			DialogUtils.showValidationError(this, result);
			return;
		}

		logic.setParentBirthYear(year);
		logic.setParentBirthMonth(month);
		logic.setParentBirthDay(day);

		if (logic.needsBelrifenPassword()) {
			navigateTo(CardRegistrationBelriFenPasswordInputSpActivity.class);
		} else {
			navigateTo(CardRegistrationAgreementSpActivity.class);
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
		setContentView(R.layout.card_registration_birth_date_parent_input_sp);

		setTitle(R.string.card_registration_additional_screen_title);
		setBackButtonLabel(R.string.common_back);
		setNextButtonLabel(R.string.common_next);

		final TextView textLabel = (TextView) findViewById(R.id.card_registration_birth_date_parent_input_detail);
		applyFontScale(textLabel);

        logic = getBelrifenRegistrationLogic();

        List<BirthYearInfo> dates = logic.getBirthDates();
        // A null or empty list becomes one entry with an empty value and label, so the wheel still
        // has one position and a max value of 0.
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

        String birthYear = logic.getParentBirthYear();
		String birthMonth = logic.getParentBirthMonth();
		String birthDay = logic.getParentBirthDay();

		// A date counts as present only when all three parts are stored; otherwise the label stays
		// blank until the user turns a wheel.
		if (!StringUtils.isEmpty(birthYear) && !StringUtils.isEmpty(birthMonth) && !StringUtils.isEmpty(birthDay)) {
            hasDate = true;
		} else {
		    hasDate = false;
		}
	}

	/**
	 * （非 Javadoc）
	 * 
	 * @see android. app .Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		trackEvent(AnalyticsEvent.belrifenInputFamilyBirthday, AnalyticsCategory.belrifenReg);

		// Runs on every resume, so values stored in logic override whatever the wheels showed
		// before leaving.
		loadSavedDate();

		yearPicker.setValue(yearIndex);
		monthPicker.setValue(month);
		dayPicker.setValue(day);

		updateDateLabel();
	}

    @Override
    public void onValueChange(final NumberPicker numberPicker, final int oldVal, final int newVal) {
        // Turning any wheel counts as choosing a date, so the next button then sends the wheel
        // values instead of empty strings.
        hasDate = true;
        if (numberPicker == yearPicker) {
            // For the year picker the new value is an index.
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
