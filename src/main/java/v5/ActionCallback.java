package v5;

/**
 * 確認ダイアログでの利用者の選択を、確認を求めた処理に返すコールバック。
 */
public interface ActionCallback {
    void onAction(boolean accepted);
}
