package jp.co.renvelia.card_app.android.services.externallibrary.receipt;

import java.io.Serializable;

/**
 * 解析結果(商品情報・日付情報)の格納クラス
 *
 */
public class ReceiptInfo implements Serializable {

    private static final long    serialVersionUID = 6361616846724203093L;
    /**
     * date and items stay null until set, and the getters substitute defaults for them.
     */
    private DateInfo             date             = null;                  // 日付
    private String               tel              = "";                    // 電話番号
    private int                  total            = 0;                     // 合計金額
    private int                  cnt              = 0;                     // 商品数
    private int                  priceAdjustment  = 0;                     // 値引き・割引項目金額
    private ItemInfo[]           items            = null;                  // 商品配列

    /**
     * @return 解析した商品点数
     */
    public int getCnt() {
        return cnt;
    }

    /**
     * @return 解析した日付
     */
    public DateInfo getDate() {
        if (null == date) {
            // The default DateInfo is stored, so changes to the returned object are kept.
            date = new DateInfo();
        }

        return date;
    }

    /**
     * @param format 日付フォーマット
     * @return 解析した日付
     */
    public String getDateString(int format) {
        // Unlike getDate, an unset date gives "" here rather than zero-filled fields.
        if (null == date) {
            return "";
        }

        return date.getDateString(format);
    }

    /**
     * @param no 商品No
     * @return 商品数
     */
    public int getItemNum(int no) {
        if (null == items) {
            return 0;
        }

        // An index must be below both cnt and items.length. With cnt 3 and five items, index 3
        // returns 0, the same as a real zero.
        if ((no < 0) || (no >= cnt) || (no >= items.length)) {
            return 0;
        }

        return items[no].getItemNum();
    }

    /**
     * @return 各商品情報
     */
    public ItemInfo[] getItems() {
        // Returns the stored array itself, so a caller's changes to it show in this object.
        return items;
    }

    /**
     * @param no 商品No
     * @return JANコード・商品コード
     */
    public String getJancode(int no) {
        if (null == items) {
            return "";
        }

        if ((no < 0) || (no >= cnt) || (no >= items.length)) {
            return "";
        }

        return items[no].getJancode();
    }

    /**
     * @param no 商品No
     * @return 商品名
     */
    public String getName(int no) {
        if (null == items) {
            return "";
        }

        if ((no < 0) || (no >= cnt) || (no >= items.length)) {
            return "";
        }

        return items[no].getName();
    }

    /**
     * @param no 商品No
     * @return 商品金額
     */
    public int getPrice(int no) {
        if (null == items) {
            return 0;
        }

        if ((no < 0) || (no >= cnt) || (no >= items.length)) {
            return 0;
        }

        return items[no].getPrice();
    }

    /**
     * @return 値引き・割引項目金額
     */
    public int getPriceAdjustment() {
        return priceAdjustment;
    }

    /**
     * @return 電話番号
     */
    public String getTel() {
        if (null == tel) {
            return "";
        }

        try {
            return tel.substring(0);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * @return 合計金額
     */
    public int getTotal() {
        return total;
    }

    /**
     * @param no 商品No
     * @return 単価
     */
    public int getUnitPrice(int no) {
        if (null == items) {
            return 0;
        }

        if ((no < 0) || (no >= cnt) || (no >= items.length)) {
            return 0;
        }

        return items[no].getUnitPrice();
    }

    /**
     * @param cnt 商品数
     */
    public void setCnt(int cnt) {
        // Not checked against items. The indexed getters accept only indexes below the smaller of
        // cnt and items.length.
        this.cnt = cnt;
    }

    /**
     * @param date 解析した日付
     */
    public void setDate(DateInfo date) {
        this.date = date;
    }

    /**
     * @param items 商品情報
     */
    public void setItems(ItemInfo[] items) {
        this.items = items;
    }

    /**
     * @param priceAdjustment 値引き・割引項目金額
     */
    public void setPriceAdjustment(int priceAdjustment) {
        this.priceAdjustment = priceAdjustment;
    }

    /**
     * @param tel 電話番号
     */
    public void setTel(String tel) {
        try {
            // A null tel throws inside the try and is swallowed, so the previous number is kept.
            this.tel = tel.substring(0);
        } catch (Exception ex) {
        }
    }

    /**
     * @param total 合計金額
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
