package tutorialmodel;

/**
 * The tutorial's pages in their order; the name of the page shown when the tutorial is skipped is
 * tracked.
 */
public enum TutorialTab {
    STATEMENT,
    CAMPAIGN,
    POINT_UP;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The page at this position, or null for a position past the last page.
         */
        public final TutorialTab fromIndex(Integer index) {
            if (index == null || index < 0 || index >= values().length) {
                return null;
            }
            return values()[index];
        }
    }
}
