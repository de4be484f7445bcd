/*
 * Wraps the toast layout's views: bind looks up the icon, message and title under the given view,
 * throws a NullPointerException naming the first ID not found, and otherwise builds an immutable
 * holder whose root is the given view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * ikisute トースト用の ViewBinding。
 *
 * - 各ビューはIDで取得します。
 */
public final class IkisuteToastBinding implements ViewBinding {

    // 1. ルートView（トーストのコンテナ）
    @NonNull
    private final ConstraintLayout rootView;

    // 2. トーストアイコン
    @NonNull
    public final ImageView toastIcon;

    // 3. トーストMessage
    @NonNull
    public final TextView toastMessage;

    // 4. トーストTitle
    @NonNull
    public final TextView toastTitle;

    /**
     * Not looked up by ID: bind passes the root view here too, so toastContainer and getRoot
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout toastContainer;

    // 5. コンストラクタ（各部品を受け取る）
    private IkisuteToastBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView toastIcon,
            @NonNull TextView toastMessage,
            @NonNull TextView toastTitle,
            @NonNull ConstraintLayout toastContainer) {
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastMessage = toastMessage;
        this.toastTitle = toastTitle;
        this.toastContainer = toastContainer;
    }

    // 6. インスタンス生成（ViewからIDで取得）
    @NonNull
    public static IkisuteToastBinding bind(@NonNull View view) {
        // アイコン、Message、Titleのビューを取得
        ImageView icon = ViewBindings.findChildViewById(view, R.id.ikisute_toast_icon);
        TextView message = ViewBindings.findChildViewById(view, R.id.ikisute_toast_message);
        TextView title = ViewBindings.findChildViewById(view, R.id.ikisute_toast_title);

        // 必須部品が見つからない場合は例外（最初に見つからなかったIDを通知）
        if (icon == null || message == null || title == null) {
            // Picks the first missing ID in icon, message, title order; with message and title
            // both absent, the error names ikisute_toast_message.
            int missingId = icon == null ? R.id.ikisute_toast_icon
                    : message == null ? R.id.ikisute_toast_message : R.id.ikisute_toast_title;
            String missing = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 部品をBindingに渡して作成
        return new IkisuteToastBinding((ConstraintLayout) view, icon, message, title, (ConstraintLayout) view);
    }

    // 7. ルートを返す
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Root is the view bind received, cast to ConstraintLayout; a differently typed root fails
        // in bind with ClassCastException.
        return rootView;
    }
}
