/*
 * Wraps the address_edit_screen layout, which holds a toolbar, tab strip, ViewPager2, save button
 * with its container, a divider and a nested skeleton layout, in a typed holder. inflate creates
 * the tree and calls bind. bind looks up each child by id and either returns a complete holder or
 * throws naming the first id it could not find.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ua.raldara.delivery.R;

/**
 * A view binding for the view defined in address_edit_screen.xml
 */
public final class AddressEditScreenBinding implements ViewBinding {
  /**
   * The root view of address_edit_screen.xml
   */
  private final ConstraintLayout rootView;

  public final View additionalDivider;

  public final ViewPager2 deliveryContainer;

  public final TabLayout deliveryTabs;

  public final MaterialButton saveButton;

  public final FrameLayout saveButtonContainer;

  /**
   * Unlike the other fields, this holds a nested binding for the included skeleton layout rather
   * than a plain view.
   */
  public final AddressEditSkeletonBinding skeleton;

  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all seven children already resolved.
   */
  private AddressEditScreenBinding(ConstraintLayout rootView, View additionalDivider,
      ViewPager2 deliveryContainer, TabLayout deliveryTabs, MaterialButton saveButton,
      FrameLayout saveButtonContainer, AddressEditSkeletonBinding skeleton,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.additionalDivider = additionalDivider;
    this.deliveryContainer = deliveryContainer;
    this.deliveryTabs = deliveryTabs;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.skeleton = skeleton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddressEditScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddressEditScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is used so that the inflated root, not the parent, is what bind receives; attaching is
    // then done explicitly below.
    View root = inflater.inflate(R.layout.address_edit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fixed, so when several children are missing, the first one in this order
   * is the one reported.
   */
  public static AddressEditScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.additionalDivider;
      View additionalDivider = ViewBindings.findChildViewById(rootView, id);
      if (additionalDivider == null) {
        break missingId;
      }

      id = R.id.deliveryContainer;
      ViewPager2 deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.deliveryTabs;
      TabLayout deliveryTabs = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTabs == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonContainer;
      FrameLayout saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The found skeleton view is passed to its own binding's bind before toolbar is checked, so
      // the nested layout's children are resolved as part of this call.
      AddressEditSkeletonBinding binding_skeleton = AddressEditSkeletonBinding.bind(skeleton);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new AddressEditScreenBinding((ConstraintLayout) rootView, additionalDivider,
          deliveryContainer, deliveryTabs, saveButton, saveButtonContainer, binding_skeleton,
          toolbar);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
