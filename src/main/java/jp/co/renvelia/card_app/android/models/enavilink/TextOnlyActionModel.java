package jp.co.renvelia.card_app.android.models.enavilink;

/**
 * 画像URLを持たないe-navi Linkアクションモデル
 */
public class TextOnlyActionModel extends BelrifenLinkActionModel {

    /**
     * 画像はサポートされない
     *
     * @throws UnsupportedOperationException 常にスローされる
     *
     */
    @Override
    public String getImageUrl() {
        // Any imageUrl parsed by parseResponse cannot be read through this getter; callers must not ask
        // this subclass for an image.
        throw new UnsupportedOperationException("Image URLs are not supported in Action Models");
    }

}
