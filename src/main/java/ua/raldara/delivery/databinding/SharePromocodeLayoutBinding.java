/*
 * Gives typed access to the promo code sharing layout: a ConstraintLayout root holding a divider,
 * the code text, two share images, a body text and a title. inflate builds the layout and passes
 * its root to bind, and bind can also be used on an existing view from that layout. bind resolves
 * the six children by ID in a fixed order and throws, naming the ID, at the first one missing, so
 * no partially filled binding is ever returned.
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

public final class SharePromocodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView promocode;

  @NonNull
  public final ImageView shareTelegram;

  @NonNull
  public final ImageView shareViber;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private SharePromocodeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView promocode, @NonNull ImageView shareTelegram,
      @NonNull ImageView shareViber, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.promocode = promocode;
    this.shareTelegram = shareTelegram;
    this.shareViber = shareViber;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so bind receives the inflated root, not the parent that
    // inflating with attach true would return; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.share_promocode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePromocodeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With six lookups, a layout missing shareViber and title fails on shareViber, and the
    // children after it are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.promocode;
      TextView promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.shareTelegram;
      ImageView shareTelegram = ViewBindings.findChildViewById(rootView, id);
      if (shareTelegram == null) {
        break missingId;
      }

      id = R.id.shareViber;
      ImageView shareViber = ViewBindings.findChildViewById(rootView, id);
      if (shareViber == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout runs last, so a wrongly typed root surfaces as
      // ClassCastException only once all six children were found.
      return new SharePromocodeLayoutBinding((ConstraintLayout) rootView, divider, promocode,
          shareTelegram, shareViber, text, title);
    }
    // The message carries the resource name of whichever ID was stored in id when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
