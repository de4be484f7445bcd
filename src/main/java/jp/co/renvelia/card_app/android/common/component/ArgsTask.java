package jp.co.renvelia.card_app.android.common.component;

/**
 * Runnable that hands the arguments given at construction to execute.
 */
public abstract class ArgsTask implements Runnable {

	/**
	 * タスクの待機引数
	 */
	private Object[] args = null;
	
	/**
	 * 待機引数を持つタスク
	 * @param args 引数
	 */
	public ArgsTask(final Object... args) {
		// An explicit null becomes an empty array, so execute never receives null.
		if (args != null) {
			this.args = args;
		} else {
			this.args = new Object[0];
		}
	}
	
	/**
	 * タスクの待機引数を取得する
	 * @return 待機引数
	 */
	public Object[] getArgs() {
		return args;
	}
	
	@Override
	public void run() {
		execute(getArgs());
	}

	/**
	 * タスク実行
	 * @param args 引数
	 */
	public abstract void execute(final Object[] args);
}
