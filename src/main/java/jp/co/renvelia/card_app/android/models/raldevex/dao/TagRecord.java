/*
 * Holds a tag's id, name, icon and color on top of BaseModel. Every field starts null, and each
 * accessor reads or writes one field directly without checks or defaults.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import model.BaseModel;

public class TagRecord extends BaseModel {
    private Integer tagId;
    private String name;
    private String icon;
    private String color;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }
}
