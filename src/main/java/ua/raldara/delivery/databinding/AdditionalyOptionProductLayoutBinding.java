/*
 * Wraps the additionaly_option_product_layout layout, which consists of a single TextInputLayout
 * acting as both root and menu. Each inflate overload inflates the layout and passes the result to
 * bind, which casts it and stores the same reference in both fields.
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
 * The Additionaly option product layout binding class.
 */
public final class AdditionalyOptionProductLayoutBinding implements ViewBinding {
    private final TextInputLayout rootView;
    /**
     * Not a child lookup: it is the root view itself, so changing menu changes getRoot as well.
     */
    public final TextInputLayout menu;

    private AdditionalyOptionProductLayoutBinding(TextInputLayout rootView, TextInputLayout menu) {
        this.rootView = rootView;
        this.menu = menu;
    }

    @NonNull
    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdditionalyOptionProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdditionalyOptionProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching; parent, when given, only supplies
        // layout params, and attaching is done on the next lines.
        View root = inflater.inflate(R.layout.additionaly_option_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdditionalyOptionProductLayoutBinding bind(@NonNull View rootView) {
        // Checked before the cast so a null argument gives a clear message instead of a failure
        // inside the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Cast rather than looked up, so any root type other than TextInputLayout throws
        // ClassCastException here.
        TextInputLayout additionalyTypeMenu = (TextInputLayout) rootView;
        return new AdditionalyOptionProductLayoutBinding((TextInputLayout) rootView, additionalyTypeMenu);
    }
}
