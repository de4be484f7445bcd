/*
 * Base for mission banners shown over an activity. It requires the host to be a BaseActivity,
 * slides in and out, hides its view when paused, and swallows all touches so the screen beneath
 * cannot be used while it shows. Subclasses supply the layout and buttons and use the stored
 * activity to navigate.
 */
package jp.co.renvelia.card_app.android.views.sp.mission;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class MissionBannerFragment extends Fragment implements View.OnTouchListener {
    public static final String TAG = "MissionBanner";

    /**
     * Set in onAttach, so subclasses can use it from view creation onward.
     */
    protected BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.activity = (BaseActivity) context;
        } catch (ClassCastException e) {
            // Rethrows with a message that names the host, so a host that is not a BaseActivity
            // fails at attach time.
            throw new ClassCastException(context.toString() + " must extends ActivityBase");
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Picks the slide-up animation when the fragment enters and the slide-down one when it
        // leaves, and ignores the transit and nextAnim arguments.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.activity_slide_up_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.activity_slide_down_out);
        }
    }

    /**
     * Viewが非表示になるようにする
     */
    @Override
    public void onPause() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
        super.onPause();
    }

    /**
     * Viewに触れた時に下にあるButtonやListViewが
     * 押せないようにする
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch event as handled, which keeps it from reaching the
        // views below.
        return true;
    }
}
