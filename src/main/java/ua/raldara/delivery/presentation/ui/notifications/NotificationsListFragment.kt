/*
 * Shows a paged list of notifications and opens a notification's details when one is tapped. The
 * view model publishes NotificationsState, and handleState turns it into the full-screen progress
 * dialog, the empty-state layout or new adapter contents. Scrolling drives two calls into the view
 * model: near the end of the list it loads the next page behind a loading footer, and every scroll
 * reports the visible rows so they are marked read.
 */
package ua.raldara.delivery.presentation.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.databinding.NotificationsListScreenBinding
import ua.raldara.delivery.presentation.adapters.NotificationsAdapter
import ua.raldara.delivery.presentation.model.notifications.NotificationModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.PaginationScrollListener
import ua.raldara.delivery.tools.decorator.createVerticalMarginItemDecoration

class NotificationsListFragment :
    BaseFragment<NotificationsListScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val viewModel by viewModel<NotificationsViewModel>()
    /**
     * The adapter is created once per fragment and kept when the view is recreated. Stable IDs are
     * switched on here, before the adapter is attached, because RecyclerView does not allow that
     * change once the adapter is in use.
     */
    private val adapter = NotificationsAdapter(::onNotificationClicked).apply {
        setHasStableIds(true)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        NotificationsListScreenBinding.inflate(inflater)

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here so that it does not keep the
        // destroyed RecyclerView reachable.
        binding?.notifications?.adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These are observed with the fragment's lifecycle in onCreate, so each observer is
        // registered once per fragment rather than once per view.
        viewModel.failure.observe(this, ::processError)

        viewModel.currentState.observe(this, ::handleState)
    }

    override fun NotificationsListScreenBinding.setupLayout() {

        toolbar.setNavigationOnClickListener {
            parentActivity.finish()
        }

        notifications.setAdapter(adapter)
        notifications.addOnScrollListener(object : PaginationScrollListener(notifications.layoutManager) {

            override fun loadMoreItems() {
                // The footer added here is removed in handleState once a non-empty list arrives.
                adapter.addLoadingFooter()
                logUnlimited("===NotificationsListFragment->loadMoreItems->loadNotifications")
                viewModel.loadNotifications()
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoadingNextPage
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This runs on every scroll event. Both positions are -1 when no row is visible,
                // and the cast works only if the layout gives this RecyclerView a
                // LinearLayoutManager.
                val layoutManager = notifications.layoutManager as LinearLayoutManager
                viewModel.markAsRead(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
            }
        })

        val marginDecoration = createVerticalMarginItemDecoration(R.dimen.normal_10dp)
        notifications.addItemDecoration(marginDecoration)
    }

    private fun onNotificationClicked(notificationModel: NotificationModel) {
        viewModel.markNotificationAsRead(notificationModel)

        // redirect
        findNavController().navigate(NotificationsListFragmentDirections.showDetails(notificationModel))
    }

    private fun handleState(state: NotificationsState?) {
        state?.run {

            // The full-screen dialog is shown only for the first page (page 0); later pages rely
            // on the adapter's loading footer instead.
            if (showLoader && page == 0) showProgress(childFragmentManager) else dismissProgress()

            // An empty list shows the empty state and returns early. A null list leaves the
            // adapter and empty state unchanged.
            if (notifications?.isEmpty() == true) {
                showEmptyState(true)
                return

            } else if (notifications?.isNotEmpty() == true) {
                showEmptyState(false)
                adapter.replaceItems(state.notifications!!)
                adapter.removeLoadingFooter()
            }
        }
    }

    private fun showEmptyState(isVisible: Boolean) = binding?.apply {
        emptyStateLayout.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
