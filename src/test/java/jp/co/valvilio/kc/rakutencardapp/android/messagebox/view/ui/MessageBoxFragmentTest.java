package jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import app.auth2.AuthScreens;
import app.home.header.QuickAccessAdapter;
import app.menu.SignedInApp;
import app.quickaccess.QuickAccessType;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The header's message icon opens the message box under its title, with its tabs; it lists the
 * member's important messages with their start dates; a tapped new message is shown as read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageBoxFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void messageBoxListsImportantMessagesAndMarksATappedOneRead() throws Exception {
        app = SignedInApp.start(true);
        app.tab(R.id.navigation_point_up);
        RecyclerView icons = app.activity.findViewById(R.id.quick_access_icon_list);
        int message = 0;
        while (((QuickAccessAdapter) icons.getAdapter()).getItems().get(message).getType() != QuickAccessType.MESSAGE) {
            message++;
        }
        AppStart.touch(icons.getChildAt(message).findViewById(R.id.main_layout));
        SignedInApp.settle();
        MessageBoxFragment box = app.screen();
        TextView bar = app.activity.findViewById(R.id.sharedHeaderTitleTextView);
        assertTrue(bar.isShown() && bar.getText().toString().equals(app.activity.getString(R.string.header_setting_notice_message)));
        assertTrue(app.activity.findViewById(R.id.tabs).getHeight() > 0);
        // the messages come with the box's server call
        AuthScreens.await(() -> app.shows("ご利用明細の確定について"));
        assertTrue(app.shows("ご利用明細の確定について") && app.shows("2024/05/01"));
        RecyclerView list = app.activity.findViewById(R.id.messageBoxRecyclerView);
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

        list.getChildAt(0).performClick();
        SignedInApp.settle();
        // the app marks it read in its database off the main thread, and reads it there
        Supplier<List<String>> read = () -> CompletableFuture.supplyAsync(() -> box.getAuthViewModel().loadMessagesForCard()).join();
        AuthScreens.await(() -> !read.get().isEmpty());
        assertEquals(List.of("M001"), read.get());
    }
}
