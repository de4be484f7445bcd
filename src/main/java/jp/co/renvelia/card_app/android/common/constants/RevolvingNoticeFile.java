package jp.co.renvelia.card_app.android.common.constants;

/**
 * 自動リボの登録・解除画面に表示する案内(静的ファイル)のパス.
 */
public enum RevolvingNoticeFile {
    ENTRY("revolving/mitevan-entry-notice.txt"),
    EXIT("revolving/mitevan-exit-notice.txt");

    private final String path;

    RevolvingNoticeFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
