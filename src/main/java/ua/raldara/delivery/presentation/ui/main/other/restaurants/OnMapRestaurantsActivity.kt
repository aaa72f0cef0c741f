/*
 * Hosts the on-map restaurants screen. Its companion keeps the intent extra keys and helpers that
 * build launch intents and read the extras back. openForResult returns an intent flagged with
 * GET_DEPARTMENT for the caller to launch. open starts the screen directly, without that flag or a
 * region code.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.RestaurantsScreenBinding

class OnMapRestaurantsActivity : BaseActivity<RestaurantsScreenBinding>() {

    companion object {
        /**
         * Returns -1 when the result intent carries no department address id.
         */
        fun getResult(intent: Intent): Int {
            return intent.getIntExtra(DEPARTMENT_ADDRESS_ID, -1)
        }

        const val INITIAL_DEPARTMENT_ID = "initial-department-id"

        fun openForResult(
            context: Context,
            initialId: String? = null,
            regionCode: String? = null
        ): Intent {
            return Intent(context, OnMapRestaurantsActivity::class.java).apply {
                // Marks a launch that expects a department back; open never sets this flag.
                putExtra(GET_DEPARTMENT, true)
                putExtra(INITIAL_DEPARTMENT_ID, initialId)
                putExtra(REGION_CODE, regionCode)
            }
        }

        fun open(context: Context, initialId: String? = null) {
            val intent = Intent(context, OnMapRestaurantsActivity::class.java).apply {
                putExtra(INITIAL_DEPARTMENT_ID, initialId)
            }
            context.startActivity(intent)
        }


        /**
         * Returns null when the intent was built without an initial id, as open and openForResult
         * do by default.
         */
        fun getInitialDepartmentId(intent: Intent): String? {
            return intent.getStringExtra(INITIAL_DEPARTMENT_ID)
        }

        fun getRegionCode(intent: Intent): String? {
            return intent.getStringExtra(REGION_CODE)
        }

        const val DEPARTMENT_ADDRESS_ID = "department_address"
        const val GET_DEPARTMENT = "get_department"
        const val REGION_CODE = "region_code"
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RestaurantsScreenBinding = RestaurantsScreenBinding.inflate(inflater)
}
