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

/**
 * A view binding class for the 'dialog_bottom_sheet_dialog_base' layout file.
 */
public final class DialogBottomSheetDialogBaseBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final FrameLayout rootView;

    /**
     * A dialog hat view in the bottom sheet dialog base layout.
     */
    public final View dialogHat;
    /**
     * A dialog container frame layout in the bottom sheet dialog base layout.
     */
    public final FrameLayout flDialogContainer;

    /**
     * Private so that every instance has passed the null checks in bind.
     */
    private DialogBottomSheetDialogBaseBinding(@NonNull FrameLayout rootView,
            @NonNull View dialogHat, @NonNull FrameLayout flDialogContainer) {
        this.rootView = rootView;
        this.dialogHat = dialogHat;
        this.flDialogContainer = flDialogContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the DialogBottomSheetDialogBaseBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of DialogBottomSheetDialogBaseBinding layout.
     */
    @NonNull
    public static DialogBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so its layout_ attributes wait until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the DialogBottomSheetDialogBaseBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether to attach the layout to the parent view.
     * @return A new instance of DialogBottomSheetDialogBaseBinding layout.
     */
    @NonNull
    public static DialogBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and returning the parent. Attaching is done
        // below, and bind always gets the layout root.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_dialog_base, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to a new instance of DialogBottomSheetDialogBaseBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of DialogBottomSheetDialogBaseBinding.
     */
    @NonNull
    public static DialogBottomSheetDialogBaseBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets the code after this block report which view was
        // missing. Of the two views, dialogHat is checked first.
        missingId: {
            id = R.id.dialogHat;
            View dialogHat = ViewBindings.findChildViewById(rootView, id);
            if (dialogHat == null) {
                break missingId;
            }

            id = R.id.flDialogContainer;
            FrameLayout flDialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (flDialogContainer == null) {
                break missingId;
            }

            // This requires a FrameLayout root and throws ClassCastException otherwise.
            return new DialogBottomSheetDialogBaseBinding((FrameLayout) rootView, dialogHat,
                    flDialogContainer);
        }
        // Reached only when a lookup breaks out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
