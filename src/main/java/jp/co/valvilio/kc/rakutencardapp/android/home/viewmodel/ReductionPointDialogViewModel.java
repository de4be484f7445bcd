/*
 * Backs a dialog that shows a point amount. setPoints turns a numeric string into a formatted
 * label and a tier icon, and updateTitle fills the title string resource with a month number. Each
 * result goes out through its own LiveData, exposed read-only by the getters, so the view observes
 * the three values and redraws whenever a setter posts. The setters are independent and can be
 * called in any order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.datetime.DateTimeUtils;
import app.util.TextFormatter;

import java.util.Arrays;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

public final class ReductionPointDialogViewModel extends BaseViewModel {
    private final MutableLiveData pointText;
    private String pointInput;
    private final MutableLiveData iconResId;
    private final MutableLiveData titleText;

    public ReductionPointDialogViewModel(RakutenCardApplication application) {
        super(application, null, null, null);
        this.pointText = new MutableLiveData();
        this.pointInput = "";
        // Starts on the low tier so an observer has an icon before any points arrive, the same
        // icon that empty or unparsable input later produces.
        this.iconResId = new MutableLiveData(Integer.valueOf(R.drawable.ic_reduction_point_low));
        this.titleText = new MutableLiveData();
    }

    private final int getIconResource(String pointString) {
        // Unparsable or missing input counts as 0, which falls into the low tier.
        int points = TextFormatter.INSTANCE.parseIntOrDefault(pointString, 0);
        // Below 100 is low, 100 through 999 is mid, and 1000 or more is high; for example "250"
        // gives mid and "1000" gives high.
        return points < 100
                ? R.drawable.ic_reduction_point_low
                : (100 <= points ? points < 1000 : false)
                ? R.drawable.ic_reduction_point_mid
                : R.drawable.ic_reduction_point_high;
    }

    private final String formatPoints(String pointString) {
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        // Null or empty input yields an empty label instead of reaching formatNumber.
        return (textFormatter.isNullOrEmpty(pointString)
                ? ""
                : textFormatter.formatNumber(pointString));
    }

    public final void updateTitle(String monthInput) {
        this.pointInput = monthInput;
        MutableLiveData liveData = this.titleText;
        String string = getRakutenApplication().getString(R.string.reduction_point_dialog_title);
        // The title format's single placeholder receives the month that parseMonth reads from
        // monthInput, converted to text.
        String format = String.format(string, Arrays.copyOf(new Object[]{
                String.valueOf(DateTimeUtils.INSTANCE.parseMonth(monthInput))
        }, 1));
        // postValue may be called from a background thread; observers receive the value later on
        // the main thread, and of several quick posts only the last is delivered.
        liveData.postValue(format);
    }

    public final LiveData getIconResId() {
        return this.iconResId;
    }

    public final LiveData getTitleText() {
        return this.titleText;
    }

    public final LiveData getPointText() {
        return this.pointText;
    }

    public final void setPoints(String pointString) {
        this.pointText.postValue(formatPoints(pointString));
        this.iconResId.postValue(Integer.valueOf(getIconResource(pointString)));
    }
}
