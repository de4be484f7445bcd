/*
 * Contract with one method that receives a StatementPageFragment2 to inject into.
 */
package statement.ui;

public interface StatementPageInjector {
    void injectPage(StatementPageFragment2 statementPageFragment2);
}
