/*
 * Three-state switch backed by the string codes "0", "1" and "2". fromCode turns any code it does
 * not recognise into NOT_SET, and isOn is true only for ON.
 */
package jp.co.renvelia.card_app.android.models.authentication;

public enum SwitchSetting {
   OFF("0"), ON("1"), NOT_SET("2");

    private final String code;

    SwitchSetting(String code) {
        this.code = code;
    }

    public static SwitchSetting fromCode(String code) {
        for (SwitchSetting setting : SwitchSetting.values()) {
            // Calls equals on the constant's code, so a null argument matches nothing and ends at
            // NOT_SET.
            if (setting.getCode().equals(code)) {
                return setting;
            }
        }
        return NOT_SET;
    }

    public String getCode() {
        return code;
    }

    public boolean isOn() {
        return this == ON;
    }
}
