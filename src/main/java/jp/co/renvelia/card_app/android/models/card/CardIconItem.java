/*
 * Pairs a CardMenuType with a label and a Drawable looked up from resource ids. The constructor
 * resolves both straight away with the given Context. loadName and loadIcon are public, so a
 * caller can resolve either one again later, for example with a different Context.
 */
package jp.co.renvelia.card_app.android.models.card;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;

/**
 * カード専用のアイコンModel
 */

public class CardIconItem {
    private String name;
    private Drawable icon;
    private CardMenuType menuType;

    public CardIconItem(Context context, CardMenuType menuType, int nameId, int iconId) {
        setMenuType(menuType);
        loadName(context, nameId);
        loadIcon(context, iconId);
    }

    public Drawable getIcon() {
        return icon;
    }

    public CardMenuType getMenuType() { return menuType; }

    public String getName() {
        return name;
    }

    public void loadIcon(Context context, int iconId) {
        // ContextCompat.getDrawable throws Resources.NotFoundException when iconId does not name a
        // drawable resource.
        this.icon = ContextCompat.getDrawable(context, iconId);
    }

    public void setMenuType(CardMenuType menuType) {
        this.menuType = menuType;
    }

    public void loadName(Context context, int nameId) {
        this.name = ResourceUtils.getString2(context, nameId);
    }
}
