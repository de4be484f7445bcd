/*
 * Contract with one method that receives a StatementPageFragment to inject into.
 */
package statement.ui;

public interface FilterSheetInjector {
    void injectFilterSheet(StatementPageFragment statementPageFragment);
}
