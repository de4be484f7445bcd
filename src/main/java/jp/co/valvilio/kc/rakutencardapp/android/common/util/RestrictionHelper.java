package jp.co.valvilio.kc.rakutencardapp.android.common.util;

import time.CalendarProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import kj.l_2;

import lj.g_2;
import lj.m_2;

import restriction.RegisteredPanEntry;

import q9.d_2;

import storage.EncryptedPrefs;

public final class RestrictionHelper {
    public static final Companion companion = new Companion(null);
    private final EncryptedPrefs encryptedPrefs;

    public RestrictionHelper(EncryptedPrefs encryptedPrefs) {
        m_2.f(encryptedPrefs, "encryptedSharedPrefs");
        this.encryptedPrefs = encryptedPrefs;
    }

    // Returns an empty list when nothing is stored or the stored JSON is null.
    private final ArrayList<RegisteredPanEntry> parseStoredList(String json) {
        ArrayList arrayList = json != null ? (ArrayList) new d_2().i(json, new StoredEntryListType().getType()) : null;
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    /**
     * mSec is epoch milliseconds as decimal text; anything Long.parseLong rejects throws
     * NumberFormatException.
     */
    public final Calendar toCalendar(String mSec) {
        m_2.f(mSec, "mSec");
        Calendar calendar = new CalendarProvider().getCalendar();
        calendar.setTimeInMillis(Long.parseLong(mSec));
        return calendar;
    }

    /**
     * Drops every entry with this hash, not just the first, then rewrites the whole stored list.
     */
    public final void removeByWebMemberIdHash(String webMemberIdHash) {
        m_2.f(webMemberIdHash, "webMemberIdHash");
        ArrayList<RegisteredPanEntry> list = parseStoredList(this.encryptedPrefs.getString("panRegistrationData"));
        // An empty or absent list leaves storage untouched.
        if (!list.isEmpty()) {
            final MemberIdMatcher memberIdMatcher = new MemberIdMatcher(webMemberIdHash);
            list.removeIf(obj -> testElement(memberIdMatcher, obj));
            String json = new d_2().q(list);
            EncryptedPrefs encryptedPrefs = this.encryptedPrefs;
            m_2.e(json, "json");
            encryptedPrefs.putString("panRegistrationData", json);
        }
    }

    /**
     * Scans the stored list for any entry with this hash.
     */
    public final boolean isRegistered(String webMemberIdHash) {
        m_2.f(webMemberIdHash, "webMemberIdHash");
        ArrayList<RegisteredPanEntry> list = parseStoredList(this.encryptedPrefs.getString("panRegistrationData"));
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<RegisteredPanEntry> it = list.iterator();
        while (it.hasNext()) {
            if (m_2.a(((RegisteredPanEntry) it.next()).getWebMemberIdHash(), webMemberIdHash)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the first matching entry; returns an empty string when there is no match or its date is
     * null.
     */
    public final String getRegistrationDate(String webMemberIdHash) {
        Object next;
        String registrationDate;
        m_2.f(webMemberIdHash, "webMemberIdHash");
        Iterator<RegisteredPanEntry> it = parseStoredList(this.encryptedPrefs.getString("panRegistrationData")).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (m_2.a(((RegisteredPanEntry) next).getWebMemberIdHash(), webMemberIdHash)) {
                break;
            }
        }
        RegisteredPanEntry registeredPanEntry = (RegisteredPanEntry) next;
        return (registeredPanEntry == null || (registrationDate = registeredPanEntry.getRegistrationDate()) == null) ? "" : registrationDate;
    }

    /**
     * Appends without checking for an existing entry, so the same hash can be stored twice;
     * lookups then see the earliest one.
     */
    public final void addRegistration(String webMemberIdHash, String registrationDate) {
        m_2.f(webMemberIdHash, "webMemberIdHash");
        m_2.f(registrationDate, "registrationDate");
        // Read, modify, then write back the full JSON list under the same key used by every other
        // method here.
        ArrayList<RegisteredPanEntry> list = parseStoredList(this.encryptedPrefs.getString("panRegistrationData"));
        list.add(new RegisteredPanEntry(webMemberIdHash, registrationDate));
        String json = new d_2().q(list);
        EncryptedPrefs encryptedPrefs = this.encryptedPrefs;
        m_2.e(json, "json");
        encryptedPrefs.putString("panRegistrationData", json);
    }

    /**
     * Unwraps the Boolean returned by the matcher for removeIf.
     */
    private static final boolean testElement(l_2 function1, Object obj) {
        m_2.f(function1, "$tmp0");
        return ((Boolean) function1.o(obj)).booleanValue();
    }

    public static final class Companion {
        public Companion(g_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
