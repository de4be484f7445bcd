/*
 * Close-forever callback for the emergency banner view: when invoked, it asks the shared view
 * model to save a dismissal of its banner with the flag true, where the period close passes false.
 */
package app.auth;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmergencyBannerForeverCloseAction extends Lambda implements Function0 {
    final BaseAuthFragment2 fragment;
    final EmergencyBanner banner;
    EmergencyBannerForeverCloseAction(BaseAuthFragment2 fragment, EmergencyBanner banner) {
        super(0);
        this.fragment = fragment;
        this.banner = banner;
    }

    public final void closeBannerForever() {
        fragment.getSharedViewModel().saveBannerDismissal(banner, true);
    }

    @Override
    public Object invoke() {
        closeBannerForever();
        return Unit.INSTANCE;
    }
}
