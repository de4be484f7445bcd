/*
 * Abstract data-binding class for the fragment_campaign_footer_space_cell layout, whose one bound
 * view, a ConstraintLayout, is exposed as footerSpaceLayout. Instances come from inflate, which
 * passes the layout id to ViewDataBinding.inflateInternal. The three-argument form forwards a null
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class FragmentCampaignFooterSpaceCellBinding extends ViewDataBinding {
  public final ConstraintLayout footerSpaceLayout;

  protected FragmentCampaignFooterSpaceCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout footerSpaceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerSpaceLayout = footerSpaceLayout;
  }

  public static FragmentCampaignFooterSpaceCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentCampaignFooterSpaceCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is the binding the framework ties to this layout id, returned as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_campaign_footer_space_cell, root, attachToRoot, component);
  }
}
