/*
 * Lists card types keyed by a string code, and gives family and business cards a label drawable
 * id. Normal cards have none. Lookup by code goes through the shared Companion instance, which
 * scans the constants in declaration order.
 */
package model.cell;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CardType {
    NORMAL("0"),
    FAMILY("1", Integer.valueOf(R.drawable.card_family_label)),
    BUSINESS("2", Integer.valueOf(R.drawable.card_business_label));
    
    private final Integer drawableId;
    private final String code;

    private CardType(String code, Integer drawableId) {
        this.code = code;
        this.drawableId = drawableId;
    }

    /**
     * Types built this way have a null drawable id, so callers of getDrawableId must handle null.
     */
    private CardType(String code) {
        this(code, (Integer)null);
    }

    public final Integer getDrawableId() {
        return this.drawableId;
    }
    
    public final String getCode() {
        return this.code;
    }
    
    /**
     * Single shared lookup instance; the marker argument is passed as null and ignored.
     */
    public static final CardType.CardTypeLookup Companion = new CardType.CardTypeLookup(null);
    
    public static final class CardTypeLookup{
        /**
         * Ignores the marker; it only gives this public constructor a signature distinct from the
         * private one.
         */
        public CardTypeLookup(DefaultConstructorMarker marker) {
            this();
        }

        private CardTypeLookup() {}

        /**
         * Scans values() linearly and returns the first constant whose code equals the argument.
         * It returns null when nothing matches, which includes a null argument. Example: "1" gives
         * FAMILY and "9" gives null.
         */
        public final CardType findByCode(String codeToFind) {
            CardType[] cardTypes = values();
            int length = cardTypes.length;
            
            for(int index = 0; index < length; ++index) {
                CardType cardType = cardTypes[index];
                if(Intrinsics.areEqual(cardType.getCode(), codeToFind)){
                    return cardType;
                }
            }
            return null;
        }
        
    }

    
}
