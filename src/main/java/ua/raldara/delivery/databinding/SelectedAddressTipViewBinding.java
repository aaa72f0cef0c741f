/*
 * Binds the selected address tip view, whose ConstraintLayout root holds the errorBtn and
 * errorTitle TextViews and the errorPin ImageView. Every path to an instance runs through bind,
 * which resolves the three ids in the order errorBtn, errorPin, errorTitle. It throws
 * NullPointerException carrying the resource name of the first one absent. A returned binding
 * therefore has all three fields set, and getRoot gives the root they sit under.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class SelectedAddressTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final ImageView errorPin;

  @NonNull
  public final TextView errorTitle;

  private SelectedAddressTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorBtn, @NonNull ImageView errorPin, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
    this.errorPin = errorPin;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedAddressTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedAddressTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind receives the ConstraintLayout root rather than
    // the parent; the flag is applied by addView below.
    View root = inflater.inflate(R.layout.selected_address_tip_view, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedAddressTipViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorBtn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.errorPin;
      ImageView errorPin = ViewBindings.findChildViewById(rootView, id);
      if (errorPin == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // Casts the root, so a root of any type other than ConstraintLayout throws
      // ClassCastException after the lookups succeed.
      return new SelectedAddressTipViewBinding((ConstraintLayout) rootView, errorBtn, errorPin,
          errorTitle);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
