/*
 * Shows a paged tutorial with a dot indicator and one button that either skips or closes it.
 * onCreate connects the pager to UserGuideAdapter and the indicator. The page listener relabels
 * the button on the last page. Pressing the button records the guide as shown and finishes with
 * RESULT_OK.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.sdtd.pointcard.sdk.utility.CirclePageIndicator;

public class UserGuideActivity extends AppCompatActivity {

    /**
     * The listener compares against this to find the last page, so it must equal the number of
     * pages UserGuideAdapter builds, which is three.
     */
    private static final int TUTORIAL_COUNT = 3;

    private Button mSkipButton;

    /**
     * Skip and Close share this path, so leaving on any page marks the guide as shown.
     */
    public void clickSkip(View v) {
        RPCPreferenceUtils.setUserGuideShown(this, true);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_userguide);

        mSkipButton = findViewById(R.id.rpcsdk_skip_button);

        ViewPager pager = findViewById(R.id.rpcsdk_userguide_pager);
        pager.setAdapter(new UserGuideAdapter(getSupportFragmentManager()));
        final CirclePageIndicator indicator = findViewById(R.id.rpcsdk_userguide_circle_indicator);
        indicator.setViewPager(pager);
        // The label changes only on a page change, so until then the button keeps the text the
        // layout gives it.
        indicator.setOnPageChangeListener(new TutorialChangeListener());
    }

    private class TutorialChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Positions start at zero, so with a count of 3 only position 2 shows Close.
            if (position + 1 == TUTORIAL_COUNT) {
                // At last screen, show "Close" instead of "Skip"
                mSkipButton.setText(R.string.rpcsdk_close);
            } else {
                // At any other screen, show "Skip"
                mSkipButton.setText(R.string.rpcsdk_skip);
            }
        }
    }
}
