/*
 * Shows a banner for a mission whose points are ready to receive, filled from the pending result
 * held by the host's mission logic. On attach it also requires the host to implement
 * ActivityComponent, which supplies that logic. When the view is created it wires the three
 * buttons and removes itself at once if there is no pending data or no mission. Each button first
 * removes the banner, then either stops there or opens the receive screen or the mission list.
 */
package jp.co.renvelia.card_app.android.views.sp.mission;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.missions.MissionAdvertisementData;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import jp.co.renvelia.card_app.android.views.sp.mission.list.MissionListSpActivity;

import entity.Mission;

public class MissionReceiptBannerFragment extends MissionBannerFragment implements View.OnClickListener {

    /**
     * The same host context as activity, cast to ActivityComponent to reach the mission logic.
     */
    private ActivityComponent accessor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.accessor = (ActivityComponent) context;
        } catch (ClassCastException e) {
            // Like the base class, this fails at attach when the host lacks the interface.
            throw new ClassCastException(context.toString() + " must implement ApplicationAccessor");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every case removes this fragment first. Only the last two also navigate, with
            // openActivity for the receive screen and pushActivity for the mission list.
            case R.id.close_button:
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.get_mission_point_button:
                getFragmentManager().beginTransaction().remove(this).commit();
                activity.openActivity(MissionReceiveSpActivity.class);
                break;
            case R.id.navigate_to_mission_list_button:
                getFragmentManager().beginTransaction().remove(this).commit();
                activity.pushActivity(MissionListSpActivity.class);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mission_receipt_banner_sp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The super call installs the touch-swallowing listener before the buttons are wired.
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.close_button).setOnClickListener(this);
        view.findViewById(R.id.get_mission_point_button).setOnClickListener(this);
        view.findViewById(R.id.navigate_to_mission_list_button).setOnClickListener(this);

        MissionAdvertisementData data = accessor.getMissionLogic().getPendingListResult();

        // Without pending data or a mission the banner removes itself, and the early return skips
        // filling the text views.
        if (data == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

        Mission mission = data.getMission();

        if (mission == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

        TextView title = (TextView) view.findViewById(R.id.mission_banner_titlel);
        title.setText(mission.getTitle());

        // The point button is also a TextView. Its label is the format string filled with the
        // mission's point value.
        TextView missionPoint = (TextView) view.findViewById(R.id.get_mission_point_button);
        missionPoint.setText(String.format(getResources().getString(R.string.mission_get_mission_point_button_format), mission.getPoint()));
    }
}
