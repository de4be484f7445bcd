/*
 * Offers deprecated helpers for building SQL selections: one joins two argument arrays and the
 * other joins two where clauses with AND.
 */
package compat;

import android.text.TextUtils;

@Deprecated
public final class SqlQueryCompat {

    private SqlQueryCompat() {
    }

    @Deprecated
    public static String[] concatArrays(String[] first, String[] second) {
        // A null or empty first array returns second itself rather than a copy.
        if (first != null && first.length != 0) {
            String[] result = new String[first.length + second.length];
            System.arraycopy(first, 0, result, 0, first.length);
            System.arraycopy(second, 0, result, first.length, second.length);
            return result;
        }
        return second;
    }

    @Deprecated
    public static String combineWhereClauses(String clause1, String clause2) {
        if (TextUtils.isEmpty(clause1)) {
            return clause2;
        }
        // Each clause is wrapped in parentheses so an OR inside keeps its grouping, e.g. a=1 OR
        // b=2 and c=3 give (a=1 OR b=2) AND (c=3).
        return TextUtils.isEmpty(clause2) ? clause1 : "(" + clause1 + ") AND (" + clause2 + ")";
    }
}
