package app.model;

/**
 * The service types of the home screen's message banners (HomeMessageBanner.serviceType), which
 * pick the banner's tracking name. The value is the type as the card API sends it.
 */
public enum ServiceType {
    DUNNING_LETTER("dunning_letter"),
    PAYMENT_FRAUD_DETECTION("payment_fraud_detection"),
    CUSTOMER_INFO_FAILURE("customer_info_failure"),
    CARD_EXPIRATION("card_expiration"),
    CARD_RETURN("card_return"),
    ADD_ON_SERVICE("add_on_service"),
    MEMBERSHIP_POINT_BEFORE_APPLY("membership_point_before_apply"),
    MEMBERSHIP_POINT_BEFORE_GRANT("membership_point_before_grant"),
    MEMBERSHIP_POINT_AFTER_GRANT("membership_point_after_grant"),
    BONUS_PRIVILEGE_POINT("bonus_privilege_point"),
    INFORMATION_SCREENING("information_screening");

    private final String value;

    ServiceType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
