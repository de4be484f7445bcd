package jp.co.renvelia.card_app.android.models.enavilink;

/**
 * 外部リンク用e-navi Linkアクションモデル
 */
public class ExternalLinkActionModel extends BelrifenLinkActionModel {

}
