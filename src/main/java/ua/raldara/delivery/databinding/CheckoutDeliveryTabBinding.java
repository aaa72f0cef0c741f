/*
 * Collects references to the twenty-one required views of the checkout_delivery_tab layout, which
 * has a LinearLayout root. inflate creates the tree and delegates to bind. bind resolves each id
 * in the same order the fields are declared, stops at the first one that is absent, and calls the
 * private constructor only when all are present. Six of the inputs come as pairs of a
 * TextInputEditText and a TextInputLayout. Each half of a pair is looked up by its own id, so both
 * must exist in the layout.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

/**
 * Every reference is final and assigned only in the constructor, so a bound instance keeps
 * pointing at the tree passed to bind.
 */
public final class CheckoutDeliveryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressDetailSwitcherContainer;

  @NonNull
  public final TextInputEditText apt;

  @NonNull
  public final TextInputLayout aptLayout;

  @NonNull
  public final TextInputEditText courierComment;

  @NonNull
  public final TextInputLayout courierCommentLayout;

  /**
   * Shares its name with a TextView field in CheckoutDeliverySavedAddressItemBinding, but here it
   * is a TextInputEditText resolved from a different layout, so the two fields cannot be used in
   * place of each other.
   */
  @NonNull
  public final TextInputEditText deliveryAddress;

  @NonNull
  public final TextInputLayout deliveryAddressLayout;

  /**
   * A plain TextView, not an input; the binding only exposes it, and any change to its text or
   * visibility is up to the caller.
   */
  @NonNull
  public final TextView deliveryIntervalHint;

  @NonNull
  public final TextInputEditText entrance;

  @NonNull
  public final TextInputLayout entranceLayout;

  @NonNull
  public final LinearLayout firstAddressDetailContainer;

  @NonNull
  public final TextInputEditText floor;

  @NonNull
  public final TextInputLayout floorLayout;

  @NonNull
  public final TextInputEditText intercom;

  @NonNull
  public final TextInputLayout intercomLayout;

  @NonNull
  public final TextView noDeliveryError;

  /**
   * Both this and privateHouseSwitch are SwitchCompat, so their state is read through isChecked
   * rather than from text.
   */
  @NonNull
  public final SwitchCompat noIntercom;

  @NonNull
  public final SwitchCompat privateHouseSwitch;

  @NonNull
  public final RelativeLayout privateHouseSwitcherContainer;

  @NonNull
  public final MaterialCheckBox saveToAddressBook;

  @NonNull
  public final LinearLayout secondAddressDetailContainer;

  /**
   * Takes the views in the order bind resolves them. Many parameters share a type, so swapping two
   * of them would still compile, and the argument order in bind must match these assignments.
   */
  private CheckoutDeliveryTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressDetailSwitcherContainer, @NonNull TextInputEditText apt,
      @NonNull TextInputLayout aptLayout, @NonNull TextInputEditText courierComment,
      @NonNull TextInputLayout courierCommentLayout, @NonNull TextInputEditText deliveryAddress,
      @NonNull TextInputLayout deliveryAddressLayout, @NonNull TextView deliveryIntervalHint,
      @NonNull TextInputEditText entrance, @NonNull TextInputLayout entranceLayout,
      @NonNull LinearLayout firstAddressDetailContainer, @NonNull TextInputEditText floor,
      @NonNull TextInputLayout floorLayout, @NonNull TextInputEditText intercom,
      @NonNull TextInputLayout intercomLayout, @NonNull TextView noDeliveryError,
      @NonNull SwitchCompat noIntercom, @NonNull SwitchCompat privateHouseSwitch,
      @NonNull RelativeLayout privateHouseSwitcherContainer,
      @NonNull MaterialCheckBox saveToAddressBook,
      @NonNull LinearLayout secondAddressDetailContainer) {
    this.rootView = rootView;
    this.addressDetailSwitcherContainer = addressDetailSwitcherContainer;
    this.apt = apt;
    this.aptLayout = aptLayout;
    this.courierComment = courierComment;
    this.courierCommentLayout = courierCommentLayout;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryIntervalHint = deliveryIntervalHint;
    this.entrance = entrance;
    this.entranceLayout = entranceLayout;
    this.firstAddressDetailContainer = firstAddressDetailContainer;
    this.floor = floor;
    this.floorLayout = floorLayout;
    this.intercom = intercom;
    this.intercomLayout = intercomLayout;
    this.noDeliveryError = noDeliveryError;
    this.noIntercom = noIntercom;
    this.privateHouseSwitch = privateHouseSwitch;
    this.privateHouseSwitcherContainer = privateHouseSwitcherContainer;
    this.saveToAddressBook = saveToAddressBook;
    this.secondAddressDetailContainer = secondAddressDetailContainer;
  }

  /**
   * Narrows the ViewBinding return type, so LinearLayout methods can be used on the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static CheckoutDeliveryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false to the inflater yields layout parameters for that
    // parent but returns the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.checkout_delivery_tab, parent, false);
    // When the flag is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.addressDetailSwitcherContainer;
      // Each lookup checks only the descendants of rootView, so a matching id on the root itself
      // is not found.
      RelativeLayout addressDetailSwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.apt;
      TextInputEditText apt = ViewBindings.findChildViewById(rootView, id);
      if (apt == null) {
        break missingId;
      }

      id = R.id.aptLayout;
      TextInputLayout aptLayout = ViewBindings.findChildViewById(rootView, id);
      if (aptLayout == null) {
        break missingId;
      }

      id = R.id.courierComment;
      TextInputEditText courierComment = ViewBindings.findChildViewById(rootView, id);
      if (courierComment == null) {
        break missingId;
      }

      id = R.id.courierCommentLayout;
      TextInputLayout courierCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierCommentLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextInputEditText deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      TextInputLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.deliveryIntervalHint;
      TextView deliveryIntervalHint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIntervalHint == null) {
        break missingId;
      }

      id = R.id.entrance;
      TextInputEditText entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.entranceLayout;
      TextInputLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.firstAddressDetailContainer;
      LinearLayout firstAddressDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstAddressDetailContainer == null) {
        break missingId;
      }

      id = R.id.floor;
      TextInputEditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.floorLayout;
      TextInputLayout floorLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorLayout == null) {
        break missingId;
      }

      id = R.id.intercom;
      TextInputEditText intercom = ViewBindings.findChildViewById(rootView, id);
      if (intercom == null) {
        break missingId;
      }

      id = R.id.intercomLayout;
      TextInputLayout intercomLayout = ViewBindings.findChildViewById(rootView, id);
      if (intercomLayout == null) {
        break missingId;
      }

      id = R.id.noDeliveryError;
      TextView noDeliveryError = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryError == null) {
        break missingId;
      }

      id = R.id.noIntercom;
      // The expected type comes from the local variable. If the view with this id has another
      // class, the assignment fails with ClassCastException instead of yielding null.
      SwitchCompat noIntercom = ViewBindings.findChildViewById(rootView, id);
      if (noIntercom == null) {
        break missingId;
      }

      id = R.id.privateHouseSwitch;
      SwitchCompat privateHouseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (privateHouseSwitch == null) {
        break missingId;
      }

      id = R.id.privateHouseSwitcherContainer;
      RelativeLayout privateHouseSwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (privateHouseSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.saveToAddressBook;
      MaterialCheckBox saveToAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (saveToAddressBook == null) {
        break missingId;
      }

      id = R.id.secondAddressDetailContainer;
      LinearLayout secondAddressDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressDetailContainer == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new CheckoutDeliveryTabBinding((LinearLayout) rootView, addressDetailSwitcherContainer,
          apt, aptLayout, courierComment, courierCommentLayout, deliveryAddress,
          deliveryAddressLayout, deliveryIntervalHint, entrance, entranceLayout,
          firstAddressDetailContainer, floor, floorLayout, intercom, intercomLayout, noDeliveryError,
          noIntercom, privateHouseSwitch, privateHouseSwitcherContainer, saveToAddressBook,
          secondAddressDetailContainer);
    }
    // If intercom were missing, id would hold R.id.intercom and the message would name that
    // resource. The lookups from intercomLayout through secondAddressDetailContainer would then
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands back an instance with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
