/*
 * Binds the checkout_summary_prices layout: inflate builds the view tree and passes its root to
 * bind, which looks up eighteen required children by id and keeps them, plus the LinearLayout
 * root, in public final fields. Four of those children (bonus, delivery, grandTotal, packet) are
 * wrapped by PriceLayoutBinding.bind, so their fields hold nested bindings rather than views. Any
 * missing child aborts binding with a NullPointerException that names the resource id, so bind
 * never returns a partly filled binding.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class CheckoutSummaryPricesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like delivery, grandTotal and packet, this field holds a PriceLayoutBinding built from the
   * child view with the same id, not the view itself.
   */
  @NonNull
  public final PriceLayoutBinding bonus;

  @NonNull
  public final LinearLayout bonusContainer;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final PriceLayoutBinding delivery;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final RecyclerView discounts;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup and no cast is made.
   */
  @NonNull
  public final View dividerTotal;

  @NonNull
  public final PriceLayoutBinding grandTotal;

  @NonNull
  public final LinearLayout grandTotalContainer;

  @NonNull
  public final TextView grandTotalLabel;

  @NonNull
  public final PriceLayoutBinding packet;

  @NonNull
  public final LinearLayout packetContainer;

  @NonNull
  public final TextView packetDescription;

  @NonNull
  public final TextView packetLabel;

  @NonNull
  public final TextView subtotalCurrency;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CheckoutSummaryPricesBinding(@NonNull LinearLayout rootView,
      @NonNull PriceLayoutBinding bonus, @NonNull LinearLayout bonusContainer,
      @NonNull TextView bonusLabel, @NonNull PriceLayoutBinding delivery,
      @NonNull LinearLayout deliveryContainer, @NonNull TextView deliveryLabel,
      @NonNull RecyclerView discounts, @NonNull View dividerTotal,
      @NonNull PriceLayoutBinding grandTotal, @NonNull LinearLayout grandTotalContainer,
      @NonNull TextView grandTotalLabel, @NonNull PriceLayoutBinding packet,
      @NonNull LinearLayout packetContainer, @NonNull TextView packetDescription,
      @NonNull TextView packetLabel, @NonNull TextView subtotalCurrency,
      @NonNull TextView subtotalLabel, @NonNull TextView subtotalPrice) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.bonusContainer = bonusContainer;
    this.bonusLabel = bonusLabel;
    this.delivery = delivery;
    this.deliveryContainer = deliveryContainer;
    this.deliveryLabel = deliveryLabel;
    this.discounts = discounts;
    this.dividerTotal = dividerTotal;
    this.grandTotal = grandTotal;
    this.grandTotalContainer = grandTotalContainer;
    this.grandTotalLabel = grandTotalLabel;
    this.packet = packet;
    this.packetContainer = packetContainer;
    this.packetDescription = packetDescription;
    this.packetLabel = packetLabel;
    this.subtotalCurrency = subtotalCurrency;
    this.subtotalLabel = subtotalLabel;
    this.subtotalPrice = subtotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type, narrowing the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root for bind, with parent used only
    // for layout params; when attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.checkout_summary_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryPricesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run top to bottom in the order of the fields, and the first id that fails is the one
    // reported; with both packet and subtotalPrice missing, the message names packet.
    missingId: {
      id = R.id.bonus;
      View bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups, so
      // it is built even when a later id is missing, and an exception from PriceLayoutBinding.bind
      // surfaces ahead of any missing-view error further down.
      PriceLayoutBinding binding_bonus = PriceLayoutBinding.bind(bonus);

      id = R.id.bonusContainer;
      LinearLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonusLabel;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.delivery;
      View delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }
      PriceLayoutBinding binding_delivery = PriceLayoutBinding.bind(delivery);

      id = R.id.deliveryContainer;
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.discounts;
      RecyclerView discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }

      id = R.id.dividerTotal;
      View dividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotal == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      View grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }
      // Built in place, like bonus, so the local View is passed on and only the binding is stored.
      PriceLayoutBinding binding_grandTotal = PriceLayoutBinding.bind(grandTotal);

      id = R.id.grandTotalContainer;
      LinearLayout grandTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalContainer == null) {
        break missingId;
      }

      id = R.id.grandTotalLabel;
      TextView grandTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalLabel == null) {
        break missingId;
      }

      id = R.id.packet;
      View packet = ViewBindings.findChildViewById(rootView, id);
      if (packet == null) {
        break missingId;
      }
      PriceLayoutBinding binding_packet = PriceLayoutBinding.bind(packet);

      id = R.id.packetContainer;
      LinearLayout packetContainer = ViewBindings.findChildViewById(rootView, id);
      if (packetContainer == null) {
        break missingId;
      }

      id = R.id.packetDescription;
      TextView packetDescription = ViewBindings.findChildViewById(rootView, id);
      if (packetDescription == null) {
        break missingId;
      }

      id = R.id.packetLabel;
      TextView packetLabel = ViewBindings.findChildViewById(rootView, id);
      if (packetLabel == null) {
        break missingId;
      }

      id = R.id.subtotalCurrency;
      TextView subtotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCurrency == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotalPrice;
      TextView subtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups succeed; a root of
      // another type throws ClassCastException here, and the four price fields receive the nested
      // bindings, not the raw views.
      return new CheckoutSummaryPricesBinding((LinearLayout) rootView, binding_bonus, bonusContainer,
          bonusLabel, binding_delivery, deliveryContainer, deliveryLabel, discounts, dividerTotal,
          binding_grandTotal, grandTotalContainer, grandTotalLabel, binding_packet, packetContainer,
          packetDescription, packetLabel, subtotalCurrency, subtotalLabel, subtotalPrice);
    }
    // getResourceName yields the package:type/entry form of id, so a missing discounts view gives
    // a message ending in id/discounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
