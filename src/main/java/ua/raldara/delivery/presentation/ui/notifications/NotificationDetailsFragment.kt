/*
 * Shows one notification's title, linked content, reformatted send date and optional image.
 * onCreate picks the data source, either the notification passed as a navigation argument or a
 * UUID read from the launching activity's intent, and hands it to the view model. onViewCreated
 * then observes the view model's currentState, and handleState writes each incoming state into the
 * binding.
 */
package ua.raldara.delivery.presentation.ui.notifications

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.databinding.NotificationDetailsScreenBinding
import ua.raldara.delivery.tools.DateTool

class NotificationDetailsFragment : BaseFragment<NotificationDetailsScreenBinding>() {

    private val args: NotificationDetailsFragmentArgs by navArgs()
    private val viewModel: NotificationDetailsViewModel by viewModel()
    private val dateTool: DateTool by inject()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NotificationDetailsScreenBinding =
        NotificationDetailsScreenBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both sources are read on every creation; when both are null the view model gets no
        // request here.
        val uuid = NotificationsActivity.getUUID(parentActivity.intent)
        val notification = args.notification

        logUnlimited("===NotificationDetailsFragment->onCreate->loadNotification")
        // A notification tapped in the list takes precedence over the UUID of the launching intent
        when {
            notification != null -> viewModel.acceptNotificationFromArguments(notification)
            uuid != null -> viewModel.loadNotification(uuid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here rather than in onCreate because it is bound to
        // viewLifecycleOwner, which exists only once the view has been created.
        viewModel.currentState.observe(viewLifecycleOwner, ::handleState)
    }

    override fun NotificationDetailsScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    @VisibleForTesting
    internal fun handleState(state: NotificationDetailsState?) {
        // A null state, a state without a notification, or a null binding leaves every view
        // unchanged.
        state?.notification?.let { notificationData ->
            binding?.run {
                title.text = notificationData.messageTitle

                notificationData.prepareNotificationContent().also {
                    // The movement method makes links in the content respond to taps.
                    content.movementMethod = LinkMovementMethod.getInstance()
                    content.setTextWithZero10Links(it)
                    date.text = reformatDate(notificationData.sentAt)
                }

                // Gone hides the image for a null or empty URL and also removes the space it would
                // take.
                image.isGone = notificationData.imageUrl.isNullOrEmpty()

                notificationData.imageUrl?.let {
                    image.loadImageFromUrl(it, withPlaceholder = true, placeholderId = R.drawable.custom_shop_loading_image_placeholder)
                }
            }
        }
    }

    /**
     * Parses sentAt with one DateTool pattern and formats it with another; if the conversion
     * yields null, the date is shown as an empty string.
     */
    private fun reformatDate(original: String): String =
        dateTool.convertStringToDate(
            string = original,
            pattern = DateTool.DatePattern.YYYY_MONTH_DD_HH_MM_SS
        ).run {
            dateTool.convertDateToString(
                date = this,
                pattern = DateTool.DatePattern.YYYY_MM_DD_DASH
            )
        }.orEmpty()

}
