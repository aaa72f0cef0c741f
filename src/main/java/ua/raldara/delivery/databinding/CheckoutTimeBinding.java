/*
 * Binds the checkout_time layout, whose root is a FrameLayout: bind looks up thirteen required
 * children by id, wraps the one with id skeleton in a CheckoutSkeletonTimeBinding, and stores
 * everything in public final fields. Both inflate overloads create the view tree and pass its root
 * to bind, so they share its checks. A missing child ends binding with a NullPointerException
 * naming the resource, and no partial binding is returned.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ua.raldara.delivery.R;

public final class CheckoutTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateError;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final MaterialRadioButton rbNow;

  @NonNull
  public final MaterialRadioButton rbTime;

  @NonNull
  public final RadioGroup rgTimeType;

  /**
   * Holds the nested binding rather than the view; the skeleton view itself is that binding's
   * root, reached through skeleton.getRoot().
   */
  @NonNull
  public final CheckoutSkeletonTimeBinding skeleton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeError;

  @NonNull
  public final CardView timeErrorCard;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final LinearLayout timePickerLayout;

  /**
   * Private; bind is the only caller, so every argument has been found and checked before it runs.
   */
  private CheckoutTimeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView date, @NonNull TextView dateError, @NonNull LinearLayout datePickerLayout,
      @NonNull MaterialRadioButton rbNow, @NonNull MaterialRadioButton rbTime,
      @NonNull RadioGroup rgTimeType, @NonNull CheckoutSkeletonTimeBinding skeleton,
      @NonNull TextView time, @NonNull TextView timeError, @NonNull CardView timeErrorCard,
      @NonNull TextView timeLabel, @NonNull LinearLayout timePickerLayout) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.dateError = dateError;
    this.datePickerLayout = datePickerLayout;
    this.rbNow = rbNow;
    this.rbTime = rbTime;
    this.rgTimeType = rgTimeType;
    this.skeleton = skeleton;
    this.time = time;
    this.timeError = timeError;
    this.timeErrorCard = timeErrorCard;
    this.timeLabel = timeLabel;
    this.timePickerLayout = timePickerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not parent; parent still shapes
    // the layout params, and attachToParent true requires parent to be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.checkout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow field order and stop at the first absent id, which is the one reported; if
    // date and timeLabel are both missing, the message names date.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateError;
      TextView dateError = ViewBindings.findChildViewById(rootView, id);
      if (dateError == null) {
        break missingId;
      }

      id = R.id.datePickerLayout;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.rbNow;
      MaterialRadioButton rbNow = ViewBindings.findChildViewById(rootView, id);
      if (rbNow == null) {
        break missingId;
      }

      id = R.id.rbTime;
      MaterialRadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rgTimeType;
      RadioGroup rgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeType == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Looked up as a plain View, because the FrameLayout cast happens inside
      // CheckoutSkeletonTimeBinding.bind.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a skeleton view that is not a FrameLayout throws
      // ClassCastException here, ahead of any missing-view error for time and the views after it.
      CheckoutSkeletonTimeBinding binding_skeleton = CheckoutSkeletonTimeBinding.bind(skeleton);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeError;
      TextView timeError = ViewBindings.findChildViewById(rootView, id);
      if (timeError == null) {
        break missingId;
      }

      id = R.id.timeErrorCard;
      CardView timeErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (timeErrorCard == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timePickerLayout;
      LinearLayout timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root has another
      // type, even after all thirteen children were found.
      return new CheckoutTimeBinding((FrameLayout) rootView, content, date, dateError,
          datePickerLayout, rbNow, rbTime, rgTimeType, binding_skeleton, time, timeError,
          timeErrorCard, timeLabel, timePickerLayout);
    }
    // getResourceName returns package:type/entry, so a missing timeErrorCard gives a message
    // ending in id/timeErrorCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
