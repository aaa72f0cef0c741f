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

/**
 * A view binding class for the 'dialog_fill_profile_request' layout file.
 */
public final class DialogFillProfileRequestBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * A cancel text view in the profile dialog layout.
     */
    public final TextView cancel;
    /**
     * A fill text view in the profile dialog layout.
     */
    public final TextView fill;
    /**
     * A image view in the profile dialog layout.
     */
    public final ImageView imageView2;
    /**
     * A text view in the profile dialog layout.
     */
    public final TextView textView;
    /**
     * A text view 2 in the profile dialog layout.
     */
    public final TextView textView2;

    /**
     * Private so that instances exist only after bind has found all five views, which keeps every
     * field non-null.
     */
    private DialogFillProfileRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancel, @NonNull TextView fill, @NonNull ImageView imageView2,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.fill = fill;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the ConstraintLayout root passed in to bind.
        return rootView;
    }

    /**
     * Inflates a new instance of the DialogFillProfileRequestBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of DialogFillProfileRequestBinding layout.
     */
    @NonNull
    public static DialogFillProfileRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not resolved until the view is added
        // to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the DialogFillProfileRequestBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether to attach the layout to the parent view.
     * @return A new instance of DialogFillProfileRequestBinding layout.
     */
    @NonNull
    public static DialogFillProfileRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. The root is attached by hand so that
        // bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.dialog_fill_profile_request, parent, false);
        // A null parent together with attachToParent true throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to a new instance of DialogFillProfileRequestBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of DialogFillProfileRequestBinding.
     */
    @NonNull
    public static DialogFillProfileRequestBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so after a break, id names the first missing
        // view. Any views after it are not checked.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.fill;
            TextView fill = ViewBindings.findChildViewById(rootView, id);
            if (fill == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // This throws ClassCastException unless the root is a ConstraintLayout.
            return new DialogFillProfileRequestBinding((ConstraintLayout) rootView, cancel, fill,
                    imageView2, textView, textView2);
        }
        // Reached only after a break. getResourceName turns the numeric ID into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
