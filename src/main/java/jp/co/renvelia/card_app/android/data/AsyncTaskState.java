package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskPriority;

/**
 * 非同期処理の状態コンテキスト。
 * タスクID・優先度、結果を受け取るリスナ、要求データと処理結果を保持する。
 */
public class AsyncTaskState {

    private int taskId = 0; // タスクID
    private TaskPriority priority = TaskPriority.LOW; // 優先度(通常)
    private TaskListener task = null; // 結果を受け取るリスナ
    private Object data = null; // 要求データ
    private Object request = null; // リクエスト
    private Object response = null; // レスポンス
    private Object result = null; // 処理結果

    public AsyncTaskState() {
    }

    public AsyncTaskState(TaskListener task) {
        this.task = task;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public TaskPriority getPriority() {
        return priority;
    }

    public void setPriority(TaskPriority priority) {
        this.priority = priority;
    }

    public TaskListener getTask() {
        return task;
    }

    public void setTask(TaskListener task) {
        this.task = task;
    }

    public void setCallback(TaskListener callback) {
        setTask(callback);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getRequest() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public <T> T getResponse() {
        return (T) response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    /**
     * 処理結果を返却する。受け取る側の型で返す。
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseResult> T getResult() {
        return (T) result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
