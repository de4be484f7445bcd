/*
 * Binds the menu section layout: bind finds six required views by ID under a given root, stops
 * with a NullPointerException naming the first absent ID, and otherwise stores them with the root,
 * cast to ConstraintLayout, in a final holder. inflate builds the view tree from
 * R.layout.menu_section_view, optionally adds it to the parent itself and calls bind; getRoot
 * returns the stored root. Construction is private and reached only after the null checks, so
 * every field of a holder is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * menu_section_view.xml 用の ViewBinding。
 *
 * - 各ビューはID指定で取得します。
 */
public final class MenuSectionViewBinding implements ViewBinding {

    // 1. ルートView（セクションViewのコンテナ）
    @NonNull
    private final ConstraintLayout rootView;

    // 2. 各種UI部品
    @NonNull
    public final ImageView infoCheckArrowIcon;
    @NonNull
    public final ConstraintLayout mainContent;
    @NonNull
    public final FrameLayout sectionContent;
    @NonNull
    public final View sectionContentBackground;
    @NonNull
    public final ConstraintLayout sectionHeader;
    @NonNull
    public final TextView sectionHeaderText;

    // 3. コンストラクタ（各部品を受け取る）
    private MenuSectionViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView infoCheckArrowIcon,
            @NonNull ConstraintLayout mainContent,
            @NonNull FrameLayout sectionContent,
            @NonNull View sectionContentBackground,
            @NonNull ConstraintLayout sectionHeader,
            @NonNull TextView sectionHeaderText) {
        // Called only from bind once all six lookups succeed.
        this.rootView = rootView;
        this.infoCheckArrowIcon = infoCheckArrowIcon;
        this.mainContent = mainContent;
        this.sectionContent = sectionContent;
        this.sectionContentBackground = sectionContentBackground;
        this.sectionHeader = sectionHeader;
        this.sectionHeaderText = sectionHeaderText;
    }

    // 4. インスタンス生成（menu_section_view.xml のViewからIDで取得）
    @NonNull
    public static MenuSectionViewBinding bind(@NonNull View view) {
        // 対象のIDリスト
        int[] ids = new int[]{
                R.id.infoCheckArrowIcon,
                R.id.mainContent,
                R.id.sectionContent,
                R.id.sectionContentBackground,
                R.id.sectionHeader,
                R.id.sectionHeaderText
        };

        // 型ごとに個別に取得
        ImageView infoCheckArrowIcon = findView(view, ids[0]);
        // Each lookup's type comes from its local variable; a view found under the ID but of
        // another class throws ClassCastException on assignment, while sectionContentBackground
        // accepts any View.
        ConstraintLayout mainContent = findView(view, ids[1]);
        FrameLayout sectionContent = findView(view, ids[2]);
        View sectionContentBackground = findView(view, ids[3]);
        ConstraintLayout sectionHeader = findView(view, ids[4]);
        TextView sectionHeaderText = findView(view, ids[5]);

        // 必須部品が見つからない場合は例外（レイアウトIDの変更に注意）
        if (infoCheckArrowIcon == null ||
                mainContent == null ||
                sectionContent == null ||
                sectionContentBackground == null ||
                sectionHeader == null ||
                sectionHeaderText == null) {
            String missing = null;
            // Checks run in ids order and stop at the first hit; if sectionContent and
            // sectionHeader are both missing, the error names ids[2].
            if (infoCheckArrowIcon == null) {
                missing = view.getResources().getResourceName(ids[0]);
            } else if (mainContent == null) {
                missing = view.getResources().getResourceName(ids[1]);
            } else if (sectionContent == null) {
                missing = view.getResources().getResourceName(ids[2]);
            } else if (sectionContentBackground == null) {
                missing = view.getResources().getResourceName(ids[3]);
            } else if (sectionHeader == null) {
                missing = view.getResources().getResourceName(ids[4]);
            } else {
                missing = view.getResources().getResourceName(ids[5]);
            }
            // The resource name is looked up only on failure, so a successful bind does no
            // Resources access.
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 部品をBindingに渡して作成
        return new MenuSectionViewBinding(
                (ConstraintLayout) view,
                (ImageView) infoCheckArrowIcon,
                (ConstraintLayout) mainContent,
                (FrameLayout) sectionContent,
                (View) sectionContentBackground,
                (ConstraintLayout) sectionHeader,
                (TextView) sectionHeaderText);
    }

    // 5. ID指定で子View検索ヘルパー（不足時はnullを返す）
    private static <T extends View> T findView(@NonNull View view, int id) {
        // Returns null instead of throwing when the ID is absent, leaving the error report to
        // bind.
        return ViewBindings.findChildViewById(view, id);
    }

    // 6. インフレート（attachToRoot 指定時は親ViewGroupに追加）
    @NonNull
    public static MenuSectionViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // attachToParent is false so root only supplies layout parameters; the explicit addView
        // gives the same placement while bind still gets the inflated view rather than root.
        View view = inflater.inflate(R.layout.menu_section_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    // 7. ルートViewを返す（ViewBindingインターフェース要件）
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received.
        return rootView;
    }
}
