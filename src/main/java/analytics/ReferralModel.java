package analytics;

import java.util.Map;

/**
 * Where a visit came from when the app was opened from outside: the app puts one under "ref_model"
 * in a _rem_visit event's properties. The visit then carries ref and an external ref_type, and a
 * second "deeplink" payload goes to the referrer's account and application.
 */
public final class ReferralModel {
    private final String ref;
    private final String link;
    private final String comp;
    private final Map<String, Object> extras;
    private final int accountId;
    private final int applicationId;

    public ReferralModel(String ref, String link, String comp, Map<String, Object> extras, int accountId,
            int applicationId) {
        this.ref = ref;
        this.link = link;
        this.comp = comp;
        this.extras = extras;
        this.accountId = accountId;
        this.applicationId = applicationId;
    }

    public String getRef() {
        return ref;
    }

    public String getLink() {
        return link;
    }

    public String getComp() {
        return comp;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getApplicationId() {
        return applicationId;
    }
}
