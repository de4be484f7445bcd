/*
 * Binds the SMS sending screen's layout without data binding: bind looks up each required child
 * view by ID under the given root and wraps them, with the root, in an immutable holder. inflate
 * creates the view tree from R.layout.fragment_pan_sms_sending and passes it to bind, and getRoot
 * hands the root back to the caller. A holder is built only after all eight lookups succeed; a
 * missing view fails bind with a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * fragment_pan_sms_sending.xml 用の ViewBinding。
 *
 * 各ビューはID指定で取得します。
 */
public final class FragmentPanSmsSendingBinding implements ViewBinding {

    // 1. ルートView（ビュー一覧）
    @NonNull
    private final ConstraintLayout rootView;

    // 2. 各種UI部品
    @NonNull
    public final TextView confirmSmsTelNumberText;
    @NonNull
    public final TextView reRegistrationSymbol;
    @NonNull
    public final TextView reRegistrationText;
    @NonNull
    public final TextView smsSendButton;
    @NonNull
    public final TextView smsSendToParentWarnSymbol;
    @NonNull
    public final TextView smsSendingMessageText;
    @NonNull
    public final TextView smsSendingTitleText;
    @NonNull
    public final ImageView telNumberReceivingImage;

    // 3. コンストラクタ（各部品を受け取る）
    private FragmentPanSmsSendingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView confirmSmsTelNumberText,
            @NonNull TextView reRegistrationSymbol,
            @NonNull TextView reRegistrationText,
            @NonNull TextView smsSendButton,
            @NonNull TextView smsSendToParentWarnSymbol,
            @NonNull TextView smsSendingMessageText,
            @NonNull TextView smsSendingTitleText,
            @NonNull ImageView telNumberReceivingImage) {
        // Only bind calls this private constructor, after its null checks, so every stored view is
        // non-null.
        this.rootView = rootView;
        this.confirmSmsTelNumberText = confirmSmsTelNumberText;
        this.reRegistrationSymbol = reRegistrationSymbol;
        this.reRegistrationText = reRegistrationText;
        this.smsSendButton = smsSendButton;
        this.smsSendToParentWarnSymbol = smsSendToParentWarnSymbol;
        this.smsSendingMessageText = smsSendingMessageText;
        this.smsSendingTitleText = smsSendingTitleText;
        this.telNumberReceivingImage = telNumberReceivingImage;
    }

    // 4. インスタンス生成（fragment_pan_sms_sending.xml のViewからIDで取得）
    @NonNull
    public static FragmentPanSmsSendingBinding bind(@NonNull View view) {
        // 対象のIDリスト
        int[] ids = new int[]{
                R.id.confirm_sms_sent_tel_number_text,
                R.id.re_registration_symbol,
                R.id.re_registration_text,
                R.id.sms_send_button,
                R.id.sms_send_to_parent_warn_symbol,
                R.id.sms_sending_message_text,
                R.id.sms_sending_title_text,
                R.id.tel_number_receiving_image
        };

        // 型ごとに個別に取得
        TextView confirmSmsTelNumberText = findView(view, ids[0]);
        // Each lookup's type is inferred from its local variable through findView's type
        // parameter; if an ID matched a view of another class, the unchecked cast fails on this
        // assignment with ClassCastException.
        TextView reRegistrationSymbol = findView(view, ids[1]);
        TextView reRegistrationText = findView(view, ids[2]);
        TextView smsSendButton = findView(view, ids[3]);
        TextView smsSendToParentWarnSymbol = findView(view, ids[4]);
        TextView smsSendingMessageText = findView(view, ids[5]);
        TextView smsSendingTitleText = findView(view, ids[6]);
        ImageView telNumberReceivingImage = findView(view, ids[7]);

        // 必須部品が見つからない場合は例外（レイアウトIDの変更に注意）
        if (confirmSmsTelNumberText == null ||
                reRegistrationSymbol == null ||
                reRegistrationText == null ||
                smsSendButton == null ||
                smsSendToParentWarnSymbol == null ||
                smsSendingMessageText == null ||
                smsSendingTitleText == null ||
                telNumberReceivingImage == null) {
            // IDから見つからなかった項目を特定
            String missing = null;
            // The else-if chain reports only the first missing view in ids order: with both
            // sms_send_button and sms_sending_title_text absent, the error names ids[3].
            if (confirmSmsTelNumberText == null) {
                missing = view.getResources().getResourceName(ids[0]);
            } else if (reRegistrationSymbol == null) {
                missing = view.getResources().getResourceName(ids[1]);
            } else if (reRegistrationText == null) {
                missing = view.getResources().getResourceName(ids[2]);
            } else if (smsSendButton == null) {
                missing = view.getResources().getResourceName(ids[3]);
            } else if (smsSendToParentWarnSymbol == null) {
                missing = view.getResources().getResourceName(ids[4]);
            } else if (smsSendingMessageText == null) {
                missing = view.getResources().getResourceName(ids[5]);
            } else if (smsSendingTitleText == null) {
                missing = view.getResources().getResourceName(ids[6]);
            } else {
                missing = view.getResources().getResourceName(ids[7]);
            }
            // The resource name is looked up only on this failure path, and the exception replaces
            // any partial binding.
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 部品をBindingに渡して作成
        return new FragmentPanSmsSendingBinding(
                (ConstraintLayout) view,
                (TextView) confirmSmsTelNumberText,
                (TextView) reRegistrationSymbol,
                (TextView) reRegistrationText,
                (TextView) smsSendButton,
                (TextView) smsSendToParentWarnSymbol,
                (TextView) smsSendingMessageText,
                (TextView) smsSendingTitleText,
                (ImageView) telNumberReceivingImage
        );
    }

    // 5. ID指定で子View検索ヘルパー（不足時はnullを返す）
    private static <T extends View> T findView(@NonNull View view, int id) {
        // Returns null rather than throwing when nothing under view has the ID, leaving the error
        // report to bind.
        return ViewBindings.findChildViewById(view, id);
    }

    // 6. インフレート（attachToRoot 指定時は親ViewGroupに追加）
    @NonNull
    public static FragmentPanSmsSendingBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // attachToParent is false so root only supplies layout parameters; adding the view by hand
        // keeps bind receiving the inflated view, whereas inflating with attach true would return
        // root instead.
        View view = inflater.inflate(R.layout.fragment_pan_sms_sending, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The top element must be a ConstraintLayout, or the cast in bind throws
        // ClassCastException.
        return bind(view);
    }

    // 7. ルートViewを返す（ViewBindingインターフェース要件）
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object bind received, already cast.
        return rootView;
    }
}
