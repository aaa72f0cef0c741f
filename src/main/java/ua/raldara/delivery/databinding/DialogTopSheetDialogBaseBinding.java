/*
 * Wraps the dialog_top_sheet_dialog_base layout, a FrameLayout root with a nested FrameLayout
 * named flDialogContainer. bind finds that inner FrameLayout by ID and stores it, so it stays a
 * separate field from the root returned by getRoot.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.raldara.delivery.R;

public final class DialogTopSheetDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogContainer;

  private DialogTopSheetDialogBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDialogContainer) {
    this.rootView = rootView;
    this.flDialogContainer = flDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_top_sheet_dialog_base, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopSheetDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flDialogContainer;
      // Only views below rootView are searched, so the root FrameLayout itself never matches this
      // ID.
      FrameLayout flDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDialogContainer == null) {
        break missingId;
      }

      // The root must also be a FrameLayout; otherwise this cast throws ClassCastException.
      return new DialogTopSheetDialogBaseBinding((FrameLayout) rootView, flDialogContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
