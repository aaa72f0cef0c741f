/*
 * Holds typed, non-null references to the views of the checkout payment layout, so callers look
 * each one up by id only once. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up every view in a fixed order, wraps the two included sub-layouts in their own
 * binding classes, and hands everything to the private constructor. If any lookup fails, binding
 * stops with an exception naming the first id not found. The object only stores these references
 * and keeps no other state.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ua.raldara.delivery.R;

/**
 * Instances come only from bind, so every public field holds a view matched by id in the bound
 * tree and none is ever null.
 */
public final class CheckoutPaymentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot; bind casts the passed view to
   * FrameLayout, so binding a tree with another root type fails with ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the view under this id and wraps it with
   * PriceLayoutBinding.bind, so the views inside that included layout are reached through this
   * object.
   */
  @NonNull
  public final PriceLayoutBinding bonusCollect;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final SwitchCompat bonusSwitch;

  @NonNull
  public final TextView bonusesApplied;

  @NonNull
  public final LinearLayout bonusesLayout;

  @NonNull
  public final View changeDivider;

  @NonNull
  public final TextView changeError;

  @NonNull
  public final TextView changeLabel;

  @NonNull
  public final ConstraintLayout changeLayout;

  @NonNull
  public final SwitchCompat changeSwitch;

  @NonNull
  public final TextInputEditText changeValue;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView paymentPromocode;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView paymentTypeError;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final LinearLayout paymentTypeLayout;

  @NonNull
  public final FrameLayout promoCodeAppliedMessage;

  @NonNull
  public final TextView promoCodeAppliedText;

  @NonNull
  public final ImageView questionIv;

  /**
   * Like bonusCollect, this wraps the view found under the skeleton id in its own binding class
   * instead of exposing the raw view.
   */
  @NonNull
  public final CheckoutSkeletonPaymentBinding skeleton;

  /**
   * Only stores the arguments; bind has already checked each one for null, which is why the fields
   * can carry NonNull.
   */
  private CheckoutPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull PriceLayoutBinding bonusCollect, @NonNull TextView bonusLabel,
      @NonNull SwitchCompat bonusSwitch, @NonNull TextView bonusesApplied,
      @NonNull LinearLayout bonusesLayout, @NonNull View changeDivider,
      @NonNull TextView changeError, @NonNull TextView changeLabel,
      @NonNull ConstraintLayout changeLayout, @NonNull SwitchCompat changeSwitch,
      @NonNull TextInputEditText changeValue, @NonNull LinearLayout content,
      @NonNull TextView paymentLabel, @NonNull TextView paymentPromocode,
      @NonNull TextView paymentType, @NonNull TextView paymentTypeError,
      @NonNull ImageView paymentTypeIcon, @NonNull LinearLayout paymentTypeLayout,
      @NonNull FrameLayout promoCodeAppliedMessage, @NonNull TextView promoCodeAppliedText,
      @NonNull ImageView questionIv, @NonNull CheckoutSkeletonPaymentBinding skeleton) {
    this.rootView = rootView;
    this.bonusCollect = bonusCollect;
    this.bonusLabel = bonusLabel;
    this.bonusSwitch = bonusSwitch;
    this.bonusesApplied = bonusesApplied;
    this.bonusesLayout = bonusesLayout;
    this.changeDivider = changeDivider;
    this.changeError = changeError;
    this.changeLabel = changeLabel;
    this.changeLayout = changeLayout;
    this.changeSwitch = changeSwitch;
    this.changeValue = changeValue;
    this.content = content;
    this.paymentLabel = paymentLabel;
    this.paymentPromocode = paymentPromocode;
    this.paymentType = paymentType;
    this.paymentTypeError = paymentTypeError;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeLayout = paymentTypeLayout;
    this.promoCodeAppliedMessage = promoCodeAppliedMessage;
    this.promoCodeAppliedText = promoCodeAppliedText;
    this.questionIv = questionIv;
    this.skeleton = skeleton;
  }

  /**
   * Returns the same FrameLayout that was bound, which is the view a caller adds to a container
   * when inflate was asked not to attach.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so any layout_ attributes on the layout's root are not turned into layout
    // params until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build the root's layout
    // params from its XML attributes; attaching is then done separately just below.
    View root = inflater.inflate(R.layout.checkout_payment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw; at that point id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.bonusCollect;
      // findChildViewById searches the views below rootView for the id; the root itself is not
      // matched.
      View bonusCollect = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollect == null) {
        break missingId;
      }
      // The included layout is bound at once, so a failure inside PriceLayoutBinding.bind surfaces
      // before any of the later lookups here run.
      PriceLayoutBinding binding_bonusCollect = PriceLayoutBinding.bind(bonusCollect);

      id = R.id.bonusLabel;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.bonusSwitch;
      SwitchCompat bonusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bonusSwitch == null) {
        break missingId;
      }

      id = R.id.bonusesApplied;
      TextView bonusesApplied = ViewBindings.findChildViewById(rootView, id);
      if (bonusesApplied == null) {
        break missingId;
      }

      id = R.id.bonusesLayout;
      LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.changeDivider;
      View changeDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeDivider == null) {
        break missingId;
      }

      id = R.id.changeError;
      TextView changeError = ViewBindings.findChildViewById(rootView, id);
      if (changeError == null) {
        break missingId;
      }

      id = R.id.changeLabel;
      TextView changeLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.changeLayout;
      ConstraintLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.changeSwitch;
      SwitchCompat changeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (changeSwitch == null) {
        break missingId;
      }

      id = R.id.changeValue;
      TextInputEditText changeValue = ViewBindings.findChildViewById(rootView, id);
      if (changeValue == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentPromocode;
      TextView paymentPromocode = ViewBindings.findChildViewById(rootView, id);
      if (paymentPromocode == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.paymentTypeError;
      TextView paymentTypeError = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeError == null) {
        break missingId;
      }

      id = R.id.paymentTypeIcon;
      ImageView paymentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.paymentTypeLayout;
      LinearLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeAppliedMessage;
      FrameLayout promoCodeAppliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeAppliedMessage == null) {
        break missingId;
      }

      id = R.id.promoCodeAppliedText;
      TextView promoCodeAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeAppliedText == null) {
        break missingId;
      }

      id = R.id.questionIv;
      ImageView questionIv = ViewBindings.findChildViewById(rootView, id);
      if (questionIv == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Found as a plain View because only its binding class, not the view type, is kept in the
      // field.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      CheckoutSkeletonPaymentBinding binding_skeleton = CheckoutSkeletonPaymentBinding.bind(skeleton);

      // Reached only after all twenty-two lookups succeeded, so every argument is non-null.
      return new CheckoutPaymentBinding((FrameLayout) rootView, binding_bonusCollect, bonusLabel,
          bonusSwitch, bonusesApplied, bonusesLayout, changeDivider, changeError, changeLabel,
          changeLayout, changeSwitch, changeValue, content, paymentLabel, paymentPromocode,
          paymentType, paymentTypeError, paymentTypeIcon, paymentTypeLayout, promoCodeAppliedMessage,
          promoCodeAppliedText, questionIv, binding_skeleton);
    }
    // For example, if bonusLabel is absent, id is still R.id.bonusLabel, and getResourceName turns
    // it into its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers always get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
