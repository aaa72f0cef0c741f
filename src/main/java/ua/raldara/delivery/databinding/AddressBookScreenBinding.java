/*
 * Binds the address_book_screen layout: a toolbar, a card showing city, delivery method and
 * address, a list of further addresses, an add button inside its container, and two included
 * sub-layouts. inflate builds the tree and hands it to bind, which resolves fifteen children one
 * at a time and wraps the two included roots in their own binding classes, so callers reach their
 * children through emptyAddressBook and skeleton instead of plain views. Any absent child stops
 * construction with a NullPointerException naming the missing id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ua.raldara.delivery.R;

/**
 * The Address book screen binding class.
 */
public final class AddressBookScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton addNewAddress;
    public final FrameLayout addNewAddressButtonContainer;
    public final RecyclerView additionAddresses;
    public final TextView additionDeliveryTittle;
    /**
     * Typed as plain View, so bind only checks that a view with this id exists, not its class.
     */
    public final View additionalDivider;
    public final TextView city;
    public final MaterialCardView defaultAddressCard;
    /**
     * Plain View like additionalDivider; any widget type carrying this id is accepted.
     */
    public final View defaultAddressEdit;
    public final TextView defaultAddressTitle;
    public final TextView deliveryAddress;
    public final TextView deliveryMethod;
    public final TextView edit;
    /**
     * Nested binding for the included empty-screen layout; by the time this object exists its
     * three children have already been resolved.
     */
    public final AddressBookEmptyScreenBinding emptyAddressBook;
    /**
     * Nested binding for the included skeleton layout, whose eight children are resolved during
     * this screen's bind.
     */
    public final AddressBookSkeletonBinding skeleton;
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup succeeded; no field of a constructed binding is null.
     */
    private AddressBookScreenBinding(ConstraintLayout rootView, MaterialButton addNewAddress,
                                     FrameLayout addNewAddressButtonContainer, RecyclerView additionAddresses,
                                     TextView additionDeliveryTittle, View additionalDivider, TextView city,
                                     MaterialCardView defaultAddressCard, View defaultAddressEdit,
                                     TextView defaultAddressTitle, TextView deliveryAddress, TextView deliveryMethod,
                                     TextView edit, AddressBookEmptyScreenBinding emptyAddressBook,
                                     AddressBookSkeletonBinding skeleton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addNewAddress = addNewAddress;
        this.addNewAddressButtonContainer = addNewAddressButtonContainer;
        this.additionAddresses = additionAddresses;
        this.additionDeliveryTittle = additionDeliveryTittle;
        this.additionalDivider = additionalDivider;
        this.city = city;
        this.defaultAddressCard = defaultAddressCard;
        this.defaultAddressEdit = defaultAddressEdit;
        this.defaultAddressTitle = defaultAddressTitle;
        this.deliveryAddress = deliveryAddress;
        this.deliveryMethod = deliveryMethod;
        this.edit = edit;
        this.emptyAddressBook = emptyAddressBook;
        this.skeleton = skeleton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressBookScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from the inflater; the overload below is
        // needed when the view must fit a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressBookScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if any, only supplies layout params here because attach is false; attaching
        // happens explicitly on the next lines.
        View root = inflater.inflate(R.layout.address_book_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressBookScreenBinding bind(@NonNull View rootView) {
        // Tracks the id under search so that, when the chain breaks, the error reports the first
        // id that failed.
        int id;
        missingId: {
            id = R.id.addNewAddress;
            // Lookups run in a fixed order and the first null decides the reported id; with both
            // addNewAddress and toolbar absent, only addNewAddress appears in the message.
            MaterialButton addNewAddress = ViewBindings.findChildViewById(rootView, id);
            if (addNewAddress != null) {
                id = R.id.addNewAddressButtonContainer;
                FrameLayout addNewAddressButtonContainer = ViewBindings.findChildViewById(rootView, id);
                if (addNewAddressButtonContainer != null) {
                    id = R.id.additionAddresses;
                    RecyclerView additionAddresses = ViewBindings.findChildViewById(rootView, id);
                    if (additionAddresses != null) {
                        id = R.id.additionDeliveryTittle;
                        TextView additionDeliveryTittle = ViewBindings.findChildViewById(rootView, id);
                        if (additionDeliveryTittle != null) {
                            id = R.id.additionalDivider;
                            View additionalDivider = ViewBindings.findChildViewById(rootView, id);
                            if (additionalDivider != null) {
                                id = R.id.city;
                                TextView city = ViewBindings.findChildViewById(rootView, id);
                                if (city != null) {
                                    id = R.id.defaultAddressCard;
                                    MaterialCardView defaultAddressCard = ViewBindings.findChildViewById(rootView, id);
                                    if (defaultAddressCard != null) {
                                        id = R.id.defaultAddressEdit;
                                        View defaultAddressEdit = ViewBindings.findChildViewById(rootView, id);
                                        if (defaultAddressEdit != null) {
                                            id = R.id.defaultAddressTitle;
                                            TextView defaultAddressTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (defaultAddressTitle != null) {
                                                id = R.id.deliveryAddress;
                                                TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
                                                if (deliveryAddress != null) {
                                                    id = R.id.deliveryMethod;
                                                    TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
                                                    if (deliveryMethod != null) {
                                                        id = R.id.edit;
                                                        TextView edit = ViewBindings.findChildViewById(rootView, id);
                                                        if (edit != null) {
                                                            id = R.id.emptyAddressBook;
                                                            // Found as a generic View because the included
                                                            // layout is bound separately on the next line.
                                                            View emptyAddressBook = ViewBindings.findChildViewById(rootView, id);
                                                            if (emptyAddressBook != null) {
                                                                // Runs at once, before skeleton and toolbar are
                                                                // checked; if a child inside the included view is
                                                                // absent, that bind throws with the child's id, for
                                                                // example R.id.textHint rather than
                                                                // R.id.emptyAddressBook, and none of the later
                                                                // lookups here run.
                                                                AddressBookEmptyScreenBinding binding =
                                                                        AddressBookEmptyScreenBinding.bind(emptyAddressBook);
                                                                id = R.id.skeleton;
                                                                View skeleton = ViewBindings.findChildViewById(rootView, id);
                                                                if (skeleton != null) {
                                                                    // Same pattern as the empty screen: the skeleton's
                                                                    // own eight lookups run now, and a missing one
                                                                    // throws with that inner id before toolbar is looked
                                                                    // up.
                                                                    AddressBookSkeletonBinding skeletonBinding =
                                                                            AddressBookSkeletonBinding.bind(skeleton);
                                                                    id = R.id.toolbar;
                                                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbar != null) {
                                                                        // Every lookup succeeded; the root must be a
                                                                        // ConstraintLayout or this cast throws
                                                                        // ClassCastException, even though all children were
                                                                        // found.
                                                                        return new AddressBookScreenBinding((ConstraintLayout) rootView,
                                                                                addNewAddress, addNewAddressButtonContainer, additionAddresses,
                                                                                additionDeliveryTittle, additionalDivider, city, defaultAddressCard,
                                                                                defaultAddressEdit, defaultAddressTitle, deliveryAddress, deliveryMethod,
                                                                                edit, binding, skeletonBinding, toolbar);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only through a failed null check; the successful path always returns inside
            // the nested ifs.
            break missingId;
        }
        // Resolves the int left in id to its resource name, so a missing toolbar yields a message
        // naming the toolbar id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
