package jp.co.valvilio.kc.rakutencardapp.android.common.util;

import kj.l_2;

import lj.m_2;
import lj.n_2;

import restriction.RegisteredPanEntry;

// Matches stored entries that belong to the given web member id hash.
final class MemberIdMatcher extends n_2 implements l_2 {
    final String memberIdHash;

    MemberIdMatcher(String memberIdHash) {
        this.memberIdHash = memberIdHash;
        super(1);
    }

    /**
     * True for each entry whose hash matches the one given, so removeIf removes all of them.
     */
    public final Boolean invoke(RegisteredPanEntry registeredPanEntry) {
        m_2.f(registeredPanEntry, "it");
        return m_2.a(registeredPanEntry.getWebMemberIdHash(), this.memberIdHash);
    }

    /**
     * A non-RegisteredPanEntry argument fails with ClassCastException.
     */
    @Override
    public Object o(Object obj) {
        return invoke((RegisteredPanEntry) obj);
    }
}
