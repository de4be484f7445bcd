/*
 * Serializable holder for one analysed receipt item: its name, code, price, unit price and count.
 * Strings start empty and numbers at zero, and the string getters and setters are guarded so that
 * a null never reaches a caller.
 */
package jp.co.renvelia.card_app.android.services.externallibrary.receipt;

import java.io.Serializable;

/**
 * 解析結果(商品情報)の格納クラス
 *
 */
public class ItemInfo implements Serializable {
    /**
     * Kept fixed so instances serialized earlier stay readable.
     */
    private static final long serialVersionUID = -4502237963388216389L;
    private String     name;
    private int        price;
    private int        unitPrice;
    private int        itemNum;
    private String     janCode;

    /**
     * コンストラクタ
     */
    public ItemInfo() {
        name = "";
        price = 0;
        unitPrice = 0;
        itemNum = 0;
        janCode = "";
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getJancode() {
        // The constructor and setters leave janCode non-null, and this check also turns a null
        // restored by deserialization into "".
        if (null == janCode) {
            return "";
        }

        try {
            return janCode.substring(0);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 商品名
     */
    public String getName() {
        if (null == name) {
            return "";
        }

        try {
            return name.substring(0);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 商品金額
     */
    public int getPrice() {
        return price;
    }

    /**
     * 単価
     */
    public int getUnitPrice() {
        return unitPrice;
    }

    /**
     * 商品数
     */
    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * JANコード・商品コード
     */
    public void setJancode(String value) {
        try {
            // A null value throws inside substring, the exception is swallowed and the previous
            // code is kept.
            janCode = value.substring(0);
        } catch (Exception ex) {
        }
    }

    /**
     * 商品名
     */
    public void setName(String value) {
        try {
            // The same rule applies: passing null leaves the old name in place.
            name = value.substring(0);
        } catch (Exception ex) {
        }
    }

    /**
     * 商品金額
     */
    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * 単価
     */
    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }
}
