/*
 * String constants naming layout variants: portrait and landscape forms of modal, card, image-only
 * and banner, plus one unsupported value. The class holds no state or logic.
 */
package app.layout;

public class LayoutType {
    public static final String modalPortrait = "MODAL_PORTRAIT";
    public static final String modalLandscape = "MODAL_LANDSCAPE";
    public static final String cardPortrait = "CARD_PORTRAIT";
    public static final String cardLandscape = "CARD_LANDSCAPE";
    public static final String imageOnlyPortrait = "IMAGE_ONLY_PORTRAIT";
    public static final String imageOnlyLandscape = "IMAGE_ONLY_LANDSCAPE";
    public static final String bannerPortrait = "BANNER_PORTRAIT";
    public static final String bannerLandscape = "BANNER_LANDSCAPE";
    public static final String unsupported = "UNSUPPORTED";
}
