/*
 * Holds Google Pay screen state that bindRegistrationStatus copies out of a RegistrationStatus
 * response, plus a selectedValue set from outside. Until a status is bound, the getters for
 * registration code, masked number and message return null, and isCardRegistered returns false.
 * The constructor passes the application and dialog result codes to BaseViewModel and keeps the
 * payment repository and IO dispatcher in final fields.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel;

import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.RegistrationStatus;

import googlepay.api.PaymentRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

public final class GooglePayViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    /**
     * False until bindRegistrationStatus runs, which sets it from the card data's family card
     * flag.
     */
    private boolean cardRegistered;

    private final CoroutineDispatcher dispatcherIO;

    private final PaymentRepository googlePayRepository;

    private String maskedCardNumber;

    private final List<String> commonDialogResultCodes;

    private String registrationCode;

    private String registrationMessage;
    /**
     * Never null, because it starts empty in the constructor and its setter rejects null.
     */
    private String selectedValue;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public GooglePayViewModel(PaymentRepository googlePayRepository, CoroutineDispatcher dispatcherIO, List<String> commonDialogResultCode, RakutenCardApplication application) {
        super(application, null, commonDialogResultCode, null);
        Intrinsics.checkNotNullParameter(googlePayRepository, "googlePayRepository");
        Intrinsics.checkNotNullParameter(dispatcherIO, "dispatcherIO");
        Intrinsics.checkNotNullParameter(commonDialogResultCode, "commonDialogResultCode");
        Intrinsics.checkNotNullParameter(application, "application");
        this.googlePayRepository = googlePayRepository;
        this.dispatcherIO = dispatcherIO;
        this.commonDialogResultCodes = commonDialogResultCode;
        this.selectedValue = "";
    }

    static {
        String simpleName = Reflection.getOrCreateKotlinClass(GooglePayRegisteredViewModel.class).getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        TAG = simpleName;
    }

    /**
     * Each call overwrites all four derived fields, so a later status fully replaces an earlier
     * one; the status itself must be non-null or the check throws.
     */
    public final void bindRegistrationStatus(RegistrationStatus registrationStatus) {
        Intrinsics.checkNotNullParameter(registrationStatus, "registrationStatus");
        this.registrationCode = registrationStatus.getCardImageUrl();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The masked number is this localized format string filled with the card digits; when the
        // status has no card data, the single format argument is null instead.
        String numberFormat = getRakutenApplication().getString(R.string.google_pay_card_number_format);
        Intrinsics.checkNotNullExpressionValue(numberFormat, "context.getString(R.stri…e_pay_card_number_format)");
        Object[] args = new Object[1];
        CardData cardData = registrationStatus.getCardData();
        args[0] = cardData != null ? cardData.getCardDigit() : null;
        String cardNumber = String.format(numberFormat, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(cardNumber, "format(format, *args)");
        this.maskedCardNumber = cardNumber;
        CardData registeredCardData = registrationStatus.getCardData();
        // True only when card data exists and its family card flag is exactly "1"; missing card
        // data, a null flag or any other value such as "0" gives false.
        this.cardRegistered = Intrinsics.areEqual(registeredCardData != null ? registeredCardData.getFamilyCardFlag() : null, "1");
        this.registrationMessage = registrationStatus.getMfaStatus();
    }

    public final String getRegistrationCode() {
        return this.registrationCode;
    }

    public final String getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    public final String getSelectedValue() {
        return this.selectedValue;
    }

    public final boolean isCardRegistered() {
        return this.cardRegistered;
    }

    public final String getRegistrationMessage() {
        return this.registrationMessage;
    }

    /**
     * Throws when given null, which keeps selectedValue non-null.
     */
    public final void setSelectedValue(String selectedValue) {
        Intrinsics.checkNotNullParameter(selectedValue, "<set-?>");
        this.selectedValue = selectedValue;
    }
}
