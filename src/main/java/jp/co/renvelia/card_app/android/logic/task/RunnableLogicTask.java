package jp.co.renvelia.card_app.android.logic.task;

/**
 * 外部呼出インターフェースを公開する型。
 */
public interface RunnableLogicTask extends LogicTask, Runnable {
}
