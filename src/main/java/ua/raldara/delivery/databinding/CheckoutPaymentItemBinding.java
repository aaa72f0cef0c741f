/*
 * Gives typed access to the views of one payment-type row: a click area, two image views, a radio
 * button, an indicator view and a title. The inflate overloads create the row layout and pass its
 * LinearLayout root to bind. bind resolves the six views in order and stops with an exception
 * naming the first id it cannot find.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class CheckoutPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView questionIv;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Held as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View radioIndicator;

  @NonNull
  public final TextView titleTv;

  private CheckoutPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickArea, @NonNull ImageView iconIv, @NonNull ImageView questionIv,
      @NonNull RadioButton radioButton, @NonNull View radioIndicator, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.iconIv = iconIv;
    this.questionIv = questionIv;
    this.radioButton = radioButton;
    this.radioIndicator = radioIndicator;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply; with
    // attachToParent true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.checkout_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.clickArea;
      LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.questionIv;
      ImageView questionIv = ViewBindings.findChildViewById(rootView, id);
      if (questionIv == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioIndicator;
      View radioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (radioIndicator == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast needs the root to be a LinearLayout.
      return new CheckoutPaymentItemBinding((LinearLayout) rootView, clickArea, iconIv, questionIv,
          radioButton, radioIndicator, titleTv);
    }
    // For example, if only radioButton is absent, the three earlier lookups pass, id is
    // R.id.radioButton, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
