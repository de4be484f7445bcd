/*
 * Maps ten endpoints under "hhaWebService/" to typed methods. Each method takes an ApiRequest
 * whose type argument fixes which request class may go to that path. It sends the request through
 * the inherited request method and wraps the returned JsonMap in the data class for that endpoint.
 * The constructor sets the inherited timeout once, so it holds for every call made through the
 * instance.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.raldevex.cloud;

import carddata.AutoSaveCardData;
import carddata.BudgetCategoryData;
import carddata.CategoryData;
import carddata.FavoriteCategoryData;
import carddata.GraphData;
import carddata.SpecificData;
import carddata.SpecificListData;
import carddata.TagsData;
import carddata.TotalAmountData;
import carddata.UpdateResultData;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.BasicSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.CategoryMonthSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.CategorySyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.FavoriteSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.SyncStatusRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.TagSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.TargetFavoriteSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.LastUpdatedSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.PlainSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.SimpleSyncRequest;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

@SuppressWarnings("PMD.ShortVariable")
public class RaldeVexCloudService extends ExternalServiceClient
{
    public RaldeVexCloudService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
        // Set after super, so it replaces any timeout the base constructor applied; 330 * 1000 is
        // 330,000.
        setTimeout(330 * 1000);
    }

    /**
     * Each path is BASE_PATH plus the string form of an HhaApiMethod constant, because string
     * concatenation calls toString(). For example, UPLOAD_PATH is "hhaWebService/" followed by
     * UPLOAD_HHA_DATA's toString(), so changing that output changes the endpoint path.
     */
    private static class ApiPaths {
        private static final String BASE_PATH = "hhaWebService/";
        private static final String UPLOAD_PATH = BASE_PATH + HhaApiMethod.UPLOAD_HHA_DATA;
        private static final String GET_LIST_PATH = BASE_PATH + HhaApiMethod.GET_HHA_LIST;
        private static final String FAVORITE_LIST_PATH = BASE_PATH + HhaApiMethod.GET_HHA_FAVORITE_LIST;
        private static final String CATEGORY_LIST_PATH = BASE_PATH + HhaApiMethod.GET_HHA_CATEGORY_LIST;
        private static final String AUTO_SAVE_PATH = BASE_PATH + HhaApiMethod.GET_HHA_AUTO_SAVE;
        private static final String BUDGET_LIST_PATH = BASE_PATH + HhaApiMethod.GET_HHA_BUDGET_LIST;
        private static final String GRAPH_DATA_PATH = BASE_PATH + HhaApiMethod.GET_HHA_GRAPH_DATA;
        private static final String TAG_LIST_PATH = BASE_PATH + HhaApiMethod.GET_HHA_TAG_LIST;
        private static final String SPECIFIC_DATES_PATH = BASE_PATH + HhaApiMethod.GET_HHA_SPECIFIC_DATES;
        private static final String LIST_FOR_TAG_PATH = BASE_PATH + HhaApiMethod.GET_HHA_LIST_FOR_TAG;
    }

    /**
     * Like every method here, it adds no validation or result check. The only constraint is the
     * compile-time request type, which is SimpleSyncRequest for the upload path.
     */
    public UpdateResultData uploadHhaData(ApiRequest<SimpleSyncRequest> request) {
        JsonMap json = request(ApiPaths.UPLOAD_PATH, request);
        return new UpdateResultData(json);
    }

    /**
     * Request and response types do not follow one naming pattern. This list call takes
     * TargetFavoriteSyncRequest and returns SpecificData, while getHhaListForTag returns
     * SpecificListData.
     */
    public SpecificData getHhaList(ApiRequest<TargetFavoriteSyncRequest> request) {
        JsonMap json = request(ApiPaths.GET_LIST_PATH, request);
        return new SpecificData(json);
    }

    public FavoriteCategoryData getFavoriteList(ApiRequest<FavoriteSyncRequest> request) {
        JsonMap json = request(ApiPaths.FAVORITE_LIST_PATH, request);
        return new FavoriteCategoryData(json);
    }

    public CategoryData getCategoryList(ApiRequest<CategorySyncRequest> request) {
        JsonMap json = request(ApiPaths.CATEGORY_LIST_PATH, request);
        return new CategoryData(json);
    }

    public AutoSaveCardData getAutoSave(ApiRequest<BasicSyncRequest> request) {
        JsonMap json = request(ApiPaths.AUTO_SAVE_PATH, request);
        return new AutoSaveCardData(json);
    }

    /**
     * The type argument alone keeps a plain CategorySyncRequest, the type used by getCategoryList,
     * from being sent to the budget path.
     */
    public BudgetCategoryData getBudgetList(ApiRequest<CategoryMonthSyncRequest> request) {
        JsonMap json = request(ApiPaths.BUDGET_LIST_PATH, request);
        return new BudgetCategoryData(json);
    }

    public GraphData getGraphData(ApiRequest<SyncStatusRequest> request) {
        JsonMap json = request(ApiPaths.GRAPH_DATA_PATH, request);
        return new GraphData(json);
    }

    public TagsData getTagList(ApiRequest<PlainSyncRequest> request) {
        JsonMap json = request(ApiPaths.TAG_LIST_PATH, request);
        return new TagsData(json);
    }

    /**
     * The specific-dates endpoint is read into TotalAmountData, not into a type named for dates,
     * so callers get that shape back.
     */
    public TotalAmountData getSpecificDates(ApiRequest<LastUpdatedSyncRequest> request) {
        JsonMap json = request(ApiPaths.SPECIFIC_DATES_PATH, request);
        return new TotalAmountData(json);
    }

    public SpecificListData getHhaListForTag(ApiRequest<TagSyncRequest> request) {
        JsonMap json = request(ApiPaths.LIST_FOR_TAG_PATH, request);
        return new SpecificListData(json);
    }
}
