/*
 * Kotlin Lambda of arity one that removeByWebMemberIdHash passes to removeIf. It returns true when
 * an entry's hash equals the captured one under Intrinsics.areEqual, so a null captured hash would
 * match only entries whose hash is also null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import restriction.RegisteredPanEntry;

// Matches stored entries that belong to the given web member id hash.
final class MemberIdMatcher extends Lambda implements Function1 {
    final String memberIdHash;

    MemberIdMatcher(String memberIdHash) {
        super(1);
        this.memberIdHash = memberIdHash;
    }

    public final Boolean invoke(RegisteredPanEntry it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getWebMemberIdHash(), this.memberIdHash);
    }

    /**
     * Untyped Function1 entry point; an argument that is not a RegisteredPanEntry fails the cast
     * with ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((RegisteredPanEntry) obj);
    }
}
