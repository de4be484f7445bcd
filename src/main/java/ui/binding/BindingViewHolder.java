/*
 * RecyclerView holder that keeps the ViewBinding of its item and uses the binding's root as the
 * item view. Instances come from the constructor, from from (which inflates a new binding through
 * a Kotlin inflate function), or from fromBinding for an existing binding. getBinding hands the
 * binding back so the adapter can fill it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ViewBinding getBinding() {
        return this.binding;
    }

    // Inflates the item layout into parent, without attaching it, and holds its binding.
    public static BindingViewHolder from(ViewGroup parent,
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> inflate) {
        // False means the layout is not attached to parent here, since RecyclerView adds item
        // views itself.
        return new BindingViewHolder(inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static BindingViewHolder fromBinding(ViewBinding binding) {
        return new BindingViewHolder(binding);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
