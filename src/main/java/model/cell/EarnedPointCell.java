/*
 * Holds an earned-points cell made of a nullable points string, a nullable integer named
 * earnedPointNullText and a required button name. All fields are final and have getters. equals,
 * hashCode and toString cover all three fields.
 */
package model.cell;

import kotlin.jvm.internal.Intrinsics;

public
final class EarnedPointCell {
    
    private final String earnedPointValue;
    private final Integer earnedPointNullText;
    private final String buttonName;
    
    
    public EarnedPointCell(String earnedPointValue, Integer earnedPointNullText, String buttonName) {
        // Only buttonName is null-checked; the other two arguments may be null.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        this.earnedPointValue = earnedPointValue;
        this.earnedPointNullText = earnedPointNullText;
        this.buttonName = buttonName;
    }
    
    public final String getButtonName() {
        return this.buttonName;
    }
    
    public final Integer getEarnedPointNullText() {
        return this.earnedPointNullText;
    }
    
    public final String getEarnedPointValue() {
        return this.earnedPointValue;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EarnedPointCell)) {
            return false;
        }
        EarnedPointCell earnedPointCell = (EarnedPointCell) other;
        // Intrinsics.areEqual counts two nulls as equal, so null fields compare without an
        // exception.
        if (!Intrinsics.areEqual(this.earnedPointValue, earnedPointCell.earnedPointValue) || !Intrinsics.areEqual(this.earnedPointNullText, earnedPointCell.earnedPointNullText) || !Intrinsics.areEqual(this.buttonName, earnedPointCell.buttonName)) {
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        String earnedPointValue = this.earnedPointValue;
        int earnedPointNullTextHash = 0;
        // Nulls hash as 0. Example: a value hash v, a null text and a button hash b give (31v +
        // 0)·31 + b, which is 961v + b before int wrap-around.
        int hashCode = (earnedPointValue == null ? 0 : earnedPointValue.hashCode()) * 31;
        Integer earnedPointNullText = this.earnedPointNullText;
        if (earnedPointNullText != null) {
            earnedPointNullTextHash = earnedPointNullText.hashCode();
        }
        // buttonName is hashed without a null test, relying on the constructor check.
        return ((hashCode + earnedPointNullTextHash) * 31) + this.buttonName.hashCode();
    }
    
    public String toString() {
        // Prints the three fields in declaration order; nulls appear as the text null.
        return "EarnedPointCell(earnedPointValue=" + this.earnedPointValue + ", earnedPointNullText=" + this.earnedPointNullText + ", buttonName=" + this.buttonName + ')';
    }
}
