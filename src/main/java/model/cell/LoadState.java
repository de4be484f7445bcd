/*
 * Three load states: in progress, finished, or failed.
 */
package model.cell;

public
enum LoadState {
    LOADING,
    LOADED,
    ERROR;
}
