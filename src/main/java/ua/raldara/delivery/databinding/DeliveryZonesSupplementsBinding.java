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

import com.google.android.material.card.MaterialCardView;

import ua.raldara.delivery.R;

/**
 * A view binding class for the 'delivery_zones_supplements' layout file.
 */
public final class DeliveryZonesSupplementsBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * A subtitle text view in the delivery zones supplements layout.
     */
    public final TextView subtitle;
    /**
     * A supplements recyclerview in the delivery zones supplements layout.
     */
    public final RecyclerView supplements;
    /**
     * A supplements card in the delivery zones supplements layout.
     */
    public final MaterialCardView supplementsCard;
    /**
     * A title text view in the delivery zones supplements layout.
     */
    public final TextView title;

    /**
     * Instances come only from bind, which throws before reaching this constructor if any view is
     * absent. Every field is therefore non-null.
     */
    private DeliveryZonesSupplementsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitle, @NonNull RecyclerView supplements,
            @NonNull MaterialCardView supplementsCard, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.supplements = supplements;
        this.supplementsCard = supplementsCard;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the same ConstraintLayout that bind was given.
        return rootView;
    }

    /**
     * Inflates a new instance of the DeliveryZonesSupplementsBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of DeliveryZonesSupplementsBinding layout.
     */
    @NonNull
    public static DeliveryZonesSupplementsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params until a
        // container adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the DeliveryZonesSupplementsBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether to attach the layout to the parent view.
     * @return A new instance of DeliveryZonesSupplementsBinding layout.
     */
    @NonNull
    public static DeliveryZonesSupplementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. The root is added by hand
        // below so that bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.delivery_zones_supplements, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to a new instance of DeliveryZonesSupplementsBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of DeliveryZonesSupplementsBinding.
     */
    @NonNull
    public static DeliveryZonesSupplementsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it holding the ID of the first
        // missing view. Later views are not checked.
        missingId: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.supplements;
            RecyclerView supplements = ViewBindings.findChildViewById(rootView, id);
            if (supplements == null) {
                break missingId;
            }

            id = R.id.supplementsCard;
            MaterialCardView supplementsCard = ViewBindings.findChildViewById(rootView, id);
            if (supplementsCard == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This fails with ClassCastException if the bound root is not a ConstraintLayout.
            return new DeliveryZonesSupplementsBinding((ConstraintLayout) rootView, subtitle,
                    supplements, supplementsCard, title);
        }
        // Only a break reaches here. The full resource name makes the message point at the exact
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
