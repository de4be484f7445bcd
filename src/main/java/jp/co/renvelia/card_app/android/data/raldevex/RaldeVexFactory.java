/*
 * Turns an info string into a ServiceErrorResult by checking it against a fixed length and part
 * count.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public class RaldeVexFactory {

    private static final int EXPECTED_LENGTH = 8;
    private static final int EXPECTED_PARTS = 2;

    public static ServiceErrorResult createFrom(String info) {
        // When the string has the expected length of 8 and 2 parts, the result is the null error.
        // In every other case it is an ESH02 error.
        if (StringUtils.isValidFormat(info, EXPECTED_LENGTH, EXPECTED_PARTS)) {
            return ServiceErrorResult.createNullError();
        }

        return new ServiceErrorResult(ResultCode.ESH02);
    }

}
