/*
 * Wraps the payment web view screen. bind finds a plain curtain view, the toolbar, the WebView and
 * an included full-screen progress block by id, binding that block with
 * FullScreenProgressLayoutBinding. inflate builds the tree from the layout resource and passes the
 * root to bind. A missing child stops the lookups and is reported by resource name; otherwise all
 * fields are non-null.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;

public final class PaymentWebviewScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so bind requires no subtype of it.
   */
  @NonNull
  public final View curtain;

  /**
   * A nested binding: its own views are reached through it, and its root through
   * progress.getRoot().
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private PaymentWebviewScreenBinding(@NonNull RelativeLayout rootView, @NonNull View curtain,
      @NonNull FullScreenProgressLayoutBinding progress, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.curtain = curtain;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWebviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWebviewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_webview_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWebviewScreenBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // id holds the lookup in progress. With curtain found and progress absent, the break leaves id
    // at R.id.progress and the message names it.
    missingId: {
      id = R.id.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Binding the included block checks its children at once, so a fault there throws before
      // toolbar and webView are looked up.
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PaymentWebviewScreenBinding((RelativeLayout) rootView, curtain, binding_progress,
          toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
