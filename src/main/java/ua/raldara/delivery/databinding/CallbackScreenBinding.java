/*
 * Holds typed references to the views of the callback_screen layout, so callers can reach them
 * without their own ID lookups. An instance comes from one of the two inflate methods or from bind
 * on an already inflated root, and both inflate paths end in bind. bind looks up all twelve child
 * views in a fixed order and calls the private constructor only after every lookup succeeds. If
 * any view is missing it throws, so every public field of a returned instance is set. The
 * emailContainer entry is a nested binding built from an included layout's root.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;

public final class CallbackScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnCallSimple;

  @NonNull
  public final View callImage;

  @NonNull
  public final TextView callNumber;

  @NonNull
  public final TextView callNumberHelper;

  /**
   * Not a View but a SocialLinksItemBinding, which bind builds from the view found under
   * R.id.emailContainer.
   */
  @NonNull
  public final SocialLinksItemBinding emailContainer;

  @NonNull
  public final RelativeLayout rateUsContainer;

  @NonNull
  public final RecyclerView socialList;

  @NonNull
  public final TextView socialTitle;

  @NonNull
  public final RecyclerView supportSocialList;

  @NonNull
  public final TextView supportTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private CallbackScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCall,
      @NonNull TextView btnCallSimple, @NonNull View callImage, @NonNull TextView callNumber,
      @NonNull TextView callNumberHelper, @NonNull SocialLinksItemBinding emailContainer,
      @NonNull RelativeLayout rateUsContainer, @NonNull RecyclerView socialList,
      @NonNull TextView socialTitle, @NonNull RecyclerView supportSocialList,
      @NonNull TextView supportTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCallSimple = btnCallSimple;
    this.callImage = callImage;
    this.callNumber = callNumber;
    this.callNumberHelper = callNumberHelper;
    this.emailContainer = emailContainer;
    this.rateUsContainer = rateUsContainer;
    this.socialList = socialList;
    this.socialTitle = socialTitle;
    this.supportSocialList = supportSocialList;
    this.supportTitle = supportTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent; the
    // parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.callback_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallbackScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block, skipping the return and reaching the throw with
    // id still naming the failed view; because lookups run in a fixed order, missing btnCall and
    // toolbar together report only btnCall.
    missingId: {
      id = R.id.btnCall;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCallSimple;
      TextView btnCallSimple = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSimple == null) {
        break missingId;
      }

      id = R.id.callImage;
      View callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.callNumber;
      TextView callNumber = ViewBindings.findChildViewById(rootView, id);
      if (callNumber == null) {
        break missingId;
      }

      id = R.id.callNumberHelper;
      TextView callNumberHelper = ViewBindings.findChildViewById(rootView, id);
      if (callNumberHelper == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      View emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }
      // The include is bound right after it is found, so an exception from the nested bind
      // propagates before rateUsContainer is checked.
      SocialLinksItemBinding binding_emailContainer = SocialLinksItemBinding.bind(emailContainer);

      id = R.id.rateUsContainer;
      RelativeLayout rateUsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateUsContainer == null) {
        break missingId;
      }

      id = R.id.socialList;
      RecyclerView socialList = ViewBindings.findChildViewById(rootView, id);
      if (socialList == null) {
        break missingId;
      }

      id = R.id.socialTitle;
      TextView socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      id = R.id.supportSocialList;
      RecyclerView supportSocialList = ViewBindings.findChildViewById(rootView, id);
      if (supportSocialList == null) {
        break missingId;
      }

      id = R.id.supportTitle;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CallbackScreenBinding((ConstraintLayout) rootView, btnCall, btnCallSimple,
          callImage, callNumber, callNumberHelper, binding_emailContainer, rateUsContainer,
          socialList, socialTitle, supportSocialList, supportTitle, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
