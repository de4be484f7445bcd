package jp.co.valvilio.kc.rakutencardapp.android.common.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import restriction.RegisteredPanEntry;

// Type token used to deserialize the stored list of registrations.
public final class StoredEntryListType extends TypeToken<ArrayList<RegisteredPanEntry>> {
    /**
     * Subclassing TypeToken keeps the list element type available when parsing.
     */
    StoredEntryListType() {
    }
}
