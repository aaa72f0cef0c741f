/*
 * Gives typed access to the tooltip_payment_qr layout: a LinearLayout root holding a text view and
 * two images. inflate creates the tree and passes its root to bind, which finds all three children
 * by ID and keeps them, with the root, in final fields. Binding either finds all three or throws,
 * so a returned holder never has a null field.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class TooltipPaymentQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomSmallComponent;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final ImageView topSmallComponent;

  private TooltipPaymentQrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomSmallComponent, @NonNull TextView tooltipText,
      @NonNull ImageView topSmallComponent) {
    this.rootView = rootView;
    this.bottomSmallComponent = bottomSmallComponent;
    this.tooltipText = tooltipText;
    this.topSmallComponent = topSmallComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipPaymentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipPaymentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.tooltip_payment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipPaymentQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order bottomSmallComponent, tooltipText, topSmallComponent, and
    // id tracks the current one. If the first two exist but topSmallComponent does not, the
    // exception names R.id.topSmallComponent.
    missingId: {
      id = R.id.bottomSmallComponent;
      ImageView bottomSmallComponent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSmallComponent == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.topSmallComponent;
      ImageView topSmallComponent = ViewBindings.findChildViewById(rootView, id);
      if (topSmallComponent == null) {
        break missingId;
      }

      return new TooltipPaymentQrBinding((LinearLayout) rootView, bottomSmallComponent, tooltipText,
          topSmallComponent);
    }
    // Resolves the recorded ID to its resource name so the message says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
