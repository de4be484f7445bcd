package jp.co.renvelia.card_app.android.common.constants;

/**
 * 自動リボの登録・解除画面でポップアップ表示する案内の種類. 案内の内容は RevolvingNoticeFile の静的ファイル.
 */
public enum NoticeType {
    /** 自動リボの説明(登録画面) */
    AUTO_REVO_EXPLANATION(RevolvingNoticeFile.ENTRY),
    /** 自動リボ解除の注意事項(解除画面) */
    AUTO_REVO_EXIT_NOTICE(RevolvingNoticeFile.EXIT);

    private final RevolvingNoticeFile noticeFile;

    NoticeType(RevolvingNoticeFile noticeFile) {
        this.noticeFile = noticeFile;
    }

    public RevolvingNoticeFile getNoticeFile() {
        return noticeFile;
    }
}
