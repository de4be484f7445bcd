package app.banner;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the payment totals as int together with the confirmation data. Equality and hashing use
 * all four fields.
 */
public final class RevolvingPaymentModel {
    private int selectPaymentTotal;
    private int currentMonthTotalPayment;
    private int followingMonthTotalPayment;
    private RevolvingConfirmModel revolvingConfirm;

    public RevolvingPaymentModel(int selectPaymentTotal, int currentMonthTotalPayment, int followingMonthTotalPayment,
            RevolvingConfirmModel revolvingConfirm) {
        this.selectPaymentTotal = selectPaymentTotal;
        this.currentMonthTotalPayment = currentMonthTotalPayment;
        this.followingMonthTotalPayment = followingMonthTotalPayment;
        this.revolvingConfirm = revolvingConfirm;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public RevolvingPaymentModel(int selectPaymentTotal, int currentMonthTotalPayment, int followingMonthTotalPayment,
            RevolvingConfirmModel revolvingConfirm, int mask, DefaultConstructorMarker marker) {
        // A set bit 8 gives each new model its own fresh RevolvingConfirmModel, not a shared instance.
        // Its int argument 1048575 is 0xFFFFF, which has the low 20 bits set.
        this((mask & 1) != 0 ? 0 : selectPaymentTotal, (mask & 2) != 0 ? 0 : currentMonthTotalPayment,
                (mask & 4) != 0 ? 0 : followingMonthTotalPayment,
                (mask & 8) != 0
                ? new RevolvingConfirmModel(null, null, null, null, null, null, null, null, null, false, 0, 0, 0, 0, false,
                null, null, null, null, 0, 1048575, null) : revolvingConfirm);
    }

    public final int getCurrentMonthTotalPayment() {
        return currentMonthTotalPayment;
    }

    public final int getFollowingMonthTotalPayment() {
        return followingMonthTotalPayment;
    }

    public final RevolvingConfirmModel getRevolvingConfirm() {
        return revolvingConfirm;
    }

    public final int getSelectPaymentTotal() {
        return selectPaymentTotal;
    }

    public final void setCurrentMonthTotalPayment(int currentMonthTotalPayment) {
        this.currentMonthTotalPayment = currentMonthTotalPayment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RevolvingPaymentModel)) {
            return false;
        }
        RevolvingPaymentModel other = (RevolvingPaymentModel) o;
        if (selectPaymentTotal != other.selectPaymentTotal) {
            return false;
        }
        if (currentMonthTotalPayment != other.currentMonthTotalPayment) {
            return false;
        }
        if (followingMonthTotalPayment != other.followingMonthTotalPayment) {
            return false;
        }
        if (!Objects.equals(revolvingConfirm, other.revolvingConfirm)) {
            return false;
        }
        return true;
    }

    public final void setFollowingMonthTotalPayment(int followingMonthTotalPayment) {
        this.followingMonthTotalPayment = followingMonthTotalPayment;
    }

    public final void setSelectPaymentTotal(int selectPaymentTotal) {
        this.selectPaymentTotal = selectPaymentTotal;
    }

    @Override
    public int hashCode() {
        // revolvingConfirm must be non-null or this throws. With all three totals 0, the result
        // reduces to revolvingConfirm.hashCode(), since ((0*31+0)*31+0)*31 is 0.
        return ((Integer.hashCode(selectPaymentTotal) * 31 + Integer.hashCode(currentMonthTotalPayment)) * 31
                + Integer.hashCode(followingMonthTotalPayment)) * 31 + revolvingConfirm.hashCode();
    }

    @Override
    public String toString() {
        return "RevolvingPaymentModel(selectPaymentTotal=" + selectPaymentTotal + ", currentMonthTotalPayment="
                + currentMonthTotalPayment + ", followingMonthTotalPayment=" + followingMonthTotalPayment
                + ", revolvingConfirm=" + revolvingConfirm + ")";
    }
}
