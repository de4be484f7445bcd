package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.manualentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;

import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaManualentryDetailSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /**
     * A hand-entered record tapped in the month list opens its detail, its category by name; saving is offered
     * only once it changes, and uploads the change.
     */
    @Test
    public void monthListRowOpensTheDetailWhichSavesAChangedName() throws Exception {
        Activity root = openBook();
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(HhaManualentryDetailSpActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(HhaManualentryDetailSpActivity.class, next).setup().get();
        EditText name = detail.findViewById(R.id.usage_name_textview);
        assertEquals("Lunch", name.getText().toString());
        assertFalse(detail.findViewById(R.id.rightButton).isEnabled());
        // Categories show by name, in the detail and on the category input's cells.
        assertEquals("食費", ((TextView) detail.findViewById(R.id.category_textview)).getText().toString());
        detail.findViewById(R.id.category_name_area).performClick();
        Activity category = Robolectric.buildActivity(HhaInputCategorySpActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(HhaBook.texts(category).toString(), HhaBook.texts(category).containsAll(List.of("食費", "日用品", "交通費")));
        category.finish();

        name.setText("Dinner");
        assertTrue(detail.findViewById(R.id.rightButton).isEnabled());
        detail.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(detail::isFinishing);

        RaldeVexCloudManager cloud = HhaBook.logic().getHouseholdCloudInfoLogic();
        assertEquals("Dinner", cloud.getRecordsByMonth(cloud.getCurrentMonthKey()).get(0).getName());
        // The book's refresh uploads it with the record's category, which stays the member's one category of that name.
        root.findViewById(R.id.hha_specific_refresh_button).performClick();
        HhaBook.settle(() -> book.storedNames("specific").contains("Dinner"));
        assertEquals(List.of("Dinner"), book.storedNames("specific"));
        assertEquals(List.of("食費", "日用品", "交通費"), book.storedNames("category"));
    }

    /** A name over 60 characters, ended with the keyboard's done key, is cut back to 60 and the dialog tells the limit (EHI06). */
    @Test
    public void nameOverSixtyCharactersIsCutAndTheLimitShown() throws Exception {
        Activity root = openBook();
        Activity detail = Robolectric.buildActivity(HhaManualentryDetailSpActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        EditText name = detail.findViewById(R.id.usage_name_textview);
        name.setText("a".repeat(61));
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        HhaBook.settle();

        String dialog = PayPointsApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(detail.getString(R.string.ResultCodeTitle_EHI06))
                && dialog.contains(detail.getString(R.string.ResultCodeMessage_EHI06)));
        assertEquals("a".repeat(60), name.getText().toString());
    }

    /** Signs in, opens the book with member's record "Lunch" and taps its row. */
    private Activity openBook() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        HhaBook.settle(() -> HhaBook.texts(root).contains("Lunch"));
        HhaBook.clickRow(root, "Lunch");
        return root;
    }
}
