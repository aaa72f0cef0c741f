/*
 * Shows one restaurant's details in a bottom sheet and lets the user get directions, call the
 * restaurant or open its details. The restaurant travels in the fragment arguments, while the
 * details callback lives only in a field set by getInstance. When the base class builds the
 * layout, setupLayout reads the restaurant from the arguments and shows or hides each row
 * depending on whether its text is empty. The direction and call buttons start external
 * activities, and the details button hands the restaurant back to the caller.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide

import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.reformatFullPhone
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.databinding.RestaurantInfoDialogLayoutBinding
import ua.raldara.delivery.tools.getCallNumberIntent
import ua.raldara.delivery.tools.getNavigationGoogleMapIntent
import ua.raldara.delivery.tools.placeholder

/**
 * The restaurant is kept in the arguments, so a dialog recreated by the system shows it again.
 * Every field below reads from it when the layout is set up.
 */
class RestaurantInfoBottomDialogFragment() :
    BaseBottomDialogFragment<RestaurantInfoDialogLayoutBinding>() {

    /**
     * Wraps the restaurant in a Bundle under RESTAURANT so it is saved along with the fragment's
     * arguments; the no-argument primary constructor remains for the system to use.
     */
    constructor(restaurant: RestaurantModel) : this() {
        arguments = bundleOf(RESTAURANT to restaurant)
    }

    /**
     * Decoded from the arguments on every access, not cached. It throws if the arguments are
     * missing or hold no restaurant under RESTAURANT.
     */
    private val restaurant: RestaurantModel
        get() = BundleCompat.getParcelable(requireArguments(), RESTAURANT, RestaurantModel::class.java)!!

    /**
     * Not stored in the arguments, so it is null unless getInstance set it on this instance; while
     * it is null the Details button is hidden.
     */
    private var onDetailClickedCallback: ((RestaurantModel) -> Unit)? = null

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RestaurantInfoDialogLayoutBinding =
        RestaurantInfoDialogLayoutBinding.inflate(inflater)

    /**
     * Every optional row is driven by an empty-string check. An empty phone hides the phone text,
     * the call button and the divider together.
     */
    override fun RestaurantInfoDialogLayoutBinding.setupLayout() {
        restaurantName.text = restaurant.name
        address.text = restaurant.address
        schedule.text = restaurant.formattedWorkTime
        phone.visibility = if (restaurant.phone.isNotEmpty()) View.VISIBLE else View.GONE
        // The formatted text is assigned even when the row is hidden, so the view always holds the
        // current restaurant's phone.
        phone.text = restaurant.phone.reformatFullPhone(getString(R.string.default_phone_mask_2))
        btnGetDirection.onSingleClick {
            val navigationIntent = getNavigationGoogleMapIntent(restaurant.location)
            // Starts navigation only if some installed app can handle the intent; otherwise the
            // tap does nothing.
            if (navigationIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(navigationIntent)
            }
        }
        restaurantPhoto.visibility =
            if (restaurant.image.isNotEmpty()) View.VISIBLE else View.GONE
        // The load is requested even when the image is empty and the photo view is gone.
        Glide.with(root).load(restaurant.image)
            .placeholder(R.drawable.banner_placeholder, restaurantPhoto).into(restaurantPhoto)
        metro.visibility = if (restaurant.nearestMetro.isNotEmpty()) View.VISIBLE else View.GONE
        metro.text = restaurant.nearestMetro
        locationHelperContainer.visibility =
            if (restaurant.shortDescription.isNotEmpty()) View.VISIBLE else View.GONE
        locationHelper.text = restaurant.shortDescription
        btnCall.visibility = if (restaurant.phone.isNotEmpty()) View.VISIBLE else View.GONE
        btnCall.onSingleClick {
            val callIntent = getCallNumberIntent(restaurant.phone)
            startActivity(callIntent)
        }
        phoneDivider.visibility = if (restaurant.phone.isNotEmpty()) View.VISIBLE else View.GONE
        // Visibility is decided once at setup, so the callback must be set before the layout is
        // built, as getInstance does.
        btnDetails.visibility = if (onDetailClickedCallback != null) View.VISIBLE else View.GONE
        btnDetails.onSingleClick {
            onDetailClickedCallback?.invoke(restaurant)
        }
    }

    companion object {
        private const val RESTAURANT = "restaurant"

        /**
         * This is the only path that attaches the details callback; a fragment made with the
         * one-argument constructor shows no Details button.
         */
        fun getInstance(restaurant: RestaurantModel, onDetailClick: (RestaurantModel) -> Unit) =
            RestaurantInfoBottomDialogFragment(restaurant).also {
                it.onDetailClickedCallback = onDetailClick
            }
    }

}
