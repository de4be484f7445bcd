/*
 * Three outcomes: success, an error without lockout, or an error with lockout.
 */
package model.cell;

public
enum LockoutResult {
    SUCCEEDED,
    ERROR_NO_LOCKOUT,
    ERROR_LOCKOUT;
}
