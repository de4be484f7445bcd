package pancard

/** The card-number service's status on this device, as pan-service/check-status answers it in panStatus. */
enum class PanStatus(val code: String) {
    NOT_REGISTERED("0"),
    REGISTERED("1"),
    CANCELED_BY_USER("2"),
    AUTOMATICALLY_CANCELED("3"),
}
