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
 * A view binding class for the 'dialog_grey_bottom_sheet_dialog_base' layout file.
 */
public final class DialogGreyBottomSheetDialogBaseBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final FrameLayout rootView;

    /**
     * A dialog container frame layout in the grey bottom sheet dialog base layout.
     */
    public final FrameLayout flDialogContainer;

    /**
     * Private so that every instance has a non-null flDialogContainer, which bind checks first.
     */
    private DialogGreyBottomSheetDialogBaseBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flDialogContainer) {
        this.rootView = rootView;
        this.flDialogContainer = flDialogContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // This returns the same FrameLayout root on every call.
        return rootView;
    }

    /**
     * Inflates a new instance of the DialogGreyBottomSheetDialogBaseBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of DialogGreyBottomSheetDialogBaseBinding layout.
     */
    @NonNull
    public static DialogGreyBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes wait until a container adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the DialogGreyBottomSheetDialogBaseBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether to attach the layout to the parent view.
     * @return A new instance of DialogGreyBottomSheetDialogBaseBinding layout.
     */
    @NonNull
    public static DialogGreyBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only determines the root's layout params. Attaching is done below so that
        // bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_grey_bottom_sheet_dialog_base, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to a new instance of DialogGreyBottomSheetDialogBaseBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of DialogGreyBottomSheetDialogBaseBinding.
     */
    @NonNull
    public static DialogGreyBottomSheetDialogBaseBinding bind(@NonNull View rootView) {
        // With a single required view there is only one possible missing ID, so this check and
        // throw take the place of a labeled block.
        int id = R.id.flDialogContainer;
        FrameLayout flDialogContainer = ViewBindings.findChildViewById(rootView, id);
        if (flDialogContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new DialogGreyBottomSheetDialogBaseBinding((FrameLayout) rootView, flDialogContainer);
    }
}
