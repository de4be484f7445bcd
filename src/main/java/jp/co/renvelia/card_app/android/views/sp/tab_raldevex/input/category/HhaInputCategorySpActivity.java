package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic.RaldeVexScreen;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent.HhaReceiptParentDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.select.HhaCategoryListSpActivity;

/**
 * Picks one category from a 4-column icon grid. A tap stores the choice in the HhaManager, marks
 * the result OK and leaves the screen.
 */
public class HhaInputCategorySpActivity extends BaseActivity implements View.OnClickListener
{

    private LinearLayout editLayout;
    private GridLayout categoryGrid;


    /**
     * Icon width in pixels.
     */
    private int iconWidth = 0;

    /**
     * Icon margin.
     */
    private int iconMargin = 0;

    /**
     * Icon Padding.
     */
    private int iconPadding = 0;

    /**
     * selected icon index
     */
    private int selectedIndex = -1;

    /**
     * selected icon View object
     */
    private View selectedView = null;

    /**
     * Category data.
     */
    private List<AccountItem> categories = null;


    /**
     * @see BaseActivity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_input_category_sp);

        configureBottomButton();

        initViews();
    }


    /**
     * @see BaseActivity#onResume()
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // analytics
        sendAnalytics(Analytics.AnalyticsEvent.hhaInputCategory, Analytics.AnalyticsCategory.household);

        // Reloaded on every resume, so the grid shows the current list when the screen comes back,
        // for example after the category list opened from the edit row.
        categories = getHouseholdCloudData().getCategories();

        // Calculate size of the category icons displayed in grid.
        computeIconSize();

        // Must match spanCount in computeIconSize, or the computed widths will not fill the row.
        categoryGrid.setColumnCount(4);

        // Rebuilds all icons from scratch, so it must run after computeIconSize: createIconView
        // reads the width and margin fields.
        populateGrid(categoryGrid);
    }


    /**
     * onPause
     */
    @Override
    public void onPause()
    {
        super.onPause();
    }


    /**
     * Initialize view components.
     */
    public void initViews()
    {
        editLayout = (LinearLayout) findViewById(R.id.category_edit_layout);
        editLayout.setOnClickListener(this);

        // Get category data.
        categories = getHouseholdCloudData().getCategories();

        // Get the grid for the icons.
        categoryGrid = (GridLayout) findViewById(R.id.category_icons);
    }


    /**
     * Configure Next button according to screen mode.
     */
    private void configureBottomButton()
    {
        // タブタイトル設定
        setTitle(R.string.household_category);

        RaldeVexScreen screenName = getFeatureLogic().getScreen();

        // 「次へ」ボタンの表示/非表示と設定
        switch (screenName)
        {
            // In these modes the Next button is hidden, and choosing an icon is the only way
            // forward.
            case HHA_MONTH_LIST_BULK_EDIT:      // ①一括編集
            case HHA_CALENDAR_SEARCH_RESULT:    // ③カレンダー詳細一覧
            case HHA_DETAIL_CARD:               // ⑧詳細
            case HHA_DETAIL_HAND:               // ④⑤個別手入力詳細
            case HHA_DETAIL_PARENT_RECEIPT:     // ⑩親レシート詳細
            case HHA_DETAIL_CHILD_RECEIPT:      // ⑩子レシート詳細
            case HHA_DETAIL_CHILD_RECEIPT_LIST: // ⑩一般部分-レシート詳細一覧からの遷移
                // 「次へ」ボタンを非表示
                setNextButtonVisibility(View.GONE);
                break;
            default:
                // 「次へ」ボタンを表示
                setNextButtonText(R.string.common_next);
                setNextButtonVisibility(View.VISIBLE);
                setNextButtonEnabled(true);
                break;
        }
    }


    /**
     * Tap event on editLayout.
     *
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(final View view)
    {
        int id = view.getId();

        if (id == R.id.category_edit_layout)
        {
            // The edit row opens the category list; onResume reloads categories when this screen
            // returns.
            showScreen(HhaCategoryListSpActivity.class);
        }
    }


    /**
     * Tap event on each icon.
     */
    private View.OnClickListener iconClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Get index from view tag.
            int index = (int) view.getTag();
            // The tag holds the item's position in categories, set in createIconView. A view
            // without an int tag fails this cast.
            onCategorySelected(view, index);
        }
    };


    /**
     * Compute the size of icon displayed on grid.
     */
    public void computeIconSize()
    {
        // Get screen size info.
        Display display = getWindowManager().getDefaultDisplay();
        // The width comes from the default display, but the density comes from the resources'
        // metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Screen size has to be adjusted with display density.
        float density = dm.density;

        // Screen width in density-independent units.
        float widthPx = (metrics.widthPixels / density);

        // Worked example: 1080 px at density 3 gives 360 dp. colWidth is 90, margin is 22.5 and
        // baseWidth is 67. The margin part is (int)22.5/2*2 = 22, so basePadding = 360 - (67+22)*4
        // = 4. In pixels that is margin 33, width 201 and padding 12.
        int spanCount = 4;

        // Space available for each icon displayed on column.
        float colWidth = widthPx / spanCount;

        // Space reserved as left/right margin of each icon
        float margin = colWidth / spanCount;

        // Round icon size to smaller
        int baseWidth = (int) Math.floor(colWidth - margin);

        // Calculate padding required to place icons on center.
        int basePadding = (int) (widthPx - (baseWidth + (int) margin / 2 * 2) * spanCount);


        // Remember margin between each icons.
        iconMargin = (int) margin / 2;

        // Remember calculated view size.
        iconWidth = baseWidth;

        // Remember calculated padding.
        iconPadding = basePadding;


        // Apply correct pixel size based on device's pixel density.
        iconMargin = (int) (getIconMargin() * density);

        // Apply correct pixel size based on device's pixel density.
        iconWidth = (int) (getIconWidth() * density);

        // Apply correct pixel size based on device's pixel density.
        iconPadding = (int) (getIconPadding() * density);

        // Padding is applied to both sides of the grid, so the leftover width is split in half (12
        // px becomes 6).
        iconPadding = iconPadding / 2;
    }


    /**
     * Set selected index
     *
     * @param index the selected index
     */
    public void setSelectedIndex(final int index)
    {
        selectedIndex = index;
    }


    /**
     * Write icons on grid view.
     *
     * @param grid
     */
    public void populateGrid(final GridLayout grid)
    {
        // Remove current content of grid.
        grid.removeAllViews();
        selectedView = null;
        setSelectedIndex(-1);

        // 既に設定されているカテゴリ情報があればアイコンを赤表示
        AccountItem currentCategory = getHouseholdCloudData().getSelectedCategory();

        // Make views for each icon.
        for (int i = 0; i < categories.size(); i++)
        {
            final AccountItem item = categories.get(i);

            // Draw icon
            if (currentCategory == null || !item.getCategoryKey().equals(currentCategory.getCategoryKey()))
            {
                // Any item whose id differs from the stored selection, or every item when nothing
                // is selected, gets the plain icon.
                grid.addView(createIconView(item.getIconName(), item.getCategoryKey(), i, false));
            }
            else
            {
                // 選択項目を赤で表示
                selectedView = createIconView(item.getOnIconName(), item.getCategoryKey(), i, true);
                // Remembered so onCategorySelected can restore this view to the plain icon and
                // black text when another icon is tapped.
                setSelectedIndex(i);

                // Draw selected icon
                grid.addView(selectedView);
            }
        }

        // Set left/right padding on grid as a whole to correctly place both padding.
        int iconPadding = getIconPadding();
        // The same value is used for all four sides, top and bottom included.
        grid.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    }


    /**
     * アイコンViewを生成します。
     *
     * @param resourceName カテゴリーアイコン
     * @param name         カテゴリーの名前
     * @param index        配列のインデックス
     * @param primaryColor メインカラーサーフェース
     */
    public LinearLayout createIconView(String resourceName, String name, int index, boolean primaryColor)
    {
        // Turn layout xml into object.
        View view = getLayoutInflater()
                .inflate(R.layout.hha_input_category_icon_item, null);

        // Get views for image/text.
        ImageView image = (ImageView) view.findViewById(R.id.category_icon_image);
        TextView text = (TextView) view.findViewById(R.id.categoryName);


        // Only the text colour depends on the flag. The caller passes the matching icon name,
        // plain or selected.
        if (primaryColor)
        {
            text.setTextColor(ContextCompat.getColor(this, R.color.rc_red_1));
        }
        else
        {
            text.setTextColor(ContextCompat.getColor(this, R.color.rc_black_1));
        }

        // Get layout params of icon view.
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();

        // Image for the icon.
        image.setImageDrawable(ResourceUtils.getDrawableByName(this, resourceName));

        // sign text to text view
        text.setText(name);

        // Apply width from calculated size.
        layoutParams.width = getIconWidth();

        // Set margin in pixels.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(layoutParams);
        // lparams is copied from layoutParams after its width was set, so the computed width
        // carries over. Margins are equal on all sides, in pixels.
        lparams.setMargins(getIconMargin(), getIconMargin(), getIconMargin(), getIconMargin());

        // Apply view size to image view.
        image.setLayoutParams(lparams);

        // Add tag for identification.
        view.setTag(index);

        // Add Event listener for touching icon.
        view.setOnClickListener(iconClickListener);

        // Assumes the root of hha_input_category_icon_item is a LinearLayout.
        return (LinearLayout) view;
    }

    /**
     * onCategorySelected
     *
     * @param view  選択対象ビュー
     * @param index 配列のインデックス
     */
    public void onCategorySelected(final View view, final int index)
    {
        // カテゴリーアイコン設定
        if (selectedView != null)
        {
            // Reverts the previous choice. This relies on selectedIndex still pointing to
            // selectedView's item.
            ImageView imageView = (ImageView) selectedView.findViewById(R.id.category_icon_image);
            AccountItem category = categories.get(getSelectedIndex());
            imageView.setImageDrawable(ResourceUtils.getDrawableByName(this, category.getIconName()));
            TextView textView = (TextView) selectedView.findViewById(R.id.categoryName);
            textView.setTextColor(ContextCompat.getColor(this, R.color.rc_black_1));
        }

        // 選択されたカテゴリーを赤で表示する。
        selectedView = view;
        // The index must be updated together with selectedView, or the next revert loads the wrong
        // plain icon.
        setSelectedIndex(index);

        ImageView imageView = (ImageView) view.findViewById(R.id.category_icon_image);
        AccountItem category = categories.get(index);
        imageView.setImageDrawable(ResourceUtils.getDrawableByName(this, category.getOnIconName()));

        TextView textView = (TextView) view.findViewById(R.id.categoryName);
        textView.setTextColor(ContextCompat.getColor(this, R.color.rc_red_1));

        AccountItem categoryItem = categories.get(index);

        // Refresh category hold data set.
        getHouseholdCloudData().setSelectedCategory(categoryItem);

        // Set result code to caller.
        setResult(RESULT_OK);

        // From the parent receipt detail, navigation returns to that screen. Every other mode just
        // closes this one.
        RaldeVexScreen screenName = getFeatureLogic().getScreen();
        switch (screenName)
        {
            case HHA_DETAIL_PARENT_RECEIPT:     // ⑩レシート親詳細
                returnToScreen(HhaReceiptParentDetailSpActivity.class);
                break;
            default:
                // Close current activity.
                closeScreen();
                break;
        }
    }


    /**
     * Icon ViewのWidth取得
     *
     * @return icon view width width
     */
    public int getIconWidth()
    {
        return iconWidth;
    }


    /**
     * Get padding
     *
     * @return the padding
     */
    public int getIconPadding()
    {
        return iconPadding;
    }


    /**
     * Get margin
     *
     * @return the margin
     */
    public int getIconMargin()
    {
        return iconMargin;
    }


    /**
     * Get selected index
     *
     * @return the selected index
     */
    public int getSelectedIndex()
    {
        return selectedIndex;
    }


    /**
     * Set Padding
     *
     * @param padding the padding to set
     */
    public void setIconPadding(final int padding)
    {
        this.iconPadding = padding;
    }
}
