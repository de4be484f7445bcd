/*
 * Declares the binding type for the fragment_belnonor_complete layout. It has five view fields
 * fixed at construction and a view model slot that a subclass fills through setViewModel. inflate
 * delegates to inflateInternal, which asks the data binding library to inflate the layout and
 * build the binding registered for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;

/**
 * Abstract base for the fragment_belnonor_complete layout. A subclass implements setViewModel
 * and the bindings.
 */
public abstract class BelnoNorCompleteBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RCWebView webView;

    /**
     * Kept for subclasses. Nothing in this class assigns it, so it is null until a subclass stores
     * a value.
     */
    protected BelnoNorViewModel viewModel;

    /**
     * The views arrive in the order imageView, containerLayout, divider, actionButton, webView,
     * which is not the field order, so a subclass must pass them in this parameter order.
     * localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
     * fields.
     */
    protected BelnoNorCompleteBinding(Object bindingComponent, View root,
                                        int localFieldCount, ImageView imageView, ConstraintLayout containerLayout, View divider,
                                        AppCompatButton actionButton, RCWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.actionButton = actionButton;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable BelnoNorViewModel viewModel);

    /**
     * attachToRoot decides whether the inflated layout is added to root. The binding component
     * passed on to inflateInternal is null.
     */
    public static BelnoNorCompleteBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * The returned type is whatever binding data binding maps to fragment_belnonor_complete. If
     * that is not a BelnoNorCompleteBinding, the assignment fails with ClassCastException.
     */
    public static BelnoNorCompleteBinding inflateInternal(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The generic ViewDataBinding.inflateInternal takes its result type from this method's
        // return type, so the cast to BelnoNorCompleteBinding happens at this return.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_belnonor_complete, root, attachToRoot, bindingComponent);
    }
}
