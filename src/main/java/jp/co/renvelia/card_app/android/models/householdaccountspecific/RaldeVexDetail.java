/*
 * Models one household-account detail record that can act as a parent holding split child records
 * of the same class. A parent keeps its children in a list, and each child can point back through
 * parent. setChildren derives the parent's fields from its first child and sets its amount text to
 * the sum of the children's amounts. updateChildrenFrom, validateRemainder and validateTotal also
 * work from the per-child amount texts and match children by their number string. Selection flows
 * down from a parent to every child and back up through updateSelectedFromChildren, while
 * compareDetails, isSameContent, copy and copyFrom compare and duplicate records at differing
 * depth.
 */
package jp.co.renvelia.card_app.android.models.householdaccountspecific;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.BaseModel;
import datetime.DateTime;
import subcategory.SubCategoryModel;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory;

/**
 * 家計簿 口座明細.
 */
public class RaldeVexDetail extends BaseModel implements Cloneable {

  private static final String TAG = RaldeVexDetail.class.getSimpleName();

  /**
   * Numeric amount, kept separately from amountText. Child comparison reads this value, while
   * totals and parent comparison use amountText.
   */
  private Integer amount = 0;

  private int duplicateCount = 0;

  private String id = "";

  private String memo = "";

  private String number = "";

  /**
   * Has no initializer, so it is null until setSequence is called. copyFrom does not transfer it.
   */
  private Integer sequence;

  private String merchantName = "";

  private String tag = "";

  private String amountText = "";

  private String address = "";

  private String phone = "";

  private String storeName = "";

  private String sourceId = "";

  private int splitCount = 0;

  private int kind = 0;

  /**
   * Starts as null, but isSameContent and compareDetails dereference the category on both records,
   * so it must be set before any comparison.
   */
  private HouseholdCategory category = null;

  private String title = "";
  private AppConstants.InputMethod inputMethod =
      AppConstants.InputMethod.MANUAL;
  private String date = "";
  private String rawDate = "";
  private String remark = "";

  private AppConstants.PaymentMethod paymentMethod =
      AppConstants.PaymentMethod.CASH;

  private AppConstants.RecordStatus status =
      AppConstants.RecordStatus.DEFAULT;
  private String groupCode = "";
  private String imageKey = "";
  private List<SubCategoryModel> items = new ArrayList<>();

  private boolean selected = false;

  private boolean hasChildren = false;

  private boolean expanded = false;

  /**
   * Null and an empty list mean different things here. With null, getNextChildNumber returns null
   * and setSelected updates the parent instead of any children; an empty list does neither.
   */
  private List<RaldeVexDetail> children = null;

  private RaldeVexDetail parent = null;

  private String externalId = null;

  /**
   * Date object kept next to rawDate. setRawDateTime fills it, and setRawDate clears it so it
   * never describes an older date than rawDate.
   */
  private HouseholdDate receiptCache = null;

  /**
   * Treats both the empty string and a lone "-" as no value; the display getters then return the
   * raw value unformatted.
   */
  private static boolean isBlank(@NonNull final String value) {
    return StringUtils.isEmpty(value)
        || "-".equals(value);
  }

  @Nullable
  public String getAmountText() {
    return amountText;
  }

  @Nullable
  public String getReceiptDate() {
    return date;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public boolean isSameContent(@NonNull final RaldeVexDetail accountDetail) {
    // Compares only amount text, remark and category id. compareDetails uses this check for child
    // records, and all three values must be non-null on both records.
    if (!this.getAmountText().equals(accountDetail.getAmountText())) {
      return false;
    } else if (!this.getRemark().equals(accountDetail.getRemark())) {
      return false;
    } else if (this.getCategory().getCategoryIdValue()
        != accountDetail.getCategory().getCategoryIdValue()) {
      return false;
    }
    return true;
  }

  /**
   * 2つの口座明細を比較する.
   *
   * @param detail                    口座明細
   * @param isOnlyCompareParentDetail 親明細のみ比較を行う(true), すべて比較を行う(false)
   */
  public boolean compareDetails(@NonNull final RaldeVexDetail detail,
                                final boolean isOnlyCompareParentDetail) {
    // The parent-level checks run first and return at the first difference. Everything after the
    // item list is compared only when isOnlyCompareParentDetail is false.
    if (!this.getAmountText().equals(detail.getAmountText())) {
      return false;
    } else if (!this.getRawDate().equals(detail.getRawDate())) {
      return false;
    } else if (!this.getRemark().equals(detail.getRemark())) {
      return false;
    } else if (this.getPaymentMethod() != detail.getPaymentMethod()) {
      return false;
    } else if (this.getCategory().getCategoryIdValue()
        != detail.getCategory().getCategoryIdValue()) {
      return false;
    } else if (this.items != null
        && detail.items != null) {
      if (this.items.size() != detail.items.size()) {
        return false;
      }

      for (int index = 0; index < this.items.size(); index++) {
        if (!this.items.get(index).getName().equals(detail.items.get(index).getName())) {
          return false;
        }
      }
    } else if (this.items != null && !this.items.isEmpty()) {
      return false;
    } else if (detail.items != null && !detail.items.isEmpty()) {
      return false;
    }


    if (!isOnlyCompareParentDetail) { // 親明細のみ比較する場合は、比較処理をスキップする。

      if (this.getKind() != detail.getKind()) {
        return false;
      } else if (this.getSplitCountValue() != detail.getSplitCountValue()) {
        return false;
      } else if (!this.getId().equals(detail.getId())) {
        return false;
      } else if (!this.getReceiptDate().equals(detail.getReceiptDate())) {
        return false;
      } else if (!this.getNumber().equals(detail.getNumber())) {
        return false;
      } else if (!this.getMemo().equals(detail.getMemo())) {
        return false;
      } else if (!this.getMerchantName().equals(detail.getMerchantName())) {
        return false;
      } else if (!this.getTitle().equals(detail.getTitle())) {
        return false;
      } else if (!this.getTag().equals(detail.getTag())) {
        return false;
      } else if (!this.getAddress().equals(detail.getAddress())) {
        return false;
      } else if (!this.getPhone2().equals(detail.getPhone2())) {
        return false;
      } else if (!this.getStoreName().equals(detail.getStoreName())) {
        return false;
      } else if (!this.getSourceId().equals(detail.getSourceId())) {
        return false;
      } else if (this.getInputMethod() != detail.getInputMethod()) {
        return false;
      } else if (this.getDuplicateCount() != detail.getDuplicateCount()) {
        return false;
      }

      // 子明細を比較.
      if (this.hasChildItems()) {
        if (this.children != null
            && detail.children != null) {
          if (this.children.size() != detail.children.size()) {
            return false;
          }
          for (int index = 0; index < this.children.size(); index++) {
            final RaldeVexDetail detail1 = this.children.get(index);
            // The amounts are unboxed here, so a child whose amount is null would throw
            // NullPointerException.
            final int amount1 = this.children.get(index).getAmount();
            final String number1 = this.children.get(index).getNumber();
            final RaldeVexDetail detail2 = detail.children.get(index);
            final int amount2 = detail.children.get(index).getAmount();
            final String number2 = detail.children.get(index).getNumber();
            // A child pair differs only when both the amount and the number differ, or when
            // isSameContent fails. For example, amounts 100 and 200 with numbers "1" and "1" pass
            // the first test, leaving isSameContent to decide.
            if ((amount1 != amount2 && !number1.equals(number2))
                || !detail1.isSameContent(detail2)) {
              return false;
            }
          }
        } else if (this.children != null || detail.children != null) {
          return false;
        }
      }
    }
    return true;
  }

  public boolean hasParent() {
    return parent != null;
  }

  public boolean isSameIgnoringChildren(@NonNull final RaldeVexDetail detail) {
    return this.compareDetails(detail, true);
  }

  public boolean hasDuplicates() {
    return duplicateCount > 0;
  }

  public boolean hasAnyItems() {

    // 第一階層に明細があるかどうか
    if (!CollectionUtils.isEmpty(items)) {
      return true;
    }

    // 子明細があれば子明細の明細を確認する
    if (children != null) {
      for (RaldeVexDetail accountDetail : children) {
        if (!CollectionUtils.isEmpty(accountDetail.items)) {
          return true;
        }
      }
    }

    // すべてアイテムがセットされていなければFalse
    return false;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public boolean hasChildItems() {
    return hasChildren;
  }

  public void setSourceId(final String sourceId) {
    this.sourceId = sourceId;
  }

  public void renumberChildren() {
    List<RaldeVexDetail> children = this.getChildren();
    // Numbers children "1" to n in list order. It then passes the list back through setChildren,
    // which copies the first child's fields into this parent and recomputes its amount text.
    if (children != null && this.hasChildItems()) {

      int index = 1;
      for (RaldeVexDetail detail : children) {
        detail.setNumber(String.valueOf(index));
        index++;
      }
      this.setChildren(children);
    }
  }

  public void setId(final String id) {
    this.id = id;
  }

  /**
   * 編集対象以外の子明細の金額合計が負でないかチェックする.
   */
  public ServiceErrorResult validateRemainder(@NonNull final RaldeVexDetail edit) {
    int remainder = 0;
    // Sums every child's amount text except the one being edited, matched by number. For children
    // "1": 1000, "2": -300 and "3": -500, editing "1" leaves -800, which yields EZZ01. children
    // must be non-null, and parseInt throws on non-integer text.
    for (RaldeVexDetail detail : children) {
      if (!edit.getNumber().equals(detail.getNumber())) {
        remainder += Integer.parseInt(detail.getAmountText());
      }
    }

    ServiceErrorResult errorResult = new ServiceErrorResult();
    if (remainder >= 0) {
      errorResult.resetError();
    } else {
      errorResult.setResultCode(ResultCode.EZZ01);
    }
    return errorResult;
  }

  public void setExternalId(final String externalId) {
    this.externalId = externalId;
  }

  /**
   * 編集内容を反映した子明細の金額合計が負でないかチェックする.
   */
  public ServiceErrorResult validateTotal(@NonNull final RaldeVexDetail edit) {
    int remainder = 0;
    // Adds the edited record's amount in place of the child with the same number. For children
    // "1": 1000 and "2": -300, changing "2" to -1200 gives -200 and result code "E0001".
    for (RaldeVexDetail detail : children) {

      if (edit.getNumber().equals(detail.getNumber())) {
        remainder += Integer.parseInt(edit.getAmountText());
      } else {
        remainder += Integer.parseInt(detail.getAmountText());
      }
    }

    ServiceErrorResult errorResult = new ServiceErrorResult();
    if (remainder >= 0) {
      errorResult.resetError();
    } else {
      errorResult.setResultCode("E0001");
    }
    return errorResult;
  }

  public void setStatusFromCode(final String status) {
    // A code that matches neither status leaves the current status unchanged; a null code throws
    // because equals is called on it.
    if (status.equals(AppConstants.RecordStatus.DEFAULT.getValue())) {
      this.status = AppConstants.RecordStatus.DEFAULT;
    } else if (status.equals(AppConstants.RecordStatus.DELETED.getValue())) {
      this.status = AppConstants.RecordStatus.DELETED;
    }
  }

  @NonNull
  public RaldeVexDetail copy() {

    // clone copies references only. The steps below replace the item list with copied items and
    // the children list with cloned children, while category and parent stay shared with the
    // original.
    RaldeVexDetail copyInstance = (RaldeVexDetail) this.clone();

    if (this.items != null) {
      List<SubCategoryModel> tags = new ArrayList<>();
      for (SubCategoryModel tag : this.items) {
        tags.add(tag.copy());
      }
      copyInstance.setItems(tags);
    }

    // copyChildrenInto iterates this.children, so a record with hasChildren set must also have a
    // non-null children list. Each child is cloned shallowly, so its own items and parent
    // reference stay shared.
    if (hasChildren) {
      this.copyChildrenInto(copyInstance);
    }
    return copyInstance;
  }

  public void setStatus(final AppConstants.RecordStatus status) {
    this.status = status;
  }

  public void copyFrom(@Nullable final RaldeVexDetail accountDetail) {

    if (accountDetail == null) {
      return;
    }

    // Assigns each field by reference, so items, children, category and parent end up shared with
    // the source. sequence and receiptCache are not copied.
    this.amount = accountDetail.amount;
    this.kind = accountDetail.kind;
    this.splitCount = accountDetail.splitCount;
    this.id = accountDetail.id;
    this.memo = accountDetail.memo;
    this.number = accountDetail.number;
    this.date = accountDetail.date;
    this.merchantName = accountDetail.merchantName;
    this.title = accountDetail.title;
    this.tag = accountDetail.tag;
    this.amountText = accountDetail.amountText;
    this.address = accountDetail.address;
    this.phone = accountDetail.phone;
    this.storeName = accountDetail.storeName;
    this.sourceId = accountDetail.sourceId;
    this.inputMethod = accountDetail.inputMethod;
    this.rawDate = accountDetail.rawDate;
    this.remark = accountDetail.remark;
    this.paymentMethod = accountDetail.paymentMethod;
    this.status = accountDetail.status;
    this.duplicateCount = accountDetail.duplicateCount;
    this.groupCode = accountDetail.groupCode;
    this.imageKey = accountDetail.imageKey;
    this.category = accountDetail.category;
    this.items = accountDetail.items;
    this.selected = accountDetail.selected;
    this.hasChildren = accountDetail.hasChildren;
    this.expanded = accountDetail.expanded;
    this.children = accountDetail.children;
    this.parent = accountDetail.parent;
    this.externalId = accountDetail.externalId;

  }

  public void setMerchantName(final String merchantName) {
    this.merchantName = merchantName;
  }

  public void setCategory(final HouseholdCategory category) {
    this.category = category;
  }

  public String getSourceId() {
    return sourceId;
  }

  public void setPaymentMethodFromCode(final String paymentMethod) {
    // The first enum constant whose code equals the argument wins; with no match, the payment
    // method stays as it was.
    for (AppConstants.PaymentMethod method
        : AppConstants.PaymentMethod.values()) {
      if (paymentMethod.equals(method.getValue())) {
        this.paymentMethod = method;
        break;
      }
    }
  }

  public String getId() {
    return id;
  }

  public void setPaymentMethod(final AppConstants.PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  @Nullable
  public String getExternalId() {
    return this.externalId;
  }

  public void setExpandedFlag(final boolean expanded) {
    this.expanded = expanded;
  }

  public AppConstants.RecordStatus getStatus() {
    return status;
  }

  public void setSplitCount(final int splitCount) {
    this.splitCount = splitCount;
  }

  @Nullable
  public String getMerchantName() {
    return merchantName;
  }

  public void setItems(@NonNull final List<SubCategoryModel> items) {
    this.items = items;
  }

  public String getDateFormatted() {
    // 日付が設定されていなければそのまま返す
    if (StringUtils.isEmpty(rawDate)) {
      return rawDate;
    }
    return DateUtil.formatWithPattern(DateUtil.DatePattern.YYYY_MM_DD_SLASH,
        DateUtil.parseDateTimeWithPattern(DateUtil.DatePattern.JIS_PREFIX, rawDate));
  }

  public void setRawDate(@Nullable final String rawDate) {
    this.rawDate = rawDate;
    this.receiptCache = null;
  }

  @Nullable
  public String getStoreNameDisplay() {
    if (isBlank(storeName)) {
      return storeName;
    }
    return StringUtils.toDisplayValue(storeName);
  }

  public void setRawDateTime(final DateTime dateTime) {

    // Sets the text form and the cached date object from the same DateTime, so the two stay
    // consistent.
    this.rawDate = DateUtil.formatWithOffset(dateTime);

    // 日付をキャッシュとして保持
    this.receiptCache = new HouseholdDate(dateTime);
  }

  @Nullable
  public String getAddressDisplay() {
    if (isBlank(address)) {
      return address;
    }
    return StringUtils.toDisplayValue(address);
  }

  public void setRemark(@Nullable final String remark) {
    // The remark always passes through StringUtils.normalize, including when setChildren and
    // updateChildrenFrom call this setter.
    this.remark = StringUtils.normalize(remark);
  }

  @Nullable
  public String getRemarkDisplay() {
    if (isBlank(remark)) {
      return remark;
    }
    return StringUtils.toDisplayValue(remark);
  }

  public ServiceErrorResult validateRemark(@NonNull final String remark) {
    ServiceErrorResult errorResult = new ServiceErrorResult();
    errorResult.resetError();

    // Each failing check overwrites the result code, so the last failure wins. A 70-character
    // remark that contains a line break ends with EHI06, not ESH06.
    if (remark.contains(System.getProperty("line.separator"))) {
      errorResult.setResultCode(ResultCode.ESH06);
    }
    if (remark.length() > 60) {
      errorResult.setResultCode(ResultCode.EHI06);
    }
    // Invalid characters set EHI11 first. If StringUtils.checkFormat then throws, the code becomes
    // ESH10.
    if (StringUtils.hasInvalidChars(remark)) {
      errorResult.setResultCode(ResultCode.EHI11);
      try {
        StringUtils.checkFormat(remark);
      } catch (Exception e) {
        errorResult.setResultCode(ResultCode.ESH10);
      }
    }

    // 保存: remarkについては、正常系の場合にのみ、入力値をセットする.
    if (errorResult.isAuthFamilyError()) {
      this.remark = remark;
    }

    return errorResult;
  }

  @Nullable
  public String getAmountDisplay() {
    if (isBlank(amountText)) {
      return amountText;
    }
    return StringUtils.toDisplayValue(amountText);
  }

  public void setGroupCode(final String groupCode) {
    this.groupCode = groupCode;
  }

  public boolean isSelected() {
    return selected;
  }

  public String getReceiptDateFormatted() {
    if (isBlank(date)) {
      return date;
    }
    // The receipt date uses the same parse and format patterns as getDateFormatted, but isBlank
    // also passes a lone "-" through unparsed.
    return DateUtil.formatWithPattern(DateUtil.DatePattern.YYYY_MM_DD_SLASH,
        DateUtil.parseDateTimeWithPattern(DateUtil.DatePattern.JIS_PREFIX, date));
  }

  public void setNumber(final String number) {
    this.number = number;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }

  @Nullable
  public HouseholdCategory getCategory() {
    return category;
  }

  public void setSequence(final Integer sequence) {
    this.sequence = sequence;
  }

  @Nullable
  public Integer getAmount() {
    return amount;
  }

  public void setStoreName(final String storeName) {
    this.storeName = storeName;
  }

  public AppConstants.PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public void setHasChildren(final boolean hasChildren) {
    this.hasChildren = hasChildren;
  }

  public int getSplitCount() {
    return splitCount;
  }

  public void setTag(final String tag) {
    this.tag = tag;
  }

  public List<SubCategoryModel> getItems() {
    return items;
  }

  public void setAddress(final String address) {
    this.address = address;
  }

  @Nullable
  public String getRawDate() {
    return rawDate;
  }

  public void setPhone(final String phone) {
    this.phone = phone;
  }

  public String getRemark() {
    return remark;
  }

  /**
   * 子供情報を更新する.
   */
  public void setChildren(@NonNull final List<RaldeVexDetail> children) {
    // An empty list only resets the amount text to "0" and stores the list. Every other field of
    // the record keeps its value.
    if (CollectionUtils.isEmpty(children)) {
      this.setAmountText("0");
      this.children = children;
      return;
    }

    // The parent's own remark is read before copyFrom, because copyFrom would replace it with the
    // first child's remark.
    final String remark = getRemark();

    int amount = 0;
    for (RaldeVexDetail child : children) {
      // Sums each child's amount text, so children "300" and "200" give a parent amount text of
      // "500". Integer.valueOf throws on non-integer text.
      amount += Integer.valueOf(child.getAmountText());
    }

    // Takes every field from the first child, including its parent and children references.
    // initDefaults then resets the fields that must differ for a parent.
    copyFrom(children.get(0));

    initDefaults(remark);
    setAmountText(String.valueOf(amount));

    this.children = children;
  }

  private void copyChildrenInto(@NonNull final RaldeVexDetail accountDetail) {
    final List<RaldeVexDetail> list = new ArrayList<>();
    for (RaldeVexDetail detail : this.children) {
      list.add(
          (RaldeVexDetail) detail.clone()
      );
    }
    accountDetail.children = list;
  }

  /**
   * Turns a record that copied a child's fields into a parent. Amount and kind are set to 0,
   * number to "0", input method to the receipt code, the children flag to true and parent to null,
   * and the saved text becomes both title and remark.
   */
  private void initDefaults(@Nullable final String title) {
    this.setAmount(0);
    this.setKind(0);
    this.setNumber("0");
    this.setInputMethodFromCode(AppConstants.InputMethod.RECEIPT.getValue());
    this.setHasChildren(true);
    this.setParent(null);
    this.setTitle(title);
    this.setRemark(title);
  }

  public void setSelected(boolean selected) {
    this.selected = selected;

    // A parent pushes the new state to every child. Once each child whose parent is this record
    // has updated, the last call to updateSelectedFromChildren sees all children equal and sets
    // the parent to the same state.
    List<RaldeVexDetail> children = this.getChildren();
    if (children != null) {
      for (RaldeVexDetail detail : children) {
        detail.setSelected(selected);
      }
    } else {
      // Runs only for records whose children list is null; the parent's flag is then recomputed
      // from all its children.
      RaldeVexDetail parentEntry = this.getParentEntry();
      if (parentEntry != null) {
        parentEntry.updateSelectedFromChildren();
      }
    }
  }

  @Nullable
  public String getGroupCode() {
    return groupCode;
  }

  public void setSplitCountRaw(final int splitCount) {
    this.splitCount = splitCount;
  }

  /**
   * Returns the highest child number plus one, so an empty list gives "1".
   */
  public String getNextChildNumber() {

    // 子供の情報が取得されていなければNULLが返る
    if (children == null) {
      return null;
    }

    // もとのNumberを調べる
    String numStr = "0";
    // Picks the highest number by numeric value and returns it plus one. Example:
    // children "1", "2" and "3" give "4". parseInt throws if a number is not an integer.
    for (RaldeVexDetail detail : children) {
      if (Integer.parseInt(numStr) < Integer.parseInt(detail.getNumber())) {
        numStr = detail.getNumber();
      }
    }

    int num = Integer.parseInt(numStr) + 1;

    return Integer.toString(num);
  }

  public void setParent(final RaldeVexDetail parent) {
    this.parent = parent;
  }

  public String getNumber() {
    return number;
  }

  @Nullable
  public Integer getSequence() {
    return sequence;
  }

  @Nullable
  public String getStoreName() {
    return storeName;
  }

  public void setDuplicateCount(int duplicateCount) {
    this.duplicateCount = duplicateCount;
  }

  public String getFormattedAmount() {
    // Parses rawDate leniently, moves it one month forward and formats the result with DateUtil's
    // compact date format. The amount fields are not read.
    return DateUtil.formatDateCompact(DateUtil.nextMonth(DateUtil.parseDateTimeLenient(getRawDate())));
  }

  public void setMemo(final String memo) {
    this.memo = memo;
  }

  public String getTag() {
    return tag;
  }

  public void setInputMethodFromCode(final String inputMethod) {
    // Works like setPaymentMethodFromCode: the first matching code wins, and an unknown code
    // leaves the input method unchanged.
    for (AppConstants.InputMethod method
        : AppConstants.InputMethod.values()) {
      if (inputMethod.equals(method.getValue())) {
        this.inputMethod = method;
        break;
      }
    }
  }

  public String getAddress() {
    return address;
  }

  public void setInputMethod(final AppConstants.InputMethod inputMethod) {
    this.inputMethod = inputMethod;
  }

  public String getPhone2() {
    return phone;
  }

  public void setKind(int kind) {
    this.kind = kind;
  }

  public List<RaldeVexDetail> getChildren() {
    return children;
  }

  public void setImageKey(@NonNull final String imageKey) {
    this.imageKey = imageKey;
  }

  public int getSplitCountValue() {
    return splitCount;
  }

  public void setAmountText(String amountText) {
    this.amountText = amountText;
  }

  public RaldeVexDetail getParentEntry() {
    return parent;
  }

  public void setReceiptDate(String receiptDate) {
    this.date = receiptDate;
  }

  public int getDuplicateCount() {
    return duplicateCount;
  }

  public void setTitle(final String title) {
    this.title = title;
  }

  public String getMemo() {
    return memo;
  }

  /**
   * 子供情報を更新する.
   */
  public void updateChildrenFrom(@NonNull final RaldeVexDetail accountDetail) {
    int amount = 0;
    // Every child whose number equals the edited record's number takes its amount text, remark and
    // category. All children are then summed again, so changing "2" from 300 to 500 next to "1":
    // 200 gives 700. children must be non-null.
    for (RaldeVexDetail detail : children) {
      if (accountDetail.getNumber().equals(detail.getNumber())) {
        detail.setAmountText(accountDetail.getAmountText());
        detail.setRemark(accountDetail.getRemark());
        detail.setCategory(accountDetail.getCategory());
      }
      amount += Integer.valueOf(detail.getAmountText());
    }
    this.setAmountText(String.valueOf(amount));
  }

  public void setAmount(final Integer amount) {
    this.amount = amount;
  }

  public AppConstants.InputMethod getInputMethod() {
    return this.inputMethod;
  }

  public void updateSelectedFromChildren() {
    final List<RaldeVexDetail> children = getChildren();
    // With no children list the selection stays as it is; an empty list leaves isSelected true and
    // marks the parent selected.
    if (children == null) {
      return;
    }
    boolean isSelected = true;
    for (final RaldeVexDetail child : children) {
      if (!child.isSelected()) {
        isSelected = false;
        break;
      }
    }
    this.selected = isSelected;
  }

  public int getKind() {
    return kind;
  }

  @Nullable
  public String getImageKey() {
    return imageKey;
  }

}
