package registration

/**
 * The wallet registration's one-time-password status (mfaStatus) as the payment API reports it.
 */
enum class RegistrationState(val value: String) {
    NOT_DONE("0"),
    DONE("1"),
    ON_GOING("2"),
    ON_GOING_FAILED("3"),
    LOCKED("4")
}
