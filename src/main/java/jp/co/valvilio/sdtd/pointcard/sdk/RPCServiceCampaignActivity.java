/*
 * Hosts RPCServiceCampaignFragment under a toolbar that shows no title and an up arrow that closes
 * the activity.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

public class RPCServiceCampaignActivity extends AppCompatActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rpcsdk_activity_services_campaigns);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setDisplayShowTitleEnabled(false);
    }

    // The navigation click calls finish directly instead of going through up navigation.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // On recreation the fragment manager restores the earlier fragment from saved state, so adding
    // one only on a fresh start keeps a second copy out of the container.
    if (savedInstanceState == null) {
      // Display the fragment as the main content.
      RPCServiceCampaignFragment fragment = RPCServiceCampaignFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, fragment)
          .commit();
    }
  }
}
