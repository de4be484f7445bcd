/*
 * Joins an Android SQLite open helper to the string event queue contract. create builds an
 * AnalyticsDatabase from only a context and a database name, while subclasses pass the cursor
 * factory and schema version on to the helper.
 */
package com.valvilio.tech.mobile.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * Event database contains event store information.
 */
public abstract class EventDatabase extends SQLiteOpenHelper implements EventQueue<String> {
    protected EventDatabase(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static EventDatabase create(@Nullable Context context, @Nullable String name) {
        return new AnalyticsDatabase(context, name);
    }
}
