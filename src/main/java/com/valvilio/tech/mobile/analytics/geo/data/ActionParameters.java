/*
 * Holds five optional string fields describing an action, serialized by Gson under the short keys
 * in each SerializedName annotation. Every field starts null unless passed in, and each can be
 * replaced through its setter later, so instances are mutable. equals and hashCode both cover all
 * five fields with null-aware equality, so two instances with the same strings, including matching
 * nulls, are equal and hash alike.
 */
package com.valvilio.tech.mobile.analytics.geo.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ActionParameters {

    @SerializedName("type") private String actionType;
    @SerializedName("log") private String actionLog;
    @SerializedName("id") private String actionId;
    @SerializedName("duration") private String actionDuration;
    @SerializedName("add_log") private String additionalLog;

    /**
     * Mask 31 sets all five bits (1+2+4+8+16), so every argument is replaced by null and the
     * object starts with all fields empty.
     */
    public ActionParameters() {
        this(null, null, null, null, null, 31, null );
    }


    /**
     * Stores the arguments as given; null is accepted for any of them.
     */
    public ActionParameters(String actionType, String actionLog, String actionId, String actionDuration, String additionalLog) {
        this.actionType = actionType;
        this.actionLog = actionLog;
        this.actionId = actionId;
        this.actionDuration = actionDuration;
        this.additionalLog = additionalLog;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public ActionParameters(String actionType, String actionLog, String actionId, String actionDuration, String additionalLog,int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The marker argument is not read. A mask of 0 behaves like the five-argument constructor,
        // while mask 5 (bits 1 and 4) nulls only actionType and actionId.
        this((mask & 1) != 0 ? null : actionType, (mask & 2) != 0 ? null : actionLog, (mask & 4) != 0 ? null : actionId, (mask & 8) != 0 ? null : actionDuration, (mask & 16) != 0 ? null : additionalLog);
    }

    public final String getActionDuration() {
        return this.actionDuration;
    }

    public final String getActionId() {
        return this.actionId;
    }

    public final String getActionLog() {
        return this.actionLog;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final String getAdditionalLog() {
        return this.additionalLog;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns before any field comparison.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof ActionParameters)) {
            return false;
        }
        ActionParameters other = (ActionParameters) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field matches only a null field.
        return Intrinsics.areEqual(this.actionType, other.actionType) && Intrinsics.areEqual(this.actionLog, other.actionLog) && Intrinsics.areEqual(this.actionId, other.actionId) && Intrinsics.areEqual(this.actionDuration, other.actionDuration) && Intrinsics.areEqual(this.additionalLog, other.additionalLog);
    }

    public final void setActionDuration(String duration) {
        this.actionDuration = duration;
    }

    public final void setActionId(String id) {
        this.actionId = id;
    }

    public final void setActionLog(String log) {
        this.actionLog = log;
    }

    @Override
    public int hashCode() {
        int result;
        String actionType = this.actionType;
        // result2 starts at 0, so a null additionalLog adds nothing to the final sum.
        int result2 = 0;
        // Fields are folded in declaration order with multiplier 31, and a null field adds 0. With
        // only actionType = "a" (hash 97), the result is 97 * 31^4 = 89581537; with only
        // additionalLog = "a", it is 97.
        int hashCode = (actionType == null ? 0 : actionType.hashCode()) * 31;
        String actionLog = this.actionLog;
        if (actionLog == null) {
            result = 0;
        } else {
            result = actionLog.hashCode();
        }
        int result3 = (hashCode + result) * 31;
        String actionId = this.actionId;
        if (actionId == null) {
            result = 0;
        } else {
            result = actionId.hashCode();
        }
        int result4 = (result3 + result) * 31;
        String actionDuration = this.actionDuration;
        if (actionDuration == null) {
            result = 0;
        } else {
            result = actionDuration.hashCode();
        }
        int result5 = (result4 + result) * 31;
        String additionalLog = this.additionalLog;
        if (additionalLog != null) {
            result2 = additionalLog.hashCode();
        }
        return result5 + result2;
    }

    public final void setActionType(String type) {
        this.actionType = type;
    }

    public final void setAdditionalLog(String addLog) {
        this.additionalLog = addLog;
    }

    @Override
    public String toString() {
        // Null fields print as the text "null".
        return "ActionParameters(actionType=" + this.actionType + ", actionLog=" + this.actionLog + ", actionId=" + this.actionId + ", actionDuration=" + this.actionDuration + ", additionalLog=" + this.additionalLog + ')';
    }
}
