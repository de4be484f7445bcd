/*
 * Contract with one method that receives a StatementFragment3 to inject into.
 */
package statement.ui;

public interface StatementFragmentInjector3 {
    void injectFragment(StatementFragment3 statementFragment3);
}
