package app.birthyear;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.BirthYearData;

/**
 * The listener for user response action.
 */
public interface BirthYearPickerListener {
    /**
     * Callback function when the action is triggered.
     */
    void onBirthYearSet(BirthYearData birthYearData, int day, int month);
}
