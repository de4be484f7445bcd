/*
 * Declares the hook through which dependencies are injected into a StatementFragment2.
 */
package statement.ui;

public interface StatementFragmentInjector2 {
	void injectFragment(StatementFragment2 statementFragment);
}
