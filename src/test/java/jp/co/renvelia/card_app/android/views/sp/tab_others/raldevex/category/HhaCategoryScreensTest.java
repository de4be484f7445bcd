package jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.gridlayout.widget.GridLayout;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;

import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CategoryLogic;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.add.HhaCategoryAddSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.delete.HhaCategoryListDeleteSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.targetamountedit.HhaTargetAmountEditSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category.HhaCategoryGraphFragmentTest;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaCategoryScreensTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** A category added by the member reaches the server, and deleting it there removes it again. */
    @Test
    public void addedCategoryIsStoredAndDeletedOnTheServer() throws Exception {
        book.login();
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);
        // the book's first answer brings the member's categories, which the new name is checked against and which it would overwrite
        HhaBook.settle(() -> !HhaBook.logic().getHouseholdCloudInfoLogic().isLoadPending());

        Activity add = start(HhaCategoryAddSpActivity.class);
        ((EditText) add.findViewById(R.id.categoryaddname)).setText("Pets");
        add.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(add::isFinishing);
        assertTrue(categories().contains("\"Pets\""));

        Activity delete = start(HhaCategoryListDeleteSpActivity.class);
        HhaBook.clickRow(delete, "Pets");
        delete.findViewById(R.id.rightButton).performClick();
        HhaBook.clickInDialog(delete.getString(R.string.household_input_tag_delete_button));
        HhaBook.settle(delete::isFinishing);
        assertFalse(categories().contains("\"Pets\""));
    }

    /** Back on the category input after its chosen category, the member's own, was deleted, a tap on another chooses that one. */
    @Test
    public void categoryInputTakesATapAfterItsChosenCategoryWasDeleted() throws Exception {
        book.login();
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);
        HhaBook.settle(() -> !HhaBook.logic().getHouseholdCloudInfoLogic().isLoadPending());
        Activity add = start(HhaCategoryAddSpActivity.class);
        ((EditText) add.findViewById(R.id.categoryaddname)).setText("Pets");
        add.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(add::isFinishing);
        CategoryLogic categories = HhaBook.logic().getHouseholdCloudLogic();
        categories.setSelectedCategory(categories.getCategories().get(categories.getCategories().size() - 1));
        ActivityController<HhaInputCategorySpActivity> input = Robolectric.buildActivity(HhaInputCategorySpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaInputCategorySpActivity.class)).setup();
        input.pause().stop();

        Activity delete = start(HhaCategoryListDeleteSpActivity.class);
        HhaBook.clickRow(delete, "Pets");
        delete.findViewById(R.id.rightButton).performClick();
        HhaBook.clickInDialog(delete.getString(R.string.household_input_tag_delete_button));
        HhaBook.settle(delete::isFinishing);
        input.restart().resume();
        ((GridLayout) input.get().findViewById(R.id.category_icons)).getChildAt(0).performClick();
        AccountItem first = categories.getCategories().get(0);
        assertEquals(first.getCategoryKey(), categories.getSelectedCategory().getCategoryKey());
    }

    /** The select-all row ticks every category and so offers delete; tapped again it clears them and delete is off. */
    @Test
    public void selectAllRowTurnsDeleteOnAndOff() throws Exception {
        book.login();
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);
        HhaBook.settle(() -> !HhaBook.logic().getHouseholdCloudInfoLogic().isLoadPending());
        // a category of the member's own, which the delete list offers
        Activity add = start(HhaCategoryAddSpActivity.class);
        ((EditText) add.findViewById(R.id.categoryaddname)).setText("Pets");
        add.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(add::isFinishing);

        Activity delete = start(HhaCategoryListDeleteSpActivity.class);
        View deleteButton = delete.findViewById(R.id.rightButton);
        delete.findViewById(R.id.selectAll_arealayout).performClick();
        assertTrue(deleteButton.isEnabled());
        delete.findViewById(R.id.selectAll_arealayout).performClick();
        assertFalse(deleteButton.isEnabled());
    }

    /** A name typed on the add screen stays when the screen is paused and resumed, and Save stays offered. */
    @Test
    public void typedNameOutlivesAPause() throws Exception {
        book.login();
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);

        org.robolectric.android.controller.ActivityController<HhaCategoryAddSpActivity> add = Robolectric.buildActivity(
                HhaCategoryAddSpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HhaCategoryAddSpActivity.class)).setup();
        EditText name = add.get().findViewById(R.id.categoryaddname);
        name.setText("Pets");
        add.pause().resume();
        assertEquals("Pets", name.getText().toString());
        assertTrue(add.get().findViewById(R.id.rightButton).isEnabled());
    }

    /** The keyboard's Enter on the name types no line break but runs the name check, which cuts a long name to 10 characters. */
    @Test
    public void enterOnTheNameRunsTheNameCheck() throws Exception {
        book.login();
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);

        Activity add = start(HhaCategoryAddSpActivity.class);
        EditText name = add.findViewById(R.id.categoryaddname);
        assertEquals(InputType.TYPE_CLASS_TEXT, name.getInputType());
        name.setText("Cat food for kittens");
        // the keyboard's Enter, as a keyboard sends it: a line break where the field takes none, else the field's action
        EditorInfo info = new EditorInfo();
        InputConnection input = name.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            input.commitText("\n", 1);
        } else {
            input.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        HhaBook.settle();
        assertEquals("Cat food f", name.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A category named like one the book already has is refused: an error shows and the server keeps one of that name. */
    @Test
    public void categoryNamedLikeAnExistingOneIsRefused() throws Exception {
        book.login();
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);
        // the book's first answer brings the member's categories, which the new name is checked against and which it would overwrite
        HhaBook.settle(() -> !HhaBook.logic().getHouseholdCloudInfoLogic().isLoadPending());

        Activity add = start(HhaCategoryAddSpActivity.class);
        ((EditText) add.findViewById(R.id.categoryaddname)).setText("食費");
        add.findViewById(R.id.rightButton).performClick();
        HhaBook.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
        assertEquals(categories().indexOf("\"食費\""), categories().lastIndexOf("\"食費\""));
    }

    /**
     * The budget screen, from the book's menu, shows the month's total budget under its label, "Not set" while none is
     * set; left unsaved once, then set to 5000 and saved, it closes, and the month list and the payment summary show the budget.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void budgetScreenLabelsAndSavesTheTotalBudget() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");
        // the book from the Card tab's book button, after member01 (two cards) has chosen a card
        PayPointsApp.pickFirstCard();
        HomeTabSpActivity tabs = Robolectric.buildActivity(HomeTabSpActivity.class).setup().get();
        LegacyStart.tapTab(tabs, R.string.card_tab_label);
        HhaBook.settle(() -> tabs.findViewById(R.id.household_account_book_button) != null);
        tabs.findViewById(R.id.household_account_book_button).performClick();
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class, org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity()).setup().get();
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);
        Activity budget = openBudget(root);
        java.util.List<String> texts = HhaBook.texts(budget);
        int at = texts.indexOf("Total budget");
        assertTrue(texts.toString(), at >= 0 && budget.findViewById(R.id.hha_target_monthly_amount).isShown()
                && "Not set".equals(((android.widget.TextView) budget.findViewById(R.id.hha_target_monthly_amount)).getHint().toString()));
        budget.finish();

        budget = openBudget(root);
        budget.findViewById(R.id.hha_target_monthly_amount).performClick();
        Intent toAmount = org.robolectric.Shadows.shadowOf(budget).getNextStartedActivity();
        Activity amount = Robolectric.buildActivity(HhaInputAmountSpActivity.class, toAmount).setup().get();
        Thread.sleep(600);
        for (int id : new int[] {R.id.calculater_button_5, R.id.calculater_button_0, R.id.calculater_button_0, R.id.calculater_button_0, R.id.calculater_button_done}) {
            amount.findViewById(id).performClick();
        }
        org.robolectric.Shadows.shadowOf(budget).receiveResult(toAmount, org.robolectric.Shadows.shadowOf(amount).getResultCode(), null);
        budget.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(budget::isFinishing);
        assertTrue(budget.isFinishing());
        root.findViewById(R.id.hha_specific_refresh_button).performClick();
        HhaBook.settle(() -> HhaBook.texts(root).contains("5,000"));
        assertTrue(HhaBook.texts(root).toString(), HhaBook.texts(root).contains("5,000"));
        View summary = HhaCategoryGraphFragmentTest.paymentSummary(root);
        assertEquals("5,000", ((android.widget.TextView) summary.findViewById(R.id.budget_value_textview)).getText().toString());
        // under it, the budget's bar: a horizontal bar filled to the share spent (1,500 of 5,000), in sight on the screen
        HhaBook.settle();
        ProgressBar bar = summary.findViewById(R.id.target_progress);
        Rect seen = new Rect();
        boolean inSight = bar.getGlobalVisibleRect(seen) && seen.height() == bar.getHeight() && seen.bottom <= 470;
        assertTrue(bar.getProgress() + "/" + bar.getMax() + " " + seen, !bar.isIndeterminate() && bar.getProgress() == 30 && bar.getMax() == 100 && inSight);
    }

    /** A negative total budget typed on the budget screen is refused, and the budget set before stays. */
    @Test
    public void negativeTotalBudgetIsRefusedAndTheOldOneKept() throws Exception {
        book.login();
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);
        Activity budget = openBudget(root);
        Integer before = HhaBook.logic().getRaldeVexCloudLogic().getHouseholdRecord().getSortOrder();
        budget.findViewById(R.id.hha_target_monthly_amount).performClick();
        Intent toAmount = org.robolectric.Shadows.shadowOf(budget).getNextStartedActivity();
        Activity amount = Robolectric.buildActivity(HhaInputAmountSpActivity.class, toAmount).setup().get();
        Thread.sleep(600);
        // 1 - 2, then done twice: the first calculates -1, the second confirms it
        for (int id : new int[] {R.id.calculater_button_1, R.id.calculater_button_minus, R.id.calculater_button_2, R.id.calculater_button_done, R.id.calculater_button_done}) {
            amount.findViewById(id).performClick();
        }
        org.robolectric.Shadows.shadowOf(budget).receiveResult(toAmount, org.robolectric.Shadows.shadowOf(amount).getResultCode(), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, HhaBook.logic().getRaldeVexCloudLogic().getHouseholdRecord().getSortOrder());
    }

    /** Opens the budget screen from the book's menu, as the member does. */
    public static Activity openBudget(Activity root) throws Exception {
        Thread.sleep(600);
        root.findViewById(R.id.hha_root_menu_button).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.hha_list_popup_setting_button).performClick();
        HhaBook.settle(() -> org.robolectric.Shadows.shadowOf(root).peekNextStartedActivity() != null);
        Intent next = org.robolectric.Shadows.shadowOf(root).getNextStartedActivity();
        Activity budget = Robolectric.buildActivity(HhaTargetAmountEditSpActivity.class, next).setup().get();
        HhaBook.settle();
        return budget;
    }

    private String categories() throws Exception {
        return book.post("getHhaCategoryList", new com.google.gson.JsonObject()).get("category").toString();
    }

    private static Activity start(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }
}
