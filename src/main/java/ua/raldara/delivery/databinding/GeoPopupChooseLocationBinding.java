/*
 * Binds the choose-location popup: a close image, a text view for the location and one Material
 * button, all under a LinearLayout root. Each inflate overload loads the layout and delegates to
 * bind, which looks the three children up by id in a fixed order. A missing child stops the search
 * and throws a NullPointerException carrying that child's resource name.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ua.raldara.delivery.R;

public final class GeoPopupChooseLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Plain TextView; the binding only exposes it, and setting its text is left to the caller.
   */
  @NonNull
  public final TextView location;

  @NonNull
  public final MaterialButton ok;

  private GeoPopupChooseLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView location, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.location = location;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoPopupChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoPopupChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent decides whether addView runs afterwards, and parent
    // must then be non-null for that call.
    View root = inflater.inflate(R.layout.geo_popup_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoPopupChooseLocationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so the code after the block knows which view was
    // missing when a break jumps there.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new GeoPopupChooseLocationBinding((LinearLayout) rootView, closeBtn, location, ok);
    }
    // Reached only through a break; for a missing location view the message reads Missing required
    // view with ID: followed by package:id/location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
