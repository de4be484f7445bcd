/*
 * Holds one household-account category: its numeric id, sort order, display name, icon base name,
 * visibility flag, description and tag. It also offers helpers that compare categories, validate
 * the label and build drawable resource names. Each icon name is the icon base name, an underscore
 * and a state suffix, and the load methods pass these names to loadBitmap to resolve them as
 * drawables in the app package. Visibility is stored as a boolean but read and written through
 * string codes. copy and clone produce a field-by-field copy.
 */
package jp.co.renvelia.card_app.android.models.householdaccountcategory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.BaseModel;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class HouseholdCategory extends BaseModel implements Cloneable {

  private int categoryId = 0;

  private int sortOrder = 0;

  private String displayName = "";

  private String iconName = "";

  private boolean visible = true;

  private String description = "";

  private String tag = "";

  /**
   * Builds the placeholder for no category: id 0, empty strings and visibility off through the
   * false code. Visibility is the only value that differs from the field defaults, and hasNoId
   * reports true for this object because 0 is not positive.
   */
  @NonNull
  public static HouseholdCategory getNoCategory() {
    HouseholdCategory category = new HouseholdCategory();
    category.setCategoryId(0);
    category.setSortOrder(0);
    category.setDisplayName("");
    category.setIconName("");
    category.setVisibleFromCode(VISIBLE_FALSE_CODE);
    category.setDescription("");
    category.setTag("");
    return category;
  }

  @Nullable
  public String getIconName() {
    return iconName;
  }

  public void setIconName(String iconName) {
    this.iconName = iconName;
  }

  public void setCategoryId(final int categoryId) {
    this.categoryId = categoryId;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public void setSortOrder(final int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setTag(final String tag) {
    this.tag = tag;
  }

  @NonNull
  public HouseholdCategory copy() {
    // The cast is needed because clone returns Object, and this class's clone only returns the
    // result of super.clone.
    return (HouseholdCategory) this.clone();
  }

  @Override
  public Object clone() {
    // Wraps super.clone so callers do not handle the checked exception, which this Cloneable class
    // turns into an InternalError.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }

  /**
   * Only ids are compared, so two objects with different names but the same id count as the same
   * category. The argument must not be null.
   */
  public boolean isSameCategory(final HouseholdCategory category) {
    return this.categoryId == category.categoryId;
  }

  /**
   * カテゴリIDを取得.
   */
  public String getCategoryIdString() {
    return String.valueOf(categoryId);
  }

  public int getCategoryId() {
    return categoryId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getVisibleCode() {
    return this.isVisible() ? VISIBLE_TRUE_CODE : VISIBLE_FALSE_CODE;
  }

  Bitmap loadBitmap(@NonNull final String resourceName, @NonNull final Context context) {
    String packageName = context.getPackageName();
    Resources resources = context.getResources();
    // getIdentifier looks the name up among drawable resources of the app's own package, so
    // drawable file names must match the names built by the getters below. decodeResource then
    // reads that resource into a Bitmap.
    int resourceId = resources.getIdentifier(resourceName, "drawable", packageName);
    return BitmapFactory.decodeResource(resources, resourceId);
  }

  @NonNull
  public Bitmap loadOffIconBitmap(@NonNull final Context context) {
    return loadBitmap(getOffIconName(), context);
  }

  @NonNull
  public Bitmap loadOnIconBitmap(@NonNull final Context context) {
    return loadBitmap(getOnIconName(), context);
  }

  @NonNull
  public Bitmap loadStateBitmap(final HouseholdCategory category, @NonNull final Context context) {
    // Chooses the pressed or unpressed image by comparing this category's icon name with the given
    // category's icon name, through getIconNameFor.
    return loadBitmap(getIconNameFor(category), context);
  }

  @NonNull
  public Bitmap loadOffFormBitmap(@NonNull final Context context) {
    return loadBitmap(getOffFormIconName(), context);
  }

  @NonNull
  public Bitmap loadSubIconBitmap(@NonNull final Context context) {
    return loadBitmap(getSubIconName(), context);
  }

  @Nullable
  public Bitmap loadOffPlainBitmap(@NonNull final Context context) {
    return loadBitmap(getOffFallbackName(), context);
  }

  @Nullable
  public Bitmap loadSubFallbackBitmap(@NonNull final Context context) {
    return loadBitmap(getSubFallbackName(), context);
  }

  @Nullable
  public Bitmap loadOffStateBitmap(@NonNull final Context context) {
    return loadBitmap(getOffLegacyName(), context);
  }

  @Nullable
  public String getOffIconName() {
    // With iconName "food" this yields "food_off". An empty iconName still gets the underscore and
    // suffix, unlike getIconNameWithSuffix.
    return this.iconName + "_" + UNPRESSED_SUFFIX;
  }

  @Nullable
  public String getOnIconName() {
    return this.iconName + "_" + PRESSED_SUFFIX;
  }

  @Nullable
  public String getIconNameFor(@NonNull final HouseholdCategory category) {
    // Matches on icon name rather than id, so the pressed variant is chosen whenever the given
    // category shares this icon. this.iconName must be non-null, or equals throws.
    if (this.iconName.equals(category.iconName)) {
      return getOnIconName();
    } else {
      return getOffIconName();
    }
  }

  @Nullable
  public String getOffFormIconName() {
    return this.iconName + "_" + UNPRESSED_FORM_SUFFIX;
  }

  @Nullable
  public String getSubIconName() {
    return this.iconName + "_" + THUMBNAIL_SUFFIX;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisibleFromCode(final String visible) {
    // Only the exact true code turns visibility on; null, the false code or any other string
    // leaves it off.
    this.visible = VISIBLE_TRUE_CODE.equals(visible);
  }

  public int getCategoryIdValue() {
    return categoryId;
  }

  public boolean isSameId(@NonNull final HouseholdCategory other) {
    return this.categoryId == other.categoryId;
  }

  public boolean isSameLabelDifferentId(@NonNull final HouseholdCategory other) {
    // True for a label clash, for example two categories with the same display name and ids 3 and
    // 5. The same name with the same id is not a clash.
    return getDisplayName().equals(other.getDisplayName())
        && other.getCategoryIdValue() != getCategoryIdValue();
  }

  public boolean hasNoId() {
    // Zero and negative ids both count as having no id.
    return this.categoryId <= 0;
  }

  public void setCategoryIdFromString(@NonNull final String value) {
    // parseInt throws NumberFormatException for text that is not a decimal integer, and the id
    // then stays unchanged.
    this.categoryId = Integer.parseInt(value);
  }

  public void setDisplayName(@NonNull final String displayName) {
    this.displayName = displayName;
  }

  public boolean isLabelInvalid() {
    // A valid label has 1 to MAX_LABEL_LENGTH characters as counted by String.length in UTF-16
    // units, so an empty label and an 11-character label are both invalid.
    return getDisplayName().length() > MAX_LABEL_LENGTH || getDisplayName().length() <= 0;
  }

  public String getOffIconKey() {
    return this.iconName + "_" + UNPRESSED_SUFFIX;
  }

  public String getOffFallbackName() {
    return this.iconName + "_" + UNPRESSED_SUFFIX;
  }

  public String getSubFallbackName() {
    return this.iconName + "_" + THUMBNAIL_SUFFIX;
  }

  public String getOffLegacyName() {
    return this.iconName + "_" + UNPRESSED_SUFFIX;
  }

  public String getIconNameWithSuffix(final String suffix) {
    // An empty icon name is returned as it is, so no name made only of an underscore and the
    // suffix is produced.
    if (StringUtils.isEmpty(this.getIconName())) {
      return this.getIconName();
    }
    return this.getIconName() + "_" + suffix;
  }

  private static final int MAX_LABEL_LENGTH = 10;

  /**
   * String codes that stand in for the boolean visibility flag; getVisibleCode and
   * setVisibleFromCode convert between the two.
   */
  private static final String VISIBLE_TRUE_CODE = "1";
  private static final String VISIBLE_FALSE_CODE = "0";

  /**
   * State suffixes joined to iconName with an underscore to form the drawable names used by the
   * load methods.
   */
  private static final String PRESSED_SUFFIX = "on";
  private static final String UNPRESSED_SUFFIX = "off";

  private static final String UNPRESSED_FORM_SUFFIX = "off_form";
  private static final String THUMBNAIL_SUFFIX = "sub";

  public String getDescription() {
    return description;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  public String getTag() {
    return tag;
  }
}
