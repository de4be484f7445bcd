package jp.co.renvelia.card_app.android.logic.privacypolicy;

/**
 * The callback interface for Privacy policy service.
 */
public interface PrivacyPolicyListener {

    /**
     * Accepted privacy policy.
     */
    void onAccepted();

    /**
     * @param errorCode error code
     */
    void onError(String errorCode);
}
