package jp.co.renvelia.card_app.android.common.utils;

import androidx.annotation.NonNull;

/**
 * Enumの識別にクラス修飾つきの名前を使う場合のユーティリティ
 */
public class EnumKeyUtil {

    /**
     * クラス修飾あり名を、このメソッドの型引数に渡したEnumから復元する
     *
     * @param enumClass 復元対象Enum
     * @param enumKey   クラス修飾ありキー
     * @param <E>       Enum
     * @return 復元したEnum
     */
    public static <E extends Enum<E>> E enumFromName(Class<E> enumClass, String enumKey) {
        if (enumClass == null || enumKey == null) {
            return null;
        }

        String prefix = enumClassPrefix(enumClass);
        // Keys of another enum class fail the prefix check: for class a.b.Color, only keys like
        // "a.b.Color.RED" pass.
        if (!enumKey.startsWith(prefix)) return null;

        // With the right prefix but an unknown constant name, Enum.valueOf throws
        // IllegalArgumentException.
        return Enum.valueOf(enumClass, enumKey.substring(prefix.length()));
    }

    /**
     * クラス修飾あり文字列比較
     *
     * @param enumKey  クラス修飾あり文字列
     * @param enumItem 比較するEnumの要素
     * @param <E>      Enum
     * @return enumKeyとenumItemが指し示す対象が一致するとき
     */
    public static <E extends Enum<E>> boolean equalsEnumName(String enumKey, E enumItem) {

        if (enumItem == null) {
            // A null item matches only a null key.
            return enumKey == null;
        }

        return enumKey(enumItem).equals(enumKey);
    }

    private static <E extends Enum<E>> String enumClassPrefix(@NonNull Class<E> enumClazz) {
        return enumClazz.getName() + ".";
    }

    /**
     * enumKeyを生成する。java.lang.Enum#name()の拡張版。
     * クラス名を前置した "クラス名.item" をキーとするため、
     * 同じアイテム名"item"でも異なるEnumでは異なるキーになる。
     *
     * @param value Enumの要素
     * @return クラス修飾付きキー。valueがnullならnull
     */
    public static <E extends Enum<E>> String enumKey(E value) {
        return value != null ? enumClassPrefix(value.getDeclaringClass()) + value.name() : null;
    }
}
