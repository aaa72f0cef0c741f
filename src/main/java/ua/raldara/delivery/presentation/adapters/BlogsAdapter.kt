/*
 * Lists blog posts as cards with a preview image, a title, an HTML description and a reformatted
 * creation date, and passes the post to onReadClick when its read button is tapped. Items come
 * from the base adapter's list, and rows whose item is null are skipped at bind time.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder.BaseTypedViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.BlogItemBinding
import ua.raldara.delivery.presentation.model.blog.BlogModel
import ua.raldara.delivery.tools.DateTool

class BlogsAdapter(val onReadClick: (BlogModel) -> Unit) :
    BaseViewBindingAdapter<BlogModel, BlogsAdapter.BlogsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogsViewHolder {
        val binding = BlogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlogsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlogsViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return, position)
    }

    inner class BlogsViewHolder(private val binding: BlogItemBinding) :
        BaseTypedViewHolder<BlogModel, BlogItemBinding>(binding) {
        override fun bind(data: BlogModel, position: Int) {
            with(binding) {
                image.loadImageFromUrl(data.previewImage)
                title.text = data.title
                data.description?.let {
                    // Compact mode separates block elements with single line breaks instead of
                    // blank lines.
                    description.text = HtmlCompat.fromHtml(
                        it,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
                data.createdAt?.let {
                    // The date arrives in the dashed year-month-day pattern and is shown in the
                    // dotted day-month-year pattern.
                    val date = DateTool().convertStringToDate(it, DateTool.DatePattern.YYYY_MM_DD_DASH)
                    schedule.text =
                        DateTool().convertDateToString(date, DateTool.DatePattern.DD_MM_YYYY_DOT)
                }
                // The listener is replaced on every bind, so a recycled card opens the post it now
                // shows.
                btnRead.onSingleClick { onReadClick(data) }
            }
        }

    }
}
