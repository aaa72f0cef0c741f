/*
 * Binds a layout with a toolbar, a text view and an exit button on a ConstraintLayout root.
 * inflate creates the view without letting the inflater attach it and passes it to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class OrderSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exitBtn;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final MaterialToolbar toolbar;

  private OrderSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton exitBtn, @NonNull TextView orderText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.orderText = orderText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the view is added with addView after inflation, so parent must be
   * non-null; with false, parent only affects the layout parameters of the root.
   */
  @NonNull
  public static OrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSuccessLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups run exitBtn, orderText, toolbar; if both orderText and toolbar are absent, only
    // orderText is named in the exception.
    missingId: {
      id = R.id.exitBtn;
      MaterialButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child was found.
      return new OrderSuccessLayoutBinding((ConstraintLayout) rootView, exitBtn, orderText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
