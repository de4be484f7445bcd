/*
 * Two registration states, each carrying a fixed string code that getCode returns.
 */
package model.cell;

public
enum GooglePayStatus {
    GOOGLE_PAY_UNREGISTERED("googlePayUnregistered"),
    GOOGLE_PAY_REGISTERED("googlePayRegistered");
    
    private final String code;
    
    
    GooglePayStatus(String code) {
        this.code = code;
    }
    
    public final String getCode() {
        return this.code;
    }
}
