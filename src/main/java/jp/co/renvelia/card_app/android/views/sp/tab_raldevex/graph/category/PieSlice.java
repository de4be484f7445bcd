/*
 * Mutable holder for one category's display data: label, icon, whole-number amount and budget, and
 * color.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Pie slice data model class.
 */
public class PieSlice {

    private String label;
    /**
     * Amount and budget are whole numbers; the row holder treats a budget of 0 or less as no
     * budget.
     */
    private int amount;
    private int budget;
    private Bitmap icon;
    /**
     * Stays black until a color is set, as when no context was available to resolve a palette
     * color.
     */
    private int color = Color.BLACK;

    public int getAmount() {
        return this.amount;
    }

    public int getBudget() {
        return this.budget;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public String getLabel() {
        return this.label;
    }

    public int getColor() {
        return this.color;
    }

    public void setAmount(final int amount) {
        this.amount = amount;
    }

    public void setBudget(final int budget) {
        this.budget = budget;
    }

    public void setIcon(final Bitmap icon) {
        this.icon = icon;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setColor(final int color) {
        this.color = color;
    }
}
