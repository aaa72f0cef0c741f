/*
 * Gives typed access to the counter layout, a LinearLayout root with a minus image, a count text
 * and a plus image. bind resolves the three children by id in that order and throws on the first
 * missing one. Both inflate overloads go through it, so any instance holds all three views.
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
import ua.raldara.delivery.R;

public final class CounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final TextView countAmount;

  @NonNull
  public final ImageView plusBtn;

  private CounterBinding(@NonNull LinearLayout rootView, @NonNull ImageView minusBtn, @NonNull TextView countAmount, @NonNull ImageView plusBtn) {
    this.rootView = rootView;
    this.minusBtn = minusBtn;
    this.countAmount = countAmount;
    this.plusBtn = plusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the counter is created detached and its XML root layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The minus button is checked first. If it is absent, the exception names minusBtn
      // regardless of the other two views.
      id = R.id.minusBtn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.countAmount;
      TextView countAmount = ViewBindings.findChildViewById(rootView, id);
      if (countAmount == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      // The count text is neither read nor set by this class; it only holds the three view
      // references.
      return new CounterBinding((LinearLayout) rootView, minusBtn, countAmount, plusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
