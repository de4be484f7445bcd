/*
 * Abstract base joining BaseView with the LifecycleObserver contract; it adds no members.
 */
package app.base;

import app.callback.BaseView;
import app.callback.LifecycleObserver;

public abstract class BaseComponent extends BaseView implements LifecycleObserver {
}
