package app.pancard;

/**
 * Told by PanCardPagerAdapter each time its pager is touched.
 */
public interface PanCardCallback {
    void onCardTouched();
}
