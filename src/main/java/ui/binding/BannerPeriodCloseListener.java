/*
 * Kotlin no-argument callback bound to one BannerView. When invoked, it hides the banner with
 * GONE, then runs the view's period-close callback if one is set, and returns Unit.
 */
package ui.binding;

import android.view.View;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BannerPeriodCloseListener extends Lambda implements Function0 {
    final BannerView view;

    BannerPeriodCloseListener(BannerView bannerView) {
        // Arity zero matches Function0.
        super(0);
        this.view = bannerView;
    }

    @Override
    public Object invoke() {
        closeBannerForPeriod();
        return Unit.INSTANCE;
    }

    public final void closeBannerForPeriod() {
        this.view.setVisibility(View.GONE);
        Function0 onCloseBannerPeriod = this.view.getOnCloseBannerPeriod();
        if (onCloseBannerPeriod != null) {
            onCloseBannerPeriod.invoke();
        }
    }
}
