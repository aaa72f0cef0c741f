/*
 * Wraps the no_internet_connection_layout layout, a LinearLayout root holding the MaterialButton
 * with id ok. Inflation goes through bind, which looks the button up once and keeps the reference,
 * so callers reach it as a field.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ua.raldara.delivery.R;

public final class NoInternetConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ok;

  private NoInternetConnectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves adding the root to the
    // caller.
    View root = inflater.inflate(R.layout.no_internet_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new NoInternetConnectionLayoutBinding((LinearLayout) rootView, ok);
    }
    // Reached only when the button lookup breaks out. The numeric id is turned into its resource
    // name, so the NullPointerException names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
