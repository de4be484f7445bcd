/*
 * Holds the values of an available-amount cell. These are a required amount string, five nullable
 * integers for current and maximum usable values and a progress bar, a nullable button name and a
 * family flag. All fields are final. equals, hashCode and toString cover every field, so cells
 * with equal contents compare equal and hash alike. The second constructor picks defaults through
 * a bit mask before delegating to the first.
 */
package model.cell;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public
final class AvailableAmountCell {
    /**
     * Never null, because the main constructor checks it. That lets hashCode call
     * amount.hashCode() without a test.
     */
    private final String amount;
    private final Integer currentUtilizableValue;
    private final Integer maxUtilizableValue;
    private final Integer progress;
    private final Integer progressMaxValue;
    /**
     * Exposed through getProgressDrawable.
     */
    private final Integer progressDrawableId;
    private final String buttonName;
    /**
     * Not nullable, so it always takes part in equals and hashCode as a plain true or false.
     */
    private final boolean isFamily;
    
    public AvailableAmountCell(String amount, Integer currentUtilizableValue, Integer maxUtilizableValue, Integer progress, Integer progressMaxValue, Integer progressDrawableId, String buttonName, boolean isFamily) {
        // Throws when amount is null; every other reference argument may be null.
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.amount = amount;
        this.currentUtilizableValue = currentUtilizableValue;
        this.maxUtilizableValue = maxUtilizableValue;
        this.progress = progress;
        this.progressMaxValue = progressMaxValue;
        this.progressDrawableId = progressDrawableId;
        this.buttonName = buttonName;
        this.isFamily = isFamily;
    }
    
    public AvailableAmountCell(String amount, Integer currentUtilizableValue, Integer maxUtilizableValue, Integer progress, Integer progressMaxValue, Integer progressDrawableId, String buttonName, boolean isFamily, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of mask pick defaults: 2, 4, 8, 16 and 32 null out the five Integer fields, 64 nulls
        // buttonName and 128 forces isFamily false. Bit 1 is never tested, so amount always comes
        // from the argument. Example: mask = 6 keeps progress but drops both utilizable values.
        this(amount, (mask & 2) != 0 ? null : currentUtilizableValue, (mask & 4) != 0 ? null : maxUtilizableValue, (mask & 8) != 0 ? null : progress, (mask & 16) != 0 ? null : progressMaxValue, (mask & 32) != 0 ? null : progressDrawableId, (mask & 64) == 0 ? buttonName : null, (mask & 128) != 0 ? false : isFamily);
    }
    
    public final String getAmount() {
        return this.amount;
    }
    
    public final String getButtonName() {
        return this.buttonName;
    }
    
    public final Integer getCurrentUtilizableValue() {
        return this.currentUtilizableValue;
    }
    
    public final Integer getMaxUtilizableValue() {
        return this.maxUtilizableValue;
    }
    
    public final Integer getProgress() {
        return this.progress;
    }
    
    public final Integer getProgressDrawable() {
        return this.progressDrawableId;
    }
    
    public final Integer getProgressMaxValue() {
        return this.progressMaxValue;
    }
    
    public final boolean isFamily() {
        return this.isFamily;
    }
    
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AvailableAmountCell)) {
            return false;
        }
        AvailableAmountCell availableAmountCell = (AvailableAmountCell) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so null fields
        // compare without a NullPointerException. The flag is compared directly.
        if(!Intrinsics.areEqual(this.amount, availableAmountCell.amount) || !Intrinsics.areEqual(this.currentUtilizableValue, availableAmountCell.currentUtilizableValue) || !Intrinsics.areEqual(this.maxUtilizableValue, availableAmountCell.maxUtilizableValue) || !Intrinsics.areEqual(this.progress, availableAmountCell.progress) || !Intrinsics.areEqual(this.progressMaxValue, availableAmountCell.progressMaxValue) || !Intrinsics.areEqual(this.progressDrawableId, availableAmountCell.progressDrawableId) || !Intrinsics.areEqual(this.buttonName, availableAmountCell.buttonName) || this.isFamily != availableAmountCell.isFamily) {
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        // Each field's hash is added and the running total multiplied by 31, with nulls counting
        // as 0 and int overflow wrapping. Example: with only amount set to a string whose hash is
        // h, the result is h times 31 to the seventh power.
        int hashCode = this.amount.hashCode() * 31;
        Integer currentUtilizableValue = this.currentUtilizableValue;
        int progressDrawableIdHash = 0;
        int hashCode2 = (hashCode + (currentUtilizableValue == null ? 0 : currentUtilizableValue.hashCode())) * 31;
        Integer maxUtilizableValue = this.maxUtilizableValue;
        int hashCode3 = (hashCode2 + (maxUtilizableValue == null ? 0 : maxUtilizableValue.hashCode())) * 31;
        Integer progress = this.progress;
        int hashCode4 = (hashCode3 + (progress == null ? 0 : progress.hashCode())) * 31;
        Integer progressMaxValue = this.progressMaxValue;
        int hashCode5 = (hashCode4 + (progressMaxValue == null ? 0 : progressMaxValue.hashCode())) * 31;
        Integer progressDrawableId = this.progressDrawableId;
        if(progressDrawableId != null) {
            progressDrawableIdHash = progressDrawableId.hashCode();
        }
        // Adds progressDrawableId and buttonName, then multiplies once more to make room for the
        // flag.
        int hashCode6 = (((hashCode5 + progressDrawableIdHash) * 31) + (this.buttonName == null ? 0 : this.buttonName.hashCode())) * 31;
        boolean isFamily = this.isFamily;
        if(isFamily) {
            isFamily = true;
        }
        // The flag adds 1 when true and 0 when false.
        return hashCode6 + (isFamily ? 1 : 0);
    }
    
    /**
     * Prints every field in declaration order; null fields appear as the text null.
     */
    public String toString() {
        return "AvailableAmountCell(amount=" + this.amount + ", currentUtilizableValue=" + this.currentUtilizableValue + ", maxUtilizableValue=" + this.maxUtilizableValue + ", progress=" + this.progress + ", progressMaxValue=" + this.progressMaxValue + ", progressDrawableId=" + this.progressDrawableId + ", buttonName=" + this.buttonName + ", isFamily=" + this.isFamily + ')';
    }
}
