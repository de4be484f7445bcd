package jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.Executors;

import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message box lists the member's important messages; a tapped new message is shown as read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MessageBoxFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void messageBoxListsImportantMessagesAndMarksATappedOneRead() throws Exception {
        app = SignedInApp.start(true);
        app.open(new Screen.MessageBoxScreen(0, null, 3, null).getFlag());
        MessageBoxFragment box = app.screen();
        assertTrue(app.shows("ご利用明細の確定について"));
        RecyclerView list = app.activity.findViewById(R.id.messageBoxRecyclerView);
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

        list.getChildAt(0).performClick();
        SignedInApp.settle();
        // the app reads its database off the main thread
        assertEquals(List.of("M001"), Executors.newSingleThreadExecutor().submit(() -> box.getAuthViewModel().loadMessagesForCard()).get());
    }
}
