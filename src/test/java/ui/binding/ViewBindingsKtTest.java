package ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The amount adapter of the cash advance screens: grouped digits, placed in the format if one is bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBindingsKtTest {

    @Test
    public void formattedTextGroupsTheAmountAndFillsTheFormat() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());

        ViewBindingsKt.setFormattedText(view, "1234567", "%s yen");
        assertEquals("1,234,567 yen", view.getText().toString());

        ViewBindingsKt.setFormattedText(view, "50000", null);
        assertEquals("50,000", view.getText().toString());

        ViewBindingsKt.setFormattedText(view, "abc", null);
        assertEquals("", view.getText().toString());
    }
}
