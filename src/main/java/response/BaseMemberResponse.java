package response;

import app.screen2.BaseResponse;

/**
 * Base of the card API's bodies that also carry the member's flags and hashes; the subclass parses
 * its own resultCode and returns it from getResultCode.
 */
public abstract class BaseMemberResponse extends BaseResponse {
}
