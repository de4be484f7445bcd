/*
 * Request body for an authenticated service call filtered by id, date range and result code.
 * toJsonMap starts from the superclass map and nests the fields that were set inside a child map
 * under "test"; fields left null are left out.
 */
package app.servicequery;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class DateRangeServiceRequest extends AuthenticatedServiceClient {
    private static final String TEST_KEY = "test";
    private static final String ID_KEY = "id";
    private static final String START_DATE_KEY = "startDate";
    private static final String END_DATE_KEY = "endDate";
    private static final String RESULT_CODE_KEY = "resultCode";

    private String id;
    private String startDate;
    private String endDate;
    private String resultCode;

    @Override
    public JsonMap toJsonMap() {
        // Unlike the card requests, buildJsonMap is called here with no TokenField values.
        JsonMap parent = super.buildJsonMap();
        JsonMap map = new JsonMap();
        if (this.id != null) {
            map.putString(ID_KEY, this.id);
        }
        if (this.startDate != null) {
            map.putString(START_DATE_KEY, this.startDate);
        }
        if (this.endDate != null) {
            map.putString(END_DATE_KEY, this.endDate);
        }
        if (this.resultCode != null) {
            map.putString(RESULT_CODE_KEY, this.resultCode);
        }
        // The nested map is added only when at least one field is set, so with all four null the
        // result is just the parent map, and with only an id it gains test: {id: ...}.
        if (map.size() >= 1) {
            parent.putMap(TEST_KEY, map);
        }
        return parent;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
