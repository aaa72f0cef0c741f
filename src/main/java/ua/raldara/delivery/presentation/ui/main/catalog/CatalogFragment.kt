/*
 * Shows one category's products as a paged list, with a horizontal bar of top filters and a filter
 * and sort dialog, all driven by CatalogViewModel state. setupLayout wires the toolbar, both
 * recyclers and the pagination listener, and onViewCreated starts the first load and observes
 * state. processState switches the progress dialog, skeletons, empty view and filter bar, then
 * submitProducts replaces the skeleton adapter with a real one and feeds it lists. A scroll near
 * the end goes through a debounced runnable to viewModel.searchProducts. The scrollListenerEnabled
 * flag blocks further page requests until the LoadingItem leaves the submitted list.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.Config
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.setBackgroundColor
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectedAggregationFilter
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.databinding.CatalogFragmentBinding
import ua.raldara.delivery.presentation.adapters.FilterAdapter
import ua.raldara.delivery.presentation.adapters.SkeletonAdapter
import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingModes
import ua.raldara.delivery.presentation.model.displaying_mode.getProductsDisplayingTypes
import ua.raldara.delivery.presentation.ui.main.filter_sort_dialog.FilterAndSortDialog
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.PaginationScrollListener
import ua.raldara.delivery.tools.getB2bOptions
import ua.raldara.delivery.tools.hasB2BOptions
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

/**
 * showProgress and dismissProgress, used in processState, come from the delegated
 * FullscreenProgressDialogDelegateImpl.
 */
class CatalogFragment : BaseFragment<CatalogFragmentBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CatalogFragmentBinding.inflate(inflater)


    /**
     * Kept so that a later setupLayout run can remove the old listener before adding a new one,
     * and scroll events are not handled twice.
     */
    private var productsScrollListener: PaginationScrollListener? = null
    private val args: CatalogFragmentArgs by navArgs()
    private val viewModel: CatalogViewModel by viewModel()
    private val appPreferences: AppPreferences by inject()

    /**
     * Lazy because it holds viewModel method references. It is built once and reused each time
     * initProductsAdapter makes a new adapter.
     */
    private val productAdapterFactory by lazy {
        ProductAdapterFactory(
            this::onProductClick,
            viewModel::onProductConfigOptionSelected,
            viewModel::onBoardSelected,
            viewModel::onB2BOptionSelected,
            this::onAddToCart
        )
    }
    /**
     * Stays null until the first non-empty state arrives. onDestroyView only detaches it, so a
     * recreated view reuses this adapter and its current list.
     */
    private var productsAdapter: ListAdapter<ProductAdapterItem, RecyclerView.ViewHolder>? = null

    /**
     * Set to false when a page request starts. Set back to true in submitProducts when the
     * LoadingItem leaves the list, so only one page is requested at a time.
     */
    private var scrollListenerEnabled = true

    override fun CatalogFragmentBinding.setupLayout() {
        if (products.layoutManager == null) {
            products.layoutManager =
                object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    // lay out extra off-screen items so scrolling stays smooth
                    override fun getExtraLayoutSpace(state: RecyclerView.State): Int =
                        800
                }
        }
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbar.title = args.name
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.filters) {
                onFiltersClicked()
                return@setOnMenuItemClickListener true
            }
            false
        }

        // The filter bar stays hidden behind its skeleton until processState gets products or an
        // empty result.
        categories.gone()
        categoriesSkeleton.root.visible()
        // Zero durations make item changes apply at once. The bar is given a new FilterAdapter on
        // every state that has filter options.
        categories.itemAnimator?.changeDuration = 0
        categories.itemAnimator?.addDuration = 0
        categories.itemAnimator?.moveDuration = 0
        categories.itemAnimator?.removeDuration = 0
        categories.addItemDecoration(
            HorizontalMarginItemDecoration(
                categories.resources.getDimension(
                    R.dimen.normal_10dp
                )
            )
        )
        categories.itemAnimator?.changeDuration = 0

        logUnlimited("===CatalogFragment->setupLayout->recycler init")
        // Starts on a skeleton that matches the saved display mode. processState checks for
        // SkeletonAdapter to tell that the real adapter is not attached yet.
        products.adapter = createSkeletonForDisplayMode(
            appPreferences.getSelectedDisplayingMode().getProductsDisplayingTypes()
        )
        products.setHasFixedSize(true)
        // The guard keeps margins from piling up if this runs again on the same RecyclerView.
        if (products.itemDecorationCount == 0) {
            products.addItemDecoration(
                VerticalMarginItemDecoration(
                    products.resources.getDimension(R.dimen.normal_10dp)
                )
            )
        }
        products.itemAnimator?.changeDuration = 0
        products.itemAnimator?.addDuration = 0
        products.itemAnimator?.moveDuration = 0
        products.itemAnimator?.removeDuration = 0

        logUnlimited("===CatalogFragment->setupLayout->set pagination listener")
        productsScrollListener?.let { products.removeOnScrollListener(it) }
        productsScrollListener =
            object : PaginationScrollListener(binding?.products?.layoutManager) {
                override fun loadMoreItems() {
                    if (scrollListenerEnabled) {
                        logUnlimited("===CatalogFragment->loadMoreItems->scrollListenerEnabled = $scrollListenerEnabled")
                        scrollListenerEnabled = false
                        // Passes the binding receiver so the runnable can be posted on the
                        // products view.
                        startNextPageSearchRunnable(this@setupLayout)
                    }
                }

                override fun isLastPage(): Boolean {
                    // Read at scroll time, so the listener always sees the latest view model
                    // state.
                    return viewModel.currentStateValue.isLastPage
                }

                override fun isLoading(): Boolean {
                    return viewModel.currentStateValue.isLoading
                }

            }.also {
                products.addOnScrollListener(it)
            }

        // The spinner is turned off in processState, not here.
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    // debounces next page requests coming from the scroll listener
    private fun startNextPageSearchRunnable(binding: CatalogFragmentBinding) = with(binding) {
        // Removing any pending runnable before posting means only the last call within 400 ms
        // runs. For example, calls at 0 ms and 300 ms give a single search at 700 ms.
        products.removeCallbacks(nextPageSearchRunnable)
        products.postDelayed(nextPageSearchRunnable, 400L)
    }

    private val nextPageSearchRunnable = Runnable {
        // Checked again at run time, because loading may have started or the last page may have
        // arrived during the delay.
        if (!viewModel.currentStateValue.isLoading && !viewModel.currentStateValue.isLastPage) {
            logUnlimited("===CatalogFragment->->in nextPageSearchRunnable")
            viewModel.searchProducts(args.categoryId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are attached. A store code change causes a refresh, and an
        // empty product list starts the first load.
        updateAfterErrorAndChangeLanguage()
        setBackgroundColor(R.color.grayscale_95)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even though the fragment lives on.
        viewModel.failure.observe(viewLifecycleOwner, ::processError)

        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
    }

    override fun onDestroyView() {
        // productsAdapter outlives the view, so it is detached here to drop its link to the
        // destroyed RecyclerView.
        binding?.products?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the grayscale background set in onViewCreated.
        setBackgroundColor(R.color.white)
    }

    private fun processState(state: CatalogState) = binding?.apply {
        // The full-screen progress dialog appears only when products are already shown. With an
        // empty list, the skeleton already stands for loading. For example, showLoader true with 0
        // products dismisses the dialog.
        if ((state.showLoader || state.isLoading) && state.products.isNotEmpty()) {
            showProgress(childFragmentManager)
            swipeRefresh.isRefreshing = false
        } else {
            swipeRefresh.isRefreshing = false
            dismissProgress()
        }
        if (state.showAddedToCart) {
            showAddedToCart(state.cartQuantity)
        }

        val isNeedShowCategoriesSkeleton = viewModel.hasDefaultAggregations()
        // sortedBy on !isSelected puts selected filters first, because false sorts before true.
        if (state.filterAndSortOptions != null && isNeedShowCategoriesSkeleton) {
            categories.adapter = FilterAdapter(
                state.getSelectedAggregationFilter().sortedBy { !it.isSelected },
                this@CatalogFragment::onCategorySelected
            )
            categoriesContainer.visible()
        } else if (!state.isLoading) {
            categoriesContainer.gone()
        }
        toolbar.title = state.tabs.firstOrNull { it.id == state.selectedTabId }?.title

        // First real data replaces the skeleton with the product adapter. Later non-empty results
        // only fix visibility, and an empty finished result shows the empty view. While loading
        // with no products, nothing changes.
        if (products.adapter is SkeletonAdapter && state.products.isNotEmpty() && !state.showLoader) {
            if (!isProductAdapterInitialized()) {
                initProductsAdapter(state)
            }
            products.adapter = productsAdapter
            categories.visible()
            categoriesSkeleton.root.gone()
            emptyContainer.root.gone()
        } else if (state.products.isNotEmpty() && !state.isLoading) {
            categories.visible()
            categoriesSkeleton.root.gone()
            emptyContainer.root.gone()
        } else if (state.products.isEmpty() && !state.isLoading) {
            emptyContainer.root.visible()
            categories.visible()
            categoriesSkeleton.root.gone()
        }

        // A refresh is answered here by a new search with two extra flags. The result comes back
        // as another state.
        if (state.isRefreshing == true) {
            logUnlimited("===CatalogFragment->processState->isRefreshing == true")
            viewModel.searchProducts(args.categoryId, false, true)
        }
        logUnlimited("===CatalogFragment->processState->beforeSubmit")

        // Runs for every state. It does nothing when the list equals the adapter's current list.
        submitProducts(state)
    }

    private fun CatalogFragmentBinding.submitProducts(
        state: CatalogState
    ) {
        if (state.products != productsAdapter?.currentList) {
            if (state.products.isNotEmpty()) {
                // The display mode decides the view types, so a mode change needs a new adapter
                // attached before the list is submitted.
                if (isProductViewTypeChanged(state)) {
                    initProductsAdapter(state)
                    products.adapter = productsAdapter
                }
                logUnlimited(
                    "===CatalogFragment->submitProducts->" +
                        "${productsAdapter?.currentList?.filterIsInstance<LoadingItem>()?.isNotEmpty()}" +
                        " ${!state.products.contains(LoadingItem())}"
                )
                // the loading item is gone, so the next page has arrived
                if (productsAdapter?.currentList?.filterIsInstance<LoadingItem>()
                        ?.isNotEmpty() == true && !state.products.contains(LoadingItem())
                ) {
                    scrollListenerEnabled = true
                }
            }
            if (isProductAdapterInitialized()) {
                // Before the adapter exists, the list is not submitted and the skeleton stays.
                productsAdapter?.submitList(state.products)
            }

            if (state.needScrollToTop) {
                products.apply {
                    // Posted so the scroll runs after the current layout pass. The view model is
                    // told through updateNeedToScrollTop only after the scroll is started.
                    post {
                        smoothScrollToPosition(0)
                        viewModel.updateNeedToScrollTop()
                    }
                }
            }
        }
    }

    private fun isProductAdapterInitialized(): Boolean = productsAdapter != null

    private fun isProductViewTypeChanged(
        state: CatalogState
    ): Boolean {
        val currentViewType = productsAdapter?.toProductsDisplayingTypes()
        val newViewType = state.selectedFilterAndSortOptions?.displayingMode?.let {
            it.getProductsDisplayingTypes()
        } ?: Config.defaultListMode
        return currentViewType != newViewType
    }

    private fun initProductsAdapter(
        state: CatalogState
    ) {
        productsAdapter = productAdapterFactory.create(
            state.selectedFilterAndSortOptions?.displayingMode?.getProductsDisplayingTypes() ?: Config.defaultListMode
        )
        productsAdapter?.apply {
            // Must happen before the adapter is attached. RecyclerView throws if stable ids are
            // changed while the adapter has observers.
            setHasStableIds(true)
        }
    }

    private fun onCategorySelected(item: SelectedAggregationFilter?) {
        // A null selection from the filter bar is ignored.
        if (item == null) return
        viewModel.onTopFiltersSelected(item)
    }

    internal fun onProductClick(product: ProductItem) {
        // Passes the chosen option, board and B2B option uids along with the whole item, so the
        // product screen opens with the same selections.
        findNavController().navigate(
            CatalogFragmentDirections.showProduct(
                product.product.id,
                product.selectedOptionUid,
                product.selectedBoardUid,
                product.selectedB2BOption?.uid,
                product
            )
        )
    }

    internal fun onAddToCart(productItem: ProductItem) {
        // Adding is refused when the product's B2B options are required and none is chosen. The
        // popup shows a warning instead.
        if (productItem.product.hasB2BOptions()) {
            val b2bOptions = productItem.product.getB2bOptions()
            if (b2bOptions?.required == true && productItem.selectedB2BOption == null) {
                showB2BOptionsRequired()
                return
            }
        }
        viewModel.onAddToCart(productItem)
    }

    private fun onFiltersClicked() {
        val filterAndSortOptions = viewModel.currentStateValue.filterAndSortOptions
        val selectedFilterAndSortOptions = viewModel.currentStateValue.selectedFilterAndSortOptions
        // With no selected display mode, the dialog gets CARD. The product adapter falls back to
        // Config.defaultListMode instead.
        FilterAndSortDialog.getInstance(
            filterAndSortOptions?.sort,
            selectedFilterAndSortOptions?.sort?.options?.firstOrNull(),
            selectedFilterAndSortOptions?.displayingMode
                ?: ProductsDisplayingModes.CARD,
            viewModel.getInitialDefaultAggregations(),
            selectedFilterAndSortOptions?.aggregations,
            viewModel::onFiltersSelected,
            filterAndSortOptions?.aggregations
        ).show(childFragmentManager)
    }


    private fun updateAfterErrorAndChangeLanguage() {
        // A null store code never triggers this refresh. A code that differs from the saved
        // preference reloads for the new store.
        if (viewModel.currentStateValue.storeCode != null &&
            viewModel.currentStateValue.storeCode != appPreferences.storeCode
        ) {
            viewModel.refresh()
        }

        // Returning to a fragment that still holds products does not reload them.
        if (viewModel.currentStateValue.products.isEmpty()) {
            viewModel.initialLoadProducts(args.categoryId)
        }
    }

    override fun networkRefresh() {
        // Hands the category to refreshOrInit, which the view model uses to choose between refresh
        // and first load.
        viewModel.refreshOrInit(args.categoryId)
    }

    private fun showAddedToCart(cartCount: Int) = binding?.run {
        addToCartPopup.icon = R.drawable.ic_check_popup
        addToCartPopup.counter = cartCount
        addToCartPopup.text = getString(R.string.added_to_cart)
        addToCartPopup.startAnimation()
        // Reports the popup as shown back to the view model after the animation starts.
        viewModel.onAddedToCartShown()
    }

    private fun showB2BOptionsRequired() = binding?.run {
        // Reuses the same popup with the required-options text. Unlike showAddedToCart, it does
        // not report back to the view model.
        addToCartPopup.icon = -1
        addToCartPopup.counter = 0
        addToCartPopup.text = getString(R.string.select_required_options)
        addToCartPopup.startAnimation()
    }

}
