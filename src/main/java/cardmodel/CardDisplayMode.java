package cardmodel;

/**
 * Which cards the card selection shows: every card (cards still on sale first), or only one kind,
 * the cards still on sale, or the stop-selling ones when there are none.
 */
public enum CardDisplayMode {
    SHOW_FULL,
    SHOW_ONE_TYPE_ONLY
}
