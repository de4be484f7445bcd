/*
 * Provides TokenStorage through AppComponent.tokenStorage for the given Context, and throws
 * instead of returning null.
 */
package app.api;

import android.content.Context;
import card.token.TokenStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageLoaderProvider implements Factory {

    public static TokenStorage provideImageLoader(AppComponent appComponent, Context context) {
        return Preconditions.checkNotNullFromProvides(appComponent.tokenStorage(context));
    }

}
