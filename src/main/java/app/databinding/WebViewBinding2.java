/*
 * Abstract data binding that exposes a web view and its progress bar from the rc_web_view layout.
 * Both inflate overloads reach ViewDataBinding.inflateInternal, and the three-argument form always
 * passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public final WebView rcWebView;
    public final ProgressBar rcWebViewProgressBar;

    protected WebViewBinding2(
        Object dataBindingComponent,
        View root,
        int localFragmentStatusId,
        WebView webView,
        ProgressBar progressBar
    ) {
        // localFragmentStatusId is forwarded as ViewDataBinding's observed-field count; the
        // webView and progressBar parameters are stored under the rc-prefixed field names.
        super(dataBindingComponent, root, localFragmentStatusId);
        this.rcWebView = webView;
        this.rcWebViewProgressBar = progressBar;
    }

    public static WebViewBinding2 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The default component is fetched, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static WebViewBinding2 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent,
        Object dataBindingComponent
    ) {
        return ViewDataBinding.<WebViewBinding2>inflateInternal(
            inflater, R.layout.rc_web_view, parent, attachToParent, dataBindingComponent
        );
    }
}
