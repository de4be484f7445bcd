/*
 * Produces CreationExtras for view model creation. A source supplied by the caller is preferred.
 * Otherwise it falls back to the default extras of the owner held in the lazy, and to
 * CreationExtras.Empty when that owner offers no defaults.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasSource;
    final Lazy backStackEntryProvider;

    public BackStackEntryExtrasProvider(Function0 extrasSource, Lazy backStackEntryProvider) {
        super(0);
        this.extrasSource = extrasSource;
        this.backStackEntryProvider = backStackEntryProvider;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasSource;
        CreationExtras creationExtras;
        // A null source, or a source that returns null, moves on to the fallback below instead of
        // returning null.
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading the lazy here resolves the owner if nothing has resolved it yet, for example the
        // navigation back-stack entry lookup.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.backStackEntryProvider.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // A plain ViewModelStoreOwner without default-extras support gets null here, which then
        // selects CreationExtras.Empty.
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
