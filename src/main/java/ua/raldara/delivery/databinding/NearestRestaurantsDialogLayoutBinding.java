/*
 * Wraps the nearest_restaurants_dialog_layout layout, whose root must be a LinearLayout, and
 * exposes its restaurantsList RecyclerView. inflate with a parent, or the one-argument form that
 * passes none, builds the view tree and calls bind. bind finds the list or throws, so a returned
 * binding never holds a missing view.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.raldara.delivery.R;

public final class NearestRestaurantsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView restaurantsList;

  private NearestRestaurantsDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView restaurantsList) {
    this.rootView = rootView;
    this.restaurantsList = restaurantsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestRestaurantsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearestRestaurantsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the add step under attachToParent. With a null parent and
    // attachToParent false, the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.nearest_restaurants_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearestRestaurantsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restaurantsList;
      RecyclerView restaurantsList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // LinearLayout.
      return new NearestRestaurantsDialogLayoutBinding((LinearLayout) rootView, restaurantsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
