/*
 * Holds typed references to the views of the checkout_delivery layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout through LayoutInflater and
 * hands the new root to bind, and bind can also be called on a tree that is already inflated. bind
 * looks up each required child by id in a fixed order. It wraps the savedAddresses and skeleton
 * views in their own binding classes and calls the private constructor only after every lookup has
 * found its view. The first id that cannot be found ends the lookup with a NullPointerException
 * naming that resource.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

/**
 * Every field is final and set once by the constructor, which only bind calls, and only after all
 * lookups have succeeded.
 */
public final class CheckoutDeliveryBinding implements ViewBinding {
  /**
   * bind casts the root it receives to FrameLayout, so a layout whose root has another class fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addNewAddress;

  @NonNull
  public final TextView chooseSavedAddress;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final ViewPager2 deliveryContainer;

  @NonNull
  public final CardView deliveryError;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TabLayout deliveryTabs;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final LinearLayout deliveryWrapper;

  @NonNull
  public final TextView locationInfo;

  /**
   * A nested binding rather than a view, built by CheckoutSelfgetTabBinding.bind over the view
   * whose id is savedAddresses.
   */
  @NonNull
  public final CheckoutSelfgetTabBinding savedAddresses;

  @NonNull
  public final CheckoutSkeletonDeliveryBinding skeleton;

  @NonNull
  public final FrameLayout skeletonWrapper;

  /**
   * Private, so instances come only from bind, which passes none of these arguments until its null
   * checks on the views have passed.
   */
  private CheckoutDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addNewAddress, @NonNull TextView chooseSavedAddress,
      @NonNull TextInputEditText city, @NonNull TextInputLayout cityLayout,
      @NonNull LinearLayout contentWrapper, @NonNull ViewPager2 deliveryContainer,
      @NonNull CardView deliveryError, @NonNull LinearLayout deliveryLayout,
      @NonNull TabLayout deliveryTabs, @NonNull TextView deliveryTitle,
      @NonNull LinearLayout deliveryWrapper, @NonNull TextView locationInfo,
      @NonNull CheckoutSelfgetTabBinding savedAddresses,
      @NonNull CheckoutSkeletonDeliveryBinding skeleton, @NonNull FrameLayout skeletonWrapper) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.chooseSavedAddress = chooseSavedAddress;
    this.city = city;
    this.cityLayout = cityLayout;
    this.contentWrapper = contentWrapper;
    this.deliveryContainer = deliveryContainer;
    this.deliveryError = deliveryError;
    this.deliveryLayout = deliveryLayout;
    this.deliveryTabs = deliveryTabs;
    this.deliveryTitle = deliveryTitle;
    this.deliveryWrapper = deliveryWrapper;
    this.locationInfo = locationInfo;
    this.savedAddresses = savedAddresses;
    this.skeleton = skeleton;
    this.skeletonWrapper = skeletonWrapper;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the FrameLayout passed to bind without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, and
   * nothing is attached.
   */
  @NonNull
  public static CheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for
    // that parent while still returning the inflated root, not the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.checkout_delivery, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.addNewAddress;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when no descendant has the id.
      TextView addNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = R.id.chooseSavedAddress;
      TextView chooseSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseSavedAddress == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.deliveryContainer;
      ViewPager2 deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.deliveryError;
      CardView deliveryError = ViewBindings.findChildViewById(rootView, id);
      if (deliveryError == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.deliveryTabs;
      TabLayout deliveryTabs = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTabs == null) {
        break missingId;
      }

      id = R.id.deliveryTitle;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.deliveryWrapper;
      LinearLayout deliveryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWrapper == null) {
        break missingId;
      }

      id = R.id.locationInfo;
      TextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.savedAddresses;
      View savedAddresses = ViewBindings.findChildViewById(rootView, id);
      if (savedAddresses == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any exception from it propagates
      // before skeleton and skeletonWrapper are looked up.
      CheckoutSelfgetTabBinding binding_savedAddresses = CheckoutSelfgetTabBinding.bind(savedAddresses);

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      CheckoutSkeletonDeliveryBinding binding_skeleton = CheckoutSkeletonDeliveryBinding.bind(skeleton);

      id = R.id.skeletonWrapper;
      FrameLayout skeletonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (skeletonWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new CheckoutDeliveryBinding((FrameLayout) rootView, addNewAddress, chooseSavedAddress,
          city, cityLayout, contentWrapper, deliveryContainer, deliveryError, deliveryLayout,
          deliveryTabs, deliveryTitle, deliveryWrapper, locationInfo, binding_savedAddresses,
          binding_skeleton, skeletonWrapper);
    }
    // Reached only through a break, with id holding the first missing view. For example, if city
    // were absent, its resource name in package:type/entry form is appended to the message, and
    // the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
