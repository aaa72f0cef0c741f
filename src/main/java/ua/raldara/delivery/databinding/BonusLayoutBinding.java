/*
 * Holds the bonus_layout tree: a LinearLayout root with two CardView blocks, text views for
 * balance, currency, current percent and their hints, and a plain View for the arrow. Both inflate
 * overloads create the tree and pass it to bind. bind checks nine children by id, one after
 * another, and then wraps the root. The root is stored twice, as the private rootView that getRoot
 * returns and as the public bonusLayout field. A missing child ends bind with a
 * NullPointerException that names its id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

/**
 * This class wraps the R.layout.bonus_layout layout file, allowing to access all child
 * views, even the ones with identifiers, and instantiate it either from an
 * inflater for an existing view hierarchy or inflate a new view hierarchy.
 */
@SuppressWarnings("unused")
public final class BonusLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bonusLayout points to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusBalance;

  @NonNull
  public final TextView bonusBalanceCurrency;

  @NonNull
  public final TextView bonusBalanceHint;

  @NonNull
  public final CardView bonusCard;

  /**
   * Not a child lookup: bind fills this by casting the root, so it and getRoot always return one
   * object.
   */
  @NonNull
  public final LinearLayout bonusLayout;

  @NonNull
  public final CardView bonusPercent;

  @NonNull
  public final TextView currentPercent;

  @NonNull
  public final TextView currentPercentHint;

  @NonNull
  public final TextView currentPercentSign;

  /**
   * Typed only as View, so any view type under this id satisfies bind, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View rightArrow;

  /**
   * Takes the root twice, as rootView and as bonusLayout; bind passes the same cast root for both,
   * and argument order must match its return statement.
   */
  private BonusLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bonusBalance,
      @NonNull TextView bonusBalanceCurrency, @NonNull TextView bonusBalanceHint,
      @NonNull CardView bonusCard, @NonNull LinearLayout bonusLayout,
      @NonNull CardView bonusPercent, @NonNull TextView currentPercent,
      @NonNull TextView currentPercentHint, @NonNull TextView currentPercentSign,
      @NonNull View rightArrow) {
    this.rootView = rootView;
    this.bonusBalance = bonusBalance;
    this.bonusBalanceCurrency = bonusBalanceCurrency;
    this.bonusBalanceHint = bonusBalanceHint;
    this.bonusCard = bonusCard;
    this.bonusLayout = bonusLayout;
    this.bonusPercent = bonusPercent;
    this.currentPercent = currentPercent;
    this.currentPercentHint = currentPercentHint;
    this.currentPercentSign = currentPercentSign;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the inflated root then gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the returned view is the new root;
    // attaching happens only through addView on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bonus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the first missing child;
    // the order is bonusBalance through rightArrow as written, and later gaps go unreported.
    missingId: {
      id = R.id.bonusBalance;
      TextView bonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalance == null) {
        break missingId;
      }

      id = R.id.bonusBalanceCurrency;
      TextView bonusBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.bonusBalanceHint;
      TextView bonusBalanceHint = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalanceHint == null) {
        break missingId;
      }

      id = R.id.bonusCard;
      CardView bonusCard = ViewBindings.findChildViewById(rootView, id);
      if (bonusCard == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for; a root of another type fails here with
      // a ClassCastException before bonusPercent and the later children are looked up.
      LinearLayout bonusLayout = (LinearLayout) rootView;

      id = R.id.bonusPercent;
      CardView bonusPercent = ViewBindings.findChildViewById(rootView, id);
      if (bonusPercent == null) {
        break missingId;
      }

      id = R.id.currentPercent;
      TextView currentPercent = ViewBindings.findChildViewById(rootView, id);
      if (currentPercent == null) {
        break missingId;
      }

      id = R.id.currentPercentHint;
      TextView currentPercentHint = ViewBindings.findChildViewById(rootView, id);
      if (currentPercentHint == null) {
        break missingId;
      }

      id = R.id.currentPercentSign;
      TextView currentPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (currentPercentSign == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      // Checked like the text views even though only the View type is needed, so a missing arrow
      // still aborts the whole bind.
      View rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new BonusLayoutBinding((LinearLayout) rootView, bonusBalance, bonusBalanceCurrency,
          bonusBalanceHint, bonusCard, bonusLayout, bonusPercent, currentPercent,
          currentPercentHint, currentPercentSign, rightArrow);
    }
    // Turns the missing integer id into its package-qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
