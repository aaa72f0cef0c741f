/*
 * Gives typed access to the current_location_view_layout layout, a LinearLayout root with cityName
 * and addressTitle text views. bind checks both ids in that order and throws naming the first one
 * missing. Both inflate overloads return through bind.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.raldara.delivery.R;

public final class CurrentLocationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView addressTitle;

  private CurrentLocationViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName, @NonNull TextView addressTitle) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.addressTitle = addressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentLocationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentLocationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Returning the inflated view lets bind
    // search it directly, and attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.current_location_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentLocationViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Only reached when cityName exists, so this id appears in the error only if cityName is
      // found and addressTitle is not.
      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      return new CurrentLocationViewLayoutBinding((LinearLayout) rootView, cityName, addressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
