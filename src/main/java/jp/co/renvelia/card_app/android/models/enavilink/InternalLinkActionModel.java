package jp.co.renvelia.card_app.android.models.enavilink;

/**
 * 内部リンク用e-navi Linkアクションモデル
 */
public class InternalLinkActionModel extends BelrifenLinkActionModel {

}
