/*
 * Keeps the tags chosen for an item and a most-recent-first history of tag names used for
 * suggestions; canAddTag caps the tag count at five. Adding or removing a tag moves its name to
 * the front of the history through moveToFront. getSuggestions lists history names that are not
 * currently tags. Both lists are null until setTags and setRecents are called, and most methods
 * use them without a null check.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import subcategory.SubCategoryModel;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public class TagHistory {
    public List<ItemDetail> recents = null;
    public List<SubCategoryModel> tags = null;

    /**
     * Keeps a single history entry for the name and puts it first. If several entries share the
     * name, only the last survives: history [x, y, x] with name x becomes [x, y], where x is the
     * third entry. When a match is found, recents is replaced with a new list; otherwise a new
     * entry is prepended to the existing list in place. Both paths call markDeleted on the entry
     * placed first.
     */
    private void moveToFront(String tagName) {
        List<ItemDetail> newList = new ArrayList<ItemDetail>();
        ItemDetail removeSuggestion = null;
        boolean bIsSuggestion = false;
        for(ItemDetail suggestion : recents) {
            if (suggestion.getMemo().equals(tagName)) {
                bIsSuggestion = true;
                removeSuggestion = suggestion;
            } else {
                newList.add(suggestion);
            }
        }
        if (bIsSuggestion && removeSuggestion != null) {
            removeSuggestion.markDeleted();
            newList.add(0, removeSuggestion);
            recents = newList;
        } else {
            ItemDetail recentItem = new ItemDetail();
            recentItem.setMemo(tagName);
            recentItem.markDeleted();
            recents.add(0, recentItem);
        }
    }

    /**
     * Returns a reset result with no error code for a blank name. It returns EHI11 for an invalid
     * format and EHI01 for more than ten characters by StringUtils.getLength. A name already among
     * the tags is not added twice but still moves to the front of the history. The five-tag cap is
     * tested only by canAddTag.
     */
    public ServiceErrorResult addTag(final String tagName) {
        ServiceErrorResult out = new ServiceErrorResult();
        out.resetError();

        if (StringUtils.isBlank(tagName)) {
            return out;
        }

        if (StringUtils.isInvalidFormat(tagName)) {
            out.setResultCode(ResultCode.EHI11);
            return out;
        }

        // 10文字を超える入力でエラーを返す
        if (StringUtils.getLength(tagName) > 10) {
            out.setResultCode(ResultCode.EHI01);
            return out;
        }

        boolean bDuplicate = false;
        for(SubCategoryModel tag: tags) {
            if (tag.getName().equals(tagName)) {
                bDuplicate = true;
                break;
            }
        }
        if (!bDuplicate) {
            SubCategoryModel newTag = new SubCategoryModel();
            newTag.setName(tagName);
            tags.add(newTag);
        }
        moveToFront(tagName);

        return out;
    }

    public boolean canAddTag() {
        return tags.size() < 5;
    }

    /**
     * Drops every tag with this name. The name still goes to the front of the history, so it then
     * appears first in getSuggestions.
     */
    public void removeTag(final String tagName) {
        List<SubCategoryModel> newList = new ArrayList<SubCategoryModel>();
        for(SubCategoryModel tag: tags)
        {
            if (!tag.getName().equals(tagName))
                newList.add(tag);
        }
        tags = newList;
        moveToFront(tagName);
    }

    public List<String> getTagNames() {
        List<String> tagNames = new ArrayList<String>();
        for(SubCategoryModel tag: tags)
        {
            tagNames.add(tag.getName());
        }
        return tagNames;
    }

    public List<SubCategoryModel> getTags() {
        return tags;
    }

    public List<String> getSuggestions() {
        // Walks the history in order, skipping names that are current tags, and stops at ten. With
        // tags [a] and history [a, b, c], the result is [b, c].
        HashMap<String, Boolean> eliminate = new HashMap<String, Boolean>();
        for(SubCategoryModel tag: tags) {
            eliminate.put(tag.getName(), true);
        }
        List<String> sugList = new ArrayList<String>();
        for(ItemDetail suggestion: recents) {
            if (!eliminate.containsKey(suggestion.getMemo()))
                sugList.add(suggestion.getMemo());
            if (sugList.size() == 10)
                return sugList;
        }
        return sugList;
    }

    /**
     * Holds the same names as getTagNames, in the same order, as an array.
     */
    public String[] getTagNamesArray() {
        List<String> tagNameList = getTagNames();
        String[] tagNameArray = new String[tagNameList.size()];
        tagNameList.toArray(tagNameArray);
        return tagNameArray;
    }

    public void setTags(List<SubCategoryModel> tags) {
        this.tags = tags;
    }

    public void setRecents(List<ItemDetail> recents) {
        this.recents = recents;
    }


    // タグ入力画面の名前
    /** 入力履歴のタグ(選択中のものを除く) */
    public List<String> getHistoryTags() {
        return getSuggestions();
    }

    /** 選択中のタグ名 */
    public List<String> getSelectedTags() {
        return getTagNames();
    }

    /** 保存するタグ名 */
    public String[] getTagsForSave() {
        return getTagNamesArray();
    }
}
