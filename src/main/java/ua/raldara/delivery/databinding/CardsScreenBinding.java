/*
 * Binds the cards_screen layout: a ConstraintLayout root with an addCard LinearLayout, two
 * TextViews, the payCards RecyclerView and a MaterialToolbar. Callers get it by inflating or by
 * passing an already inflated root to bind. Either way, bind checks all five child IDs in order
 * and throws on the first one absent, so an instance is only created with every field non-null.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;

public final class CardsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCard;

  @NonNull
  public final TextView edit;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView payCards;

  @NonNull
  public final TextView paysHint;

  @NonNull
  public final MaterialToolbar toolbar;

  private CardsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addCard,
      @NonNull TextView edit, @NonNull RecyclerView payCards, @NonNull TextView paysHint,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.edit = edit;
    this.payCards = payCards;
    this.paysHint = paysHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of here past the constructor call; with edit absent, id holds
    // R.id.edit and addCard is the only view checked before it.
    missingId: {
      id = R.id.addCard;
      LinearLayout addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.payCards;
      RecyclerView payCards = ViewBindings.findChildViewById(rootView, id);
      if (payCards == null) {
        break missingId;
      }

      id = R.id.paysHint;
      TextView paysHint = ViewBindings.findChildViewById(rootView, id);
      if (paysHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CardsScreenBinding((ConstraintLayout) rootView, addCard, edit, payCards, paysHint,
          toolbar);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
