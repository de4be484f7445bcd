/*
 * Binds StatementPageViewModel state to the statement page views. Setting the view model marks the
 * binding dirty. executeBindings then reads five LiveData sources (loading, filterState,
 * previewBanner, filterLoading, summaryState), registers an observer on each in its own local
 * slot, and pushes derived text, images, tints and visibility into the views through
 * ViewBindingsKt and TextViewBindingAdapter. When one of those LiveData later changes,
 * onFieldChange maps its slot to a single dirty bit, and the next pass recomputes only the view
 * groups whose masks include that bit. mDirtyFlags is the shared state and is read and written
 * under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.datetime.DateTime;
import app.statement.model.MonthlyDetailListModel;
import app.statement.model.StatementBannerState;
import app.statement.model.StatementDetailState;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementAppealBottomBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementAppealTopBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementDunningLetterData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementNoticeData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom.StatementPageContainer;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel;
import statement2.FixedStatus;
import ui.binding.ViewBindingsKt;
import app.util.TextFormatter;

/**
 * Extends StatementPageContentBinding, which declares the view fields and the
 * statementPageViewModel and sharedViewModel fields that this class fills and reads.
 */
public class StatementPageBinding extends StatementPageContentBinding {
    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array.
     * These start at 32, after the tagged views in slots 0 to 31.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit flags marking which bindings must be re-evaluated.
    private long mDirtyFlags;

    static {
        // Slots 32 to 43 take the id-only views; together with the 32 tagged views this gives the
        // 44 slots requested from mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.pay_amount_container, 32);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.amount_label, 33);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.filter_sort_container, 34);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.ivDownload, 35);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.tvHouseHoldTitle, 36);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.statement_icon_sort, 37);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.statement_icon_filter, 38);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.statement_filter_name, 39);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.top_banner_right_arrow, 40);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.detail_list_separate_line, 41);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.no_data_text, 42);
        sparseIntArray.put(jp.co.valvilio.kc.rakutencardapp.android.R.id.error_status, 43);
    }

    public StatementPageBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns 44 entries: tagged views land at their
        // tag index, and id-only views at the index from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 44, sIncludes, sViewsWithIds));
    }

    private StatementPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 5 is the number of observable local slots, one for each LiveData registered in
        // executeBindings (slots 0 to 4). The bindings indices are passed in the parent
        // constructor's parameter order, not in index order.
        super(dataBindingComponent, view, 5, (RecyclerView) bindings[14], (TextView) bindings[33], (ConstraintLayout) bindings[26], (ImageView) bindings[28], (TextView) bindings[27], (TextView) bindings[7], (View) bindings[41], (TextView) bindings[6], (BannerView) bindings[1], (ConstraintLayout) bindings[29], (TextView) bindings[43], (ConstraintLayout) bindings[34], (ImageView) bindings[35], (ConstraintLayout) bindings[30], (TextView) bindings[42], (LinearLayout) bindings[25], (StatementPageContainer) bindings[0], (ConstraintLayout) bindings[32], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[13], (View) bindings[18], (ImageView) bindings[12], (ConstraintLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (LottieAnimationView) bindings[31], (RecyclerView) bindings[24], (LinearLayout) bindings[19], (TextView) bindings[39], (ConstraintLayout) bindings[15], (ImageView) bindings[38], (ImageView) bindings[20], (ImageView) bindings[37], (LinearLayout) bindings[16], (TextView) bindings[17], (ImageView) bindings[8], (ConstraintLayout) bindings[21], (TextView) bindings[23], (ImageView) bindings[22], (ImageView) bindings[40], (TextView) bindings[36]);
        // -1L sets every bit; invalidateAll at the end replaces it with the single full-refresh
        // bit 256.
        this.mDirtyFlags = -1L;
        // The tags on these 32 views only served to locate them during mapBindings, and are
        // cleared once the fields hold the views.
        this.statementRecyclerView.setTag(null);
        this.statementContainer.setTag(null);
        this.statementIcon.setTag(null);
        this.statementAmountText.setTag(null);
        this.statementDateText.setTag(null);
        this.statementNoteText.setTag(null);
        this.statementBanner.setTag(null);
        this.jalroToLayout.setTag(null);
        this.statementFooterLayout.setTag(null);
        this.statementActionLayout.setTag(null);
        this.statementPageContainer.setTag(null);
        this.statementBottomLayout.setTag(null);
        this.statementLabelText.setTag(null);
        this.statementValueText.setTag(null);
        this.statementHintText.setTag(null);
        this.statementListRecyclerView.setTag(null);
        this.statementListDivider.setTag(null);
        this.statementListIcon.setTag(null);
        this.statementListLayout.setTag(null);
        this.statementBadgeIcon.setTag(null);
        this.statementBadgeText.setTag(null);
        this.statementLottieView.setTag(null);
        this.statementSecondRecyclerView.setTag(null);
        this.statementPickupContainer.setTag(null);
        this.statementPickupLayout.setTag(null);
        this.statementPickupIconB.setTag(null);
        this.statementOptionLayout.setTag(null);
        this.statementOptionText.setTag(null);
        this.statementOptionIcon.setTag(null);
        this.statementOptionContainer.setTag(null);
        this.statementOptionLabel.setTag(null);
        this.statementFooterIconA.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(view);
        // Sets bit 256 and schedules the first executeBindings pass, which evaluates every view
        // group.
        invalidateAll();
    }

    /**
     * Only BR._all counts, since LiveData changes arrive with that id. Slot 2 holds
     * viewModel.previewBanner(), and bit 4 re-runs the banner reads under masks 0x184 and 0x18c.
     */
    private boolean onChangeViewModelBannerState(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            return true;
        }
    }

    /**
     * Slot 3 holds viewModel.filterLoading(). Bit 8 feeds mask 0x188 (jalroToLayout), mask 0x18c
     * (statementContainer) and mask 0x18b (the second list).
     */
    private boolean onChangeViewModelIsError(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            return true;
        }
    }

    /**
     * Slot 0 holds viewModel.loading(); bit 1 belongs to masks 0x181 and 0x18b.
     */
    private boolean onChangeViewModelIsLoading(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    /**
     * Slot 1 holds viewModel.filterState(); bit 2 belongs to masks 0x182 and 0x18b.
     */
    private boolean onChangeViewModelMonthlyDetailList(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    /**
     * Slot 4 holds viewModel.summaryState(). Among the view-group masks, bit 16 is part of 0x190
     * only, so it refreshes the summary views alone.
     */
    private boolean onChangeViewModelStatementDetail(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            return true;
        }
    }

    /**
     * Routes a change from local slot n to its handler, using the slot numbers passed to
     * updateLiveDataRegistration; a true result makes the base class schedule a rebind. Bit layout
     * of mDirtyFlags: 1 loading, 2 filterState, 4 previewBanner, 8 filterLoading, 16 summaryState,
     * 128 view model replaced, 256 full refresh. Bits 0x200 to 0x10000 are scratch bits set only
     * on the local copy inside executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelIsLoading((LiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelMonthlyDetailList((LiveData) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelBannerState((LiveData) obj, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelIsError((LiveData) obj, fieldId);
        }
        // Slot ids outside 0 to 4 are not observed by this binding, so they report no change.
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelStatementDetail((LiveData) obj, fieldId);
    }

    @Override // app.databinding.StatementPageContentBinding
    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    @Override // app.databinding.StatementPageContentBinding
    public void setStatementPageViewModel(StatementPageViewModel statementPageViewModel) {
        this.statementPageViewModel = statementPageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Computes each value only when a mask covering its source bits is dirty, then applies it to
     * the views sharing that mask. Some values need another LiveData read afterwards. A scratch
     * bit then records the intermediate result: 0x800/0x1000 for a null or non-null list,
     * 0x2000/0x4000 for a hidden or shown dunning banner, 0x8000/0x10000 for an empty or non-empty
     * list, and 0x200/0x400 for a list not ready or ready. The later source is fetched only when
     * the matching bit is set.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change reported during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // May be null; every read below then yields null LiveData, which drops that slot's
        // observer, and values fall back to their defaults.
        StatementPageViewModel viewModel = this.statementPageViewModel;
        String noticeMessage = null;
        Object errorDataHolder = null;
        Object errorDataCopy = null;
        LiveData isLoadingData;
        Boolean isLoadingValue;
        int hasDetailList;
        boolean detailVisible;
        boolean bannerVisible;
        Boolean isErrorValue;
        boolean badgeVisible;
        int iconTint;
        int statusBackgroundColor;
        int statusTextColor;
        boolean bottomVisible;
        boolean pickupIconVisible;
        boolean pickupLayoutVisible;
        String listLabel;
        String bottomBannerImageUrl;
        String dunningDescription;
        String bottomBannerText;
        String topBannerImageUrl;
        String noteText;
        ArrayList items;
        boolean detailIconVisible;
        Integer noticeColor;
        List subItems;
        String dateText;
        String dunningTitle;
        String paymentDayOfWeekText;
        List detailList;
        boolean isLoading;
        boolean isError;
        String formattedDate;
        String dunningBannerUrl;
        String topBannerText;
        // 0x19f covers every source bit plus 128 and 256. When none is set, all locals take the
        // defaults in the final else branch.
        if ((0x19fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                if (viewModel != null) {
                    isLoadingData = viewModel.loading();
                } else {
                    isLoadingData = null;
                }
                // Reading and registering in the same step keeps slot 0 observing whichever
                // LiveData the current view model returns.
                updateLiveDataRegistration(0, isLoadingData);
                if (isLoadingData != null) {
                    isLoadingValue = (Boolean) isLoadingData.getValue();
                } else {
                    isLoadingValue = null;
                }
                // safeUnbox turns a null value into false, so an unset loading value counts as not
                // loading.
                isLoading = ViewDataBinding.safeUnbox(isLoadingValue);
            } else {
                isLoading = false;
                isLoadingData = null;
                isLoadingValue = null;
            }
            // Mask 0x18b also includes the loading and filterLoading bits, because the second
            // list's visibility below combines all three sources.
            long monthlyDirty = dirtyFlags & 0x18bL;
            if (monthlyDirty != 0L) {
                LiveData monthlyDetailListData;
                if (viewModel != null) {
                    monthlyDetailListData = viewModel.filterState();
                } else {
                    monthlyDetailListData = null;
                }
                updateLiveDataRegistration(1, monthlyDetailListData);
                MonthlyDetailListModel monthlyDetailList;
                if (monthlyDetailListData != null) {
                    monthlyDetailList = (MonthlyDetailListModel) monthlyDetailListData.getValue();
                } else {
                    monthlyDetailList = null;
                }
                if (monthlyDetailList != null) {
                    detailList = monthlyDetailList.getStatementDetailList();
                } else {
                    detailList = null;
                }
                // pickupLayoutVisible needs a non-empty list: for example, 3 items gives true,
                // while a null or empty list gives false.
                if ((dirtyFlags & 0x182L) != 0L && (detailList != null ? detailList.size() : 0) > 0) {
                    pickupLayoutVisible = true;
                } else {
                    pickupLayoutVisible = false;
                }
                if (detailList != null) {
                    hasDetailList = 1;
                } else {
                    hasDetailList = 0;
                }
                // Records whether the list exists. 0x1000 (non-null) lets the emptiness check
                // further down run; 0x800 means it is skipped.
                if (monthlyDirty != 0L) {
                    if (hasDetailList != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The filter-state fields are read only for the filterState mask 0x182; with a
                // null model they default to false and null.
                if ((dirtyFlags & 0x182L) != 0L && monthlyDetailList != null) {
                    pickupIconVisible = monthlyDetailList.isFilteringNow();
                    listLabel = monthlyDetailList.getSortTypeName();
                    detailVisible = monthlyDetailList.isCardFilterEnabled();
                } else {
                    detailVisible = false;
                    pickupIconVisible = false;
                    listLabel = null;
                }
            } else {
                detailVisible = false;
                pickupIconVisible = false;
                pickupLayoutVisible = false;
                hasDetailList = 0;
                detailList = null;
                listLabel = null;
            }
            // 0x18c adds filterLoading to the banner bits, because statementContainer is shown
            // only for a visible dunning banner while filterLoading is false.
            long bannerDirty = dirtyFlags & 0x18cL;
            if (bannerDirty != 0L) {
                LiveData bannerStateData;
                if (viewModel != null) {
                    bannerStateData = viewModel.previewBanner();
                } else {
                    bannerStateData = null;
                }
                updateLiveDataRegistration(2, bannerStateData);
                StatementBannerState bannerState;
                if (bannerStateData != null) {
                    bannerState = (StatementBannerState) bannerStateData.getValue();
                } else {
                    bannerState = null;
                }
                // Text and image values from the three banner sections; each is null when its
                // section, or the whole state, is missing.
                if ((dirtyFlags & 0x184L) != 0L) {
                    StatementDunningLetterData dunningLetterData;
                    StatementAppealBottomBannerData bottomBannerData;
                    StatementAppealTopBannerData topBannerData;
                    if (bannerState != null) {
                        dunningLetterData = bannerState.getDunningLetter();
                        bottomBannerData = bannerState.getBottomBanner();
                        topBannerData = bannerState.getTopBanner();
                    } else {
                        dunningLetterData = null;
                        bottomBannerData = null;
                        topBannerData = null;
                    }
                    if (dunningLetterData != null) {
                        dunningTitle = dunningLetterData.getType();
                        dunningDescription = dunningLetterData.getMessage();
                        dunningBannerUrl = dunningLetterData.getTargetUrl();
                    } else {
                        dunningBannerUrl = null;
                        dunningTitle = null;
                        dunningDescription = null;
                    }
                    if (bottomBannerData != null) {
                        bottomBannerText = bottomBannerData.getTitle();
                        bottomBannerImageUrl = bottomBannerData.getImageUrl();
                    } else {
                        bottomBannerImageUrl = null;
                        bottomBannerText = null;
                    }
                    if (topBannerData != null) {
                        topBannerImageUrl = topBannerData.getIconUrl();
                        topBannerText = topBannerData.getMessage();
                    } else {
                        topBannerText = null;
                        topBannerImageUrl = null;
                    }
                } else {
                    dunningBannerUrl = null;
                    bottomBannerImageUrl = null;
                    topBannerText = null;
                    dunningTitle = null;
                    dunningDescription = null;
                    bottomBannerText = null;
                    topBannerImageUrl = null;
                }
                if (bannerState != null) {
                    bannerVisible = bannerState.isDunningVisible();
                } else {
                    bannerVisible = false;
                }
                // bannerVisible picks the scratch bit: 0x4000 makes filterLoading be read again
                // for statementContainer, and 0x2000 skips that read.
                if (bannerDirty != 0L) {
                    if (bannerVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                bannerVisible = false;
                dunningBannerUrl = null;
                bottomBannerImageUrl = null;
                topBannerText = null;
                dunningTitle = null;
                dunningDescription = null;
                bottomBannerText = null;
                topBannerImageUrl = null;
            }
            LiveData isErrorData;
            // Slot 3 is filterLoading. Its unboxed value drives jalroToLayout, and isErrorData is
            // kept so the later branches can reuse it.
            if ((dirtyFlags & 0x188L) != 0L) {
                if (viewModel != null) {
                    isErrorData = viewModel.filterLoading();
                } else {
                    isErrorData = null;
                }
                updateLiveDataRegistration(3, isErrorData);
                if (isErrorData != null) {
                    isErrorValue = (Boolean) isErrorData.getValue();
                } else {
                    isErrorValue = null;
                }
                isError = ViewDataBinding.safeUnbox(isErrorValue);
            } else {
                isError = false;
                isErrorData = null;
                isErrorValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData statementDetailData;
                if (viewModel != null) {
                    statementDetailData = viewModel.summaryState();
                } else {
                    statementDetailData = null;
                }
                updateLiveDataRegistration(4, statementDetailData);
                StatementDetailState statementDetail;
                if (statementDetailData != null) {
                    statementDetail = (StatementDetailState) statementDetailData.getValue();
                } else {
                    statementDetail = null;
                }
                Boolean bottomHidden;
                String paymentDate;
                FixedStatus fixedStatus;
                StatementNoticeData noticeData;
                if (statementDetail != null) {
                    // Boolean.TRUE.equals treats a null checked flag as false without unboxing it.
                    badgeVisible = Boolean.TRUE.equals(statementDetail.getChecked());
                    bottomHidden = statementDetail.isEnabled();
                    noteText = statementDetail.getThirdText();
                    paymentDate = statementDetail.getFirstTitle();
                    items = statementDetail.getItems();
                    detailIconVisible = statementDetail.isHighlighted();
                    noticeColor = statementDetail.getColorCode();
                    subItems = statementDetail.getDetailList();
                    dateText = statementDetail.getSecondTitle();
                    fixedStatus = statementDetail.getGraphData();
                    iconTint = statementDetail.getColorResId();
                    noticeData = statementDetail.getNotice();
                } else {
                    badgeVisible = false;
                    detailIconVisible = false;
                    iconTint = 0;
                    noticeData = null;
                    bottomHidden = null;
                    noteText = null;
                    paymentDate = null;
                    items = null;
                    noticeColor = null;
                    subItems = null;
                    dateText = null;
                    fixedStatus = null;
                }
                // A null isEnabled unboxes to false, and bottomVisible is its negation, so the
                // bottom layout is then shown.
                boolean bottomHiddenValue = ViewDataBinding.safeUnbox(bottomHidden);
                String dayOfWeek;
                // formattedDate is the first title itself. The day-of-week text comes from
                // TextFormatter and stays null when there is no date.
                if (paymentDate != null) {
                    formattedDate = paymentDate;
                    dayOfWeek = TextFormatter.formatDayOfWeek(paymentDate);
                } else {
                    dayOfWeek = null;
                    formattedDate = null;
                }
                // Without graph data, both color resources are 0 and are passed as they are to the
                // tint and text-color helpers.
                if (fixedStatus != null) {
                    statusBackgroundColor = fixedStatus.getBackgroundColorResId();
                    statusTextColor = fixedStatus.getTextColorResId();
                } else {
                    statusTextColor = 0;
                    statusBackgroundColor = 0;
                }
                if (noticeData != null) {
                    noticeMessage = noticeData.getMessage();
                    errorDataCopy = noticeMessage;
                }
                boolean showBottom = !bottomHiddenValue;
                // The format string comes from statementLabelText's resources. Its argument is
                // dayOfWeek, which is null when the summary has no first title.
                paymentDayOfWeekText = String.format(this.statementLabelText.getResources()
                        .getString(jp.co.valvilio.kc.rakutencardapp.android.R.string.statementPaymentDayOfWeekFormatted),
                        dayOfWeek);
                bottomVisible = ViewDataBinding.safeUnbox(showBottom);
                errorDataHolder = isErrorData;
                errorDataCopy = errorDataHolder;
            } else {
                bottomVisible = false;
                badgeVisible = false;
                statusTextColor = 0;
                iconTint = 0;
                statusBackgroundColor = 0;
                detailIconVisible = false;
                noteText = null;
                items = null;
                noticeMessage = null;
                noticeColor = null;
                subItems = null;
                dateText = null;
                formattedDate = null;
                errorDataHolder = isErrorData;
                errorDataCopy = errorDataHolder;
                paymentDayOfWeekText = null;
            }
        } else {
            bottomVisible = false;
            badgeVisible = false;
            bannerVisible = false;
            detailVisible = false;
            isLoading = false;
            hasDetailList = 0;
            isError = false;
            statusTextColor = 0;
            iconTint = 0;
            statusBackgroundColor = 0;
            pickupIconVisible = false;
            pickupLayoutVisible = false;
            detailIconVisible = false;
            detailList = null;
            isLoadingData = null;
            noteText = null;
            paymentDayOfWeekText = null;
            isErrorValue = null;
            items = null;
            isLoadingValue = null;
            dunningTitle = null;
            dunningDescription = null;
            topBannerImageUrl = null;
            noticeMessage = null;
            bottomBannerText = null;
            topBannerText = null;
            bottomBannerImageUrl = null;
            noticeColor = null;
            subItems = null;
            dateText = null;
            formattedDate = null;
            listLabel = null;
            dunningBannerUrl = null;
        }
        boolean notError;
        // Runs only when the dunning banner is visible. It fetches filterLoading (slot 3) again
        // and keeps its negation for containerVisible.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                errorDataCopy = viewModel.filterLoading();
            }
            updateLiveDataRegistration(3, (LiveData) errorDataCopy);
            if (errorDataCopy != null) {
                isErrorValue = (Boolean) ((LiveData) errorDataCopy).getValue();
            }
            isError = ViewDataBinding.safeUnbox(isErrorValue);
            notError = !isError;
            errorDataHolder = errorDataCopy;
            errorDataCopy = errorDataHolder;
        } else {
            notError = false;
        }
        boolean hasDetailItems;
        // hasDetailItems means the list exists and is not empty: a list with 0 items gives false,
        // and 2 items give true.
        if ((dirtyFlags & 0x1000L) != 0L) {
            hasDetailItems = !(detailList != null ? detailList.isEmpty() : false);
        } else {
            hasDetailItems = false;
        }
        long listDirty = dirtyFlags & 0x18bL;
        if (listDirty != 0L) {
            // A null list forces false even when the 0x1000 branch did not run. The result then
            // selects 0x10000 (read loading next) or 0x8000.
            if (hasDetailList == 0) {
                hasDetailItems = false;
            }
            if (listDirty != 0L) {
                if (hasDetailItems) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            hasDetailItems = false;
        }
        // Reads notError from the banner branch before it is reused for the second list below. For
        // example, a visible banner with filterLoading false gives true; if either condition
        // fails, the result is false.
        boolean containerVisible = (dirtyFlags & 0x18cL) != 0L && bannerVisible ? notError : false;
        boolean listReady;
        // Loading is read again only for a non-empty list; listReady is true when loading is
        // false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                isLoadingData = viewModel.loading();
            }
            updateLiveDataRegistration(0, isLoadingData);
            isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : isLoadingValue);
            listReady = !isLoading;
        } else {
            listReady = false;
        }
        long readyDirty = dirtyFlags & 0x18bL;
        if (readyDirty != 0L) {
            // listReady keeps its value only for a non-empty list, and then chooses 0x400 (check
            // filterLoading) or 0x200.
            if (!hasDetailItems) {
                listReady = false;
            }
            if (readyDirty != 0L) {
                if (listReady) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            listReady = false;
        }
        // For a ready list, notError now reflects filterLoading again, overwriting the banner
        // result already consumed above.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                errorDataHolder = viewModel.filterLoading();
                errorDataCopy = errorDataHolder;
            }
            updateLiveDataRegistration(3, (LiveData) errorDataHolder);
            isError = ViewDataBinding.safeUnbox(errorDataHolder != null ? (Boolean) ((LiveData) errorDataHolder).getValue() : isErrorValue);
            notError = !isError;
        }
        long secondListDirty = dirtyFlags & 0x18bL;
        // Final visibility of statementSecondRecyclerView requires a non-empty list, loading false
        // and filterLoading false. For example, 3 items with loading false and filterLoading false
        // give true, while the same list with loading true stops at listReady false.
        if (secondListDirty == 0L || !listReady) {
            notError = false;
        }
        // Summary group, mask 0x190: every view fed from summaryState, including the payment date
        // texts, status colors, notice text and tint, and the two summary lists.
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.statementRecyclerView, items, false);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementDateText, dateText);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementNoteText, noteText);
            ViewBindingsKt.setBackgroundTint(this.statementNoteText, statusBackgroundColor);
            ViewBindingsKt.setTextColorRes(this.statementNoteText, statusTextColor);
            TextViewBindingAdapter.setText(this.statementNoteText, noteText);
            ViewBindingsKt.setVisibilityFlag(this.statementBottomLayout, bottomVisible);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementLabelText, formattedDate);
            TextViewBindingAdapter.setText(this.statementLabelText, paymentDayOfWeekText);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementValueText, formattedDate);
            TextViewBindingAdapter.setText(this.statementValueText, formattedDate);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementHintText, formattedDate);
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.statementListRecyclerView, subItems, false);
            ViewBindingsKt.setBackgroundTint(this.statementListIcon, iconTint);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementListLayout, noticeMessage);
            ViewBindingsKt.setBackgroundTint(this.statementListLayout, noticeColor);
            ViewBindingsKt.setVisibilityFlag(this.statementBadgeIcon, badgeVisible);
            ViewBindingsKt.setLocalizedText(this.statementBadgeText, noticeMessage);
            ViewBindingsKt.setVisibilityFlag(this.statementOptionIcon, detailIconVisible);
        }
        // Reapplied whenever the banner or filterLoading changes, since containerVisible depends
        // on both.
        if ((dirtyFlags & 0x18cL) != 0L) {
            ViewBindingsKt.setVisibilityFlag(this.statementContainer, containerVisible);
        }
        // Banner group: the bottom banner image and title go to statementIcon and
        // statementAmountText, the dunning fields to statementBanner, and the top banner text and
        // icon to statementOptionContainer, statementOptionLabel and statementFooterIconA.
        if ((0x184L & dirtyFlags) != 0L) {
            ViewBindingsKt.loadImage(this.statementIcon, bottomBannerImageUrl, false, 0);
            TextViewBindingAdapter.setText(this.statementAmountText, bottomBannerText);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementBanner, dunningBannerUrl);
            ViewBindingsKt.bindBannerView(this.statementBanner, dunningTitle, dunningDescription, dunningBannerUrl, null, null, false);
            ViewBindingsKt.setVisibleIfNotEmpty(this.statementOptionContainer, topBannerText);
            TextViewBindingAdapter.setText(this.statementOptionLabel, topBannerText);
            ViewBindingsKt.loadImage(this.statementFooterIconA, topBannerImageUrl, false, 0);
        }
        // The filterLoading value alone toggles jalroToLayout.
        if ((0x188L & dirtyFlags) != 0L) {
            ViewBindingsKt.setVisibilityFlag(this.jalroToLayout, isError);
        }
        // Loading drives the footer layout and the animation view together, so both always show
        // the same state.
        if ((0x181L & dirtyFlags) != 0L) {
            ViewBindingsKt.setVisibilityFlag(this.statementFooterLayout, isLoading);
            ViewBindingsKt.setLottieAnimationVisible(this.statementLottieView, isLoading);
        }
        // filterState group: the list-dependent enabling, the filter and sort indicators, and the
        // sort label text.
        if ((dirtyFlags & 0x182L) != 0L) {
            ViewBindingsKt.setVisibleWhenListNotEmpty(this.statementActionLayout, detailList, true);
            ViewBindingsKt.setVisibilityFlag(this.statementListDivider, detailVisible);
            ViewBindingsKt.setEnabledIfNotEmpty(this.statementPickupContainer, detailList);
            ViewBindingsKt.setVisibilityFlag(this.statementPickupContainer, detailVisible);
            ViewBindingsKt.setVisibilityFlag(this.statementPickupLayout, pickupLayoutVisible);
            ViewBindingsKt.setVisibilityFlag(this.statementPickupIconB, pickupIconVisible);
            ViewBindingsKt.setEnabledIfNotEmpty(this.statementOptionLayout, detailList);
            TextViewBindingAdapter.setText(this.statementOptionText, listLabel);
        }
        // Only the full-refresh bit 256 reaches here, so fixed size is set once per invalidateAll
        // and not on each data change.
        if ((dirtyFlags & 0x100L) != 0L) {
            ViewBindingsKt.setHasFixedSize(this.statementListRecyclerView, true);
            ViewBindingsKt.setHasFixedSize(this.statementSecondRecyclerView, true);
        }
        // Applied whenever loading, filterState or filterLoading is dirty, using notError as
        // finalized above.
        if (secondListDirty != 0L) {
            ViewBindingsKt.setVisibilityFlag(this.statementSecondRecyclerView, notError);
        }
    }

    /**
     * True while any bit, including 256 from invalidateAll, is still waiting for executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces rather than ORs the flags. 256 lies in every mask, so a single pass refreshes all
     * view groups and also sets the fixed-size flags.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Accepts only id 7, the statement page view model. Any other id returns false, meaning this
     * binding has no variable under that id to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            setStatementPageViewModel((StatementPageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
