/*
 * Abstract data-binding class for R.layout.fragment_campaign_not_entered. It exposes that layout's
 * ConstraintLayout and RecyclerView as final fields, which a concrete subclass supplies through
 * the protected constructor. Both inflate overloads end in ViewDataBinding.inflateInternal, and
 * the three-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class CampaignNotEnteredBinding extends ViewDataBinding {
  public final ConstraintLayout campaignLayout;

  public final RecyclerView recyclerView;

  protected CampaignNotEnteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout campaignLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignLayout = campaignLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Forwards to the four-argument overload with component set to null, so both entry points create
   * the binding the same way.
   */
  public static CampaignNotEnteredBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CampaignNotEnteredBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CampaignNotEnteredBinding>inflateInternal(inflater, R.layout.fragment_campaign_not_entered, root, attachToRoot, component);
  }
}
