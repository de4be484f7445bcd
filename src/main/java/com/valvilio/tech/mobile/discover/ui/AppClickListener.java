/*
 * Binds a list row's click to the adapter's listener, passing along the app the row showed when it
 * was bound.
 */
package com.valvilio.tech.mobile.discover.ui;

import android.view.View;

import com.valvilio.tech.mobile.discover.models.DiscoverApp;

/**
 * Static factory creating {@link View.OnClickListener}s for
 * {@link com.valvilio.tech.mobile.discover.models.DiscoverApp}s.
 */
final class AppClickListener implements View.OnClickListener {
    private final DiscoverAppAdapter adapter;
    private final DiscoverApp app;

    private AppClickListener(DiscoverAppAdapter adapter, DiscoverApp app) {
        this.adapter = adapter;
        this.app = app;
    }

    /**
     * A new listener is made on every bind and holds the app itself, not a row position.
     */
    public static View.OnClickListener create(DiscoverAppAdapter adapter, DiscoverApp app) {
        return new AppClickListener(adapter, app);
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAppClick(app);
    }
}
