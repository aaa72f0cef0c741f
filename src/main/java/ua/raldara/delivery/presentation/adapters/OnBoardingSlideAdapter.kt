/*
 * Supplies onboarding slides whose picture, title and subtitle are chosen by the slide's adapter
 * position, not by the Int item stored in the list. onCreateViewHolder inflates one slide layout,
 * and onBindViewHolder passes the item and its position to the holder. The holder's bind then
 * picks one of three resource sets and writes them through setupUI.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.databinding.SlideScreenItemBinding

class OnBoardingSlideAdapter :
    BaseViewBindingAdapter<Int, OnBoardingSlideAdapter.OnBoardingSlideViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnBoardingSlideViewHolder {
        val binding = SlideScreenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnBoardingSlideViewHolder(
            binding
        )
    }


    override fun onBindViewHolder(
        holder: OnBoardingSlideViewHolder,
        position: Int
    ) {
        // If getItem yields null for this position, the holder is left unbound.
        getItem(position)?.let {
            holder.bind(it, position)
        }
    }

    inner class OnBoardingSlideViewHolder(private val binding: SlideScreenItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<Int, SlideScreenItemBinding>(binding) {

        override fun bind(data: Int, position: Int) {
            // Position 0 gives the first slide and 1 the second. Any other position, such as 2 or
            // 5, gives the third, so a list of more than three items repeats the third slide.
            when (position) {
                0 -> setupUI(R.drawable.first_slide_image, R.string.first_slide_title_text, R.string.first_slide_subtitle_text)
                1 -> setupUI(R.drawable.second_slide_image, R.string.second_slide_title_text, R.string.second_slide_subtitle_text)
                else -> setupUI(R.drawable.third_slide_image, R.string.third_slide_title_text, R.string.third_slide_subtitle_text)
            }
        }

        /**
         * Sets the image, title and subtitle from resource ids, using each view's own context to
         * resolve them. The toast container is shown only when isToastVisible is true; bind never
         * passes that argument, so the container stays hidden.
         */
        private fun setupUI(
            @DrawableRes imageRes: Int, @StringRes titleText: Int,
            @StringRes subTitleText: Int, isToastVisible: Boolean = false
        ) {
            with(binding) {
                with(image) {
                    setImageDrawable(ContextCompat.getDrawable(this.context, imageRes))
                }
                with(title) {
                    text = this.context.getString(titleText)
                }
                with(subtitle) {
                    text = this.context.getString(subTitleText)
                }
                with(toastContainer) {
                    visibility = if (isToastVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
