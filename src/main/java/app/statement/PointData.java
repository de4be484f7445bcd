/*
 * Holds the point figures of one statement: seven point values kept as strings, plus a boolean
 * flag. parseResponse fills all eight from a JsonMap, and clone copies them. toString prints every
 * public get or is method by reflection, so the flag appears through isAmcCardFlag. Only private
 * setters exist, so within the shown code values change only through parsing.
 */
package app.statement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.co.renvelia.card_app.android.common.component.Copyable;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

public class PointData
    implements ResponseParser, Copyable<PointData> {

    /**
     * Response keys for each field; familyPoint and familyTotalPoint are separate keys and fill
     * separate fields.
     */
    private static final String TOTAL_POINT_KEY = "totalPoint"; // ポイント総計
    private static final String CARD_POINT_KEY = "cardPoint"; // カードのポイント
    private static final String FAMILY_POINT_KEY = "familyPoint"; // 家族カードのポイント
    private static final String CANCEL_POINT_KEY = "cancelPoint"; // 取消ポイント
    private static final String SUB_TOTAL_POINT_KEY = "subTotalPoint"; // ポイント小計
    private static final String BONUS_POINT_KEY = "bonusPoint"; // ボーナスポイント
    private static final String FAMILY_TOTAL_POINT_KEY = "familyTotalPoint"; // 家族カードのポイント合計
    private static final String AMC_CARD_FLAG_KEY = "amcCardFlag"; // AMCカードフラグ

    /**
     * Point values are stored as the strings received, with no numeric parsing, so totals are
     * neither recomputed nor checked against their parts here.
     */
    private String totalPoint;
    private String cardPoint;
    private String familyPoint;
    private String cancelPoint;
    private String subTotalPoint;
    private String bonusPoint;
    private String familyTotalPoint;
    /**
     * Primitive, so it is false until parseResponse runs and can never be null, unlike the string
     * fields.
     */
    private boolean amcCardFlag = false;

    private void setAmcCardFlag(boolean amcCardFlag) {
        this.amcCardFlag = amcCardFlag;
    }

    private void setBonusPoint(String bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    private void setCancelPoint(String cancelPoint) {
        this.cancelPoint = cancelPoint;
    }

    private void setCardPoint(String cardPoint) {
        this.cardPoint = cardPoint;
    }

    private void setFamilyPoint(String familyPoint) {
        this.familyPoint = familyPoint;
    }

    private void setFamilyTotalPoint(String familyTotalPoint) {
        this.familyTotalPoint = familyTotalPoint;
    }

    private void setSubTotalPoint(String subTotalPoint) {
        this.subTotalPoint = subTotalPoint;
    }

    private void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    @Override
    public PointData clone() {
        PointData pointData;
        try {
            // Object.clone copies every field, primitives included; the assignments below restate
            // those values, and since strings are immutable the copy shares no mutable state.
            pointData = (PointData) super.clone();
        } catch (CloneNotSupportedException e) {
            // Turns the checked exception into an unchecked one so that the covariant clone
            // signature stays free of throws.
            throw new UnsupportedOperationException(e);
        }

        pointData.totalPoint = this.totalPoint;
        pointData.cardPoint = this.cardPoint;
        pointData.familyPoint = this.familyPoint;
        pointData.cancelPoint = this.cancelPoint;
        pointData.subTotalPoint = this.subTotalPoint;
        pointData.bonusPoint = this.bonusPoint;
        pointData.familyTotalPoint = this.familyTotalPoint;
        pointData.amcCardFlag = this.amcCardFlag;
        return pointData;
    }

    /**
     * AMCカードフラグを取得する.
     * @return AMCカードフラグ
     */
    public boolean isAmcCardFlag() {
        // Named with is rather than get, a prefix toString also accepts, so this flag is listed as
        // isAmcCardFlag():false or :true.
        return amcCardFlag;
    }

    /**
     * ボーナスポイントを取得する.
     * @return ボーナスポイント
     */
    public String getBonusPoint() {
        return bonusPoint;
    }

    /**
     * 取消ポイントを取得する.
     * @return 取消ポイント
     */
    public String getCancelPoint() {
        return cancelPoint;
    }

    /**
     * カードのポイントを取得する.
     * @return カードのポイント
     */
    public String getCardPoint() {
        return cardPoint;
    }

    /**
     * 家族カードのポイントを取得する.
     * @return 家族カードのポイント
     */
    public String getFamilyPoint() {
        return familyPoint;
    }

    /**
     * 家族カードのポイント合計を取得する.
     * @return 家族カードのポイント合計
     */
    public String getFamilyTotalPoint() {
        return familyTotalPoint;
    }

    /**
     * ポイント小計を取得する.
     * @return ポイント小計
     */
    public String getSubTotalPoint() {
        return subTotalPoint;
    }

    /**
     * ポイント総計を取得する.
     * @return ポイント総計
     */
    public String getTotalPoint() {
        return totalPoint;
    }

    @Override
    public String toString() {
        // Reflects over public methods, inherited ones included, so getClass must be filtered out
        // below, and any new public getter joins the output automatically.
        Method[] methods = this.getClass().getMethods();

        // 出力文字列
        String toStringString = "{";

        for (Method method : methods) {
            if (method.getReturnType() == null) {
                continue;
            }

            // 引数があるメソッドは対象外
            if (method.getParameterTypes().length > 0) {
                continue;
            }

            // getClass() は除く
            if (!"getClass".equals(method.getName()) &&
                    (method.getName().startsWith("get") || method.getName().startsWith("is"))) {

                // Adds ", " before every entry except the first, which is detected while the
                // buffer is still exactly "{".
                toStringString += String.format("%s%s()",
                        "{".equals(toStringString) ? "" : ", ",
                        method.getName());

                String format;
                try {
                    Object obj = method.invoke(this);
                    if (obj != null) {
                        Class clazz = method.getReturnType();
                        // String results are quoted and the boolean is not, e.g. bonusPoint "10"
                        // prints getBonusPoint():"10" while the flag prints isAmcCardFlag():true.
                        format = String.class.isAssignableFrom(clazz) ? ":\"%s\"" : ":%s";
                    } else {
                        format = ":%s";
                    }
                    toStringString += String.format(format, obj);
                } catch (RuntimeException | IllegalAccessException | InvocationTargetException e) {
                    // Replaces the value of a failing getter with a marker naming the exception
                    // class, then continues, so one bad getter does not lose the rest of the
                    // output.
                    toStringString += String.format(": ########## %s occurred ##########", e.getClass().getSimpleName());
                }
            }
        }

        toStringString += "}";
        return toStringString;
    }

    @Override
    public void parseResponse(JsonMap jsonObject) {
        this.setTotalPoint(jsonObject.getString(TOTAL_POINT_KEY));
        this.setCardPoint(jsonObject.getString(CARD_POINT_KEY));
        this.setFamilyPoint(jsonObject.getString(FAMILY_POINT_KEY));
        this.setCancelPoint(jsonObject.getString(CANCEL_POINT_KEY));
        this.setSubTotalPoint(jsonObject.getString(SUB_TOTAL_POINT_KEY));
        this.setBonusPoint(jsonObject.getString(BONUS_POINT_KEY));
        this.setFamilyTotalPoint(jsonObject.getString(FAMILY_TOTAL_POINT_KEY));
        // Unlike the string keys, the flag is read with getBooleanWithDefault and Boolean.FALSE as
        // the fallback for a missing flag; the result is unboxed into the primitive field.
        this.setAmcCardFlag(jsonObject.getBooleanWithDefault(AMC_CARD_FLAG_KEY, Boolean.FALSE));
    }
}
