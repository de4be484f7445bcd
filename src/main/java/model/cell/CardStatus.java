package model.cell;

/**
 * This enum class is to map the card status code with card status
 * @property code - Indicates the code of card status
 */
public
enum CardStatus {
    /**
     * normal status
     */
    NORMAL("0"),
    
    /**
     * Temporarily stopped
     */
    TEMP_SUSPENSION("1"),
    
    STOP_SELLING("2");
    
    private final String code;
    
    CardStatus(String s) {
        code = s;
    }
    
    /**
     * Returns the code string this status is mapped to, for example "1" for TEMP_SUSPENSION.
     */
    public final String getCode() {
        return code;
    }
}
