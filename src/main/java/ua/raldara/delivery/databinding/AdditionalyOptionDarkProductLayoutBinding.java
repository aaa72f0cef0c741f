/*
 * Wraps the additionaly_option_dark_product_layout layout, whose root is itself a TextInputLayout,
 * so the binding holds one view under two names. Both inflate overloads end in bind, and bind can
 * also take a view that was inflated elsewhere. After either path, getRoot and menu return the
 * same object.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

/**
 * The Additionaly option dark product layout binding class.
 */
public final class AdditionalyOptionDarkProductLayoutBinding implements ViewBinding {
    private final TextInputLayout rootView;
    /**
     * Same instance as rootView, because bind passes the one cast view for both constructor
     * arguments.
     */
    public final TextInputLayout menu;

    private AdditionalyOptionDarkProductLayoutBinding(TextInputLayout rootView, TextInputLayout menu) {
        this.rootView = rootView;
        this.menu = menu;
    }

    @NonNull
    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdditionalyOptionDarkProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root
        // gets none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdditionalyOptionDarkProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater only reads layout params from parent; the view
        // is added explicitly below only when the caller asks for it.
        View root = inflater.inflate(R.layout.additionaly_option_dark_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdditionalyOptionDarkProductLayoutBinding bind(@NonNull View rootView) {
        // Fails early with the argument's name; a non-null root that is not a TextInputLayout
        // fails instead at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextInputLayout additionalyDarkTypeMenu = (TextInputLayout) rootView;
        return new AdditionalyOptionDarkProductLayoutBinding((TextInputLayout) rootView, additionalyDarkTypeMenu);
    }
}
