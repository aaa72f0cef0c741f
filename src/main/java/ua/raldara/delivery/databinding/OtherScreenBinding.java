/*
 * Wraps the scrollable other screen. bind looks up ten plain views and three included blocks by
 * id, in a fixed order, and binds each included block with its own binding class so its children
 * are reached through that field. inflate builds the tree from the layout resource and passes the
 * root to bind. A missing view stops the lookups at once and is reported by resource name.
 * Otherwise the private constructor receives every reference, so all fields are non-null.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class OtherScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the NestedScrollView root of the layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView addressBook;

  /**
   * This, bonusLayout and promocodeCart are nested bindings, not views; call getRoot on them to
   * reach the container view.
   */
  @NonNull
  public final AuthCartLayoutBinding authHintContainer;

  @NonNull
  public final BonusLayoutBinding bonusLayout;

  @NonNull
  public final TextView callback;

  @NonNull
  public final TextView deliveryCondition;

  @NonNull
  public final TextView discount;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final TextView onMap;

  @NonNull
  public final TextView profile;

  @NonNull
  public final SharePromocodeLayoutBinding promocodeCart;

  @NonNull
  public final TextView selfGetDepartments;

  @NonNull
  public final TextView userName;

  private OtherScreenBinding(@NonNull NestedScrollView rootView, @NonNull TextView aboutUs,
      @NonNull TextView addressBook, @NonNull AuthCartLayoutBinding authHintContainer,
      @NonNull BonusLayoutBinding bonusLayout, @NonNull TextView callback,
      @NonNull TextView deliveryCondition, @NonNull TextView discount,
      @NonNull RecyclerView languageList, @NonNull TextView onMap, @NonNull TextView profile,
      @NonNull SharePromocodeLayoutBinding promocodeCart, @NonNull TextView selfGetDepartments,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.addressBook = addressBook;
    this.authHintContainer = authHintContainer;
    this.bonusLayout = bonusLayout;
    this.callback = callback;
    this.deliveryCondition = deliveryCondition;
    this.discount = discount;
    this.languageList = languageList;
    this.onMap = onMap;
    this.profile = profile;
    this.promocodeCart = promocodeCart;
    this.selfGetDepartments = selfGetDepartments;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added here, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.other_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherScreenBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // id is set before each lookup and left unchanged on break, so the code after the block knows
    // which child was missing. If aboutUs through discount are found but languageList is absent,
    // the message names the languageList entry and no later child is checked.
    missingId: {
      id = R.id.aboutUs;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.addressBook;
      TextView addressBook = ViewBindings.findChildViewById(rootView, id);
      if (addressBook == null) {
        break missingId;
      }

      id = R.id.authHintContainer;
      View authHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (authHintContainer == null) {
        break missingId;
      }
      // The nested bind checks the included block's own children right away. A child missing there
      // throws from AuthCartLayoutBinding before bonusLayout or any later view is looked up.
      AuthCartLayoutBinding binding_authHintContainer = AuthCartLayoutBinding.bind(authHintContainer);

      id = R.id.bonusLayout;
      View bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }
      // Same for the bonus block: a failure inside it is raised before callback is looked up.
      BonusLayoutBinding binding_bonusLayout = BonusLayoutBinding.bind(bonusLayout);

      id = R.id.callback;
      TextView callback = ViewBindings.findChildViewById(rootView, id);
      if (callback == null) {
        break missingId;
      }

      id = R.id.deliveryCondition;
      TextView deliveryCondition = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCondition == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.onMap;
      TextView onMap = ViewBindings.findChildViewById(rootView, id);
      if (onMap == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.promocodeCart;
      View promocodeCart = ViewBindings.findChildViewById(rootView, id);
      if (promocodeCart == null) {
        break missingId;
      }
      // A failure inside the promocode block is reported ahead of a missing selfGetDepartments or
      // userName.
      SharePromocodeLayoutBinding binding_promocodeCart = SharePromocodeLayoutBinding.bind(promocodeCart);

      id = R.id.selfGetDepartments;
      TextView selfGetDepartments = ViewBindings.findChildViewById(rootView, id);
      if (selfGetDepartments == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new OtherScreenBinding((NestedScrollView) rootView, aboutUs, addressBook,
          binding_authHintContainer, binding_bonusLayout, callback, deliveryCondition, discount,
          languageList, onMap, profile, binding_promocodeCart, selfGetDepartments, userName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
