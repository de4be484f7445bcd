/*
 * Mutable state for the statement screen's banners: the top, bottom and zero banner data, the
 * dunning letter data, and separate visibility flags for the dunning letter and the zero banner.
 * Data fields start null and flags false until set. The flags are stored independently of the
 * data, so a flag can be true while its data is still null.
 */
package app.statement.model;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementAppealBottomBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementAppealTopBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementAppealZeroBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementDunningLetterData;

public final class StatementBannerState {
    /**
     * Required at construction and held for the object's lifetime.
     */
    private final Context context;

    private StatementAppealBottomBannerData bottomBanner;

    private StatementAppealZeroBannerData zeroBanner;

    private StatementAppealTopBannerData topBanner;

    private StatementDunningLetterData dunningLetter;

    /**
     * Set independently of dunningLetter, so whoever reads it should also check that the data is
     * present.
     */
    private boolean dunningVisible;

    private boolean zeroBannerVisible;

    public StatementBannerState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public StatementAppealBottomBannerData getBottomBanner() {
        return this.bottomBanner;
    }

    public StatementAppealTopBannerData getTopBanner() {
        return this.topBanner;
    }

    public StatementAppealZeroBannerData getZeroBanner() {
        return this.zeroBanner;
    }

    public StatementDunningLetterData getDunningLetter() {
        return this.dunningLetter;
    }

    public boolean isDunningVisible() {
        return this.dunningVisible;
    }

    public boolean isZeroBannerVisible() {
        return this.zeroBannerVisible;
    }

    public void setBottomBanner(StatementAppealBottomBannerData bottomBanner) {
        this.bottomBanner = bottomBanner;
    }

    public void setTopBanner(StatementAppealTopBannerData topBanner) {
        this.topBanner = topBanner;
    }

    public void setZeroBanner(StatementAppealZeroBannerData zeroBanner) {
        this.zeroBanner = zeroBanner;
    }

    public void setDunningLetter(StatementDunningLetterData dunningLetter) {
        this.dunningLetter = dunningLetter;
    }

    public void setDunningVisible(boolean dunningVisible) {
        this.dunningVisible = dunningVisible;
    }

    public void setZeroBannerVisible(boolean zeroBannerVisible) {
        this.zeroBannerVisible = zeroBannerVisible;
    }
}
