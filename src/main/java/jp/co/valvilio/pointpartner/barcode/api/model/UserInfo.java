package jp.co.valvilio.pointpartner.barcode.api.model;

/**
 * The member's information; a member without a registered name must register the rest first.
 */
public class UserInfo {

    private String name;

    public boolean isRegistrationComplete() {
        return name != null && !name.isEmpty();
    }
}
