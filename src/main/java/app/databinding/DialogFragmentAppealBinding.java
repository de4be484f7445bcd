/*
 * Holds typed references to the seven views of the appeal dialog layout and inflates that layout
 * through the data binding library. Both inflate overloads end in inflateInternal with no parent
 * and attachToParent false, so the returned root is detached and the caller must add it to a
 * window or container. Subclasses supply the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class DialogFragmentAppealBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton appealButton;

    @NonNull
    public final ConstraintLayout appealContainer;

    @NonNull
    public final ConstraintLayout appealLayout;

    @NonNull
    public final TextView appealMessage;

    @NonNull
    public final ProgressBar appealProgress;

    @NonNull
    public final ShapeableImageView appealImage;

    @NonNull
    public final TextView appealTitle;

    /**
     * The constructor takes appealImage first and the rest in a different order from the fields,
     * so subclasses must pass views by position exactly as listed here. The superclass receives
     * the binding component, root and observable-slot count.
     */
    protected DialogFragmentAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @Nullable ShapeableImageView appealImage, @Nullable AppCompatButton appealButton,
            @Nullable TextView appealMessage, @Nullable ConstraintLayout appealContainer,
            @Nullable ProgressBar appealProgress, @Nullable ConstraintLayout appealLayout,
            @Nullable TextView appealTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appealButton = appealButton;
        this.appealContainer = appealContainer;
        this.appealLayout = appealLayout;
        this.appealMessage = appealMessage;
        this.appealProgress = appealProgress;
        this.appealImage = appealImage;
        this.appealTitle = appealTitle;
    }

    @NonNull
    public static DialogFragmentAppealBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is looked up but not passed on.
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the layout is inflated without a custom
        // DataBindingComponent.
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogFragmentAppealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToParent is false, so no layout params from a parent are
        // applied and the caller attaches the root itself.
        return ViewDataBinding.<DialogFragmentAppealBinding>inflateInternal(inflater, R.layout.dialog_fragment_appeal, null, false, component);
    }
}
