package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response;

import app.screen2.BaseResponse;

/**
 * Reply of payment/validate-cvv: its arrival means the security code was accepted.
 */
public final class ValidateCvv extends BaseResponse {
}
