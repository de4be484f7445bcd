/*
 * Gives typed access to the progress bar and web view of the web view layout and carries the view
 * model the layout's expressions read. inflate builds the layout through the data binding library,
 * and the concrete subclass it returns receives both views through the protected constructor and
 * implements setViewModel.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.WebViewViewModel;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected WebViewViewModel mViewModel;

  @NonNull
  public final WebView webView;

  /**
   * The views are taken in the order progress bar, then web view, and each is assigned once to a
   * final field.
   */
  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, except it calls DataBindingUtil.getDefaultComponent() first and passes a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The returned binding wraps the inflated layout's root even when attachToRoot adds it to root.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_web_view, root, attachToRoot, component);
  }
}
