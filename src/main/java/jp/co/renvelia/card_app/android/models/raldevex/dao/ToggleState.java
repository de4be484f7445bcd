/*
 * Holds a selection flag that starts false and a display text that starts empty; select forces the
 * flag on, while toggle flips it.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class ToggleState {
    private boolean selected = false;
    private String text = "";
    public String getText() {
        return this.text;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void select() {
        this.selected = true;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Flips the flag and returns its new value.
     */
    public boolean toggle() {
        boolean toggled = !this.selected;
        this.selected = toggled;
        return toggled;
    }
}
