/*
 * Shows a list of regions as radio-button rows in a RecyclerView, and checks the row whose code
 * equals selectedRegionCode. Each row passes taps back through clickListener. MonoKitchen rows
 * also show a map icon wired to mapClickListener when that listener is supplied. Changing the
 * selection through updateSelectedRegionCode rebinds every row, so the checked state follows the
 * new code.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.isVisible
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder.BaseTypedViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.SelectCityItemBinding
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.presentation.model.location.RegionType

class AllowedRegionsAdapter(
    list: List<RegionDataModel>,
    var selectedRegionCode: String?,
    private val clickListener: (RegionDataModel) -> Unit,
    private val mapClickListener: ((RegionDataModel) -> Unit)? = null
) :
    BaseViewBindingAdapter<RegionDataModel, AllowedRegionsAdapter.AllowedRegionViewHolder>(list) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllowedRegionViewHolder {
        val binding = SelectCityItemBinding.inflate(parent.context.inflater, parent, false)
        return AllowedRegionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AllowedRegionViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return, position)
    }

    /**
     * Use this instead of assigning selectedRegionCode directly, because the full refresh rebinds
     * every row and clears the one that was checked before.
     */
    fun updateSelectedRegionCode(code: String) {
        selectedRegionCode = code
        notifyDataSetChanged()
    }

    inner class AllowedRegionViewHolder(
        private val binding: SelectCityItemBinding
    ) : BaseTypedViewHolder<RegionDataModel,
            SelectCityItemBinding>(binding) {

        override fun bind(data: RegionDataModel, position: Int) {
            with(binding) {
                radioButton.text = data.name
                radioButton.isChecked = data.code == selectedRegionCode
                radioButton.onSingleClick { clickListener(data) }
                // Both conditions must hold, so a null mapClickListener hides the icon on every
                // row whatever its region type.
                mapIcon.isVisible = data.type == RegionType.MonoKitchen && mapClickListener != null
                mapIcon.onSingleClick {
                    mapClickListener?.invoke(data)
                }
            }
        }
    }
}
