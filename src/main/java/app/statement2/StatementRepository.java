/*
 * Combines the remote statement API with two local DAOs that hold checked detail and cancel items.
 * Network methods pack their arguments into request bodies and forward the API's value, result or
 * suspension marker, unchanged. Save and update methods pass the DAO's suspension marker through
 * when the call suspends and otherwise return Unit in place of the DAO's value. The list reads and
 * the cancel summary lookup call the DAOs directly without a continuation.
 */
package app.statement2;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.request.StatementNoteBody;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.request.StatementRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.statementstatus.StatementStatusRequestBody;

import app.statement.StatementCancelCheckedItem;
import app.statement.StatementCancelCheckedItemDao;
import app.statement.StatementDetailCheckedItem;
import app.statement.StatementDetailCheckedItemDao;

import kotlin.Unit;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import statement2.SaveAction;

import kotlin.jvm.internal.Intrinsics;

public final class StatementRepository {
    private final StatementApi statementApi;
    private final StatementDetailCheckedItemDao detailItemDao;
    private final StatementCancelCheckedItemDao cancelItemDao;

    /**
     * Each dependency is required; a null one throws before any field is set.
     */
    public StatementRepository(StatementApi statementApi, StatementDetailCheckedItemDao detailItemDao, StatementCancelCheckedItemDao cancelItemDao) {
        Intrinsics.checkNotNullParameter(statementApi, "statementApi");
        Intrinsics.checkNotNullParameter(detailItemDao, "detailItemDao");
        Intrinsics.checkNotNullParameter(cancelItemDao, "cancelItemDao");
        this.statementApi = statementApi;
        this.detailItemDao = detailItemDao;
        this.cancelItemDao = cancelItemDao;
    }

    /**
     * Entry point with a default argument. When mask has the 2 bit set, list is passed as null; for
     * example, mask = 2 drops whatever list was given.
     */
    public static Object searchStatement(StatementRepository repository, String cardIdHash, List list, Continuation continuation, int mask, Object obj) {
        // Only bit 2 of mask is read and obj is ignored; cardIdHash and the continuation pass
        // through as given, so mask = 0 keeps the caller's list.
        return repository.searchStatement(cardIdHash, (mask & 2) != 0 ? null : list, continuation);
    }

    /**
     * Both list reads call getAll directly and take no continuation.
     */
    public final List getCancelItems() {
        return cancelItemDao.getAll();
    }

    public final List getDetailItems() {
        return detailItemDao.getAll();
    }

    /**
     * Looks up the cancel item for one card and year-month; both keys are required, and a null key
     * throws before the DAO is called.
     */
    public final StatementCancelCheckedItem getCancelSummary(String cardId, String yearMonth) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        return cancelItemDao.findItem(cardId, yearMonth);
    }

    public final Object saveCancelItem(StatementCancelCheckedItem item, Continuation<? super Unit> continuation) {
        Object o = cancelItemDao.insert(item, continuation);
        // When insert suspends, its marker is returned so the caller's coroutine resumes later
        // through the same continuation; otherwise Unit replaces the DAO's value.
        if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }

    public final Object saveDetailItem(StatementDetailCheckedItem item, Continuation<? super Unit> continuation) {
        Object o = detailItemDao.insert(item, continuation);
        if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }

    public final Object updateCancelItem(StatementCancelCheckedItem item, Continuation<? super Unit> continuation) {
        Object o = cancelItemDao.delete(item, continuation);
        if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }

    public final Object fetchStatementBanner(Continuation<? super ResultData<?>> continuation) {
        return this.statementApi.fetchBanner(continuation);
    }

    public final Object fetchUtilizableLimit(Continuation<? super ResultData<?>> continuation) {
        return this.statementApi.fetchUtilizableLimit(continuation);
    }

    /**
     * The list, which is null when the default-argument entry point drops it, goes into the body
     * unchanged next to cardIdHash.
     */
    public final Object searchStatement(String cardIdHash, List list, Continuation<? super ResultData<?>> continuation) {
        StatementRequestBody statementRequestBody = new StatementRequestBody(cardIdHash, list);
        return this.statementApi.searchStatements(statementRequestBody, continuation);
    }

    public final Object setStatementNote(String cardIdHash, String date, String note, SaveAction saveAction, Continuation<? super ResultData<?>> continuation) {
        // saveAction is sent as its getCode value, so a null saveAction throws here.
        StatementNoteBody statementNoteBody = new StatementNoteBody(cardIdHash, date, note, saveAction.getCode());
        return this.statementApi.setStatementNote(statementNoteBody, continuation);
    }

    public final Object setStatementStatus(String cardIdHash, String date, List statementDates, Continuation<? super ResultData<?>> continuation) {
        // Arguments go into the body in the order cardIdHash, date, statementDates.
        StatementStatusRequestBody statementStatusRequestBody = new StatementStatusRequestBody(cardIdHash, date, statementDates);
        return this.statementApi.setStatementStatus(statementStatusRequestBody, continuation);
    }
}
