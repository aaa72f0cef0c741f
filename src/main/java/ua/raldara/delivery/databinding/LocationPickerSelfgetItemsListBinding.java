/*
 * Binds the location_picker_selfget_items_list layout: a ConstraintLayout root with an image, a
 * RecyclerView and a title text. Both inflate overloads end in bind, which fetches the three
 * children in order and returns a complete binding, or throws a NullPointerException for the first
 * one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class LocationPickerSelfgetItemsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView restaurantsList;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only once backIcon, restaurantsList and title are all non-null.
   */
  private LocationPickerSelfgetItemsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull RecyclerView restaurantsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.restaurantsList = restaurantsList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPickerSelfgetItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPickerSelfgetItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent shapes the root's layout params; the view joins that parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.location_picker_selfget_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPickerSelfgetItemsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backIcon;
      // findChildViewById returns null for an absent id instead of throwing, so each check below
      // can break out.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.restaurantsList;
      // The lookup's generic return is cast to RecyclerView, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      RecyclerView restaurantsList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: with all three children present the block runs to this return, and the root is
      // cast to ConstraintLayout for getRoot.
      return new LocationPickerSelfgetItemsListBinding((ConstraintLayout) rootView, backIcon,
          restaurantsList, title);
    }
    // The resource name, for example "ua.raldara.delivery:id/title", makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
