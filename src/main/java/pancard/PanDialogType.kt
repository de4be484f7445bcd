package pancard

/** What the home screen's card-number modal opens with; its name is the modal's argument. */
enum class PanDialogType {
    /** The card-number service is not in use on this device: explains it and starts registration. */
    REGISTRATION,

    /** The device is registered and the user passed biometric auth: shows the card numbers. */
    DISPLAY,
}
