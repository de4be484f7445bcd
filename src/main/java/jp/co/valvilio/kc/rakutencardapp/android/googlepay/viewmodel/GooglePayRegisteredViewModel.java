/*
 * View model for the registered-card screen that adds nothing to BaseViewModel beyond keeping the
 * dialog result codes and a class-name TAG. The constructor hands the application and the list
 * straight to the base class, then checks both for null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GooglePayRegisteredViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    private final List<String> commonDialogResultCodes;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Java forces the super call to run first, so BaseViewModel receives both arguments before the
     * null checks here can throw.
     */
    public GooglePayRegisteredViewModel(List<String> commonDialogResultCode, RakutenCardApplication application) {
        super(application, null, commonDialogResultCode, null);
        Intrinsics.checkNotNullParameter(commonDialogResultCode, "commonDialogResultCode");
        Intrinsics.checkNotNullParameter(application, "application");
        this.commonDialogResultCodes = commonDialogResultCode;
    }

    static {
        // TAG is the class's simple name, read through Kotlin reflection, and checkNotNull throws
        // if that name comes back null.
        String simpleName = Reflection.getOrCreateKotlinClass(GooglePayRegisteredViewModel.class).getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        TAG = simpleName;
    }
}
