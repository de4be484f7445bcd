package homebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeUnavailableCard;
import model.cell.AvailableAmountCell;
import model.cell.ChangeBankAccountCell;
import model.cell.EarnedPointCell;

/**
 * Binding adapters of the home card panel (fragment_home): the cells the home view model builds
 * for the selected card, written into their views. A null cell clears the view.
 */
public final class HomeBindingAdapters {
    private HomeBindingAdapters() {
    }

    public static void setBankAccountTitle(TextView view, ChangeBankAccountCell cell) {
        view.setText(cell != null ? cell.getBankName() : null);
    }

    // The payment month of the account change, e.g. 4 for a "202404" statement.
    public static void setBankAccountText(TextView view, ChangeBankAccountCell cell) {
        Integer month = cell != null ? cell.getPaymentMonth() : null;
        view.setText(month != null ? String.valueOf(month) : null);
    }

    public static void setCardInfoTitle(TextView view, HomeCardInfo card) {
        view.setText(card != null ? card.getCardName() : null);
    }

    public static void setCardInfoLabel(TextView view, HomeCardInfo card) {
        view.setText(card != null ? card.getCardDigit() : null);
    }

    public static void setCardInfoDetail(TextView view, HomeCardInfo card) {
        view.setText(card != null ? card.getUserName() : null);
    }

    // The card's service views show only while it has card services.
    public static void setCardInfoVisibility(View view, HomeCardInfo card) {
        view.setVisibility(card != null && card.getCardService() != null ? View.VISIBLE : View.GONE);
    }

    // The point value, or the cell's "not yet settled" text while there is none.
    public static void setEarnedPointText(TextView view, EarnedPointCell cell) {
        if (cell == null) {
            view.setText(null);
        } else if (cell.getEarnedPointValue() != null) {
            view.setText(cell.getEarnedPointValue());
        } else if (cell.getEarnedPointNullText() != null) {
            view.setText(cell.getEarnedPointNullText());
        } else {
            view.setText(R.string.home_card_info_blank_amount);
        }
    }

    public static void setEarnedPointDetail(TextView view, EarnedPointCell cell) {
        view.setText(cell != null ? cell.getButtonName() : null);
    }

    public static void setEarnedPointCampaign(TextView view, EarnedPointCell cell) {
        view.setVisibility(cell != null && cell.getEarnedPointValue() != null ? View.VISIBLE : View.GONE);
    }

    public static void setUnavailableCard(TextView view, HomeUnavailableCard card) {
        view.setText(card != null ? card.getButtonName() : null);
    }

    public static void setAvailableAmountImage(ImageView view, AvailableAmountCell cell) {
        view.setVisibility(cell != null && cell.getButtonName() != null ? View.VISIBLE : View.GONE);
    }

    public static void setAvailableAmountText(TextView view, AvailableAmountCell cell) {
        view.setText(cell != null ? cell.getButtonName() : null);
    }

    // The bar shows the remaining share of the limit in the cell's colour band, once the limit is
    // loaded and while amounts are shown.
    public static void setAvailableAmountProgress(ProgressBar view, AvailableAmountCell cell, Boolean showAmount, boolean loaded) {
        boolean visible = cell != null && cell.getProgress() != null && loaded && !Boolean.FALSE.equals(showAmount);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            return;
        }
        if (cell.getProgressMaxValue() != null) {
            view.setMax(cell.getProgressMaxValue());
        }
        view.setProgress(cell.getProgress());
        if (cell.getProgressDrawable() != null) {
            view.setProgressDrawable(view.getContext().getDrawable(cell.getProgressDrawable()));
        }
    }

    // The amount, masked while amounts are hidden; family cards have no amount of their own.
    public static void setAvailableAmountStatus(TextView view, AvailableAmountCell cell, Boolean showAmount, boolean familyCard) {
        if (cell == null || familyCard || cell.isFamily()) {
            view.setText(R.string.home_card_info_blank_amount);
        } else if (Boolean.FALSE.equals(showAmount)) {
            view.setText(R.string.home_card_info_hidden_amount);
        } else {
            view.setText(cell.getAmount());
        }
    }
}
