/*
 * Abstract type that lets one implementation serve as both the service component and the push
 * service injector.
 */
package app.base2;

import app.notification.PushServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppBaseService implements ServiceComponent, GeneratedComponent, PushServiceInjector {
}
