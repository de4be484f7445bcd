/*
 * Gson adapter that parses API date strings as UTC instants. It accepts timestamps with or without
 * a three-digit millisecond part, and yields null for anything else instead of failing the whole
 * parse.
 */
package com.valvilio.tech.mobile.discover;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class DiscoverDateDeserializer implements JsonDeserializer<Date> {

    private static final String LOG_TAG = "Discover";

    private final DateFormat outputFormat;

    private final DateFormat outputFormatWithMillis;

    public DiscoverDateDeserializer() {
        // The trailing Z is a quoted literal, so the zone is not read from the text. Setting both
        // formats to GMT makes the result UTC, and Locale.ENGLISH keeps parsing independent of the
        // device locale.
        outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.ENGLISH);
        outputFormatWithMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.ENGLISH);
        outputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        outputFormatWithMillis.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        final String jsonString = json.getAsString();
        long milliSeconds = 0;
        try {
            // The seconds-only pattern is tried first. Text with a fractional part fails it at the
            // dot and falls through to the millisecond pattern.
            milliSeconds = outputFormat.parse(jsonString).getTime();
        } catch (final ParseException exception) {
            try {
                milliSeconds = outputFormatWithMillis.parse(jsonString).getTime();
            } catch (final ParseException exception2) {
                Log.w(LOG_TAG, "Unable to parse date: " + exception2.getMessage());
                return null;
            }
        }

        return new Date(milliSeconds);
    }
}
