/*
 * Shows a grid of discover apps with a spinner, a title and an error message. onAttach keeps the
 * context and creates the adapter, onCreate sets the theme and dark-mode flag, and onCreateView
 * inflates the layout and binds the grid to that adapter, so this lifecycle order is required.
 * Loading is started through fetchApps, and results come back to onSuccess, which fills the grid
 * without the host app, or to onError, which shows a message. The package-private constructor
 * injects the context, adapter and views directly so these callbacks can run without inflating a
 * layout.
 */
package com.valvilio.tech.mobile.discover.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;

import com.android.volley.NoConnectionError;
import com.valvilio.tech.mobile.discover.Discover;
import com.valvilio.tech.mobile.discover.DiscoverTaskRunner;
import com.valvilio.tech.mobile.discover.R;
import com.valvilio.tech.mobile.discover.models.DiscoverApp;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPageFragment extends BaseDiscoverFragment implements DiscoverAppAdapter.OnAppClickListener {

    private Context context;
    private DiscoverAppAdapter adapter;
    private ProgressBar progressBar;
    private TextView messageView;
    private TextView titleView;
    private boolean isDarkMode;

    public DiscoverPageFragment() { }

    @SuppressLint("ValidFragment")
    @VisibleForTesting
    DiscoverPageFragment(Context context,
                         DiscoverAppAdapter adapter,
                         ProgressBar progressBar,
                         TextView messageView,
                         TextView titleView
    ) {
        this.context = context;
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    /**
     * Builds a new list holding every app whose id differs from appId. For example, [a, host, b]
     * with appId "host" gives [a, b]. The input list is left unchanged.
     */
    private DiscoverAppList filterOutApp(DiscoverAppList discoverAppList, String appId) {
        List<DiscoverApp> appList = new ArrayList<>();
        for (DiscoverApp app : discoverAppList) {
            if (!app.getAppId().equals(appId)) {
                appList.add(app);
            }
        }
        return DiscoverAppList.fromList(appList);
    }

    /**
     * When the light theme is forced, isDarkMode keeps its previous value, which stays false
     * unless it was set earlier. The mask isolates the night bits of uiMode, so other mode bits do
     * not affect the check.
     */
    private void applyTheme() {
        if (Discover.getInstance().isLightThemeForced()) {
            context.setTheme(R.style.discover_app_light);
        } else {
            // apply default light/dark theme depending on the system night mode
            Configuration confg = context.getResources().getConfiguration();
            isDarkMode = (confg.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            this.context.setTheme(isDarkMode ? R.style.discover_app_dark : R.style.discover_app_light);
        }
    }

    /**
     * Reads the isDarkMode value set in applyTheme, so it must run after onCreate.
     */
    private void updateTitleColor() {
        if (isDarkMode) {
            titleView.setTextColor(getResources().getColor(R.color.discover_dark_mode_text_color));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.discover_app_name_text_color));
        }
    }

    /**
     * Only sets and shows the message. Hiding it is left to onSuccess.
     */
    private void showMessage(@StringRes final int resourceId) {
        messageView.setText(resourceId);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getRedirectEventName() {
        return "com.valvilio.esd.sdk.events.discover.redirectpage";
    }

    @Override
    protected String getTapEventName() {
        return "com.valvilio.esd.sdk.events.discover.tappage";
    }

    @Override
    protected void fetchApps() {
        // The spinner shows only while apps is empty. Reloads keep the current grid visible
        // without a spinner.
        if (apps.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        }
        super.fetchApps();
    }

    @Override
    public void onSuccess(final DiscoverAppList appList) {
        // The base class handles the list first. The spinner and any earlier error message are
        // then hidden.
        super.onSuccess(appList);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        // The host's own package name is filtered out so the app never lists itself.
        adapter.addApps(filterOutApp(appList, context.getPackageName()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The adapter is created here because onCreateView passes it to the grid. This fragment
        // receives the app clicks.
        adapter = new DiscoverAppAdapter(context, this, Discover.getInstance().getImageLoader());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
    }

    @Override
    @Nullable
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        View discoverView = inflater.inflate(R.layout.discover_page_fragment,
                container, false);
        titleView = discoverView.findViewById(R.id.title);
        messageView = discoverView.findViewById(R.id.discover_message);
        progressBar = discoverView.findViewById(R.id.discover_progress_bar);
        GridView discoverGridView = discoverView.findViewById(R.id.discover_gridview);
        discoverGridView.setAdapter(adapter);
        // The visit broadcast is sent only on a fresh creation, not when the fragment is recreated
        // from saved state, such as after a rotation.
        if (savedInstanceState == null) {
            DiscoverTaskRunner.sendLocalBroadcast(context, "com.valvilio.esd.sdk.events.discover.visitpage",
                    null, null);
        }
        updateTitleColor();
        return discoverView;
    }

    @Override
    public void onAppClick(@Nullable final DiscoverApp app) {
        // A null app is dropped here, so the base class only receives real apps.
        if (app == null) {
            return;
        }
        super.onAppClick(app);
    }

    @Override
    public void onError(Exception error) {
        progressBar.setVisibility(View.GONE);

        // Only the cause is checked, not the error itself. A NoConnectionError cause gives the
        // no-network message, and any other error, including one with no cause, gives the general
        // message.
        if (error.getCause() instanceof NoConnectionError) {
            showMessage(R.string.discover_error_no_network);
        } else {
            showMessage(R.string.discover_error_general);
        }
    }
}
