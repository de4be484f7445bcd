package jp.co.renvelia.card_app.android.views.sp.mynupoint;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The my-number point bar: new values on a bar already drawn at its size ask for it to be drawn again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MynuPointGraphViewTest {

    @Test
    public void newValuesRedrawTheBar() {
        MynuPointGraphView graph = new MynuPointGraphView(RuntimeEnvironment.getApplication(), null);
        graph.layout(0, 0, 300, 48);
        graph.setValues(1000, 250);
        graph.draw(new Canvas(Bitmap.createBitmap(300, 48, Bitmap.Config.ARGB_8888)));

        graph.setValues(1000, 750);
        assertTrue(graph.isDirty());
    }
}
