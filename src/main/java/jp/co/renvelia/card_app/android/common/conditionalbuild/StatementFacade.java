/*
 * Forwards a selected usage detail to a listener that is created by reflection from
 * BuildVariant.modelAdjusterClass on the first call and cached afterwards. If that class cannot be
 * loaded, instantiated or cast, a NoOpStatementListener takes its place for the rest of the
 * process.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild;

import app.buildconfig.NoOpStatementListener;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.StatementListener;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;

/**
 * ステートメント処理の実装を委譲するファサードクラス。
 * ModelAdjuster 実装を動的にロードして、ステートメント処理を委譲する。
 */
public class StatementFacade {

    private static StatementListener impl;

    private StatementFacade() {
    }

    /**
     * 指定したステートメント詳細情報を処理する。
     *
     * @param detail 処理対象のステートメント詳細情報
     */
    public static void recordStatement(UsageDetail detail) {
        loadImpl().onStatementSelected(detail);
    }

    /**
     * StatementListener の実装を取得する（遅延初期化）。
     * ModelAdjuster が利用可能な場合はそのインスタンスを、利用不可能な場合は NoOpStatementListener を使用する。
     *
     * @return StatementListener 実装クラス
     */
    private static synchronized StatementListener loadImpl() {
        if (impl == null) {
            try {
                impl = (StatementListener) Class.forName(BuildVariant.modelAdjusterClass)
                        .newInstance();
            } catch (Exception e) {
                // Kept once assigned, so a failed load is never retried.
                impl = new NoOpStatementListener();
            }
        }
        return impl;
    }
}
