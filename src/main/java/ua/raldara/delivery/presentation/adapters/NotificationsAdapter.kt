/*
 * Shows a paginated list of notifications, giving each NotificationModel row its own view type and
 * handing every other row type back to the base paginated adapter. getItemViewType decides the
 * type, and getItemId, onCreateViewHolder and onBindViewHolder all branch on that same result, so
 * they stay consistent with each other. Binding fills the title, the content, a date reformatted
 * through DateTool, an unread marker and background, and an optional image. Row taps are forwarded
 * to onItemClicked.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingPaginatedAdapter
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.databinding.NotificationItemBinding
import ua.raldara.delivery.presentation.model.notifications.NotificationModel
import ua.raldara.delivery.presentation.ui.notifications.prepareNotificationContent
import ua.raldara.delivery.tools.DateTool

class NotificationsAdapter(
    val onItemClicked: (NotificationModel) -> Unit = {}
) :

    BaseViewBindingPaginatedAdapter() {

    companion object {
        /**
         * View type returned for NotificationModel rows; every other override compares against
         * this value.
         */
        const val NOTIFICATION = 1
    }

    // One DateTool is shared by all view holders of this adapter for parsing and formatting dates.
    private val dateTool = DateTool()

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            // The id comes from the hash of the uuid string, so a notification keeps the same id
            // when its position changes, as long as its uuid stays the same.
            NOTIFICATION -> (list[position] as NotificationModel).uuid.hashCode().toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        return when (viewType) {
            NOTIFICATION -> {
                val binding = NotificationItemBinding.inflate(
                    parent.context.inflater,
                    parent,
                    false
                )
                NotificationsViewHolder(binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }

    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        when (getItemViewType(position)) {
            NOTIFICATION -> {
                // The holder arrives here because its view type is NOTIFICATION, so it was built
                // by the NOTIFICATION branch of onCreateViewHolder and the cast matches.
                val notificationsViewHolder = super.getTypedHolder(holder) as NotificationsViewHolder
                notificationsViewHolder.bind(
                    list[position] as NotificationModel,
                    position
                )
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is NotificationModel -> NOTIFICATION
            else -> super.getItemViewType(position)
        }
    }

    inner class NotificationsViewHolder(
        private val binding: NotificationItemBinding
    ) :
        BaseBindingViewHolder.BaseTypedViewHolder<NotificationModel, NotificationItemBinding>(
            binding
        ) {

        override fun bind(data: NotificationModel, position: Int) {
            with(binding) {
                // The listener is set again on every bind so a tap reports the notification now
                // shown, not one from an earlier bind of this recycled holder.
                root.setOnClickListener {
                    onItemClicked.invoke(data)
                }

                title.text = data.messageTitle

                content.text = data.prepareNotificationContent()

                date.text = reformatDate(data.sentAt)

                // Unread items show the isNew marker and use the unread background, while read
                // items hide the marker and use the read background.
                isNew.visibility = if (!data.isRead) View.VISIBLE else View.GONE

                contentLayout.setBackgroundResource(
                    if (data.isRead) {
                        R.drawable.notification_item_read
                    } else {
                        R.drawable.notification_item_unread
                    }
                )

                // The image is hidden when the URL is null or empty; a placeholder is shown while
                // a picture loads.
                image.visibility = if (data.imageUrl.isNullOrEmpty()) {
                    View.GONE
                } else View.VISIBLE
                data.imageUrl?.let { url ->
                    binding.image.loadImageFromUrl(
                        url,
                        withPlaceholder = true,
                        placeholderId = R.drawable.custom_shop_loading_image_placeholder
                    )
                }

            }
        }

        /**
         * Parses sentAt with the YYYY_MONTH_DD_HH_MM_SS pattern and writes it back with
         * YYYY_MM_DD_DASH; if the chain yields null, the label gets an empty string.
         */
        private fun reformatDate(original: String): String = dateTool.convertStringToDate(
            string = original,
            pattern = DateTool.DatePattern.YYYY_MONTH_DD_HH_MM_SS
        ).run {
            dateTool.convertDateToString(
                date = this,
                pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
            )
        } ?: ""
    }
}
