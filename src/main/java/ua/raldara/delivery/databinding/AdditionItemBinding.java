/*
 * Binds the addition_item layout under a ConstraintLayout root, exposing two ImageViews, three
 * TextViews and a nested CounterBinding for the counter child. bind finds each child in turn and
 * returns only when all six are present; inflate feeds its newly inflated root into bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class AdditionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CounterBinding counter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView weight;

  private AdditionItemBinding(@NonNull ConstraintLayout rootView, @NonNull CounterBinding counter, @NonNull ImageView image, @NonNull TextView name, @NonNull ImageView plusBtn, @NonNull TextView price, @NonNull TextView weight) {
    this.rootView = rootView;
    this.counter = counter;
    this.image = image;
    this.name = name;
    this.plusBtn = plusBtn;
    this.price = price;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind runs on a detached root. The root is added
    // to parent only if requested, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.addition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      // Found as a plain View because its children are bound through CounterBinding.bind, not
      // through this class.
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // The nested binding is built at once, so if CounterBinding.bind throws, it does so before
      // image, name and the rest are checked.
      CounterBinding binding_counter = CounterBinding.bind(counter);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // What is stored is the nested binding, not the raw counter view.
      return new AdditionItemBinding((ConstraintLayout) rootView, binding_counter, image, name, plusBtn, price, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
