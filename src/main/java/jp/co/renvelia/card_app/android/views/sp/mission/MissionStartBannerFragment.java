/*
 * Shows a guidance banner that invites the user to start missions. Once its view is created it
 * wires the close and start buttons and tells the host activity's mission logic that the guidance
 * has been shown. Both buttons remove the banner, and the start button also opens the mission
 * list.
 */
package jp.co.renvelia.card_app.android.views.sp.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.sp.mission.list.MissionListSpActivity;

public class MissionStartBannerFragment extends MissionBannerFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Both cases remove this fragment, and only the start button then pushes the mission list.
        switch (v.getId()) {
            case R.id.close_button:
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.start_mission_button:
                getFragmentManager().beginTransaction().remove(this).commit();
                activity.pushActivity(MissionListSpActivity.class);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mission_guidance_banner_sp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.close_button).setOnClickListener(this);
        view.findViewById(R.id.start_mission_button).setOnClickListener(this);

        // Called each time the view is created, after the buttons are wired, rather than when the
        // user taps anything.
        activity.getMissionLogic().markGuidanceShown();
    }
}
