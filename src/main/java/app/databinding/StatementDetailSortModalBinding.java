/*
 * Abstract data-binding class for R.layout.statement_detail_sort_modal, holding an ImageView, a
 * plain View and a RecyclerView as final fields that a concrete subclass supplies through the
 * protected constructor. Both inflate overloads reach ViewDataBinding.inflateInternal, the shorter
 * one with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class StatementDetailSortModalBinding extends ViewDataBinding {
  public final ImageView image;

  public final View overlay;

  public final RecyclerView recyclerView;

  /**
   * The three views are assigned once here and cannot change later, since the fields are final;
   * _localFieldCount goes straight to the base class.
   */
  protected StatementDetailSortModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View overlay, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
  }

  public static StatementDetailSortModalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static StatementDetailSortModalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<StatementDetailSortModalBinding>inflateInternal(inflater, R.layout.statement_detail_sort_modal, root, attachToRoot, component);
  }
}
