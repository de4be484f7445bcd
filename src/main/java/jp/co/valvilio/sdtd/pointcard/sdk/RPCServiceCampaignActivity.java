package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class RPCServiceCampaignActivity extends androidx.appcompat.app.e_2 {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rpcsdk_activity_services_campaigns);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    androidx.appcompat.app.a_2 ab = getSupportActionBar();
    if (ab != null) {
      ab.Y(true);
      ab.d0(false);
    }

    // Up navigation just closes this screen.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // On recreation the fragment manager restores the earlier fragment. Adding another here would
    // stack a duplicate.
    if (savedInstanceState == null) {
      // Display the fragment as the main content.
      RPCServiceCampaignFragment fragment = RPCServiceCampaignFragment.newInstance();
      getSupportFragmentManager().r()
          .g(R.id.container, fragment)
          .r();
    }
  }
}
