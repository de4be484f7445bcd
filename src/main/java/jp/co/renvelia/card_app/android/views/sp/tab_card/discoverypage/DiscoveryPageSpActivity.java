/*
 * Shows the discovery page and lets the user leave it through its own back button. onCreate starts
 * the discover SDK with this app's package name and version, inflates the page, then wires the
 * back button and hides the standard header.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.discoverypage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valvilio.tech.mobile.discover.Discover;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.AppInfo;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class DiscoveryPageSpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's fragment lists the group's other apps through the discover SDK, started once
        // for this app and version.
        Discover.initialize(getApplicationContext(), "android", getPackageName(), AppInfo.getVersionName(this));
        // Inflation comes after Discover.initialize, so the content the layout creates finds the
        // SDK already started.
        setContentView(R.layout.discovery_page_sp);

        setupBackButton();
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.activity_base_header_sp_discovery;
    }

    @Override
    protected int getHeaderBackgroundRes() {
        return R.drawable.hh_background_header_discovery;
    }

    private void setupBackButton() {
        final Button backButton = (Button) findViewById(R.id.discoveryBackButton);
        // If the layout has no back button, the page still opens; it just has no way back except
        // the system back key.
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        // The header is hidden even when no back button was found.
        setHeaderVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored.
        if (view.getId() == R.id.discoveryBackButton) {
            goBack();
        }
    }
}
