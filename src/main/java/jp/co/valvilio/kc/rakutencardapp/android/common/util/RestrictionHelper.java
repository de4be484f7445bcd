/*
 * Keeps a list of (webMemberIdHash, registrationDate) entries as a JSON array under the
 * "panRegistrationData" key in SecurePreferences. Every public method reads and parses the stored
 * string again through parseStoredList, so nothing is cached between calls. addRegistration
 * appends and writes the whole list back, and removeByWebMemberIdHash filters the list and writes
 * it back. Because adding never checks for an existing hash, duplicates can build up: lookups
 * return the first match, while removal drops every match.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util;

import time.CalendarProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import restriction.RegisteredPanEntry;

import com.google.gson.Gson;

import app.prefs.SecurePreferences;

public final class RestrictionHelper {
    public static final Companion companion = new Companion(null);
    private final SecurePreferences encryptedPrefs;

    public RestrictionHelper(SecurePreferences encryptedPrefs) {
        Intrinsics.checkNotNullParameter(encryptedPrefs, "encryptedSharedPrefs");
        this.encryptedPrefs = encryptedPrefs;
    }

    // Returns an empty list when nothing is stored or the stored JSON is null.
    private final ArrayList<RegisteredPanEntry> parseStoredList(String json) {
        // The StoredEntryListType token carries the generic element type, so Gson builds
        // RegisteredPanEntry objects rather than plain maps.
        ArrayList arrayList = json != null ? (ArrayList) new Gson().fromJson(json, new StoredEntryListType().getType()) : null;
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public final Calendar toCalendar(String mSec) {
        Intrinsics.checkNotNullParameter(mSec, "mSec");
        Calendar calendar = new CalendarProvider().getCalendar();
        // Long.parseLong throws NumberFormatException for text that is not a whole number; "0"
        // sets the calendar to the epoch instant.
        calendar.setTimeInMillis(Long.parseLong(mSec));
        return calendar;
    }

    public final void removeByWebMemberIdHash(String webMemberIdHash) {
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        ArrayList<RegisteredPanEntry> list = parseStoredList(this.encryptedPrefs.getString("panRegistrationData"));
        // When nothing is stored, nothing is written back. When entries exist but none match, the
        // same list is still written again.
        if (!list.isEmpty()) {
            final MemberIdMatcher memberIdMatcher = new MemberIdMatcher(webMemberIdHash);
            // removeIf drops every entry with the hash, not only the first one.
            list.removeIf(entry -> testElement(memberIdMatcher, entry));
            String json = new Gson().toJson(list);
            SecurePreferences encryptedPrefs = this.encryptedPrefs;
            Intrinsics.checkNotNullExpressionValue(json, "json");
            encryptedPrefs.putString("panRegistrationData", json);
        }
    }

    public final boolean isRegistered(String webMemberIdHash) {
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        ArrayList<RegisteredPanEntry> list = parseStoredList(this.encryptedPrefs.getString("panRegistrationData"));
        // An empty list is answered at once; otherwise the loop below returns true at the first
        // entry whose hash matches.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<RegisteredPanEntry> it = list.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next().getWebMemberIdHash(), webMemberIdHash)) {
                return true;
            }
        }
        return false;
    }

    public final String getRegistrationDate(String webMemberIdHash) {
        Object next;
        String registrationDate;
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        // Linear scan that stops at the first matching entry, so among duplicates the earliest
        // added one wins.
        Iterator<RegisteredPanEntry> it = parseStoredList(this.encryptedPrefs.getString("panRegistrationData")).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((RegisteredPanEntry) next).getWebMemberIdHash(), webMemberIdHash)) {
                break;
            }
        }
        RegisteredPanEntry registeredPanEntry = (RegisteredPanEntry) next;
        // Returns "" both when no entry matches and when the matching entry holds a null date.
        return (registeredPanEntry == null || (registrationDate = registeredPanEntry.getRegistrationDate()) == null) ? "" : registrationDate;
    }

    public final void addRegistration(String webMemberIdHash, String registrationDate) {
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        Intrinsics.checkNotNullParameter(registrationDate, "registrationDate");
        ArrayList<RegisteredPanEntry> list = parseStoredList(this.encryptedPrefs.getString("panRegistrationData"));
        // Appends at the end without checking for an existing entry with this hash.
        list.add(new RegisteredPanEntry(webMemberIdHash, registrationDate));
        String json = new Gson().toJson(list);
        SecurePreferences encryptedPrefs = this.encryptedPrefs;
        Intrinsics.checkNotNullExpressionValue(json, "json");
        encryptedPrefs.putString("panRegistrationData", json);
    }

    /**
     * Unwraps the Boolean returned by Function1.invoke, which lets the Kotlin lambda serve as a
     * removeIf predicate.
     */
    private static final boolean testElement(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
