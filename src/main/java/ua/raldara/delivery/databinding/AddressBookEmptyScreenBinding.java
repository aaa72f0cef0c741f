/*
 * Binds the address_book_empty_screen layout, a RelativeLayout holding an ImageView and two
 * TextViews. inflate creates the tree and delegates to bind, which looks up the three children in
 * a fixed order and returns a binding only when all of them exist. AddressBookScreenBinding calls
 * bind on its included view of this layout, so a failure here aborts that screen's binding too.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

/**
 * The Address book empty screen binding class.
 */
public final class AddressBookEmptyScreenBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView emptyIcon;
    public final TextView text;
    public final TextView textHint;

    private AddressBookEmptyScreenBinding(RelativeLayout rootView, ImageView emptyIcon, TextView text, TextView textHint) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.text = text;
        this.textHint = textHint;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressBookEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressBookEmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_book_empty_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressBookEmptyScreenBinding bind(@NonNull View rootView) {
        // Always holds the id currently being searched; when a lookup returns null it is left on
        // that id so the message below names exactly the absent view.
        int id;
        missingId: {
            id = R.id.emptyIcon;
            // findChildViewById searches below rootView and returns null when no view has the id,
            // which is what each check relies on.
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = R.id.textHint;
                    TextView textHint = ViewBindings.findChildViewById(rootView, id);
                    if (textHint != null) {
                        // All three children were found; the root must still be a RelativeLayout
                        // or this cast throws ClassCastException.
                        return new AddressBookEmptyScreenBinding((RelativeLayout) rootView, emptyIcon, text,
                                textHint);
                    }
                }
            }
            // Reached only when some lookup returned null, skipping the return and jumping to the
            // error below.
            break missingId;
        }
        // Turns the int id into its resource name; if only textHint is absent, the first two
        // checks pass, id still equals R.id.textHint, and the exception names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
