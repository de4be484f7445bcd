/*
 * Answers the device and card checks needed before adding a card through the Tap and Pay client.
 * isNfcHceAvailable needs a file at one of the DeviceInfo felica paths plus the HCE system
 * feature, and canAddCard adds a card-status rule on top of that. checkRegistered is asynchronous:
 * it starts listTokens, and handleTokenList passes the result to the callback once the task
 * completes. launchWalletApp opens the wallet package when it is installed and otherwise hands a
 * fallback URL to the activity. BrandKey maps the codes "1" to "4" to brand names.
 */
package app.wallet;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.TokenInfo;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidcontext.ContextUtilsKt;

import device.DeviceInfo;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.cell.CardStatus;


public final class WalletInstallChecker {
    /**
     * The single shared instance used for the non-static methods; the private constructor stops
     * anyone creating another.
     */
    public static final WalletInstallChecker instance = new WalletInstallChecker();

    public enum BrandKey {
        BRAND_KEY_VISA("1", "visa"),
        BRAND_KEY_MASTER("2", "master"),
        BRAND_KEY_JCB("3", "jcb"),
        BRAND_KEY_AMEX("4", "amex");
        
        private final String brandKey;
        private final String brandName;

        BrandKey(String brandKey, String brandName) {
            this.brandKey = brandKey;
            this.brandName = brandName;
        }

        public final String getBrandKey() {
            return this.brandKey;
        }

        public final String getBrandName() {
            return this.brandName;
        }
    }

    private WalletInstallChecker() {
    }

    public static final boolean isNfcHceAvailable(RakutenCardApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        String[] felicaPaths = DeviceInfo.Companion.getFelicaPaths();
        boolean isFelicaExists = false;
        int length = felicaPaths.length;
        int i = 0;
        // Checks every path without stopping at the first hit; an empty path array leaves
        // isFelicaExists false, so the method returns false without querying the package manager.
        while (i < length) {
            if (new File(felicaPaths[i]).exists()) {
                isFelicaExists = true;
            }
            i++;
        }
        return isFelicaExists && application.getPackageManager().hasSystemFeature("android.hardware.nfc.hce");
    }

    public static final boolean canAddCard(RakutenCardApplication application, String cardStatus) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Returns false for the TEMP_SUSPENSION and STOP_SELLING codes without running the device
        // check; any other status, null included, gets whatever isNfcHceAvailable returns.
        return (Intrinsics.areEqual(cardStatus, CardStatus.TEMP_SUSPENSION.getCode()) || Intrinsics.areEqual(cardStatus, CardStatus.STOP_SELLING.getCode()) || !isNfcHceAvailable(application)) ? false : true;
    }

    public final String findBrandName(String brandKey) {
        Intrinsics.checkNotNullParameter(brandKey, "brandKey");
        // A linear search over the four constants; a key that matches none, such as "5", falls
        // through the loop to the fallback return rather than returning null.
        for (BrandKey brandKeyObj : BrandKey.values()) {
            if (Intrinsics.areEqual(brandKeyObj.getBrandKey(), brandKey)) {
                return brandKeyObj.getBrandName();
            }
        }
        return "";
    }

    public final void checkRegistered(Context context, String targetRegId, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flag and the list are created fresh on each call and captured by the listener, so
        // overlapping calls never share a result.
        Ref.BooleanRef isRegistered = new Ref.BooleanRef();
        List id = new ArrayList<>();
        TapAndPayClient client = TapAndPay.getClient(context);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(context)");
        // Returns at once; the listener runs later on the main thread, once listTokens completes.
        client.listTokens().addOnCompleteListener(task -> handleTokenList(isRegistered, callback, id, targetRegId, task));
    }

    /**
     * Reads tokens in result order and stops at the first registered match, so tokens after that
     * one are never added to id.
     */
    private static final void handleTokenList(Ref.BooleanRef isRegistered, Function1 callback, List id, String targetRegId, Task task) {
        Intrinsics.checkNotNullParameter(isRegistered, "$isRegistered");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(task, "task");
        // When isSuccessful() is false, callback gets false and no token is read.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            Iterator iterator = ((Iterable) result).iterator();
            while (iterator.hasNext()) {
                TokenInfo token = (TokenInfo) iterator.next();
                String fpanLastFour = token.getFpanLastFour();
                Intrinsics.checkNotNullExpressionValue(fpanLastFour, "token.fpanLastFour");
                id.add(fpanLastFour);
                // A matching token counts as registered unless its state is 3.
                if (Intrinsics.areEqual(token.getFpanLastFour(), targetRegId) && token.getTokenState() != 3) {
                    isRegistered.element = true;
                    break;
                }
            }
        } else {
            isRegistered.element = false;
        }
        // With a null callback the tokens are still read, but no result is delivered.
        if (callback != null) {
            callback.invoke(Boolean.valueOf(isRegistered.element));
        }
    }

    public final void launchWalletApp(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // If the package is installed but has no launch intent, the method returns without
        // starting anything and without opening the fallback URL.
        if (ContextUtilsKt.isAppInstalled(activity, "com.google.android.apps.walletnfcrel")) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.walletnfcrel");
            if (intent != null) {
                activity.startActivity(intent, null);
                return;
            }
            return;
        }
        // Reached only when the wallet package is not installed.
        activity.openUrl("https://play.google.com/store/apps/details?id=com.google.android.apps.walletnfcrel&listing=app_renewal", null);
    }
}
