/*
 * Pairs a sales sequence number with a usage date, both nullable strings that can be replaced
 * through setters. Equality, hashing and text output use both fields, and the no-argument
 * constructor yields a model whose two fields are null.
 */
package app.banner;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SalesSequenceNumberModel {
    private String salesSequenceNumber;
    private String usageDate;

    public SalesSequenceNumberModel(String salesSequenceNumber, String usageDate) {
        this.salesSequenceNumber = salesSequenceNumber;
        this.usageDate = usageDate;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public SalesSequenceNumberModel(String salesSequenceNumber, String usageDate, int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : salesSequenceNumber, (mask & 2) != 0 ? null : usageDate);
    }

    public SalesSequenceNumberModel() {
        // Mask 3 covers both fields, so each falls back to null, which is the same result the null
        // arguments passed here would give.
        this(null, null, 3, null);
    }

    public final String getSalesSequenceNumber() {
        return salesSequenceNumber;
    }

    public final void setSalesSequenceNumber(String salesSequenceNumber) {
        this.salesSequenceNumber = salesSequenceNumber;
    }

    public final String getUsageDate() {
        return usageDate;
    }

    public final void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalesSequenceNumberModel)) {
            return false;
        }
        SalesSequenceNumberModel other = (SalesSequenceNumberModel) o;
        // Objects.equals lets two null numbers or two null dates count as equal without a separate
        // null check.
        if (!Objects.equals(salesSequenceNumber, other.salesSequenceNumber)) {
            return false;
        }
        if (!Objects.equals(usageDate, other.usageDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0; with a number of "a" (hash 97) and a null date, the result
        // is 97*31 = 3007.
        int result = (salesSequenceNumber == null ? 0 : salesSequenceNumber.hashCode()) * 31;
        return result + (usageDate != null ? usageDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SalesSequenceNumberModel(salesSequenceNumber=" + salesSequenceNumber + ", usageDate=" + usageDate
                + ")";
    }
}
