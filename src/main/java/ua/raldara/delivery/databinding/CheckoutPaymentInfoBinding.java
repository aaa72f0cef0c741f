/*
 * Binds the text views of the checkout payment summary layout: a title view and a value view for
 * each of bonuses, delivery, discount, package, total price and result price, plus a package hint.
 * inflate creates the layout and hands its RelativeLayout root to bind. bind resolves all thirteen
 * text views in a fixed order and returns a binding only if each is present. The first view not
 * found aborts binding with an exception that carries its resource name.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

/**
 * Every field is a TextView found by id, and none can be null, because the constructor is reached
 * only after all lookups succeed.
 */
public final class CheckoutPaymentInfoBinding implements ViewBinding {
  /**
   * Root of the summary layout, returned by getRoot; bind casts the bound view to RelativeLayout,
   * so it must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bonuses;

  @NonNull
  public final TextView bonusesTitle;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView packageHint;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView resultPrice;

  @NonNull
  public final TextView resultPriceTitle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  /**
   * Private so that instances exist only through bind, which checks every argument for null before
   * the call.
   */
  private CheckoutPaymentInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView bonuses,
      @NonNull TextView bonusesTitle, @NonNull TextView delivery, @NonNull TextView deliveryTitle,
      @NonNull TextView discount, @NonNull TextView discountTitle, @NonNull TextView packageHint,
      @NonNull TextView packagePrice, @NonNull TextView packageTitle, @NonNull TextView resultPrice,
      @NonNull TextView resultPriceTitle, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceTitle) {
    this.rootView = rootView;
    this.bonuses = bonuses;
    this.bonusesTitle = bonusesTitle;
    this.delivery = delivery;
    this.deliveryTitle = deliveryTitle;
    this.discount = discount;
    this.discountTitle = discountTitle;
    this.packageHint = packageHint;
    this.packagePrice = packagePrice;
    this.packageTitle = packageTitle;
    this.resultPrice = resultPrice;
    this.resultPriceTitle = resultPriceTitle;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes take effect only
    // once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent create the root's layout
    // params, while the actual attach is left to the branch below.
    View root = inflater.inflate(R.layout.checkout_payment_info, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that finds nothing breaks out of this block, skipping the return; id then still
    // holds the id that failed, and the throw below uses it.
    missingId: {
      // Lookups run in the order of the constructor's parameters, so when several views are absent
      // the error names the earliest one in this list.
      id = R.id.bonuses;
      // findChildViewById searches below rootView, so the root itself is never returned for one of
      // these ids.
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.bonusesTitle;
      TextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deliveryTitle;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.packageHint;
      TextView packageHint = ViewBindings.findChildViewById(rootView, id);
      if (packageHint == null) {
        break missingId;
      }

      id = R.id.packagePrice;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.resultPrice;
      TextView resultPrice = ViewBindings.findChildViewById(rootView, id);
      if (resultPrice == null) {
        break missingId;
      }

      id = R.id.resultPriceTitle;
      TextView resultPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultPriceTitle == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point; the cast is the only step left that can
      // fail, if the root is not a RelativeLayout.
      return new CheckoutPaymentInfoBinding((RelativeLayout) rootView, bonuses, bonusesTitle,
          delivery, deliveryTitle, discount, discountTitle, packageHint, packagePrice, packageTitle,
          resultPrice, resultPriceTitle, totalPrice, totalPriceTitle);
    }
    // For example, if totalPrice is absent but every earlier view is present, id is
    // R.id.totalPrice and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never holds a partly
    // bound summary.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
