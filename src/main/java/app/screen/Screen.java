/*
 * Models navigation targets as nested final subclasses of an abstract base, each carrying an int
 * flag and, in some of them, an Android Bundle of arguments. Every subclass passes its flag to the
 * base constructor, also keeps its own copy, and overrides getFlag to return that copy. Each
 * subclass has a primary constructor and a mask constructor: bit 1 of the mask swaps the given
 * flag for the class's fixed default, and bit 2 swaps the bundle for null. The no-argument
 * constructors only call the mask constructor with every bit the class uses set. Bundle-carrying
 * classes that override equals, hashCode and toString compare by exact class, flag and bundle; the
 * rest keep Object's identity equality, and since defaults repeat across classes (1 for Screen1,
 * Login and LoginScreen), a flag alone does not tell which class built an object.
 */
package app.screen;

import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the navigation targets. In each subclass the constructor taking a mask
 * uses the default flag when bit 1 is set and a null bundle when bit 2 is set.
 */
public abstract class Screen {
    /**
     * Each subclass keeps its own field of the same name, set from the same constructor argument,
     * so the two copies always hold the same value.
     */
    private final int flag;

    /**
     * Every nested subclass overrides this getter to read its own field, so a virtual call through
     * a Screen reference returns the subclass copy rather than this one.
     */
    public int getFlag() {
        return flag;
    }

    /**
     * Only stores the flag and checks nothing, so any int is accepted, including negatives.
     * Subclasses reach it through the public constructor below.
     */
    private Screen(int flag) {
        this.flag = flag;
    }

    /**
     * The marker argument is ignored, and every subclass here passes null for it. Example: new
     * Screen0(4) calls super(4, null), which forwards 4 to the private constructor.
     */
    public Screen(int flag, DefaultConstructorMarker defaultConstructorMarker) {
        this(flag);
    }

    //for showing info modal
    public static final class BankInfoModalScreen extends Screen {
        /**
         * Mirrors the base flag; getFlag, equals, hashCode and toString all read this copy.
         */
        private final int flag;
        /**
         * Null whenever mask bit 2 is set, and possibly null when passed directly; no code here
         * reassigns it after construction.
         */
        private Bundle bundle;

        public int getFlag() {
            return flag;
        }

        /**
         * Java requires the super call to come first, so the base copy is set before this class's
         * own fields. The bundle reference is stored as given, so later changes made to that same
         * Bundle object show up in equals and hashCode.
         */
        public BankInfoModalScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        /**
         * Worked masks: mask 1 with flag 5 gives flag 17 and keeps the bundle; mask 2 keeps flag 5
         * and sets the bundle to null; mask 3 gives 17 and null; mask 0 passes both through. Bits
         * above the second are ignored.
         */
        public BankInfoModalScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 17 : flag, (mask & 2) != 0 ? null : bundle);
        }

        /**
         * Goes to the mask constructor with mask 3, so the 0 and null written here are discarded
         * and the instance ends up with flag 17 and no bundle.
         */
        public BankInfoModalScreen() {
            this(0, null, 3, null);
        }

        @Override
        public String toString() {
            // The text starts with BankInfoModal, not the full class name. The default instance
            // prints BankInfoModal(flag=17, bundle=null), because concatenating a null reference
            // yields the word null.
            return "BankInfoModal(flag=" + this.getFlag() + ", bundle=" + this.bundle + ")";
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so the flag seeds the hash. Example: flag
            // 17 with a null bundle gives 17 * 31 + 0 = 527.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            // A null bundle adds 0 instead of throwing. The multiply-add uses int arithmetic and
            // wraps without error on overflow. The hash reads only the flag and the bundle, which
            // are the same fields equals compares.
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            // The same reference skips the field checks.
            if (this == other) {
                return true;
            } else if (!(other instanceof BankInfoModalScreen)) {
                return false;
            } else {
                BankInfoModalScreen screen = (BankInfoModalScreen) other;
                // Flags are compared first as plain ints, so two objects built with new
                // BankInfoModalScreen() match here (17 == 17) and go on to the bundle check.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Intrinsics.areEqual treats two nulls as equal and one null as unequal;
                    // otherwise it calls the first bundle's equals.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * Has the same value-object shape as BankInfoModalScreen but a default flag of 16. A
     * BankInfoModalScreen and a JalroToScreen are never equal, even with the same flag and bundle,
     * because each equals checks its own class.
     */
    public static final class JalroToScreen extends Screen {
        /**
         * Holds the value also passed to the base constructor; the getter below reads this copy.
         */
        private final int flag;
        /**
         * Null when mask bit 2 is set; otherwise whatever reference the caller passed, which may
         * also be null.
         */
        private Bundle bundle;

        public int getFlag() {
            return flag;
        }

        /**
         * Sets the base flag through super before the local fields. The bundle is kept by
         * reference and is not copied.
         */
        public JalroToScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        /**
         * Examples: mask 3 turns (0, b) into (16, null); mask 1 turns (0, b) into (16, b); mask 2
         * turns (9, b) into (9, null).
         */
        public JalroToScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 16 : flag, (mask & 2) != 0 ? null : bundle);
        }

        /**
         * Equivalent to new JalroToScreen(16, null).
         */
        public JalroToScreen() {
            this(0, null, 3, null);
        }

        @Override
        public String toString() {
            // Output for the default instance: JalroToScreen(flag=16, bundle=null).
            return "JalroToScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ")";
        }

        @Override
        public int hashCode() {
            // Example: flag 16 with a null bundle hashes to 16 * 31 = 496.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            // The null check stops a missing bundle from throwing; a missing bundle adds 0
            // instead.
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            // Only another JalroToScreen can be equal, and then only when both its flag
            // and its bundle match.
            if (this == other) {
                // Reflexive fast path, taken before any field is read.
                return true;
            } else if (!(other instanceof JalroToScreen)) {
                return false;
            } else {
                JalroToScreen screen = (JalroToScreen) other;
                // A flag mismatch ends the comparison without reading the bundles.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as a match, so two default instances are equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A flag-only target with no equals, hashCode or toString overrides, so two instances are
     * equal only when they are the same object, even if their flags match. Its default flag, 0, is
     * also Start's default.
     */
    public static final class Screen0 extends Screen {
        private final int flag;

        public Screen0(int flag) {
            super(flag, null);
            // Keeps a second copy of the flag alongside the base one.
            this.flag = flag;
        }

        public Screen0(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of the mask replaces the flag with 0. Example: (7, 1) yields flag 0, while (7,
            // 0) or (7, 2) keep 7, because only bit 1 is checked here.
            this((mask & 1) != 0 ? 0 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-only target with identity equality. Its default flag, 1, is shared with Login and
     * LoginScreen.
     */
    public static final class Screen1 extends Screen {
        private final int flag;

        public Screen1(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen1(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives flag 1. A caller passing (5, 1) also gets 1, because the given
            // value is dropped whenever bit 1 is set.
            this((mask & 1) != 0 ? 1 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * A flag-only target with identity equality. Its default of 2 is also the default for
     * Statement, StatementScreen and Item.
     */
    public static final class Screen2 extends Screen {
        private final int flag;

        public Screen2(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen2(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 1 selects 2; other bits leave the given flag alone. For example, (8, 6)
            // keeps 8, because 6 & 1 is 0.
            this((mask & 1) != 0 ? 2 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A flag-only target with identity equality. Its default of 3 is shared with Home and
     * HomeScreen.
     */
    public static final class Screen3 extends Screen {
        private final int flag;

        public Screen3(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen3(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (11, 3) yields 3, since 3 & 1 is 1. The second bit has no effect in classes
            // without a bundle.
            this((mask & 1) != 0 ? 3 : flag);
        }

        public Screen3() {
            // Runs the mask constructor with mask 1, so the 0 given here is replaced and the
            // instance holds 3.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A flag-only target with identity equality; its default flag is 4.
     */
    public static final class Screen4 extends Screen {
        private final int flag;

        public Screen4(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen4(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 4, and (0, 0) gives 0.
            this((mask & 1) != 0 ? 4 : flag);
        }

        public Screen4() {
            // Ends up the same as new Screen4(4) once the mask swaps the flag.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-only target with identity equality. Its default of 5 is also used by Campaign,
     * CampaignScreen, CampaignTop and CampaignListScreen.
     */
    public static final class Screen5 extends Screen {
        private final int flag;

        public Screen5(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen5(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // With bit 1 set (mask 1 or 3) the result is 5; with bit 1 clear (for example mask 2)
            // the given flag is kept.
            this((mask & 1) != 0 ? 5 : flag);
        }

        public Screen5() {
            // Ends with flag 5, because mask 1 has bit 1 set and the 0 here is discarded.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-only target with identity equality. Its default of 6 is also used by PointUp, IxraVan
     * and IxraVanScreen.
     */
    public static final class Screen6 extends Screen {
        private final int flag;

        public Screen6(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen6(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (2, 1) gives 6, while (2, 4) keeps 2, since 4 & 1 is 0.
            this((mask & 1) != 0 ? 6 : flag);
        }

        public Screen6() {
            // Produces an instance with flag 6.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-only target with identity equality. Its default of 7 is also used by Menu and
     * MenuScreen.
     */
    public static final class Screen7 extends Screen {
        private final int flag;

        public Screen7(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen7(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of the mask selects 7; otherwise the passed flag stays, with no range check.
            this((mask & 1) != 0 ? 7 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A flag-only target with identity equality. Its default of 8 is also used by Setting and
     * SettingsScreen.
     */
    public static final class Screen8 extends Screen {
        private final int flag;

        public Screen8(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen8(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (-1, 1) gives 8. (-1, 0) keeps -1, because nothing here rejects negative
            // flags.
            this((mask & 1) != 0 ? 8 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A flag-only target with identity equality. Its default of 9 is also used by RevolvingScreen
     * and PaymentRevolvingScreen.
     */
    public static final class Screen9 extends Screen {

        private final int flag;

        public Screen9(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen9(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 gives 9; mask 0 returns the caller's flag unchanged.
            this((mask & 1) != 0 ? 9 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-and-bundle target compared by value. It equals only another SecondPasswordScreen with
     * the same flag and an equal bundle, or with both bundles null. The default flag is 10.
     */
    public static final class SecondPasswordScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public SecondPasswordScreen(int flag, Bundle bundle) {
            // The bundle is kept by reference, so equality follows any later changes to that same
            // Bundle.
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public SecondPasswordScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 yields flag 10 and a null bundle whatever arguments are passed; mask
            // 2 keeps the caller's flag but sets the bundle to null.
            this((mask & 1) != 0 ? 10 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return this.flag;
        }

        @Override
        public boolean equals(Object other) {
            // Checks identity first, then type, then flag, then bundle, in that order.
            if (this == other) {
                return true;
            } else if (!(other instanceof SecondPasswordScreen)) {
                return false;
            } else {
                SecondPasswordScreen screen = (SecondPasswordScreen) other;
                // Calls getFlag on both sides, which returns each object's local copy.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles match; a null bundle against a non-null one does not.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: flag 10 with a null bundle gives 310.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            // Objects that are equal under equals get the same value here, because both methods
            // read only the flag and the bundle.
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public String toString() {
            // Ends with the char ')' instead of a string; concatenation gives the same text, for
            // example SecondPasswordScreen(flag=10, bundle=null).
            return "SecondPasswordScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }
    }

    /**
     * A value-compared flag-and-bundle target like SecondPasswordScreen, with a default flag of
     * 11. The two classes never equal each other, because each equals checks its own class.
     */
    public static final class ThemeColorChangeScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public ThemeColorChangeScreen(int flag, Bundle bundle) {
            super(flag, null);
            // Stores locally the same flag the base received; the bundle is not copied.
            this.flag = flag;
            this.bundle = bundle;
        }

        public ThemeColorChangeScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, b, 1, null) yields flag 11 with bundle b, and (0, b, 3, null) yields 11
            // with a null bundle.
            this((mask & 1) != 0 ? 11 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return this.flag;
        }

        @Override
        public boolean equals(Object other) {
            // The same object returns true at once.
            if (this == other) {
                return true;
            } else if (!(other instanceof ThemeColorChangeScreen)) {
                // Covers null and every other class.
                return false;
            } else {
                ThemeColorChangeScreen screen = (ThemeColorChangeScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Reached only when the flags are equal, so the bundles decide the result.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: flag 11 with no bundle gives 341.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public String toString() {
            // Example: ThemeColorChangeScreen(flag=11, bundle=null).
            return "ThemeColorChangeScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }
    }

    /**
     * A flag-only target with identity equality; its default flag is 12.
     */
    public static final class Screen12 extends Screen {

        private final int flag;

        public Screen12(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen12(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (3, 1) gives 12, and (3, 2) keeps 3.
            this((mask & 1) != 0 ? 12 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A flag-only target with identity equality; its default flag is 13.
     */
    public static final class Screen13 extends Screen {
        private final int flag;

        public Screen13(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen13(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bit 1 matters here: mask 1 gives 13, while mask 2 or 0 keeps the given flag.
            this((mask & 1) != 0 ? 13 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-only target with identity equality; its default flag is 14.
     */
    public static final class Screen14 extends Screen {
        private final int flag;

        public Screen14(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen14(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (100, 1) yields 14, and (100, 0) yields 100.
            this((mask & 1) != 0 ? 14 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-only target with identity equality; its default flag is 15.
     */
    public static final class Screen15 extends Screen {
        private final int flag;

        public Screen15(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen15(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 gives 15; otherwise the given flag is used as is.
            this((mask & 1) != 0 ? 15 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 18, the same default as
     * StatementDetail. Instances of the two classes never compare equal: this class's equals
     * checks its own type, and StatementDetail keeps identity equality.
     */
    public static final class StatementDetailedScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public StatementDetailedScreen(int flag, Bundle bundle) {
            // The base gets the flag first, then the local fields are set.
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public StatementDetailedScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Examples: mask 1 gives (18, bundle), mask 2 gives (flag, null), and mask 3 gives
            // (18, null).
            this((mask & 1) != 0 ? 18 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public StatementDetailedScreen() {
            // The same as new StatementDetailedScreen(18, null).
            this(0, null, 3, null);
        }

        public String toString() {
            return "StatementDetailedScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 18 with a null bundle gives 558.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Comparing an object with itself returns true without reading any fields.
            if (this == other) {
                return true;
            } else if (!(other instanceof StatementDetailedScreen)) {
                return false;
            } else {
                StatementDetailedScreen screen = (StatementDetailedScreen) other;
                // Different flags mean the objects are unequal, whatever the bundles hold.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, treating two nulls as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 20. SelectCard shares that
     * default but compares by identity instead.
     */
    public static final class SelectCardScreen extends Screen {
        private final int flag;

        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public SelectCardScreen(int flag, Bundle bundle) {
            // Sets the base first, then the local copies; the bundle reference is kept as passed.
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public SelectCardScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives flag 20 and no bundle; mask 0 keeps both arguments.
            this((mask & 1) != 0 ? 20 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: SelectCardScreen(flag=20, bundle=null).
            return "SelectCardScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        @Override
        public int hashCode() {
            // Example: a default instance with no bundle gives 20 * 31 + 0 = 620.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            // The same reference returns true immediately.
            if (this == other) {
                return true;
            } else if (!(other instanceof SelectCardScreen)) {
                // Rejects null and all other types.
                return false;
            } else {
                SelectCardScreen screen = (SelectCardScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as a match.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A flag-only target with identity equality; its default flag is 21.
     */
    public static final class Screen21 extends Screen {
        private final int flag;

        public Screen21(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen21(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 21, and (7, 0) keeps 7.
            this((mask & 1) != 0 ? 21 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A flag-only target with identity equality; its default flag is 22.
     */
    public static final class Screen22 extends Screen {
        private final int flag;

        public Screen22(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Screen22(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 22, and (0, 0) gives 0.
            this((mask & 1) != 0 ? 22 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 23.
     */
    public static final class MiteVanEntryInputScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public MiteVanEntryInputScreen(int flag, Bundle bundle) {
            // Both the local flag and the base flag receive the argument.
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanEntryInputScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 with flag 0 gives 23; mask 2 sets only the bundle to null.
            this((mask & 1) != 0 ? 23 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MiteVanEntryInputScreen(flag=23, bundle=null).
            return "MiteVanEntryInputScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 23 with no bundle gives 713.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MiteVanEntryInputScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MiteVanEntryInputScreen)) {
                return false;
            } else {
                MiteVanEntryInputScreen screen = (MiteVanEntryInputScreen) other;
                // Mismatched flags stop the comparison before the bundles are read.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 24.
     */
    public static final class MiteVanEntryConfirmScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public MiteVanEntryConfirmScreen(int flag, Bundle bundle) {
            // The base receives the flag before the local fields are set.
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanEntryConfirmScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (5, b, 3, null) becomes (24, null).
            this((mask & 1) != 0 ? 24 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MiteVanEntryConfirmScreen(flag=24, bundle=null).
            return "MiteVanEntryConfirmScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 24 with no bundle gives 744.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MiteVanEntryConfirmScreen with an equal flag and bundle can
            // match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MiteVanEntryConfirmScreen)) {
                return false;
            } else {
                MiteVanEntryConfirmScreen screen = (MiteVanEntryConfirmScreen) other;
                // Compares the two local flag copies as ints.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // The bundle check decides the result, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 25.
     */
    public static final class MiteVanEntryCompletedScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public MiteVanEntryCompletedScreen(int flag, Bundle bundle) {
            // Follows the same order as the other constructors: super first, then the flag, then
            // the bundle.
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanEntryCompletedScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 gives flag 25 and keeps the bundle.
            this((mask & 1) != 0 ? 25 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MiteVanEntryCompletedScreen(flag=25, bundle=null).
            return "MiteVanEntryCompletedScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 25 with no bundle gives 775.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MiteVanEntryCompletedScreen with an equal flag and bundle can
            // match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MiteVanEntryCompletedScreen)) {
                return false;
            } else {
                MiteVanEntryCompletedScreen screen = (MiteVanEntryCompletedScreen) other;
                // The flags must match before the bundles are looked at.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Then the bundles are compared, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 26.
     */
    public static final class MiteVanExitInputScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public MiteVanExitInputScreen(int flag, Bundle bundle) {
            // The super call comes first; the bundle is stored by reference.
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanExitInputScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (26, null), and mask 0 keeps the caller's arguments.
            this((mask & 1) != 0 ? 26 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public MiteVanExitInputScreen() {
            // Results in flag 26 and a null bundle.
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: MiteVanExitInputScreen(flag=26, bundle=null).
            return "MiteVanExitInputScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 26 with no bundle gives 806.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MiteVanExitInputScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MiteVanExitInputScreen)) {
                return false;
            } else {
                MiteVanExitInputScreen screen = (MiteVanExitInputScreen) other;
                // Checks the flag before the bundle.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, treating two nulls as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 27.
     */
    public static final class MiteVanExitConfirmScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public MiteVanExitConfirmScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanExitConfirmScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 keeps the flag and sets the bundle to null; mask 1 swaps in 27 and
            // keeps the bundle.
            this((mask & 1) != 0 ? 27 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public MiteVanExitConfirmScreen() {
            // Results in flag 27 with no bundle, so two such instances compare equal.
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: MiteVanExitConfirmScreen(flag=27, bundle=null).
            return "MiteVanExitConfirmScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 27 with no bundle gives 837.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MiteVanExitConfirmScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MiteVanExitConfirmScreen)) {
                return false;
            } else {
                MiteVanExitConfirmScreen screen = (MiteVanExitConfirmScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Once the flags match, the bundles are compared, with null matching only
                    // null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 28. MiteVanExitCompleteScreen
     * shares that default but is a separate class and never equals this one.
     */
    public static final class MiteVanExitCompletedScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public MiteVanExitCompletedScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanExitCompletedScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (28, null).
            this((mask & 1) != 0 ? 28 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MiteVanExitCompletedScreen(flag=28, bundle=null).
            return "MiteVanExitCompletedScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 28 with no bundle gives 868.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MiteVanExitCompletedScreen with an equal flag and bundle can
            // match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MiteVanExitCompletedScreen)) {
                return false;
            } else {
                MiteVanExitCompletedScreen screen = (MiteVanExitCompletedScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // The final comparison of the bundles, with two nulls counting as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 29.
     */
    public static final class MiteVanInputScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public MiteVanInputScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanInputScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 with flag 3 gives 29.
            this((mask & 1) != 0 ? 29 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MiteVanInputScreen(flag=29, bundle=null).
            return "MiteVanInputScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 29 with no bundle gives 899.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MiteVanInputScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MiteVanInputScreen)) {
                return false;
            } else {
                MiteVanInputScreen screen = (MiteVanInputScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 30.
     */
    public static final class MelreNiaScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public MelreNiaScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MelreNiaScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (30, null), and mask 0 keeps the arguments.
            this((mask & 1) != 0 ? 30 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MelreNiaScreen(flag=30, bundle=null).
            return "MelreNiaScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 30 with no bundle gives 930.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another MelreNiaScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof MelreNiaScreen)) {
                return false;
            } else {
                MelreNiaScreen screen = (MelreNiaScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles with Intrinsics.areEqual, which accepts nulls on either
                    // side.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 31.
     */
    public static final class BelnoNorEntryScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public BelnoNorEntryScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public BelnoNorEntryScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 gives 31 and keeps the bundle.
            this((mask & 1) != 0 ? 31 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public BelnoNorEntryScreen() {
            // Results in (31, null).
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: BelnoNorEntryScreen(flag=31, bundle=null).
            return "BelnoNorEntryScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 31 with no bundle gives 961.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another BelnoNorEntryScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof BelnoNorEntryScreen)) {
                return false;
            } else {
                BelnoNorEntryScreen screen = (BelnoNorEntryScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal here.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 32.
     */
    public static final class BelnoNorConfirmScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public BelnoNorConfirmScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public BelnoNorConfirmScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 with flag 4 gives (4, null).
            this((mask & 1) != 0 ? 32 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public BelnoNorConfirmScreen() {
            // Results in (32, null).
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: BelnoNorConfirmScreen(flag=32, bundle=null).
            return "BelnoNorConfirmScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 32 with no bundle gives 992.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another BelnoNorConfirmScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof BelnoNorConfirmScreen)) {
                return false;
            } else {
                BelnoNorConfirmScreen screen = (BelnoNorConfirmScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // The bundles decide the result once the flags match.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 33.
     */
    public static final class BelnoNorCompleteScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public BelnoNorCompleteScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public BelnoNorCompleteScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (33, null), and mask 1 gives (33, bundle).
            this((mask & 1) != 0 ? 33 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: BelnoNorCompleteScreen(flag=33, bundle=null).
            return "BelnoNorCompleteScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 33 with no bundle gives 1023.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another BelnoNorCompleteScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof BelnoNorCompleteScreen)) {
                return false;
            } else {
                BelnoNorCompleteScreen screen = (BelnoNorCompleteScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 34.
     */
    public static final class BelnoNorPasscodeInputScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public BelnoNorPasscodeInputScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public BelnoNorPasscodeInputScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 keeps the given flag and sets the bundle to null.
            this((mask & 1) != 0 ? 34 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public BelnoNorPasscodeInputScreen() {
            // Results in (34, null).
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: BelnoNorPasscodeInputScreen(flag=34, bundle=null).
            return "BelnoNorPasscodeInputScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 34 with no bundle gives 1054.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // Only another BelnoNorPasscodeInputScreen with an equal flag and bundle can match.
            if (this == other) {
                return true;
            } else if (!(other instanceof BelnoNorPasscodeInputScreen)) {
                return false;
            } else {
                BelnoNorPasscodeInputScreen screen = (BelnoNorPasscodeInputScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles match; one null does not.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 35. NoticeScreen shares that
     * default but compares by identity.
     */
    public static final class NotificationAppealDialogScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public NotificationAppealDialogScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public NotificationAppealDialogScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (35, null), and mask 0 keeps both arguments.
            this((mask & 1) != 0 ? 35 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: NotificationAppealDialogScreen(flag=35, bundle=null).
            return "NotificationAppealDialogScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 35 with no bundle gives 1085.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // The same reference returns true.
            if (this == other) {
                return true;
            } else if (!(other instanceof NotificationAppealDialogScreen)) {
                return false;
            } else {
                NotificationAppealDialogScreen screen = (NotificationAppealDialogScreen) other;
                // Unequal flags return false before the bundles are read.
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * Holds a flag and a bundle but overrides none of equals, hashCode or toString. Instances
     * therefore compare by identity and print Object's default text. The default flag is 36.
     */
    public static final class Screen36 extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public Screen36(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public Screen36(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (36, null), and mask 1 gives (36, bundle).
            this((mask & 1) != 0 ? 36 : flag, (mask & 2) != 0 ? null : bundle);
        }

    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 37.
     */
    public static final class ReductionPointDialogScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public ReductionPointDialogScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public ReductionPointDialogScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 with flag 0 gives 37.
            this((mask & 1) != 0 ? 37 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public ReductionPointDialogScreen() {
            // Results in (37, null).
            this(0, null, 3, null);
        }

        /**
         * Returns the same local flag as getFlag; no separate id is stored.
         */
        public int getId() {
            return this.flag;
        }

        public String toString() {
            // Example: ReductionPointDialogScreen(flag=37, bundle=null).
            return "ReductionPointDialogScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 37 with no bundle gives 1147.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            // The same reference returns true.
            if (this == other) {
                return true;
            } else if (!(other instanceof ReductionPointDialogScreen)) {
                return false;
            } else {
                ReductionPointDialogScreen screen = (ReductionPointDialogScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 38.
     */
    public static final class TutorialScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public TutorialScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public TutorialScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (38, null).
            this((mask & 1) != 0 ? 38 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: TutorialScreen(flag=38, bundle=null).
            return "TutorialScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 38 with no bundle gives 1178.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TutorialScreen)) {
                return false;
            } else {
                TutorialScreen screen = (TutorialScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }


    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 39.
     */
    public static final class MessageBoxScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public MessageBoxScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MessageBoxScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 gives 39 and keeps the bundle; mask 2 sets only the bundle to null.
            this((mask & 1) != 0 ? 39 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MessageBoxScreen(flag=39, bundle=null).
            return "MessageBoxScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 39 with no bundle gives 1209.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MessageBoxScreen)) {
                return false;
            } else {
                MessageBoxScreen screen = (MessageBoxScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles once the flags are equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A flag-only target with identity equality; its default flag is 40.
     */
    public static final class Screen40 extends Screen {
        private final int flag;

        public Screen40(int flag) {
            super(flag, null);
            this.flag = flag;
        }


        public Screen40(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (1, 1) gives 40, and (1, 0) keeps 1.
            this((mask & 1) != 0 ? 40 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A flag-only target with identity equality; its default flag is 41.
     */
    public static final class Screen41 extends Screen {
        private final int flag;

        public Screen41(int flag) {
            super(flag, null);
            this.flag = flag;
        }


        public Screen41(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 41; any mask without bit 1 keeps the caller's flag.
            this((mask & 1) != 0 ? 41 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A flag-only target with identity equality; its default flag is 42.
     */
    public static final class Screen42 extends Screen {
        private final int flag;

        public Screen42(int flag) {
            super(flag, null);
            this.flag = flag;
        }


        public Screen42(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 3) gives 42, since 3 & 1 is 1.
            this((mask & 1) != 0 ? 42 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 43.
     */
    public static final class PointInformationScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public PointInformationScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public PointInformationScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (43, null).
            this((mask & 1) != 0 ? 43 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public PointInformationScreen() {
            // Results in flag 43 with no bundle.
            this(0, null, 3, null);
        }

        /**
         * Returns the same local flag as getFlag.
         */
        public int getId() {
            return this.flag;
        }

        public String toString() {
            // Example: PointInformationScreen(flag=43, bundle=null).
            return "PointInformationScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 43 with no bundle gives 1333.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PointInformationScreen)) {
                return false;
            } else {
                PointInformationScreen screen = (PointInformationScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 44. GooglePayUnregistered
     * shares that default but compares by identity.
     */
    public static final class GooglePayUnregisteredScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }


        public GooglePayUnregisteredScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayUnregisteredScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 gives 44 and keeps the bundle.
            this((mask & 1) != 0 ? 44 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: GooglePayUnregisteredScreen(flag=44, bundle=null).
            return "GooglePayUnregisteredScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 44 with no bundle gives 1364.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GooglePayUnregisteredScreen)) {
                return false;
            } else {
                GooglePayUnregisteredScreen screen = (GooglePayUnregisteredScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }

    }


    /**
     * A flag-only target with identity equality; its default flag is 45.
     */
    public static final class Screen45 extends Screen {
        private final int flag;

        public Screen45(int flag) {
            super(flag, null);
            this.flag = flag;
        }


        public Screen45(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (2, 1) gives 45, and (2, 2) keeps 2.
            this((mask & 1) != 0 ? 45 : flag);
        }

        public int getFlag() {
            return flag;
        }

    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 46.
     */
    public static final class GooglePayRegisteredScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public GooglePayRegisteredScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayRegisteredScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (46, null).
            this((mask & 1) != 0 ? 46 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: GooglePayRegisteredScreen(flag=46, bundle=null).
            return "GooglePayRegisteredScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 46 with no bundle gives 1426.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GooglePayRegisteredScreen)) {
                return false;
            } else {
                GooglePayRegisteredScreen screen = (GooglePayRegisteredScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles once the flags match.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * A value-compared flag-and-bundle target with a default flag of 47. GooglePayOtpRequestScreen
     * shares that default but is never equal to an instance of this class.
     */
    public static final class GooglePayOtpGenerateScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public GooglePayOtpGenerateScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayOtpGenerateScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 keeps the given flag and sets the bundle to null.
            this((mask & 1) != 0 ? 47 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public GooglePayOtpGenerateScreen() {
            // Results in (47, null).
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: GooglePayOtpGenerateScreen(flag=47, bundle=null).
            return "GooglePayOtpGenerateScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 47 with no bundle gives 1457.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GooglePayOtpGenerateScreen)) {
                return false;
            } else {
                GooglePayOtpGenerateScreen screen = (GooglePayOtpGenerateScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 48.
     */
    public static final class GooglePayOtpValidateScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public GooglePayOtpValidateScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayOtpValidateScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (48, null), and mask 0 keeps the arguments.
            this((mask & 1) != 0 ? 48 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public GooglePayOtpValidateScreen() {
            // Results in (48, null).
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: GooglePayOtpValidateScreen(flag=48, bundle=null).
            return "GooglePayOtpValidateScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 48 with no bundle gives 1488.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GooglePayOtpValidateScreen)) {
                return false;
            } else {
                GooglePayOtpValidateScreen screen = (GooglePayOtpValidateScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 49.
     */
    public static final class GooglePayCvvValidateScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public GooglePayCvvValidateScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayCvvValidateScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 with flag 0 gives 49 and keeps the bundle.
            this((mask & 1) != 0 ? 49 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public GooglePayCvvValidateScreen() {
            // Results in (49, null).
            this(0, null, 3, null);
        }

        public String toString() {
            // Example: GooglePayCvvValidateScreen(flag=49, bundle=null).
            return "GooglePayCvvValidateScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 49 with no bundle gives 1519.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GooglePayCvvValidateScreen)) {
                return false;
            } else {
                GooglePayCvvValidateScreen screen = (GooglePayCvvValidateScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 50.
     */
    public static final class PanSmsSendingFragmentScreen extends Screen {

        private final int flag;

        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public PanSmsSendingFragmentScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public PanSmsSendingFragmentScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (50, null).
            this((mask & 1) != 0 ? 50 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: PanSmsSendingFragmentScreen(flag=50, bundle=null).
            return "PanSmsSendingFragmentScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 50 with no bundle gives 1550.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PanSmsSendingFragmentScreen)) {
                return false;
            } else {
                PanSmsSendingFragmentScreen screen = (PanSmsSendingFragmentScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles once the flags are equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 51. PanSmsInputScreen shares
     * that default but compares by identity.
     */
    public static final class PanDateOfBirthAndSmsInputScreen extends Screen {
        private final int flag;

        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public PanDateOfBirthAndSmsInputScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public PanDateOfBirthAndSmsInputScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 2 keeps the flag and sets the bundle to null; mask 1 swaps in 51.
            this((mask & 1) != 0 ? 51 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: PanDateOfBirthAndSmsInputScreen(flag=51, bundle=null).
            return "PanDateOfBirthAndSmsInputScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 51 with no bundle gives 1581.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PanDateOfBirthAndSmsInputScreen)) {
                return false;
            } else {
                PanDateOfBirthAndSmsInputScreen screen = (PanDateOfBirthAndSmsInputScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, with two nulls counting as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 52.
     */
    public static final class PanRegistrationCompletedScreen extends Screen {
        private final int flag;

        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public PanRegistrationCompletedScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public PanRegistrationCompletedScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (52, null).
            this((mask & 1) != 0 ? 52 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: PanRegistrationCompletedScreen(flag=52, bundle=null).
            return "PanRegistrationCompletedScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 52 with no bundle gives 1612.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PanRegistrationCompletedScreen)) {
                return false;
            } else {
                PanRegistrationCompletedScreen screen = (PanRegistrationCompletedScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Compares the bundles, with null matching only null.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }


    /**
     * A value-compared flag-and-bundle target with a default flag of 53.
     */
    public static final class MenuRpayScreen extends Screen {
        private final int flag;
        private Bundle bundle;

        public int getFlag() {
            return this.flag;
        }

        public MenuRpayScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MenuRpayScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 gives 53 and keeps the bundle.
            this((mask & 1) != 0 ? 53 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public String toString() {
            // Example: MenuRpayScreen(flag=53, bundle=null).
            return "MenuRpayScreen(flag=" + this.getFlag() + ", bundle=" + this.bundle + ')';
        }

        public int hashCode() {
            // Example: flag 53 with no bundle gives 1643.
            int result = Integer.hashCode(this.getFlag());
            Bundle bundle = this.bundle;
            return result * 31 + (bundle == null ? 0 : bundle.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MenuRpayScreen)) {
                return false;
            } else {
                MenuRpayScreen screen = (MenuRpayScreen) other;
                if (this.getFlag() != screen.getFlag()) {
                    return false;
                } else {
                    // Two null bundles count as equal.
                    return Intrinsics.areEqual(this.bundle, screen.bundle);
                }
            }
        }
    }

    /**
     * The app's start: the launch tab chosen at start-up. The default flag is 0.
     */
    public static final class Start extends Screen {
        /**
         * Start overrides no equality methods, so two Start objects with flag 0 are still unequal
         * unless they are the same object.
         */
        private final int flag;

        public Start(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Start(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (4, 1) yields 0; mask 1 forces the default even when the caller passes a
            // non-zero flag.
            this((mask & 1) != 0 ? 0 : flag);
        }

        public Start() {
            // With mask 1 the 0 passed here is replaced by the default, which for this class is
            // also 0.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The login screen. The default flag is 1.
     */
    public static final class Login extends Screen {
        /**
         * Uses identity equality, so a Login, a Screen1 and a LoginScreen, all defaulting to 1,
         * never compare equal.
         */
        private final int flag;

        public Login(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Login(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (9, 1) gives 1, and (9, 0) gives 9.
            this((mask & 1) != 0 ? 1 : flag);
        }

        public Login() {
            // Resolves to new Login(1).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The login screen, as Login. The default flag is 1.
     */
    public static final class LoginScreen extends Screen {
        /**
         * Compares by identity, like Login.
         */
        private final int flag;

        public LoginScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public LoginScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 1; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 1 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The statement tab. The default flag is 2.
     */
    public static final class Statement extends Screen {
        /**
         * Uses identity equality; the flag is not changed after construction.
         */
        private final int flag;

        public Statement(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Statement(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (6, 1) gives 2.
            this((mask & 1) != 0 ? 2 : flag);
        }

        public Statement() {
            // Resolves to flag 2.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag, so the two getters always agree.
         */
        public int getScreen() {
            return flag;
        }
    }

    /**
     * The statement tab, as Statement. The default flag is 2.
     */
    public static final class StatementScreen extends Screen {
        /**
         * Uses identity equality, so it never equals a Statement or an Item, even with the same
         * flag.
         */
        private final int flag;

        public StatementScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public StatementScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 2, and (0, 0) gives 0.
            this((mask & 1) != 0 ? 2 : flag);
        }

        public StatementScreen() {
            // Resolves to new StatementScreen(2).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The statement (items) tab, as Statement. The default flag is 2.
     */
    public static final class Item extends Screen {
        /**
         * Uses identity equality, like the other flag-only classes.
         */
        private final int flag;

        public Item(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Item(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (5, 1) gives 2, and (5, 2) keeps 5.
            this((mask & 1) != 0 ? 2 : flag);
        }

        public Item() {
            // Resolves to flag 2.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The home tab, Screen3's flag. The default flag is 3.
     */
    public static final class Home extends Screen {
        /**
         * Uses identity equality, so Home and Screen3 never compare equal despite the shared
         * default.
         */
        private final int flag;

        public Home(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Home(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (1, 1) gives 3.
            this((mask & 1) != 0 ? 3 : flag);
        }

        public Home() {
            // Resolves to new Home(3).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The home tab, as Home. The default flag is 3.
     */
    public static final class HomeScreen extends Screen {
        /**
         * Uses identity equality, as Home does.
         */
        private final int flag;

        public HomeScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public HomeScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 3; other masks keep the given flag.
            this((mask & 1) != 0 ? 3 : flag);
        }

        public HomeScreen() {
            // Resolves to flag 3.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The push notification appeal, NotificationAppealDialogScreen's flag. The default flag is 35.
     */
    public static final class NoticeScreen extends Screen {
        /**
         * Compares by identity, unlike the value-compared NotificationAppealDialogScreen that
         * shares its default.
         */
        private final int flag;

        public NoticeScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public NoticeScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 35, and (0, 0) gives 0.
            this((mask & 1) != 0 ? 35 : flag);
        }

        public NoticeScreen() {
            // Resolves to new NoticeScreen(35).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The campaign tab, Screen5's flag. The default flag is 5.
     */
    public static final class Campaign extends Screen {
        /**
         * Uses identity equality; Screen5 and the other campaign classes share the same default.
         */
        private final int flag;

        public Campaign(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Campaign(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (3, 1) gives 5.
            this((mask & 1) != 0 ? 5 : flag);
        }

        public Campaign() {
            // Resolves to new Campaign(5).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The campaign tab, as Campaign. The default flag is 5.
     */
    public static final class CampaignScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public CampaignScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public CampaignScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 5; mask 0 or 2 keeps the passed flag.
            this((mask & 1) != 0 ? 5 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The campaign tab's top, as Campaign. The default flag is 5.
     */
    public static final class CampaignTop extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public CampaignTop(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public CampaignTop(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 5.
            this((mask & 1) != 0 ? 5 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The campaign list, as Campaign. The default flag is 5.
     */
    public static final class CampaignListScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public CampaignListScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public CampaignListScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (9, 1) gives 5, and (9, 0) keeps 9.
            this((mask & 1) != 0 ? 5 : flag);
        }

        public CampaignListScreen() {
            // Resolves to flag 5.
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The point-up tab, Screen6's flag. The default flag is 6.
     */
    public static final class PointUp extends Screen {
        /**
         * Uses identity equality; Screen6, IxraVan and IxraVanScreen share the default but never
         * compare equal to it.
         */
        private final int flag;

        public PointUp(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public PointUp(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (1, 1) gives 6.
            this((mask & 1) != 0 ? 6 : flag);
        }

        public PointUp() {
            // Resolves to new PointUp(6).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The point-up (shop point) tab, as PointUp. The default flag is 6.
     */
    public static final class IxraVan extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public IxraVan(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public IxraVan(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 6; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 6 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The point-up (shop point) tab, as PointUp. The default flag is 6.
     */
    public static final class IxraVanScreen extends Screen {
        /**
         * Uses identity equality, so it never equals an IxraVan holding the same flag.
         */
        private final int flag;

        public IxraVanScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public IxraVanScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 6, and (0, 2) gives 0.
            this((mask & 1) != 0 ? 6 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The menu tab. The default flag is 7.
     */
    public static final class Menu extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public Menu(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Menu(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (4, 1) gives 7.
            this((mask & 1) != 0 ? 7 : flag);
        }

        public Menu() {
            // Resolves to new Menu(7).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The menu tab, as Menu. The default flag is 7.
     */
    public static final class MenuScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public MenuScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public MenuScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 7; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 7 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The settings screen. The default flag is 8.
     */
    public static final class Setting extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public Setting(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public Setting(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 8, and (3, 0) gives 3.
            this((mask & 1) != 0 ? 8 : flag);
        }

        public Setting() {
            // Resolves to new Setting(8).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The settings screen, as Setting. The default flag is 8.
     */
    public static final class SettingsScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public SettingsScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public SettingsScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 8; other masks leave the flag as passed.
            this((mask & 1) != 0 ? 8 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The revolving flow. The default flag is 9.
     */
    public static final class RevolvingScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public RevolvingScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public RevolvingScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 9.
            this((mask & 1) != 0 ? 9 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The revolving flow, as RevolvingScreen. The default flag is 9.
     */
    public static final class PaymentRevolvingScreen extends Screen {
        /**
         * Uses identity equality, so it never equals a RevolvingScreen holding the same flag.
         */
        private final int flag;

        public PaymentRevolvingScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public PaymentRevolvingScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 9; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 9 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The bank information modal, as BankInfoModalScreen. The default flag is 17.
     */
    public static final class BankInfoModal extends Screen {
        /**
         * Holds no bundle and compares by identity, unlike BankInfoModalScreen, which shares the
         * default.
         */
        private final int flag;

        public BankInfoModal(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public BankInfoModal(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 17, and (0, 2) gives 0, because this class reads only bit 1.
            this((mask & 1) != 0 ? 17 : flag);
        }

        public BankInfoModal() {
            // Resolves to new BankInfoModal(17).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The statement detail, as StatementDetailedScreen. The default flag is 18.
     */
    public static final class StatementDetail extends Screen {
        /**
         * Overrides none of equals, hashCode or toString, so instances compare by identity even
         * when flag and bundle match.
         */
        private final int flag;
        private Bundle bundle;

        public StatementDetail(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public StatementDetail(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (18, null), and mask 1 gives (18, bundle).
            this((mask & 1) != 0 ? 18 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The card selection, as SelectCardScreen. The default flag is 20.
     */
    public static final class SelectCard extends Screen {
        /**
         * Compares by identity, unlike SelectCardScreen, which shares the default.
         */
        private final int flag;
        private Bundle bundle;

        public SelectCard(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public SelectCard(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (20, null), and mask 0 keeps both arguments.
            this((mask & 1) != 0 ? 20 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The automatic revolving exit completed, as MiteVanExitCompletedScreen. The default flag is 28.
     */
    public static final class MiteVanExitCompleteScreen extends Screen {
        /**
         * Compares by identity, so it is never equal to a MiteVanExitCompletedScreen, even with
         * flag 28 and the same bundle.
         */
        private final int flag;
        private Bundle bundle;

        public MiteVanExitCompleteScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public MiteVanExitCompleteScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 gives 28 and keeps the bundle; mask 2 sets only the bundle to null.
            this((mask & 1) != 0 ? 28 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The Google Pay registration start, as GooglePayUnregisteredScreen. The default flag is 44.
     */
    public static final class GooglePayUnregistered extends Screen {
        /**
         * Compares by identity, unlike GooglePayUnregisteredScreen, which shares the default.
         */
        private final int flag;
        private Bundle bundle;

        public GooglePayUnregistered(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayUnregistered(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (44, null).
            this((mask & 1) != 0 ? 44 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The Google Pay one-time password request, as GooglePayOtpGenerateScreen. The default flag is 47.
     */
    public static final class GooglePayOtpRequestScreen extends Screen {
        /**
         * Compares by identity.
         */
        private final int flag;
        private Bundle bundle;

        public GooglePayOtpRequestScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayOtpRequestScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (47, null), and mask 2 keeps the given flag.
            this((mask & 1) != 0 ? 47 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The PAN date of birth and SMS code input, as PanDateOfBirthAndSmsInputScreen. The default flag is 51.
     */
    public static final class PanSmsInputScreen extends Screen {
        /**
         * Compares by identity, unlike PanDateOfBirthAndSmsInputScreen, which shares the default.
         */
        private final int flag;
        private Bundle bundle;

        public PanSmsInputScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public PanSmsInputScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 gives 51 and keeps the bundle.
            this((mask & 1) != 0 ? 51 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The login method settings. The default flag is 54.
     */
    public static final class LoginMethodSettingsScreen extends Screen {
        /**
         * Uses identity equality; PasswordSettingScreen shares the default.
         */
        private final int flag;

        public LoginMethodSettingsScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public LoginMethodSettingsScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 54, and (0, 0) gives 0.
            this((mask & 1) != 0 ? 54 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The push notification settings. The default flag is 55.
     */
    public static final class PushNotificationSettingScreen extends Screen {
        /**
         * Holds a bundle but compares by identity, since it overrides no equality methods.
         */
        private final int flag;
        private Bundle bundle;

        public PushNotificationSettingScreen(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public PushNotificationSettingScreen(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (55, null), and mask 0 keeps both arguments.
            this((mask & 1) != 0 ? 55 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The revolving confirmation. The default flag is 56.
     */
    public static final class RevolvingConfirm extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public RevolvingConfirm(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public RevolvingConfirm(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (2, 1) gives 56.
            this((mask & 1) != 0 ? 56 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The revolving completion. The default flag is 57.
     */
    public static final class RevolvingComplete extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public RevolvingComplete(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public RevolvingComplete(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 57; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 57 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The revolving completion, as RevolvingComplete. The default flag is 57.
     */
    public static final class RevolvingCompleteScreen extends Screen {
        /**
         * Uses identity equality, so it never equals a RevolvingComplete holding the same flag.
         */
        private final int flag;

        public RevolvingCompleteScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public RevolvingCompleteScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 57.
            this((mask & 1) != 0 ? 57 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The menu's wallet button for a card already in the wallet: the registered card's screen, as
     * GooglePayRegisteredScreen. The default flag is 58.
     */
    public static final class WalletSetting extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public WalletSetting(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public WalletSetting(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 58, and (6, 0) keeps 6.
            this((mask & 1) != 0 ? 58 : flag);
        }

        public WalletSetting() {
            // Resolves to new WalletSetting(58).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The menu's wallet button for a card not in the wallet yet: adding it, as GooglePayUnregisteredScreen.
     * The default flag is 59.
     */
    public static final class WalletInstall extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public WalletInstall(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public WalletInstall(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 59.
            this((mask & 1) != 0 ? 59 : flag);
        }

        public WalletInstall() {
            // Resolves to new WalletInstall(59).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The card's amount detail. The default flag is 60.
     */
    public static final class CardDetail extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public CardDetail(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public CardDetail(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 60, and (0, 0) gives 0.
            this((mask & 1) != 0 ? 60 : flag);
        }

        public CardDetail() {
            // Resolves to new CardDetail(60).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The payment screen. The default flag is 61.
     */
    public static final class PaymentScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public PaymentScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public PaymentScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (1, 1) gives 61.
            this((mask & 1) != 0 ? 61 : flag);
        }

        public PaymentScreen() {
            // Resolves to new PaymentScreen(61).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The help page. The default flag is 62.
     */
    public static final class HelpScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public HelpScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public HelpScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 62.
            this((mask & 1) != 0 ? 62 : flag);
        }

        public HelpScreen() {
            // Resolves to new HelpScreen(62).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * Where a flow goes after an error it cannot show. The default flag is 63.
     */
    public static final class ErrorFallbackScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public ErrorFallbackScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public ErrorFallbackScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 63, and (5, 2) keeps 5.
            this((mask & 1) != 0 ? 63 : flag);
        }

        public ErrorFallbackScreen() {
            // Resolves to new ErrorFallbackScreen(63).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * Where a flow goes when it is closed. The default flag is 64.
     */
    public static final class CloseDestinationScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public CloseDestinationScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public CloseDestinationScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 64.
            this((mask & 1) != 0 ? 64 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The screen that follows a completed flow. The default flag is 65.
     */
    public static final class FollowUpScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public FollowUpScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public FollowUpScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 65; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 65 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * Where a flow goes when it is done. The default flag is 66.
     */
    public static final class DoneDestinationScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public DoneDestinationScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public DoneDestinationScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 66.
            this((mask & 1) != 0 ? 66 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The screen shown after a logout. The default flag is 67.
     */
    public static final class LoggedOutScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public LoggedOutScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public LoggedOutScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 67, and (0, 0) gives 0.
            this((mask & 1) != 0 ? 67 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The first-open link's destination. The default flag is 68.
     */
    public static final class FirstOpenScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public FirstOpenScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public FirstOpenScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 68; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 68 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The one-click link's destination. The default flag is 69.
     */
    public static final class OneClick extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public OneClick(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public OneClick(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 69.
            this((mask & 1) != 0 ? 69 : flag);
        }

        public OneClick() {
            // Resolves to new OneClick(69).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The settings' application information row: the app information screen. The default flag is 70.
     */
    public static final class AccountScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public AccountScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public AccountScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 70.
            this((mask & 1) != 0 ? 70 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The settings' launch screen row: the launch tab choice. The default flag is 71.
     */
    public static final class CouponScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public CouponScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public CouponScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 71, and (2, 0) keeps 2.
            this((mask & 1) != 0 ? 71 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The settings' login method row: the login method settings. The default flag is 72.
     */
    public static final class PointScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public PointScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public PointScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask 1 selects 72; otherwise the passed flag is kept.
            this((mask & 1) != 0 ? 72 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The password setting (the login method settings' second password switch), as
     * LoginMethodSettingsScreen. The default flag is 54.
     */
    public static final class PasswordSettingScreen extends Screen {
        /**
         * Compares by identity, so it is never equal to a LoginMethodSettingsScreen, even though
         * both default to 54.
         */
        private final int flag;

        public PasswordSettingScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public PasswordSettingScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 54.
            this((mask & 1) != 0 ? 54 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The setting completion. The default flag is 74.
     */
    public static final class SettingCompleteScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public SettingCompleteScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public SettingCompleteScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 74.
            this((mask & 1) != 0 ? 74 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * A screen that redirects after authentication. The default flag is 75.
     */
    public static final class RedirectSourceScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public RedirectSourceScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public RedirectSourceScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 75.
            this((mask & 1) != 0 ? 75 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The target of that redirect. The default flag is 76.
     */
    public static final class RedirectTargetScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public RedirectTargetScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public RedirectTargetScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 76.
            this((mask & 1) != 0 ? 76 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The screen that asked for authentication. The default flag is 77.
     */
    public static final class AuthOriginScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public AuthOriginScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public AuthOriginScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 77, and (3, 0) keeps 3.
            this((mask & 1) != 0 ? 77 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The screen opened after authentication. The default flag is 78.
     */
    public static final class AuthTargetScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public AuthTargetScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public AuthTargetScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 78.
            this((mask & 1) != 0 ? 78 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The first of two screens marked together. The default flag is 79.
     */
    public static final class PrimaryScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public PrimaryScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public PrimaryScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 79.
            this((mask & 1) != 0 ? 79 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The second of two screens marked together. The default flag is 80.
     */
    public static final class SecondaryScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public SecondaryScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public SecondaryScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 80.
            this((mask & 1) != 0 ? 80 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * A screen reached through a link. The default flag is 81.
     */
    public static final class LinkedScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public LinkedScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public LinkedScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 81.
            this((mask & 1) != 0 ? 81 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * A screen marked for reload. The default flag is 82.
     */
    public static final class FlaggedScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public FlaggedScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public FlaggedScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 82.
            this((mask & 1) != 0 ? 82 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * A screen kept on the back stack. The default flag is 83.
     */
    public static final class BackStackScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public BackStackScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public BackStackScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 83.
            this((mask & 1) != 0 ? 83 : flag);
        }

        public BackStackScreen() {
            // Resolves to new BackStackScreen(83).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The payment service page. The default flag is 84.
     */
    public static final class PaymentServiceScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public PaymentServiceScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public PaymentServiceScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 84.
            this((mask & 1) != 0 ? 84 : flag);
        }

        public PaymentServiceScreen() {
            // Resolves to new PaymentServiceScreen(84).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * A security option's detail. The default flag is 85.
     */
    public static final class SecurityOptionDetail extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public SecurityOptionDetail(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public SecurityOptionDetail(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 85, and (0, 2) gives 0.
            this((mask & 1) != 0 ? 85 : flag);
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The bank account change page. The default flag is 86.
     */
    public static final class ChangeBankAccount extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public ChangeBankAccount(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public ChangeBankAccount(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 86.
            this((mask & 1) != 0 ? 86 : flag);
        }

        public ChangeBankAccount() {
            // Resolves to new ChangeBankAccount(86).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The Google Pay confirmation of the NFC services. The default flag is 87.
     */
    public static final class NfcRegGooglePayConfirmScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public NfcRegGooglePayConfirmScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public NfcRegGooglePayConfirmScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 87.
            this((mask & 1) != 0 ? 87 : flag);
        }

        public NfcRegGooglePayConfirmScreen() {
            // Resolves to new NfcRegGooglePayConfirmScreen(87).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The Google Pay explanation of the NFC services. The default flag is 88.
     */
    public static final class NfcRegGooglePayExplanationScreen extends Screen {
        /**
         * Uses identity equality.
         */
        private final int flag;

        public NfcRegGooglePayExplanationScreen(int flag) {
            super(flag, null);
            this.flag = flag;
        }

        public NfcRegGooglePayExplanationScreen(int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: (0, 1) gives 88.
            this((mask & 1) != 0 ? 88 : flag);
        }

        public NfcRegGooglePayExplanationScreen() {
            // Resolves to new NfcRegGooglePayExplanationScreen(88).
            this(0, 1, null);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }

    /**
     * The Google Pay page for American Express cards. The default flag is 89.
     */
    public static final class GooglePayAmex extends Screen {
        /**
         * Holds a bundle but overrides no equality methods, so instances compare by identity.
         */
        private final int flag;
        private Bundle bundle;

        public GooglePayAmex(int flag, Bundle bundle) {
            super(flag, null);
            this.flag = flag;
            this.bundle = bundle;
        }

        public GooglePayAmex(int flag, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 gives (89, null), mask 1 gives (89, bundle), and mask 2 keeps the
            // flag and sets the bundle to null.
            this((mask & 1) != 0 ? 89 : flag, (mask & 2) != 0 ? null : bundle);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Returns the same field as getFlag.
         */
        public int getId() {
            return flag;
        }
    }
}
