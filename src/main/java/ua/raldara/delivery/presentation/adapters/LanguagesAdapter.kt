/*
 * Lists locales as tappable rows, shows each by its country, and highlights the row whose language
 * matches selected. A tap only reports the locale to onSelectListener. The highlight moves once
 * the caller calls updateSelected, which rebinds all rows.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import java.util.Locale
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.LanguageItemBinding

class LanguagesAdapter(
    private val onSelectListener: (Locale) -> Unit
) : BaseViewBindingAdapter<Locale, LanguagesAdapter.LanguageViewBinding>() {

    var selected: Locale? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewBinding {
        val binding = LanguageItemBinding.inflate(parent.context.inflater, parent, false)
        return LanguageViewBinding(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewBinding, position: Int) {
        holder.bind(list[position], position)
    }

    fun updateSelected(locale: Locale) {
        selected = locale
        notifyDataSetChanged()
    }

    inner class LanguageViewBinding(val binding: LanguageItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<Locale, LanguageItemBinding>(binding) {


        override fun bind(data: Locale, position: Int) {
            with(binding) {
                title.text = data.country
                root.onSingleClick {
                    onSelectListener.invoke(data)
                }
                // Compares language only, so every row that shares the selected language is
                // highlighted, for example both uk_UA and a plain uk locale. While selected is
                // null, no row matches.
                root.isSelected = data.language == selected?.language
            }
        }

    }
}
