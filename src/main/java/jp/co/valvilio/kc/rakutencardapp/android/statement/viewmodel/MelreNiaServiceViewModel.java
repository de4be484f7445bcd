/*
 * Turns a payment-service modal's data into a flat list of display rows and publishes that list
 * and the modal title as LiveData for an observing view. setModalData is the only writer: it
 * stores the data, sets the title, then walks each section and emits one optional header row
 * followed by that section's detail rows. onCleared cancels coroutine work in the view model's
 * scope.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collection;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceModalData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceSectionData;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import app.statement.model.StatementPaymentServiceItem;
import app.statement.model.StatementPaymentServiceItem.ViewType;

public final class MelreNiaServiceViewModel extends AndroidViewModel {
    /**
     * Holds the modal title; only setModalData sets it.
     */
    private final MutableLiveData title;
    /**
     * Holds an ArrayList of StatementPaymentServiceItem rows. Each setModalData call replaces it
     * with a whole new list rather than appending.
     */
    private final MutableLiveData items;
    private StatementPaymentServiceModalData modalData;

    public MelreNiaServiceViewModel(RakutenCardApplication application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.title = new MutableLiveData();
        this.items = new MutableLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every job in the viewModelScope context, so no coroutine outlives the view
        // model. The null argument attaches no specific cancellation cause.
        JobKt.cancel(ViewModelKt.getViewModelScope(this).getCoroutineContext(), (CancellationException) null);
    }

    public final LiveData getTitle() {
        return this.title;
    }

    public final LiveData getItems() {
        return this.items;
    }

    /**
     * LiveData.setValue must run on the main thread, so this must be called there. For example, a
     * section titled "A" with two payment methods yields three rows: a PARENT_VIEW row named "A",
     * then two CHILD_VIEW rows.
     */
    public final void setModalData(StatementPaymentServiceModalData modalData) {
        Intrinsics.checkNotNullParameter(modalData, "data");
        this.modalData = modalData;
        this.title.setValue(modalData.getTitle());
        ArrayList itemList = new ArrayList();
        Collection serviceList = modalData.getServiceList();
        // A null or empty service list still publishes an empty list. Observers therefore get a
        // value, and rows from an earlier call are cleared.
        if (serviceList == null || serviceList.isEmpty()) {
            this.items.setValue(itemList);
            return;
        }
        for (StatementPaymentServiceSectionData sectionData : (java.util.List<StatementPaymentServiceSectionData>) modalData.getServiceList()) {
            ViewType parentViewType = ViewType.PARENT_VIEW;
            // A section gives at most one header row. A non-empty title wins. Otherwise a
            // non-empty description is used, stored in the amount field. If both are empty there
            // is no header, but the child rows below are still added.
            if (!(sectionData.getSectionTitle() == null || sectionData.getSectionTitle().length() == 0)) {
                StatementPaymentServiceItem titleItem = new StatementPaymentServiceItem();
                titleItem.setName(sectionData.getSectionTitle());
                titleItem.setViewType(parentViewType);
                itemList.add(titleItem);
            } else if (!(sectionData.getDescription() == null || sectionData.getDescription().length() == 0)) {
                StatementPaymentServiceItem descriptionItem = new StatementPaymentServiceItem();
                descriptionItem.setAmount(sectionData.getDescription());
                descriptionItem.setViewType(parentViewType);
                itemList.add(descriptionItem);
            }
            Collection paymentMethodList = sectionData.getPaymentMethodList();
            // Detail rows are appended straight after their section's header, so the list keeps
            // section order with children grouped under their parent.
            if (!(paymentMethodList == null || paymentMethodList.isEmpty())) {
                ViewType childViewType = ViewType.CHILD_VIEW;
                for (StatementPaymentServiceDetailData detailData : (java.util.List<StatementPaymentServiceDetailData>) sectionData.getPaymentMethodList()) {
                    StatementPaymentServiceItem detailItem = new StatementPaymentServiceItem();
                    detailItem.setPaymentServiceDetail(detailData);
                    detailItem.setViewType(childViewType);
                    itemList.add(detailItem);
                }
            }
        }
        this.items.setValue(itemList);
    }
}
