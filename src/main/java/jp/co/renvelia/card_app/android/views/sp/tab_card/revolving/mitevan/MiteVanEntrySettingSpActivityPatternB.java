package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan;

/**
 * リボ自動入会設定SP画面(ABテストのパターンB)
 * <p>
 * Remote Config の auto_revolving_entry_screen が "pattern_b" のとき、BaseActivity がこの画面に差し替えます。
 * </p>
 */
public class MiteVanEntrySettingSpActivityPatternB extends MiteVanEntrySettingSpActivity {
}
