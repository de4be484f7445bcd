package jp.co.renvelia.card_app.android.views.sp.mission.list;

import android.view.View;

/**
 * Simple interface to inform view about click on cell by user.
 */
interface  MissionCellListener {

    /**
     * Event raised if user interacts with cell
     *
     * @param v UI element raised event
     * @param missionRow instance of {@link MissionListRow} for cell where event was raised.
     */
    void onCellAction(View v, MissionListRow missionRow);
}
