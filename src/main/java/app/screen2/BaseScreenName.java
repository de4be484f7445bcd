/*
 * Base type whose subclasses supply a screen name string.
 */
package app.screen2;

public abstract class BaseScreenName {

    public abstract String getScreenName();
}
