package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

/**
 * A view binding class for the 'dialog_filter_and_sorting_layout' layout file.
 */
public final class DialogFilterAndSortingLayoutBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * A confirm button in the filter and sorting dialog layout.
     */
    public final MaterialButton confirmButton;
    /**
     * A displaying recyclerview in the filter and sorting dialog layout.
     */
    public final RecyclerView rvDisplaying;
    /**
     * A filling recyclerview in the filter and sorting dialog layout.
     */
    public final RecyclerView rvFilling;
    /**
     * A filters recyclerview in the filter and sorting dialog layout.
     */
    public final RecyclerView rvFilters;
    /**
     * A sorting recyclerview in the filter and sorting dialog layout.
     */
    public final RecyclerView rvSorting;
    /**
     * A displaying title text view in the filter and sorting dialog layout.
     */
    public final TextView tvTitleDisplaying;
    /**
     * A filling title text view in the filter and sorting dialog layout.
     */
    public final TextView tvTitleFilling;
    /**
     * A filter title text view in the filter and sorting dialog layout.
     */
    public final TextView tvTitleFilter;
    /**
     * A sort title text view in the filter and sorting dialog layout.
     */
    public final TextView tvTitleSort;

    /**
     * Only bind calls this, after finding all nine views, so no public field can be null.
     */
    private DialogFilterAndSortingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton, @NonNull RecyclerView rvDisplaying,
            @NonNull RecyclerView rvFilling, @NonNull RecyclerView rvFilters,
            @NonNull RecyclerView rvSorting, @NonNull TextView tvTitleDisplaying,
            @NonNull TextView tvTitleFilling, @NonNull TextView tvTitleFilter,
            @NonNull TextView tvTitleSort) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.rvDisplaying = rvDisplaying;
        this.rvFilling = rvFilling;
        this.rvFilters = rvFilters;
        this.rvSorting = rvSorting;
        this.tvTitleDisplaying = tvTitleDisplaying;
        this.tvTitleFilling = tvTitleFilling;
        this.tvTitleFilter = tvTitleFilter;
        this.tvTitleSort = tvTitleSort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the ConstraintLayout root that bind was given.
        return rootView;
    }

    /**
     * Inflates a new instance of the DialogFilterAndSortingLayoutBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of DialogFilterAndSortingLayoutBinding layout.
     */
    @NonNull
    public static DialogFilterAndSortingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved until a container adds the
        // view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the DialogFilterAndSortingLayoutBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether to attach the layout to the parent view.
     * @return A new instance of DialogFilterAndSortingLayoutBinding layout.
     */
    @NonNull
    public static DialogFilterAndSortingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params. false stops the inflater from
        // returning the parent, so the layout root is what gets bound.
        View root = inflater.inflate(R.layout.dialog_filter_and_sorting_layout, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to a new instance of DialogFilterAndSortingLayoutBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of DialogFilterAndSortingLayoutBinding.
     */
    @NonNull
    public static DialogFilterAndSortingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the missing view. Views are
        // checked in field order, and if several are missing, only the first one is reported.
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The four lists are bound as RecyclerView. The matching layout elements must be
            // RecyclerView or a subclass, or the assignment fails with ClassCastException.
            id = R.id.rvDisplaying;
            RecyclerView rvDisplaying = ViewBindings.findChildViewById(rootView, id);
            if (rvDisplaying == null) {
                break missingId;
            }

            id = R.id.rvFilling;
            RecyclerView rvFilling = ViewBindings.findChildViewById(rootView, id);
            if (rvFilling == null) {
                break missingId;
            }

            id = R.id.rvFilters;
            RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvFilters == null) {
                break missingId;
            }

            id = R.id.rvSorting;
            RecyclerView rvSorting = ViewBindings.findChildViewById(rootView, id);
            if (rvSorting == null) {
                break missingId;
            }

            id = R.id.tvTitleDisplaying;
            TextView tvTitleDisplaying = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDisplaying == null) {
                break missingId;
            }

            id = R.id.tvTitleFilling;
            TextView tvTitleFilling = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFilling == null) {
                break missingId;
            }

            id = R.id.tvTitleFilter;
            TextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFilter == null) {
                break missingId;
            }

            id = R.id.tvTitleSort;
            TextView tvTitleSort = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSort == null) {
                break missingId;
            }

            // This requires a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new DialogFilterAndSortingLayoutBinding((ConstraintLayout) rootView, confirmButton,
                    rvDisplaying, rvFilling, rvFilters, rvSorting, tvTitleDisplaying,
                    tvTitleFilling, tvTitleFilter, tvTitleSort);
        }
        // Only a break reaches here. The full resource name identifies which of the nine views is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
