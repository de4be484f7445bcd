/*
 * Decides whether a code is one of the campaign codes listed in remote config under
 * "android_external_campaign_code". The list is read again on each check, stripped of spaces,
 * split on commas and cut back to its last non-empty entry.
 */
package app.campaign;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.remoteconfig.RemoteConfigManager;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignCodeChecker {
    public static final Companion Companion = new Companion(null);
    private final RemoteConfigManager remoteConfigService;

    public CampaignCodeChecker(RemoteConfigManager remoteConfigService) {
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        this.remoteConfigService = remoteConfigService;
    }

    public final String checkCampaignCode(String code) {
        String[] campaignCodes = getCampaignCodes();
        // Returns "0" for a listed code and "1" otherwise, including for null; the match is exact
        // and case-sensitive.
        return code != null && ArraysKt.contains(campaignCodes, code) ? "0" : "1";
    }

    public final String[] getCampaignCodes() {
        String codes = StringsKt.replace(remoteConfigService.getString("android_external_campaign_code"), " ", "", false);
        // Limit 0 means no limit, and trailing empty pieces are kept, so a config of "A1, B2,,"
        // becomes A1, B2, "", "" here.
        List list = new Regex(",").split(codes, 0);
        Collection collection;
        if (!list.isEmpty()) {
            // Trailing empty entries are left out of the result
            ListIterator iterator = list.listIterator(list.size());
            do {
                // Reached only when every entry is empty, as with an empty config string, which
                // gives an empty array.
                if (!iterator.hasPrevious()) {
                    Collection collection1 = CollectionsKt.emptyList();
                    return (String[]) collection1.toArray(new String[0]);
                }
            } while ((((String) iterator.previous()).length() == 0 ? 1 : 0) != 0);
            // After previous() returned B2 at index 1, nextIndex() is 1, so take keeps 2 entries:
            // A1 and B2.
            collection = CollectionsKt.take(list, iterator.nextIndex() + 1);
            return (String[]) collection.toArray(new String[0]);
        }
        collection = CollectionsKt.emptyList();
        return (String[]) collection.toArray(new String[0]);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
