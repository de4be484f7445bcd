package home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HomeViewModelHolder implements Factory {
    public String get() {
        // Returns Preconditions.checkNotNullFromProvides applied to the HomeViewModel class name string.
        return Preconditions.checkNotNullFromProvides(HomeViewModelName.getClassName());
    }
}
