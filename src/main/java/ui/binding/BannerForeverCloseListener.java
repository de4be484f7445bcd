/*
 * Kotlin no-argument callback bound to one BannerView. When invoked, it hides the banner with
 * GONE, then runs the view's forever-close callback if one is set, and returns Unit.
 */
package ui.binding;

import android.view.View;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BannerForeverCloseListener extends Lambda implements Function0 {
    final BannerView view;

    BannerForeverCloseListener(BannerView bannerView) {
        // Arity zero matches Function0.
        super(0);
        this.view = bannerView;
    }

    @Override
    public Object invoke() {
        closeBannerForever();
        return Unit.INSTANCE;
    }

    public final void closeBannerForever() {
        this.view.setVisibility(View.GONE);
        Function0 onCloseBannerForever = this.view.getOnCloseBannerForever();
        if (onCloseBannerForever != null) {
            onCloseBannerForever.invoke();
        }
    }
}
