/*
 * Gives typed access to the views of checkout_saved_addresses_screen: a toolbar, a default address
 * block with its title, a RecyclerView of addresses with a title, hint and divider, an add-address
 * button in its container, and a skeleton layout. inflate builds the tree and forwards it to bind.
 * bind resolves every view by id in field order and wraps the two included layouts in their own
 * binding classes. The result is an immutable holder; if any required view is absent, bind throws
 * rather than returning a partial binding.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class CheckoutSavedAddressesScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewAddress;

  @NonNull
  public final FrameLayout addNewAddressButtonContainer;

  @NonNull
  public final RecyclerView additionAddresses;

  @NonNull
  public final TextView additionDeliveryTittle;

  @NonNull
  public final TextView additionalAddressesHint;

  @NonNull
  public final View additionalDivider;

  /**
   * This is a nested binding for the included address item layout, so its children are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final CheckoutAddressItemBinding defaultAddressLayout;

  @NonNull
  public final TextView defaultAddressTitle;

  /**
   * This is also a nested binding, built by AddressBookSkeletonBinding.bind from the view found
   * under the skeleton id.
   */
  @NonNull
  public final AddressBookSkeletonBinding skeleton;

  @NonNull
  public final MaterialToolbar toolbar;

  private CheckoutSavedAddressesScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewAddress, @NonNull FrameLayout addNewAddressButtonContainer,
      @NonNull RecyclerView additionAddresses, @NonNull TextView additionDeliveryTittle,
      @NonNull TextView additionalAddressesHint, @NonNull View additionalDivider,
      @NonNull CheckoutAddressItemBinding defaultAddressLayout,
      @NonNull TextView defaultAddressTitle, @NonNull AddressBookSkeletonBinding skeleton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.addNewAddressButtonContainer = addNewAddressButtonContainer;
    this.additionAddresses = additionAddresses;
    this.additionDeliveryTittle = additionDeliveryTittle;
    this.additionalAddressesHint = additionalAddressesHint;
    this.additionalDivider = additionalDivider;
    this.defaultAddressLayout = defaultAddressLayout;
    this.defaultAddressTitle = defaultAddressTitle;
    this.skeleton = skeleton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSavedAddressesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSavedAddressesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout's own root, which bind needs. Returning
    // parent would break the lookups and the root cast.
    View root = inflater.inflate(R.layout.checkout_saved_addresses_screen, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSavedAddressesScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addNewAddress;
      // Checks run top to bottom, so the id reported is the first missing one in this order, even
      // if later ones are also absent.
      MaterialButton addNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = R.id.addNewAddressButtonContainer;
      FrameLayout addNewAddressButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButtonContainer == null) {
        break missingId;
      }

      id = R.id.additionAddresses;
      RecyclerView additionAddresses = ViewBindings.findChildViewById(rootView, id);
      if (additionAddresses == null) {
        break missingId;
      }

      id = R.id.additionDeliveryTittle;
      TextView additionDeliveryTittle = ViewBindings.findChildViewById(rootView, id);
      if (additionDeliveryTittle == null) {
        break missingId;
      }

      id = R.id.additionalAddressesHint;
      TextView additionalAddressesHint = ViewBindings.findChildViewById(rootView, id);
      if (additionalAddressesHint == null) {
        break missingId;
      }

      id = R.id.additionalDivider;
      View additionalDivider = ViewBindings.findChildViewById(rootView, id);
      if (additionalDivider == null) {
        break missingId;
      }

      id = R.id.defaultAddressLayout;
      View defaultAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressLayout == null) {
        break missingId;
      }
      // The view is wrapped only after the null check passes, so CheckoutAddressItemBinding.bind
      // never receives null.
      CheckoutAddressItemBinding binding_defaultAddressLayout = CheckoutAddressItemBinding.bind(defaultAddressLayout);

      id = R.id.defaultAddressTitle;
      TextView defaultAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressTitle == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // As with defaultAddressLayout, the view is null-checked before the skeleton's own bind
      // wraps it.
      AddressBookSkeletonBinding binding_skeleton = AddressBookSkeletonBinding.bind(skeleton);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the other views, the root is never looked up by id. It is cast directly, which
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CheckoutSavedAddressesScreenBinding((ConstraintLayout) rootView, addNewAddress,
          addNewAddressButtonContainer, additionAddresses, additionDeliveryTittle,
          additionalAddressesHint, additionalDivider, binding_defaultAddressLayout,
          defaultAddressTitle, binding_skeleton, toolbar);
    }
    // id still holds the failing id, which getResourceName turns into a full name, for example one
    // ending in id/toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so an incomplete layout fails during
    // bind rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
