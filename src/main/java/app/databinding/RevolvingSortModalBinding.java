/*
 * Abstract data binding base for the revolving sort modal layout: it holds four views given to its
 * constructor and offers inflate methods that create the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class RevolvingSortModalBinding extends ViewDataBinding {

    @NonNull
    public final View container;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView sortList;

    @NonNull
    public final View divider;

    /**
     * revolvingSortModalHrLine is stored as divider; the int viewModel is the parent's count of
     * local observable fields.
     */
    protected RevolvingSortModalBinding(Object bindingComponent, View root, int viewModel, View container, TextView title, RecyclerView sortList, View revolvingSortModalHrLine) {
        super(bindingComponent, root, viewModel);
        this.container = container;
        this.title = title;
        this.sortList = sortList;
        this.divider = revolvingSortModalHrLine;
    }

    @NonNull
    public static RevolvingSortModalBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used; null goes on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, root, attachToRoot, null);
    }

    @NonNull
    public static RevolvingSortModalBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RevolvingSortModalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_revolving_sort_modal, root, attachToRoot, bindingComponent);
    }
}
