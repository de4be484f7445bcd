package home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationAppealDialogViewModelHolder implements Factory {
    public String get() {
        // Returns Preconditions.checkNotNullFromProvides applied to this view model's class name string.
        return Preconditions.checkNotNullFromProvides(NotificationAppealDialogViewModelName.getClassName());
    }
}
