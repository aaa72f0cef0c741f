/*
 * Holds the app's compile-time constants, grouped into nested objects that callers reach as
 * Const.Group.NAME, except the two companion values, which are read as Const.BASE_ENDPOINT and
 * Const.MAPS_METADATA_KEY. Nothing here holds state or needs any order of calls. Each const val is
 * inlined at the place that uses it, so a changed value takes effect only where that code is
 * recompiled.
 */
package ua.raldara.delivery.data

class Const {

    companion object {

        const val BASE_ENDPOINT = "graphql/"
        /**
         * Matches the meta-data name the Google Maps SDK reads its API key from in the Android
         * manifest.
         */
        const val MAPS_METADATA_KEY = "com.google.android.geo.API_KEY"
    }

    object RequestCode {

        const val SMS_KEY = 101
    }

    object IntentConst {

        const val START_MAIN_TO_OTHER = "start_other"
        const val PROFILE_MODEL_KEY = "profileModelKey"
    }

    object ResponseCode {

        const val OK = 200
        const val SERVER_ERROR = 500
        const val GRAPHQL_AUTHORIZATION_CODE = 506
        const val INTERNAL_ERROR_CODE = 505
        const val VALIDATION_EXCEPTION = 422
        const val SERVICE_UNAVAILABLE = 503
        /**
         * Unlike the other codes here, this is not a three-digit HTTP status value.
         */
        const val ERROR_CHECKOUT_NEED_TO_EXIT = 8001
    }

    object Delay {

        /**
         * Values are milliseconds, as the names show: SEC_0_750 is 750 ms.
         */
        const val SEC_1 = 1000L
        const val SEC_0_750 = 750L
        const val SEC_0_500 = 500L
        const val SEC_0_250 = 250L
        const val SEC_0_150 = 150L
    }

    object Validation {

        /**
         * The escaped backslash in the literal makes a backslash one of the allowed characters,
         * along with the quote marks, the space and the hyphen.
         */
        const val NAME_ALLOWED_SPECIAL_SYMBOLS = "'`’ʼ\\ -"
    }

    object DefaultConst {

        const val OTP_RESEND_DELAY = 30L
        const val PHONE_LENGTH = 15
        const val MAX_COMMENT_LINES = 5
        const val MAX_NAME_LENGTH = 100
        const val MIN_NAME_LENGTH = 2
        const val MAX_RATING_STARS = 5
        const val MIN_ZOOM = 6.0
        const val MAX_VISIBLE_DISTANCE = 30000
        const val DEFAULT_ZOOM = 19.0
        const val FALLBACK_FILL_COLOR = "#66A016D9" // alpha+hex
        const val FALLBACK_STROKE_COLOR = "#806400D9" // alpha+hex
        const val FALLBACK_FILL_ALPHA = 0.3f
        /**
         * Same string as FALLBACK_STROKE_COLOR; the secondary fill differs from
         * FALLBACK_FILL_COLOR only in letter case.
         */
        const val FALLBACK_STROKE_COLOR_SECONDARY = "#806400D9"
        const val FALLBACK_FILL_COLOR_SECONDARY = "#66a016d9"

        const val COUNTRY_CODE = "UA"
        const val CURRENCY = "UAH"
        const val DEFAULT_LOCALE = "ua_UK"

        const val UNDEFINED_VALUE = -1
        /**
         * Same value as AddressConst.CUSTOM_ATTR_COURIER_VALUE.
         */
        const val SHIPPING_METHOD_DELIVERY = "courier_courier"
        const val SHIPPING_METHOD_SELF_GET = "selfget_selfget"
        /**
         * Boolean flags are kept as the strings "1" and "0", not as Kotlin Booleans.
         */
        const val BOOLEAN_TRUE = "1"
        const val BOOLEAN_FALSE = "0"

        // OTHER
        const val KYIV_CITY_ID = "51"
        const val DEFAULT_PAGINATION_PAGE_LIMIT = 10
        const val DEFAULT_ORDERS_PAGINATION_LIMIT = 20
    }

    object FirebaseDefaultConfig {

        const val MINIMAL_VERSION_CONFIG_PARAMETER = "minimalSupportedAppVersionAndroid"
        const val ACTUAL_VERSION_CONFIG_PARAMETER = "actualAppVersionAndroid"
    }

    object PhoneConst {

        const val PHONE_WITHOUT_CODE_LENGTH = 10
        /**
         * This prefix plus a 10-digit local number gives a 12-digit phone string.
         */
        const val PHONE_PREFIX = "38"
        const val PHONE_EMOJI = "📞"
    }

    object BannerConst {

        const val PRODUCT_TYPE = "product"
        const val CATEGORY_TYPE = "category"
        const val DEFAULT_TYPE = "default"
    }

    object AddressConst {

        const val CUSTOM_ATTR_COURIER_VALUE = "courier_courier"
        const val CUSTOM_ATTR_SHIPPING_METHOD = "shipping_method"
    }

    object FilterConst {

        // TYPES
        const val FILTER_TYPE_SELECT = "select"
        const val FILTER_TYPE_MULTISELECT = "multiselect"
        const val FILTER_TYPE_BOOLEAN = "boolean"
        const val FILTER_TYPE_PRICE = "price"
        const val FILTER_TYPE_SKU = "sku"

        // ATTRIBUTE CODE
        const val ATTRIBUTE_CODE_PRICE = "price"

        const val CATEGORY_UID = "category_uid"
        const val CATEGORY_ID = "category_id"
    }
}
