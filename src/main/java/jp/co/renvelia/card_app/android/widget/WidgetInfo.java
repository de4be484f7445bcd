/*
 * Immutable bundle of a context, a widget type and a resource id, with the creating provider
 * recorded only by its simple class name.
 */
package jp.co.renvelia.card_app.android.widget;

import android.content.Context;

class WidgetInfo {
    private final String providerName;

    private final Context context;
    private final WidgetType type;
    private final int resId;

    WidgetInfo(Context context, WidgetType type, int resId, RakutenCardAppWidgetProviderBase provider) {
        this.context = context;
        this.type = type;
        this.resId = resId;
        // Only the name is kept, not the provider itself; a null provider throws
        // NullPointerException here.
        providerName = provider.getClass().getSimpleName();
    }

    int getResId() {
        return resId;
    }

    Context getContext() {
        return context;
    }

    String getProviderName() {
        return providerName;
    }

    WidgetType getType() {
        return type;
    }

}
