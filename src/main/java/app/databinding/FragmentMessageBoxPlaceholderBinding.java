/*
 * Declares the data binding for the fragment_message_box_placeholder layout. It keeps final
 * references to the layout's views, including two nested GiftIconBinding layouts, and offers
 * static inflate factories. setViewModel is abstract, so the object inflateInternal returns must
 * be a subclass that implements it and keeps the MessageBoxViewModel in viewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel;

public abstract class FragmentMessageBoxPlaceholderBinding extends ViewDataBinding{
    /**
     * Receives views the caller has already resolved and only stores them. root and
     * localFieldCount pass unchanged to ViewDataBinding, which uses the count to size its table of
     * observed fields.
     */
    protected FragmentMessageBoxPlaceholderBinding(Object bindingComponent, View root, int localFieldCount, GiftIconBinding includedLayoutA, GiftIconBinding includedLayoutB, TextView emptyStateText, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, ConstraintLayout footerLayout, NestedScrollView scrollView, RecyclerView messageRecyclerView, ImageView messageIconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayoutA = includedLayoutA;
        this.includedLayoutB = includedLayoutB;
        this.emptyStateText = emptyStateText;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.messageRecyclerView = messageRecyclerView;
        this.messageIconImage = messageIconImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(MessageBoxViewModel viewModel);

    /**
     * Passes null as the binding component to the four-argument overload.
     */
    public static FragmentMessageBoxPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentMessageBoxPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding generated for it. The cast
        // fails with ClassCastException if that binding is not of this type.
        return (FragmentMessageBoxPlaceholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_box_placeholder, root, attachToRoot, bindingComponent);
    }

    /**
     * Not final, because the subclass's setViewModel writes it; Java leaves it null until
     * something is stored.
     */
    protected MessageBoxViewModel viewModel;
    public final GiftIconBinding includedLayoutA;
    public final GiftIconBinding includedLayoutB;
    public final TextView emptyStateText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView messageRecyclerView;
    public final ImageView messageIconImage;
    public final TextView titleText;
}
