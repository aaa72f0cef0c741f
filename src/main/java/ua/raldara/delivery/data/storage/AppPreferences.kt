/*
 * Wraps one SharedPreferences instance as typed properties for session credentials, cart ids,
 * locale, region, addresses, notification state and UI flags. Most properties read and write
 * through delegates from the preference helper extensions. Addresses are kept as Gson JSON, and
 * the region type is kept by enum name. Writing selectedAddress also assigns the same value to the
 * self-get or delivery address property, so those three properties are linked. clear wipes every
 * key except the app locale.
 */
package ua.raldara.delivery.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingModes
import ua.raldara.delivery.presentation.model.location.RegionType
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.preference.delegates
import ua.raldara.delivery.tools.preference.putEnum

class AppPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * Created once at construction and reused by clearToken, so every clearToken call goes through
     * this same editor instance.
     */
    private val editor = sharedPreferences.edit()
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Token and secret are nullable, so a missing key reads as null rather than an empty string.
     */
    var token by sharedPreferences.delegates.stringNullable(key = TOKEN)
    var secret by sharedPreferences.delegates.stringNullable(key = SECRET)
    /**
     * commit writes synchronously and returns whether the write succeeded, which this function
     * passes back to the caller.
     */
    fun clearToken() = editor.remove(TOKEN).commit()
    fun clearSecret() {
        sharedPreferences.edit {
            remove(SECRET)
        }
    }
    var customerCartId by sharedPreferences.delegates.stringNullable(key = CART_ID)
    var anonymousCartId by sharedPreferences.delegates.string()
    /**
     * Falls back to "ua_UK" until a locale has been saved.
     */
    var selectedAppLocale by sharedPreferences.delegates.string("ua_UK", APP_LOCALE_VALUE)

    var currentRegionHeader: String? by sharedPreferences.delegates.stringNullable(key = CURRENT_REGION_HEADER)
    var selectedRegionHeader: String? by sharedPreferences.delegates.stringNullable()

    // Stored by enum name; lookup ignores case and fails on unknown names
    var currentRegionType: RegionType? by with<_, ReadWriteProperty<Any, RegionType?>>(sharedPreferences.delegates) {
        create<RegionType?>(
            null,
            null,
            getter = { key: String, defaultValue: RegionType? ->
                val stored = pref.getString(key, null)
                if (stored != null) {
                    // Stored names match case-insensitively, so "Abc" and "ABC" both resolve to an
                    // enum named ABC. A stored name with no matching enum throws instead of
                    // returning null.
                    RegionType.values().firstOrNull { it.name.equals(stored, ignoreCase = true) }
                        ?: throw IllegalArgumentException("no value for key $stored")
                } else {
                    // Reached only when the key is absent, giving the null default passed to
                    // create.
                    defaultValue
                }
            },
            setter = { key: String, value: RegionType? ->
                pref.edit().putString(key, value?.name)
            }
        )
    }

    var regionId: String? by sharedPreferences.delegates.stringNullable()

    // Saving an address also stores it as the self-get or the delivery address
    var selectedAddress: LocationPicker2SelectedAddress? by with<_, ReadWriteProperty<Any, LocationPicker2SelectedAddress?>>(sharedPreferences.delegates) {
        // Gson returns null for a missing key, so the getter then falls back to the null default.
        create<LocationPicker2SelectedAddress?>(
            null,
            null,
            getter = { key: String, defaultValue: LocationPicker2SelectedAddress? ->
                Gson().fromJson(pref.getString(key, null), LocationPicker2SelectedAddress::class.java) ?: defaultValue
            },
            setter = { key: String, value: LocationPicker2SelectedAddress? ->
                if (value?.isSelfGet == true) {
                    selectedSelfGetAddress = value
                } else {
                    selectedDeliveryGetAddress = value
                }
                pref.edit().putString(key, Gson().toJson(value))
            }
        )
    }

    /**
     * Written directly or as a side effect of setting selectedAddress with a non-self-get or null
     * value.
     */
    var selectedDeliveryGetAddress: LocationPicker2SelectedAddress? by with<_, ReadWriteProperty<Any, LocationPicker2SelectedAddress?>>(sharedPreferences.delegates) {
        create<LocationPicker2SelectedAddress?>(
            null,
            null,
            getter = { key: String, defaultValue: LocationPicker2SelectedAddress? ->
                Gson().fromJson(pref.getString(key, null), LocationPicker2SelectedAddress::class.java) ?: defaultValue
            },
            setter = { key: String, value: LocationPicker2SelectedAddress? ->
                pref.edit().putString(key, Gson().toJson(value))
            }
        )
    }

    /**
     * Written directly or as a side effect of setting selectedAddress when isSelfGet is true.
     */
    var selectedSelfGetAddress: LocationPicker2SelectedAddress? by with<_, ReadWriteProperty<Any, LocationPicker2SelectedAddress?>>(sharedPreferences.delegates) {
        create<LocationPicker2SelectedAddress?>(
            null,
            null,
            getter = { key: String, defaultValue: LocationPicker2SelectedAddress? ->
                Gson().fromJson(pref.getString(key, null), LocationPicker2SelectedAddress::class.java) ?: defaultValue
            },
            setter = { key: String, value: LocationPicker2SelectedAddress? ->
                pref.edit().putString(key, Gson().toJson(value))
            }
        )
    }



    var locationConfirmSkipped by sharedPreferences.delegates.boolean()

    var storeCode by sharedPreferences.delegates.stringNullable()
    var fcmToken by sharedPreferences.delegates.stringNullable()
    var fcmLastSubscribeTimestamp by sharedPreferences.delegates.long()

    /**
     * These flags default to false when unset. isFirstStart is the exception and defaults to true.
     */
    var isIntroductionViewed by sharedPreferences.delegates.boolean(false)
    var isRegistrationSkipped by sharedPreferences.delegates.boolean(false)
    var isInfoPopupShown by sharedPreferences.delegates.boolean(false)
    var isFirstStart by sharedPreferences.delegates.boolean(true)
    var lastNotificationStatusSent by sharedPreferences.delegates.boolean(false)

    var userPhone by sharedPreferences.delegates.string()

    fun getSelectedDisplayingMode(): ProductsDisplayingModes {
        // Returns -1 when the key is missing, which acts as the "never chosen" marker.
        val selected = sharedPreferences.getInt(DISPLAYING_MODE, -1)
        return if (selected >= 0) {
            // Treats the stored int as an ordinal. For example, 1 gives the second enum constant,
            // and a value past the last ordinal throws ArrayIndexOutOfBoundsException.
            ProductsDisplayingModes.values()[selected]
        } else {
            // Used when no mode has been saved.
            ProductsDisplayingModes.CARD
        }
    }

    fun setSelectedDisplayingMode(value: ProductsDisplayingModes){
        sharedPreferences.putEnum(DISPLAYING_MODE, value)
    }

    fun clear() {
        // The locale is read before wiping so it can survive the clear. For example, a saved
        // "en_US" is restored after every other key is removed.
        val locale = selectedAppLocale
        sharedPreferences.edit {
            clear()
        }
        // Runs after the wipe. Without this line the locale would fall back to the "ua_UK"
        // default.
        selectedAppLocale = locale
    }

    companion object {
        private const val APP_LOCALE_VALUE = "app_locale"
        private const val CART_ID = "cart_id"
        private const val DISPLAYING_MODE = "displaying_mode"
        /**
         * TOKEN and CURRENT_REGION_HEADER are public, so code outside this class can refer to
         * those keys, for example in change listeners.
         */
        const val TOKEN = "token"
        private const val SECRET = "secret"
        const val CURRENT_REGION_HEADER = "currentRegionHeader"
    }
}
