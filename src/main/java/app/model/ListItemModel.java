/*
 * Mutable holder for a list row's title, subtitle and icon. Every field starts as null and is only
 * changed by its setter, so readers must handle unset values.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class ListItemModel {
    private String subtitle;
    private Drawable icon;
    private String title;

    public ListItemModel() {
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
