/*
 * Wraps the orders empty-state layout. inflate builds the view tree from the layout resource and
 * hands it to bind, which finds four required children by id and keeps them in final fields for
 * direct access. bind can also wrap a tree inflated elsewhere, such as one included inside a
 * larger screen. The constructor is private and reached only from bind after every lookup
 * succeeds, so a returned binding never holds a null view.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class OrdersEmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final MaterialButton menuButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textHint;

  private OrdersEmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull MaterialButton menuButton, @NonNull TextView text, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.menuButton = menuButton;
    this.text = text;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root itself when asked. Passing parent still lets
    // the root get layout params suited to it. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.orders_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersEmptyStateBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing child. With
    // emptyIcon and menuButton found but text absent, the error names the text entry and textHint
    // is never checked.
    missingId: {
      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.menuButton;
      MaterialButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new OrdersEmptyStateBinding((RelativeLayout) rootView, emptyIcon, menuButton, text,
          textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
