/*
 * Keeps sets of ids and names plus two maps, each created empty with the object. Getters return
 * the live collections, so callers add to and query them directly and every holder of this object
 * sees the changes; nothing here clears them.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import java.util.HashMap;
import java.util.HashSet;

public class SyncStateCache {
    private HashSet<Integer> budgetIds = new HashSet<Integer>();
    private HashSet<Integer> categoryIds = new HashSet<Integer>();
    /**
     * These ids are Long while budget, category and item ids are Integer; a HashSet<Long> lookup
     * with an Integer never matches, since Long 1 does not equal Integer 1.
     */
    private HashSet<Long> transactionIds = new HashSet<Long>();
    private HashSet<String> memoNames = new HashSet<String>();
    private HashSet<Long> ledgerIds = new HashSet<Long>();
    private HashSet<Integer> itemIds = new HashSet<Integer>();
    private HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();
    private HashSet<String> tagNames = new HashSet<String>();
    private HashSet<Long> recordIds = new HashSet<Long>();
    private HashSet<String> categoryNames = new HashSet<String>();
    private HashSet<Long> accountIds = new HashSet<Long>();

    /**
     * Maps a name to an Integer count; get on an absent name returns null, not 0.
     */
    private HashMap<String, Integer> nameCounts = new HashMap<String, Integer>();
    private HashSet<Long> deletedIds = new HashSet<Long>();

    public HashSet<Integer> getItemIds() {
        return itemIds;
    }

    public HashSet<Long> getLedgerIds() {
        return ledgerIds;
    }

    public HashSet<String> getMemoNames() {
        return memoNames;
    }

    public HashSet<String> getCategoryNames() {
        return categoryNames;
    }

    public HashSet<Long> getAccountIds() {
        return accountIds;
    }

    public HashSet<Long> getRecordIds() {
        return recordIds;
    }

    public HashSet<String> getTagNames() {
        return tagNames;
    }

    public HashMap<String, Integer> getNameCounts() {
        return nameCounts;
    }

    public HashSet<Long> getDeletedIds() {
        return deletedIds;
    }

    public HashSet<Integer> getBudgetIds() {
        return budgetIds;
    }

    public HashSet<Integer> getCategoryIds() {
        return categoryIds;
    }

    public HashMap<Integer, Integer> getIdMap() {
        return idMap;
    }

    public HashSet<Long> getTransactionIds() {
        return transactionIds;
    }

}
