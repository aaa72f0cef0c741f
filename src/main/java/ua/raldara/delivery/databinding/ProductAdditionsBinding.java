/*
 * Binds the layout product_additions, a LinearLayout with a divider, a RecyclerView, a TabLayout
 * and a TextView. inflate passes the new tree to bind, which checks all four ids and builds the
 * instance. additionDivider is typed as plain View, so any view class under that id is accepted.
 * The other three lookups are assigned to typed locals, so a view of another class under their ids
 * throws ClassCastException.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ua.raldara.delivery.R;

public final class ProductAdditionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so callers get only View methods on it.
     */
    @NonNull
    public final View additionDivider;

    @NonNull
    public final RecyclerView additions;

    @NonNull
    public final TabLayout additionsTabs;

    @NonNull
    public final TextView simpleAdditions;

    private ProductAdditionsBinding(@NonNull LinearLayout rootView, @NonNull View additionDivider,
            @NonNull RecyclerView additions, @NonNull TabLayout additionsTabs, @NonNull TextView simpleAdditions) {
        this.rootView = rootView;
        this.additionDivider = additionDivider;
        this.additions = additions;
        this.additionsTabs = additionsTabs;
        this.simpleAdditions = simpleAdditions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductAdditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Detached inflation followed by a manual addView; attachToParent true requires a non-null
     * parent.
     */
    @NonNull
    public static ProductAdditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(R.layout.product_additions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is additionDivider, additions, additionsTabs, simpleAdditions. Example: if
     * additionsTabs is absent, the first two lookups succeed and the message names additionsTabs.
     */
    @NonNull
    public static ProductAdditionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.additionDivider;
            View additionDivider = ViewBindings.findChildViewById(rootView, id);
            if (additionDivider == null) {
                break missingId;
            }

            id = R.id.additions;
            RecyclerView additions = ViewBindings.findChildViewById(rootView, id);
            if (additions == null) {
                break missingId;
            }

            id = R.id.additionsTabs;
            TabLayout additionsTabs = ViewBindings.findChildViewById(rootView, id);
            if (additionsTabs == null) {
                break missingId;
            }

            id = R.id.simpleAdditions;
            TextView simpleAdditions = ViewBindings.findChildViewById(rootView, id);
            if (simpleAdditions == null) {
                break missingId;
            }

            // Needs a LinearLayout root for the cast.
            return new ProductAdditionsBinding((LinearLayout) rootView, additionDivider, additions, additionsTabs,
                    simpleAdditions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
