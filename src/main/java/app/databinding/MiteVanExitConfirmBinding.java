/*
 * Wraps the fragment_auto_revolving_exit_confirm layout: a ConstraintLayout root whose only bound
 * child is an RCWebView with ID web_view. inflate builds the tree detached, attaches it when
 * asked, and defers to bind. bind throws a NullPointerException naming web_view if that view is
 * absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;

public final class MiteVanExitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCWebView webView;

  private MiteVanExitConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteVanExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives bind the same root whether or not the
    // view is attached. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_auto_revolving_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiteVanExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      RCWebView webView = (RCWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MiteVanExitConfirmBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
