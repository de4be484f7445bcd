/*
 * Base for comparators that can sort either way. Subclasses supply compare and use direction, its
 * reverse and the sign getters to flip results, plus parseIntOrNull to read numeric text.
 */
package statement2;

import java.util.Comparator;

public abstract class SortOrderComparator<T> implements Comparator<T> {
    private final int ascendingSign;
    private final int ascendingValue;
    private final int descendingSign;
    private final int descendingValue;
    private int direction;
    /**
     * Never assigned here, so it stays 0.
     */
    private int neutralValue;

    public SortOrderComparator(boolean isAscending) {
        this.ascendingValue = 1;
        this.descendingValue = -1;
        // direction is 1 for ascending and -1 for descending. getReverseDirection negates it, so a
        // descending comparator reports 1 there.
        this.direction = isAscending ? 1 : -1;
        this.ascendingSign = 1;
        this.descendingSign = -1;
    }

    public final int getAscendingSign() {
        return this.ascendingSign;
    }

    public final int getNeutralValue() {
        return this.neutralValue;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final int getReverseDirection() {
        return this.direction * -1;
    }

    public final int getDescendingSign() {
        return this.descendingSign;
    }

    /**
     * Returns null for null input or for any text parseInt rejects, e.g. "12a", "" or
     * "3000000000", which overflows int; "-5" gives -5.
     */
    public final Integer parseIntOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(text));
        } catch (Exception unused) {
            return null;
        }
    }
}
