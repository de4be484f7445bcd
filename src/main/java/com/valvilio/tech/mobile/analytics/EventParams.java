/*
 * Public mutable holder for the values an EventHandler reads while it processes an event:
 * identity, login type, location, activity and url, then label, category, action, count, date
 * range and scope. The nested enums turn strings into constants. Their parse methods return null
 * for null input, and valueOf throws IllegalArgumentException for any string that is not exactly a
 * constant name, such as "Password".
 */
package com.valvilio.tech.mobile.analytics;

import android.app.Activity;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * EventParams is used in EventHandler to process the event properties.
 */
public class EventParams {

    /**
     * enumerations to differentiate the login type.
     */
    public enum LoginType {
        /**
         * Strings given to parse must match these names exactly, including the underscore in
         * one_tap_login.
         */
        password, one_tap_login;

        @Nullable
        static LoginType parse(@Nullable String enable){
            if (enable != null)
                return LoginType.valueOf(enable);
            return null;
        }
    }

    /**
     * enumerations to determine the scope.
     */
    public enum Scope2 {
        single, all;

        @Nullable
        static Scope2 parse(String enable){
            if (enable != null)
                return Scope2.valueOf(enable);
            return null;
        }
    }

    @NonNull
    public String eventName;
    @NonNull
    public Date timestamp;
    @Nullable
    public String accountId;
    @Nullable
    public String deviceId;
    @Nullable
    public LoginType loginType;
    @Nullable
    public Location location;
    @Nullable
    public Activity activity;
    @Nullable
    public String url;

    @Nullable
    public String label;
    @NonNull
    public String category;
    @NonNull
    public String action;
    public int count;
    @NonNull
    public Date startDate;
    @NonNull
    public Date endDate;
    @NonNull
    public Date date;
    @Nullable
    public Scope2 scope;
    public boolean enabled;
}
