/*
 * Produces a new StateResult, optionally URL-encoded, or returns the current one.
 */
package app.state;

import app.result.StateResult;

public interface StateSource {

    StateResult createState(boolean urlEncode);

    StateResult currentState();
}
