/*
 * Wraps the checkout_screen layout so its views are reached through typed final fields instead of
 * repeated id lookups. A caller either inflates the layout with one of the inflate methods, which
 * end in bind, or hands an already inflated root to bind directly. bind looks up every required
 * view below the root in a fixed order and wraps each included section in its own binding object.
 * Only then does it call the private constructor, so a returned instance has every field set. If
 * any view is absent, bind stops at that id and throws with its resource name.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

/**
 * Instances hold plain references to views owned by the inflated hierarchy, so whoever keeps a
 * binding keeps those views alive for as long as it keeps the binding.
 */
public final class CheckoutScreenBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the layout; bind casts the view it receives to this type, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat callback;

  @NonNull
  public final RelativeLayout callbackLayout;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final View contactsDivider;

  @NonNull
  public final TextInputEditText courierComment;

  @NonNull
  public final TextInputLayout courierCommentLayout;

  @NonNull
  public final View cutleryDivider;

  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final LinearLayout giftBlock;

  @NonNull
  public final View giftBlockMarginGap;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftMessage;

  @NonNull
  public final TextView giftTitle;

  /**
   * Included sections are stored as their own binding objects rather than as raw views, so their
   * inner views are reached through that binding's fields, for example layoutContacts followed by
   * one of its members.
   */
  @NonNull
  public final ChekcoutContactsBinding layoutContacts;

  @NonNull
  public final CheckoutCutleryBinding layoutCutlery;

  @NonNull
  public final CheckoutDeliveryBinding layoutDelivery;

  @NonNull
  public final CheckoutPaymentBinding layoutPayment;

  @NonNull
  public final CheckoutSummaryBinding layoutSummary;

  @NonNull
  public final CheckoutTimeBinding layoutTime;

  /**
   * Kept as the stub itself; on the platform, inflating a ViewStub swaps it out of its parent for
   * the inflated content, after which this field still points at the detached stub and not at that
   * content.
   */
  @NonNull
  public final ViewStub layoutUnauthorized;

  @NonNull
  public final MaterialButton order;

  @NonNull
  public final View paymentDivider;

  /**
   * Like the layout fields above, this and pricesSummary hold nested bindings that bind builds
   * from the views found under their ids.
   */
  @NonNull
  public final CheckoutPaymentInfoBinding paymentInfo;

  @NonNull
  public final CheckoutSummaryPricesBinding pricesSummary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View summaryDivider;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Both guidelines are required like any other view, so removing either from the layout makes
   * bind fail even if nothing reads them.
   */
  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  /**
   * Private so that only bind creates instances; it assigns its arguments without checks and
   * relies on bind having found every one of them.
   */
  private CheckoutScreenBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat callback,
      @NonNull RelativeLayout callbackLayout, @NonNull TextInputEditText comment,
      @NonNull TextView commentLabel, @NonNull TextInputLayout commentLayout,
      @NonNull View contactsDivider, @NonNull TextInputEditText courierComment,
      @NonNull TextInputLayout courierCommentLayout, @NonNull View cutleryDivider,
      @NonNull View deliveryDivider, @NonNull LinearLayout giftBlock,
      @NonNull View giftBlockMarginGap, @NonNull ImageView giftIcon, @NonNull TextView giftMessage,
      @NonNull TextView giftTitle, @NonNull ChekcoutContactsBinding layoutContacts,
      @NonNull CheckoutCutleryBinding layoutCutlery,
      @NonNull CheckoutDeliveryBinding layoutDelivery,
      @NonNull CheckoutPaymentBinding layoutPayment, @NonNull CheckoutSummaryBinding layoutSummary,
      @NonNull CheckoutTimeBinding layoutTime, @NonNull ViewStub layoutUnauthorized,
      @NonNull MaterialButton order, @NonNull View paymentDivider,
      @NonNull CheckoutPaymentInfoBinding paymentInfo,
      @NonNull CheckoutSummaryPricesBinding pricesSummary, @NonNull NestedScrollView scrollView,
      @NonNull View summaryDivider, @NonNull View timeDivider, @NonNull MaterialToolbar toolbar,
      @NonNull Guideline verticalEnd, @NonNull Guideline verticalStart) {
    this.rootView = rootView;
    this.callback = callback;
    this.callbackLayout = callbackLayout;
    this.comment = comment;
    this.commentLabel = commentLabel;
    this.commentLayout = commentLayout;
    this.contactsDivider = contactsDivider;
    this.courierComment = courierComment;
    this.courierCommentLayout = courierCommentLayout;
    this.cutleryDivider = cutleryDivider;
    this.deliveryDivider = deliveryDivider;
    this.giftBlock = giftBlock;
    this.giftBlockMarginGap = giftBlockMarginGap;
    this.giftIcon = giftIcon;
    this.giftMessage = giftMessage;
    this.giftTitle = giftTitle;
    this.layoutContacts = layoutContacts;
    this.layoutCutlery = layoutCutlery;
    this.layoutDelivery = layoutDelivery;
    this.layoutPayment = layoutPayment;
    this.layoutSummary = layoutSummary;
    this.layoutTime = layoutTime;
    this.layoutUnauthorized = layoutUnauthorized;
    this.order = order;
    this.paymentDivider = paymentDivider;
    this.paymentInfo = paymentInfo;
    this.pricesSummary = pricesSummary;
    this.scrollView = scrollView;
    this.summaryDivider = summaryDivider;
    this.timeDivider = timeDivider;
    this.toolbar = toolbar;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself; with no parent the inflater has no container from which to build layout params for the
   * root.
   */
  @NonNull
  public static CheckoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView; when it is false, a non-null parent only lets the inflater build the root's layout
   * params.
   */
  @NonNull
  public static CheckoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root; asking it to attach would
    // make it return the parent instead, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.checkout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws NullPointerException naming the first id not
   * found. Only views beneath rootView are searched, never rootView itself, so rootView must be
   * the root of this layout.
   */
  @NonNull
  public static CheckoutScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any lookup that comes up null breaks out of this labeled block, skipping the return at its
    // end and landing on the error path below with id still holding the view that was missing.
    missingId: {
      // The fixed order decides which id gets reported: if both order and toolbar were missing,
      // the message names order, because it is checked first and the search stops there.
      id = R.id.callback;
      SwitchCompat callback = ViewBindings.findChildViewById(rootView, id);
      if (callback == null) {
        break missingId;
      }

      id = R.id.callbackLayout;
      RelativeLayout callbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (callbackLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.contactsDivider;
      View contactsDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactsDivider == null) {
        break missingId;
      }

      id = R.id.courierComment;
      TextInputEditText courierComment = ViewBindings.findChildViewById(rootView, id);
      if (courierComment == null) {
        break missingId;
      }

      id = R.id.courierCommentLayout;
      TextInputLayout courierCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierCommentLayout == null) {
        break missingId;
      }

      id = R.id.cutleryDivider;
      View cutleryDivider = ViewBindings.findChildViewById(rootView, id);
      if (cutleryDivider == null) {
        break missingId;
      }

      id = R.id.deliveryDivider;
      View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.giftBlock;
      LinearLayout giftBlock = ViewBindings.findChildViewById(rootView, id);
      if (giftBlock == null) {
        break missingId;
      }

      id = R.id.giftBlockMarginGap;
      View giftBlockMarginGap = ViewBindings.findChildViewById(rootView, id);
      if (giftBlockMarginGap == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftMessage;
      TextView giftMessage = ViewBindings.findChildViewById(rootView, id);
      if (giftMessage == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // An included section is found as a plain View and handed to the nested binding's bind; the
      // resulting binding, not the view, is what the constructor receives.
      id = R.id.layoutContacts;
      View layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }
      ChekcoutContactsBinding binding_layoutContacts = ChekcoutContactsBinding.bind(layoutContacts);

      id = R.id.layoutCutlery;
      View layoutCutlery = ViewBindings.findChildViewById(rootView, id);
      if (layoutCutlery == null) {
        break missingId;
      }
      CheckoutCutleryBinding binding_layoutCutlery = CheckoutCutleryBinding.bind(layoutCutlery);

      id = R.id.layoutDelivery;
      View layoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelivery == null) {
        break missingId;
      }
      CheckoutDeliveryBinding binding_layoutDelivery = CheckoutDeliveryBinding.bind(layoutDelivery);

      id = R.id.layoutPayment;
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      CheckoutPaymentBinding binding_layoutPayment = CheckoutPaymentBinding.bind(layoutPayment);

      id = R.id.layoutSummary;
      View layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }
      CheckoutSummaryBinding binding_layoutSummary = CheckoutSummaryBinding.bind(layoutSummary);

      id = R.id.layoutTime;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      CheckoutTimeBinding binding_layoutTime = CheckoutTimeBinding.bind(layoutTime);

      id = R.id.layoutUnauthorized;
      ViewStub layoutUnauthorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnauthorized == null) {
        break missingId;
      }

      id = R.id.order;
      MaterialButton order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.paymentDivider;
      View paymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDivider == null) {
        break missingId;
      }

      id = R.id.paymentInfo;
      View paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }
      CheckoutPaymentInfoBinding binding_paymentInfo = CheckoutPaymentInfoBinding.bind(paymentInfo);

      id = R.id.pricesSummary;
      View pricesSummary = ViewBindings.findChildViewById(rootView, id);
      if (pricesSummary == null) {
        break missingId;
      }
      CheckoutSummaryPricesBinding binding_pricesSummary = CheckoutSummaryPricesBinding.bind(pricesSummary);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryDivider;
      View summaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verticalEnd;
      Guideline verticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalEnd == null) {
        break missingId;
      }

      id = R.id.verticalStart;
      Guideline verticalStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalStart == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments must follow the constructor's
      // parameter order exactly, since many neighbours share the type View and a swap would still
      // compile.
      return new CheckoutScreenBinding((LinearLayout) rootView, callback, callbackLayout, comment,
          commentLabel, commentLayout, contactsDivider, courierComment, courierCommentLayout,
          cutleryDivider, deliveryDivider, giftBlock, giftBlockMarginGap, giftIcon, giftMessage,
          giftTitle, binding_layoutContacts, binding_layoutCutlery, binding_layoutDelivery,
          binding_layoutPayment, binding_layoutSummary, binding_layoutTime, layoutUnauthorized,
          order, paymentDivider, binding_paymentInfo, binding_pricesSummary, scrollView,
          summaryDivider, timeDivider, toolbar, verticalEnd, verticalStart);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, for example
    // ending in id/toolbar when the toolbar was absent, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
