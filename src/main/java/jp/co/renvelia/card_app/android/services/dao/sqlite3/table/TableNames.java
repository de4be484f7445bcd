/*
 * Holds SQLite table names as string constants, plus two arrays that group a subset of them; the
 * class cannot be instantiated.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

public class TableNames {

    /**
     * These five hha names sit apart from the block below but are all listed in ALL_TABLES.
     */
    public static final String HHA_ENTHUSIASM_TABLE             = "t_hha_enthusiasm";
    public static final String HHA_FAVORITE_TABLE               = "t_hha_favorite";
    /**
     * Used by HhaGraphTable; its deleteAll repeats this name as a literal.
     */
    public static final String HHA_GRAPH_TABLE                  = "t_hha_graph";
    public static final String HHA_GRAPH_CATEGORY_TABLE         = "t_hha_graph_category";
    public static final String HHA_SPECIFIC_DATES_TABLE         = "t_hha_specific_dates";

    /**
     * Used by HhaMonthlyTotalAmountTable, whose deleteAll also spells the name out.
     */
    public static final String HHA_MONTHLY_TOTAL_AMOUNT_TABLE   = "t_hha_monthly_total_amount";

    /**
     * Every name from here through TARGET_TABLE is left out of both arrays below.
     */
    public static final String BANNER_CLOSED_DATES_TABLE        = "t_banner_closed_dates";
    public static final String MASTER_CARD_INFO_TABLE           = "m_cardinfo";
    public static final String MASTER_MAIN_CATEGORY_TABLE       = "m_main_category";
    public static final String MASTER_REPEAT_TABLE              = "m_repeat";
    public static final String MASTER_SUB_CATEGORY_TABLE        = "m_sub_category";
    public static final String CHECKED_SPECIFIC_TABLE           = "t_checked_specific";
    public static final String DATASYNC_DELETE_TABLE            = "t_datasync_delete";
    public static final String DATASYNC_FAVORITE_COUPON_TABLE   = "t_datasync_favoritecoupon";
    public static final String DATASYNC_PRIORITY_TABLE          = "t_datasync_priority";
    public static final String FAVORITE_TABLE                   = "t_favorite";
    public static final String HISTORY_STRING_TABLE             = "t_history_string";
    public static final String HOUSEHOLD_SPECIFIC_TABLE         = "t_household_specific";
    public static final String MONTHLY_TARGET_TABLE             = "t_monthly_target";
    public static final String MULTI_SPECIFIC_TABLE             = "t_multi_specific";

    public static final String RECEIPT_TABLE                    = "t_receipt";
    public static final String SUB_CATEGORY_TABLE               = "t_sub_category";
    public static final String TARGET_TABLE                     = "t_target";

    /* 会員共通家計簿 */
    public static final String PROPERTIES_TABLE                     = "t_properties";
    /**
     * PROPERTIES_TABLE above and the nine names through HHA_CATEGORY_BUDGET_TABLE open ALL_TABLES
     * in this same order.
     */
    public static final String HHA_LAST_UPDATED_DATETIME_TABLE      = "t_hha_last_updated_datetime";
    public static final String HHA_SPECIFIC_MONTH_TABLE             = "t_hha_specific_month";
    public static final String HHA_SPECIFIC_TABLE                   = "t_hha_specific";
    public static final String HHA_SPECIFIC_CHILDREN_TABLE          = "t_hha_specific_children";
    public static final String HHA_SPECIFIC_NOTE_TABLE              = "t_hha_specific_note";
    public static final String HHA_SPECIFIC_PAYMENT_INFO_TABLE      = "t_hha_specific_payment_info";
    public static final String HHA_CATEGORY_TABLE                   = "t_hha_category";
    public static final String HHA_BUDGET_TABLE                     = "t_hha_budget";
    public static final String HHA_CATEGORY_BUDGET_TABLE            = "t_hha_category_budget";

    /**
     * Sixteen names: every t_hha_ table defined here plus t_properties. A new constant is not
     * added automatically, so a new table must be listed here by hand to be part of it.
     */
    public static final String[] ALL_TABLES = new String[] { PROPERTIES_TABLE, HHA_LAST_UPDATED_DATETIME_TABLE,
            HHA_SPECIFIC_MONTH_TABLE, HHA_SPECIFIC_TABLE, HHA_SPECIFIC_CHILDREN_TABLE, HHA_SPECIFIC_NOTE_TABLE,
            HHA_SPECIFIC_PAYMENT_INFO_TABLE, HHA_CATEGORY_TABLE, HHA_BUDGET_TABLE,
            HHA_CATEGORY_BUDGET_TABLE, HHA_ENTHUSIASM_TABLE,HHA_FAVORITE_TABLE, HHA_GRAPH_TABLE,
            HHA_GRAPH_CATEGORY_TABLE, HHA_SPECIFIC_DATES_TABLE, HHA_MONTHLY_TOTAL_AMOUNT_TABLE};

   /**
    * Package-private subset of seven names, all also in ALL_TABLES; it includes enthusiasm and
    * favorite but not the specific-month, note, payment-info or specific-dates tables.
    */
   static final String[] SPECIFIC_TABLES = new String[] { HHA_SPECIFIC_TABLE, HHA_SPECIFIC_CHILDREN_TABLE,
            HHA_CATEGORY_TABLE, HHA_BUDGET_TABLE, HHA_CATEGORY_BUDGET_TABLE, HHA_ENTHUSIASM_TABLE, HHA_FAVORITE_TABLE };

    /**
     * Private constructor: the class has only static members and no instances.
     */
    private TableNames() {
    }
}
