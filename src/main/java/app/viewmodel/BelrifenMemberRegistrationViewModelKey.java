/*
 * Supplies the member-registration view model's class name as a key;
 * Preconditions.checkNotNullFromProvides throws if that name is null.
 */
package app.viewmodel;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class BelrifenMemberRegistrationViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(BelrifenMemberRegistrationViewModelClassName.getClassName());
    }
}
