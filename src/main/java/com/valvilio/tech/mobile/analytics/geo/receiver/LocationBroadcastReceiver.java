/*
 * Receives location broadcasts and, only for the process-updates action, turns each Location in
 * the intent's LocationResult into a LocationModel. Each model has isAction false and no action
 * parameters and is passed to LocationProcessor.Companion.create(model).execute(). An intent
 * without an action or without an extractable location result is dropped without further work.
 * Locations are handled one at a time, in the order the result lists them.
 */
package com.valvilio.tech.mobile.analytics.geo.receiver;

import processing.LocationProcessor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.valvilio.tech.mobile.analytics.geo.data.LocationModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class LocationBroadcastReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Location> locations;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent gives a null action, and the method returns early.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        // extractResult returns null when the intent carries no location result. It runs before
        // the action is compared, so it is also called for other actions.
        LocationResult result = LocationResult.extractResult(intent);
        if (result == null || (locations = result.getLocations()) == null) {
            return;
        }
        // Any other action reaches no further code and is ignored.
        if (Intrinsics.areEqual(action, "com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES")) {
            Collection source = locations;
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
            for (Object item : source) {
                Location location = (Location) item;

                LocationProcessor.Companion processor = LocationProcessor.Companion;
                LocationModel.Companion modelFactory = LocationModel.Companion;
                // Throws if the list holds a null element, before fromLocation is called.
                Intrinsics.checkNotNullExpressionValue(location, "it");
                LocationModel model = modelFactory.fromLocation(location, Boolean.valueOf(false), null);
                processor.create(model).execute();
                results.add(Unit.INSTANCE);
            }
        }
    }

    public static final class Companion {


        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
