package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HhaBarGraphViewTest {
    /** A tap at the graph's top left before any state icon is drawn (no bars yet) reports no bar and does not crash. */
    @Test
    public void tapBeforeAnyIconReportsNoBar() {
        HhaBarGraphView graph = new HhaBarGraphView(RuntimeEnvironment.getApplication(), null);
        boolean[] clicked = {false};
        graph.setHhaBarGraphListener(new BarListener() {
            @Override
            public void onBarSelected(BarData bar) {
            }

            @Override
            public void onBarClicked(BarData bar) {
                clicked[0] = true;
            }
        });
        graph.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(clicked[0]);
    }
}
