/*
 * Binds the layout product_label_layout, a LinearLayout holding two RecyclerViews, rvImageLabels
 * and rvTextLabels. inflate passes the new tree to bind, which requires both lists and checks the
 * image list first. A missing list ends bind with a NullPointerException naming that id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class ProductLabelLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The two lists are separate views, so each can have its own adapter.
     */
    @NonNull
    public final RecyclerView rvImageLabels;

    @NonNull
    public final RecyclerView rvTextLabels;

    private ProductLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImageLabels,
            @NonNull RecyclerView rvTextLabels) {
        this.rootView = rootView;
        this.rvImageLabels = rvImageLabels;
        this.rvTextLabels = rvTextLabels;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand; attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static ProductLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(R.layout.product_label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds rvImageLabels then rvTextLabels under rootView; if both are absent the message names
     * rvImageLabels.
     */
    @NonNull
    public static ProductLabelLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rvImageLabels;
            RecyclerView rvImageLabels = ViewBindings.findChildViewById(rootView, id);
            if (rvImageLabels == null) {
                break missingId;
            }

            id = R.id.rvTextLabels;
            RecyclerView rvTextLabels = ViewBindings.findChildViewById(rootView, id);
            if (rvTextLabels == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ProductLabelLayoutBinding((LinearLayout) rootView, rvImageLabels, rvTextLabels);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
