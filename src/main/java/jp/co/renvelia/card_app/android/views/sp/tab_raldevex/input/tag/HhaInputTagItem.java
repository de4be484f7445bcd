package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag;

/**
 * Entity representing each row in HhaInputTagSpActivity.
 *
 * Used in conjunction with HhaInputTagAdapter, an instance of this class
 * represents a single row in the RecyclerView. In order to allow a single row
 * element to represent a multitude of different display elements, the following
 * kinds are supported:
 *
 * - Tag Name text field (once only as kind: HHA_TAG_INPUT_TEXTFIELD)
 * - Tag History text
 * - Static label
 * - Active Tags deletable text
 */
public class HhaInputTagItem {

  /**
   * Each kind has one ViewType in HhaInputTagAdapter. A new kind needs a mapping there or it
   * renders as INVALID.
   */
  public enum ItemKind {
    HHA_TAG_INPUT_TEXTFIELD,
    HHA_TAG_INPUT_ITEM_HISTORY,
    HHA_TAG_INPUT_ITEM_LABEL,
    HHA_TAG_INPUT_ITEM_DELETE,
  }

  private ItemKind kind;
  private String labelText;
  private String historyText;
  private String deleteText;

  ///
  /// Behavior functions.
  ///

  private static HhaInputTagItem
  createItem(ItemKind kind, String historyText, String deleteText) {

    HhaInputTagItem ret = new HhaInputTagItem();
    ret.setKind(kind);
    ret.setHistoryText(historyText);
    ret.setDeleteText(deleteText);

    return ret;
  }

  /// create item to display existing tags
  public static HhaInputTagItem createDeleteItem(String text) {

    // The text is stored as deleteText and read back by getDeleteText.
    return HhaInputTagItem.createItem(ItemKind.HHA_TAG_INPUT_ITEM_DELETE,
                                      null, text);
  }

  /// create item to display history tags
  public static HhaInputTagItem createHistoryItem(String text) {

    return HhaInputTagItem.createItem(ItemKind.HHA_TAG_INPUT_ITEM_HISTORY,
                                      text, null);
  }

  /// create item to display tag-related static labels
  public static HhaInputTagItem createLabelItem() {

    return HhaInputTagItem.createItem(ItemKind.HHA_TAG_INPUT_ITEM_LABEL,
                                      null, null);
  }

  /// create item to display edit text
  public static HhaInputTagItem createTextFieldItem() {

    return HhaInputTagItem.createItem(ItemKind.HHA_TAG_INPUT_TEXTFIELD,
                                      null, null);
  }

  ///
  /// GETTERS
  ///
  public ItemKind getKind() {
    return this.kind;
  }

  /**
   * Null for any item not made as a delete item.
   */
  public String getDeleteText() {
    return this.deleteText;
  }

  /**
   * Null for any item not made as a history item.
   */
  public String getHistoryText() {
    return this.historyText;
  }

  public String getLabelText() {
    return this.labelText;
  }

  ///
  /// SETTERS
  ///
  public void setKind(ItemKind kind) {
    this.kind = kind;
  }

  public void setDeleteText(String value) {
    this.deleteText = value;
  }

  public void setHistoryText(String value) {
    this.historyText = value;
  }

  public void setLabelText(String value) {
    this.labelText = value;
  }
}
