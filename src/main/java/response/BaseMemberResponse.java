package response;

import app.screen2.BaseResponse;

/**
 * Base of the response bodies that also carry the member's flags and hashes beside the result code.
 */
public abstract class BaseMemberResponse extends BaseResponse {
}
