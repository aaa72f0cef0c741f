/*
 * Shows one product screen driven by ProductViewModel. onViewCreated observes the failure and
 * state streams and loads the product from the navigation arguments; processState then toggles the
 * loader and popups and binds the product and its related products. bindProduct fills the header,
 * gallery, labels, option tabs, the composition and additions tabs, the prices and the add-to-cart
 * action. It reads most content from the parent product, but options, attributes and prices from
 * the selected simple variant when one is found. Tab ids, the stored additions tab id and a setup
 * flag are fragment state shared by repeated binds and tab listeners, and user actions go back to
 * the view model, whose next state is bound again.
 */
package ua.raldara.delivery.presentation.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.assignIndexAsId
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.makeStatusBarDefault
import ua.raldara.delivery.core.extensions.makeStatusBarTransparent
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.invisible
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.removeTabById
import ua.raldara.delivery.core.extensions.setAspectRatio
import ua.raldara.delivery.core.extensions.setDrawableEnd
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.extensions.addOnTabSelectedListener
import ua.raldara.delivery.core.extensions.addSpacing
import ua.raldara.delivery.core.extensions.hasId
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.ProductScreenBinding
import ua.raldara.delivery.presentation.adapters.AdditionsAdapter
import ua.raldara.delivery.presentation.adapters.ConsistAdapter
import ua.raldara.delivery.presentation.adapters.MediaAdapter
import ua.raldara.delivery.presentation.adapters.ProductImageLabelsAdapter
import ua.raldara.delivery.presentation.adapters.ProductLabelsAdapter
import ua.raldara.delivery.presentation.adapters.RelatedProductsAdapter
import ua.raldara.delivery.presentation.model.product.MediaGalleryItemModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.addOptionsTabs
import ua.raldara.delivery.tools.attributesToString
import ua.raldara.delivery.tools.excludeWeight
import ua.raldara.delivery.tools.findOptionValue
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.getB2bOptions
import ua.raldara.delivery.tools.hasB2BOptions
import ua.raldara.delivery.tools.hasComposition
import ua.raldara.delivery.tools.isConfigurable
import ua.raldara.delivery.tools.setShowSideItems
import ua.raldara.delivery.tools.weight
import ua.raldara.delivery.tools.decorator.GridSpacingItemDecoration
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.delivery.tools.productAdapterTools.BoardsProduct
import ua.raldara.delivery.tools.productAdapterTools.PricesProduct
import ua.raldara.delivery.tools.productAdapterTools.setupB2BOptions
import ua.raldara.delivery.tools.productAdapterTools.setupCustomOptions
import ua.raldara.delivery.tools.productAdapterTools.setupPrices
import android.widget.TextView

/**
 * Delegates the fullscreen progress dialog and supplies BoardsProduct and PricesProduct with
 * binding views through the property overrides near the end.
 */
class ProductFragment :
    BaseFragment<ProductScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl(),
    BoardsProduct,
    PricesProduct {
    companion object {
        /**
         * showTabContent shows the composition toggle only above this size: 6 items show it, 5 do
         * not.
         */
        const val HIDE_LIST_SIZE = 5
        /**
         * Used both as ids for removeTabById on consistTabs (setupLayout calls assignIndexAsId on
         * them) and as positions in showTabContent.
         */
        const val TAB_ADDITIONS_INDEX = 0
        const val TAB_CONSIST_INDEX = 1
    }

    private val args by navArgs<ProductFragmentArgs>()
    private val viewModel: ProductViewModel by viewModel()

    private val relatedProductsAdapter: RelatedProductsAdapter by lazy {
        RelatedProductsAdapter(
            onItemClick = ::onProductClick,
            onConfigOptionSelected = viewModel::onRelatedProductConfigOptionSelected,
            onBoardSelected = viewModel::onRelatedBoardSelected,
            onAddToCart = ::addRelatedToCart,
        )
    }
    private val additionsAdapter: AdditionsAdapter by lazy {
        AdditionsAdapter(
            onAddCallback = viewModel::onAddAddition,
            onRemoveCallback = viewModel::onRemoveAddition,
        )
    }
    /**
     * changeFullList runs once at construction; the button handler in setupLayout uses its Boolean
     * result, where true switches the button to hide with a minus icon.
     */
    private val consistAdapter = ConsistAdapter().also { it.changeFullList() }

    // True while the additions tabs are rebuilt, so the programmatic selection keeps the stored tab id
    private var isAdditionsTabsSetup = true
    /**
     * Index of the additions tab the user last picked; rebuilding the tabs reselects it when an
     * option with that index still exists.
     */
    private var selectedAdditionsTabId = 0

    /**
     * The container argument is unused; the layout is inflated from the context's inflater.
     */
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ProductScreenBinding = ProductScreenBinding.inflate(requireContext().inflater)

    override fun ProductScreenBinding.setupLayout() {
        // The back arrow's blur follows the scroll view with radius 20.
        backArrow.setupWith(scroll).setBlurRadius(20f)
        backArrow.onSingleClick { findNavController().navigateUp() }
        consistTabs.assignIndexAsId()
        // The float radius feeds the vertical margin of additions rows; the integer pixel spacing
        // feeds the two-column composition grid, matching the span count set in
        // setupConsistAdapter.
        val radius = resources.getDimension(R.dimen.normal_4dp)
        val spacing = resources.getDimensionPixelSize(R.dimen.normal_4dp)
        consist.addItemDecoration(
            GridSpacingItemDecoration(2, spacing, false),
        )
        additionsLayout.additions.addItemDecoration(VerticalMarginItemDecoration(radius))
        // The skeleton stays until processState gets a product while the loader is off.
        skeleton.root.visible()
        relatedProducts.adapter = relatedProductsAdapter
        relatedProductsIndicator.setIndicatorDrawable(
            normalDrawableId = R.drawable.background_related_tab_indicator_inactive,
            checkedDrawableId = R.drawable.background_related_tab_indicator_active,
        )
        val indicatorSize = relatedProductsIndicator.resources.getDimensionPixelOffset(R.dimen.normal_6dp)
        relatedProductsIndicator.setIndicatorSize(
            indicatorSize,
            indicatorSize,
            indicatorSize,
            indicatorSize,
        )
        relatedProductsIndicator.setIndicatorGap(
            relatedProductsIndicator.resources.getDimensionPixelOffset(R.dimen.normal_8dp),
        )
        relatedProducts.setShowSideItems(
            resources.getDimensionPixelSize(R.dimen.normal_12dp),
            resources.getDimensionPixelSize(R.dimen.normal_12dp),
        )
        skeleton.root.visible()
        consistListButton.onSingleClick {
            if (consistAdapter.changeFullList()) {
                consistListButton.setText(R.string.hide)
                consistListButton.setDrawableEnd(R.drawable.ic_minus)
            } else {
                consistListButton.setText(R.string.show_full)
                consistListButton.setDrawableEnd(R.drawable.ic_plus)
            }
        }
        galleryIndicator.setIndicatorDrawable(
            normalDrawableId = R.drawable.media_gallery_indicator_normal,
            checkedDrawableId = R.drawable.media_gallery_indicator_checked,
        )
        val imageIndicatorSize = galleryIndicator.resources.getDimensionPixelOffset(R.dimen.normal_6dp)
        galleryIndicator.setIndicatorSize(
            imageIndicatorSize,
            imageIndicatorSize,
            imageIndicatorSize,
            imageIndicatorSize,
        )
        galleryIndicator.setIndicatorGap(
            galleryIndicator.resources.getDimensionPixelOffset(R.dimen.normal_8dp),
        )
    }

    /**
     * Opens another product screen for a related card, passing its selected option, board and B2B
     * option uids plus the item, which that screen's onViewCreated hands to loadProduct.
     */
    private fun onProductClick(productItem: ProductItem) {
        findNavController()
            .navigate(
                ProductFragmentDirections.showProduct(
                    id = productItem.product.id,
                    selectedOptionUid = productItem.selectedOptionUid,
                    selectedBoardUid = productItem.selectedBoardUid,
                    selectedB2bOptionUid = productItem.selectedB2BOption?.uid,
                    product = productItem,
                ),
            )
    }

    /**
     * While shown, the status bar is transparent and the app bar margin is off; onDestroyView
     * restores both. The cast throws ClassCastException if the host is not MainActivity.
     */
    override fun onResume() {
        super.onResume()
        parentActivity.disableAppBarMargin()
        (activity as MainActivity).makeStatusBarTransparent()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.failure.observe(viewLifecycleOwner, ::processError)
        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
        logUnlimited("===ProductFragment->onViewCreated->")
        viewModel.loadProduct(
            id = args.id,
            selectedOptionUid = args.selectedOptionUid,
            selectedBoardUid = args.selectedBoardUid,
            selectedB2BOption = args.selectedB2bOptionUid,
            product = args.product,
        )
    }

    /**
     * Reloads with the same navigation arguments as onViewCreated, not with selections made on the
     * screen since.
     */
    override fun networkRefresh() {
        viewModel.loadProduct(
            id = args.id,
            selectedOptionUid = args.selectedOptionUid,
            selectedBoardUid = args.selectedBoardUid,
            selectedB2BOption = args.selectedB2bOptionUid,
            product = args.product,
        )
    }

    /**
     * Handles every state: the dialog follows showLoader, the popup runs whenever showAddedToCart
     * is true, the product binds only once it exists and the loader is off, and related products
     * bind only for a non-empty list, so an empty or null list leaves earlier related views as
     * they were.
     */
    private fun processState(state: ProductState) {
        if (state.showLoader) {
            showProgress(childFragmentManager)
        } else {
            dismissProgress()
        }
        if (state.showAddedToCart) {
            showAddedToCart(state.cartQuantity)
        }
        if (state.productItem != null && !state.showLoader) {
            binding?.skeleton?.root?.gone()
            val productItem = state.productItem ?: return
            // Looks up the simple product for the selected option uid; without a match the parent
            // stands in, so bindProduct gets the same model twice.
            val simpleProduct = productItem.product.findSimpleByUid(productItem.selectedOptionUid)
            bindProduct(productItem, simpleProduct ?: productItem.product)
        }
        state.relatedProductItem?.takeIf { it.isNotEmpty() }?.let {
            bindRelatedProducts(it)
        }
    }

    /**
     * Name, description, gallery, images, labels and stock come from productItem.product; the
     * option menus, weight, attributes and prices use product, which may be the selected simple
     * variant.
     */
    private fun bindProduct(
        productItem: ProductItem,
        product: ProductModel,
    ) = binding?.apply {
        setupOptionsTabs(productItem)
        val isInStock = productItem.product.stockStatus == ProductModel.ProductStockStatus.InStock
        // Out of stock shows the card, deactivates the bottom bar and disables add to cart.
        outOfStockCard.isVisible = isInStock.not()
        bottomBar.isActivated = isInStock
        addToCart.isEnabled = isInStock
        with(productItem.product) {
            layoutAdditionalyOption.menu.isVisible =
                productItem.product.isConfigurable || productItem.product.hasB2BOptions()
            // Cleared first so repeated binds do not stack listeners.
            consistTabs.clearOnTabSelectedListeners()
            consistTabs.addOnTabSelectedListener {
                showTabContent(consistTabs.selectedTabPosition)
            }
            tvTitle.text = name
            productHint.text = description
            cardHint.isVisible = description.isNullOrEmpty().not()
            // Comments are stripped and list items padded before HTML parsing; a null or empty
            // value hides the container.
            moreDescriptionHtml?.takeIf { it.isNotEmpty() }?.let {
                moreDescriptionContainer.visible()
                // this@apply picks the binding view, because inside with(productItem.product) the
                // bare name resolves to the product's HTML string.
                this@apply.moreDescriptionHtml.text =
                    HtmlCompat.fromHtml(
                        it.removeHtmlComments().fixSpacing(),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                    )
            } ?: moreDescriptionContainer.gone()
            // Disabled gallery items are dropped; the first remaining item gives the image URL and
            // size, else the product image and imageResolution do. The aspect ratio is set only
            // when both width and height are known.
            val mediaGallery = mediaGallery?.filter { it.disabled.not() } ?: emptyList()
            val firstImage = mediaGallery.firstOrNull()
            val image = firstImage?.url ?: image
            val height = firstImage?.height ?: imageResolution?.height
            val width = firstImage?.width ?: imageResolution?.width
            if (height != null && width != null) {
                imageProduct.setAspectRatio(width, height)
            }
            bindMediaGallery(mediaGallery, image)
            // B2B labels follow the regular labels in one list.
            val labels = productItem.product.labels + productItem.product.b2bLabels
            labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(labels)
            labelsContainer.rvImageLabels.adapter = ProductImageLabelsAdapter(imageLabels)
            labelsContainer.rvImageLabels.isVisible = imageLabels.isNotEmpty()
            setupConsistAdapter(productItem)
            setupAdditions(productItem.additions)
            // Configurable is checked first, so a product that is also B2B gets only the custom
            // option menu; each selection reports its index and clears the menu's focus.
            when {
                productItem.product.isConfigurable ->
                    setupCustomOptions(productItem, product, -1) { _, _, index ->
                        viewModel.onBoardSelected(index)
                        layoutAdditionalyOption.menu.clearFocus()
                    }

                productItem.product.hasB2BOptions() ->
                    setupB2BOptions(
                        productItem = productItem,
                        position = -1,
                    ) { _, _, index ->
                        viewModel.onB2BOptionSelected(index)
                        layoutAdditionalyOption.menu.clearFocus()
                    }
            }
            // Keeps the user's tab while both tabs remain, otherwise picks by composition.
            // Example: no additions removes tab id 0, tabCount becomes 1, and if hasComposition is
            // true the composition index 1 is shown.
            val tabPosition = when {
                consistTabs.tabCount == 2 -> consistTabs.selectedTabPosition
                productItem.product.hasComposition() -> TAB_CONSIST_INDEX
                else -> TAB_ADDITIONS_INDEX
            }
            showTabContent(tabPosition)
            // Weight attributes go to their own field, hidden when their text is empty; all other
            // attributes go to the amount field.
            tvWeightNumber.isVisible = product.listAttributes.weight().attributesToString().isNotEmpty()
            tvWeightNumber.text = product.listAttributes.weight().attributesToString()
            val attributes = product.listAttributes.excludeWeight()
            tvProductAmount.isVisible = attributes.isNotEmpty()
            tvProductAmount.text = attributes.attributesToString()
            setupPrices(
                product,
                product.findOptionValue(productItem.selectedBoardUid ?: ""),
                productItem.additions,
            )
            // Set again on each bind so the click uses the latest state's productItem.
            addToCart.onSingleClick {
                this@ProductFragment.addToCart(productItem)
            }
        }
    }

    /**
     * Does nothing without gallery and image; a lone image becomes one item with zero sizes. The
     * adapter is replaced only when the URL list changes, so a state repeating the same images
     * leaves the pager untouched. Example: three images get an indicator with page size 3; a next
     * state with the same three URLs changes nothing.
     */
    private fun ProductScreenBinding.bindMediaGallery(
        media: List<MediaGalleryItemModel>,
        image: String?,
    ) {
        if (media.isEmpty() && image.isNullOrEmpty()) {
            return
        }
        val mediaToUse =
            if (media.isEmpty()) {
                listOf(MediaGalleryItemModel(false, image ?: "", 0, 0))
            } else {
                media
            }
        val currentAdapter = (imageProduct.adapter as? MediaAdapter)?.list
        if (currentAdapter == null || currentAdapter.areImagesSame(mediaToUse).not()) {
            imageProduct.adapter =
                MediaAdapter().apply {
                    replaceItems(mediaToUse)
                }
            // Counts only real gallery items, so the single fallback image never shows the
            // indicator.
            if (media.size > 1) {
                galleryIndicator.setupWithViewPager(imageProduct)
                galleryIndicator.setPageSize(media.size)
                galleryIndicator.visible()
            } else {
                galleryIndicator.gone()
            }
        }
    }

    /**
     * Blocks the add and shows a popup when the B2B options are required and none is selected;
     * otherwise the view model takes the item.
     */
    private fun addToCart(productItem: ProductItem) {
        if (productItem.product.hasB2BOptions()) {
            val b2bOptions = productItem.product.getB2bOptions()
            if (b2bOptions?.required == true && productItem.selectedB2BOption == null) {
                showB2BOptionsRequired()
                return
            }
        }
        viewModel.addToCart(productItem)
    }

    /**
     * Compares URLs only, in order: the same images reordered count as different.
     */
    private fun List<MediaGalleryItemModel>.areImagesSame(other: List<MediaGalleryItemModel>): Boolean =
        map { it.url } == other.map { it.url }

    /**
     * The grid is visible only at index 1 and the additions only at index 0; any other value hides
     * both.
     */
    private fun showTabContent(tabPosition: Int) =
        binding?.apply {
            consist.isVisible = tabPosition == TAB_CONSIST_INDEX
            // The full-list toggle button is shown only on the composition tab for long lists.
            consistListButton.isVisible =
                tabPosition == TAB_CONSIST_INDEX && consistAdapter.currentList.size > HIDE_LIST_SIZE
            additionsLayout.root.isVisible = tabPosition == TAB_ADDITIONS_INDEX
        }

    /**
     * The non-greedy match removes each comment on its own: "<!--a-->x<!--b-->" becomes "x".
     */
    private fun String.removeHtmlComments(): String = replace("<!--.*?-->".toRegex(), "")

    /**
     * Inserts three non-breaking spaces after each exact "<li>"; tags with attributes or in upper
     * case are unchanged.
     */
    private fun String.fixSpacing(): String = replace("<li>", "<li>&nbsp;&nbsp;&nbsp;")

    /**
     * this.relatedProducts names the binding's pager, which the parameter shadows; the indicator
     * is sized to the list and set to the pager's current page.
     */
    private fun bindRelatedProducts(relatedProducts: List<ProductItem>) =
        binding?.apply {
            relatedTitle.visible()
            this.relatedProducts.visible()
            relatedProductsIndicator.visible()
            relatedProductsAdapter.submitList(relatedProducts)
            relatedProductsIndicator.setupWithViewPager(this.relatedProducts)
            relatedProductsIndicator.setPageSize(relatedProducts.size)
            relatedProductsIndicator.setCurrentPosition(this.relatedProducts.currentItem)
        }

    /**
     * Each getter throws IllegalArgumentException from requireNotNull if read while the binding is
     * null.
     */
    override val layoutAdditionalOptionsRoot: View get() = requireNotNull(binding?.layoutAdditionalyOption?.root)

    override val menu: TextInputLayout get() = requireNotNull(binding?.layoutAdditionalyOption?.menu)

    override val price: TextView get() = requireNotNull(binding?.priceLayout?.tvActualPrice)

    override val oldPrice: TextView get() = requireNotNull(binding?.priceLayout?.tvOldPrice)

    override val currency: TextView get() = requireNotNull(binding?.priceLayout?.tvCurrencyForActualPrice)

    override val oldCurrency: TextView get() = requireNotNull(binding?.priceLayout?.tvCurrencyForOldPrice)

    /**
     * Tabs are built first so selectedTabPosition already reflects the stored tab when the list is
     * filled.
     */
    private fun ProductScreenBinding.setupAdditions(additions: List<OptionItem>) {
        setupAdditionsTabs(additions)
        setupAdditionsAdapter(additions, additionsLayout.additionsTabs.selectedTabPosition)
    }

    private fun ProductScreenBinding.setupAdditionsTabs(options: List<OptionItem>) {
        // Without additions only tab id 0 of consistTabs is removed; the additions strip is left
        // as it was and setupAdditionsAdapter handles the empty case.
        if (options.isEmpty()) {
            consistTabs.removeTabById(TAB_ADDITIONS_INDEX)
            return
        }
        isAdditionsTabsSetup = true
        logUnlimited("===ProductFragment->setupAdditionsTabs->tabs removed")
        // The previous listener stays attached during the rebuild, since it is cleared only
        // afterwards. TabLayout selects the first tab added to an empty layout, and the flag is
        // true for that event, so tab 0 is not stored. Example: stored 2 with three options
        // selects tab 0, then tab 2, and 2 stays stored.
        additionsLayout.additionsTabs.removeAllTabs()
        options.forEachIndexed { index, optionItem ->
            additionsLayout.additionsTabs.newTab().apply {
                text = optionItem.option.title.capitalizeWord()
                // The id equals the option index, which the listener passes to
                // setupAdditionsAdapter as an index into additions.
                id = index
                additionsLayout.additionsTabs.addTab(this)
                if (index == selectedAdditionsTabId) {
                    select()
                }
            }
        }
        isAdditionsTabsSetup = false
        additionsLayout.additionsTabs.clearOnTabSelectedListeners()
        additionsLayout.additionsTabs.addOnTabSelectedListener(
            onTabSelected = { tab ->
                if (!isAdditionsTabsSetup) {
                    selectedAdditionsTabId = tab.id
                }
                viewModel.currentStateValue.productItem?.additions?.let {
                    setupAdditionsAdapter(it, tab.id)
                }
                isAdditionsTabsSetup = false
            },
        )
        additionsLayout.additionsTabs.addSpacing(R.dimen.normal_10dp)
        // With one option the strip is hidden and its values show directly.
        if (options.size == 1) {
            additionsLayout.additionsTabs.gone()
        } else {
            additionsLayout.additionsTabs.visible()
        }
    }

    /**
     * The adapter is attached once; an out-of-range tabPosition yields an empty list.
     */
    private fun ProductScreenBinding.setupAdditionsAdapter(
        additions: List<OptionItem>,
        tabPosition: Int,
    ) {
        if (additionsLayout.additions.adapter == null) {
            additionsLayout.additions.adapter = additionsAdapter
        }
        val options = additions.getOrNull(tabPosition)?.values ?: emptyList()
        val staticValues =
            viewModel.currentStateValue.productItem
                ?.product
                ?.options
                ?.firstOrNull {
                    it.isStaticOption
                }?.values
        // Composition without additions: consist tabs keep their space but hide, the divider goes
        // and the simple composition shows.
        if (additions.isEmpty() && !staticValues.isNullOrEmpty()) {
            consistTabs.invisible()
            consistDivider.gone()
            simpleConsist.visible()
            return
        }
        if (additions.isEmpty() && staticValues.isNullOrEmpty()) {
            consistContainer.gone()
            return
        }
        // The grid is hidden here; showTabContent, run later in bindProduct, decides its
        // visibility.
        additionsAdapter.submitList(options)
        additionsLayout.root.visible()
        consistTabs.visible()
        consistDivider.visible()
        simpleConsist.gone()
        consist.gone()
        // With no composition the tabs are replaced by the simple additions heading and divider;
        // this relies on setupConsistAdapter running before setupAdditions in bindProduct.
        if (consistAdapter.currentList.isEmpty()) {
            consistTabs.gone()
            additionsLayout.simpleAdditions.visible()
            additionsLayout.additionDivider.visible()
            consistDivider.gone()
        }
    }

    private fun ProductScreenBinding.setupConsistAdapter(productItem: ProductItem) {
        // Composition is the values of the first static option.
        val composition =
            productItem.product.options
                ?.firstOrNull { it.isStaticOption }
                ?.values ?: emptyList()
        if (composition.isEmpty() && productItem.additions.isEmpty()) {
            consistContainer.gone()
            return
        }
        if (composition.isEmpty()) {
            // Additions without composition removes tab id 1 and leaves the grid adapter
            // unchanged.
            consistTabs.removeTabById(TAB_CONSIST_INDEX)
            return
        }
        consistAdapter.submitList(composition)
        (consist.layoutManager as GridLayoutManager).spanCount = 2
        consist.adapter = consistAdapter
    }

    private fun ProductScreenBinding.setupOptionsTabs(productItem: ProductItem) {
        // initTabs runs only while the first tab is the layout's placeholder (a tab without an id);
        // the tabs it adds carry ids, so later states only select one.
        if (configurableOptions.getTabAt(0)?.hasId() == false) {
            initTabs(productItem)
        } else {
            selectTab(productItem)
        }
    }

    private fun ProductScreenBinding.initTabs(productItem: ProductItem) {
        // Values come from the first configurable option; a configurable product with one value
        // shows a plain label instead of the strip, otherwise the strip shows only for
        // configurable products.
        val values = productItem.product.configurableOptions?.firstOrNull()?.values ?: emptyList()
        if (values.size == 1 && productItem.product.isConfigurable) {
            singleTabText.visible()
            configurableOptions.gone()
            singleTabText.text = values.first().label
        } else {
            singleTabText.gone()
            configurableOptions.isVisible = productItem.product.isConfigurable
        }
        configurableOptions.removeAllTabs()
        configurableOptions.clearOnTabSelectedListeners()
        logUnlimited("===ProductFragment->initTabs->")
        // Tabs are added before the listener is attached, so building them reports nothing to the
        // view model.
        configurableOptions.addOptionsTabs(productItem.product, productItem.selectedOptionUid)
        configurableOptions.addOnTabSelectedListener(
            onTabSelected = { tab ->
                viewModel.onProductConfigOptionSelected(tab.id)
            },
        )
    }

    private fun ProductScreenBinding.selectTab(productItem: ProductItem) {
        // The listener is removed before the programmatic select so that selection is not reported
        // back, then attached again.
        configurableOptions.clearOnTabSelectedListeners()
        val selectedPosition =
            productItem.product.configurableOptions
                ?.firstOrNull()
                ?.values
                .orEmpty()
                .indexOfFirst { it.uid == productItem.selectedOptionUid }
        // Without a matching uid the index is -1, getTabAt returns null and nothing is selected.
        configurableOptions.getTabAt(selectedPosition)?.select()
        configurableOptions.addOnTabSelectedListener(
            onTabSelected = { tab ->
                viewModel.onProductConfigOptionSelected(tab.id)
            },
        )
    }

    /**
     * processState shows this popup on every state where showAddedToCart is true;
     * onAddedToCartShown reports it to the view model.
     */
    private fun showAddedToCart(quantity: Int) =
        binding?.apply {
            addToCartPopup.icon = R.drawable.ic_check_popup
            addToCartPopup.counter = quantity
            addToCartPopup.text = getString(R.string.added_to_cart)
            addToCartPopup.startAnimation()
            viewModel.onAddedToCartShown()
        }

    private fun showB2BOptionsRequired() =
        binding?.apply {
            // Reuses the popup for a message, resetting icon and counter.
            addToCartPopup.icon = -1
            addToCartPopup.counter = 0
            addToCartPopup.text = getString(R.string.select_required_options)
            addToCartPopup.startAnimation()
        }

    private fun showOutOfStock() =
        binding?.apply {
            outOfStock.startAnimation()
        }

    private fun addRelatedToCart(index: Int) {
        // A null list returns; an index outside the list throws IndexOutOfBoundsException.
        val item = viewModel.currentStateValue.relatedProductItem?.get(index) ?: return
        // Out-of-stock related items only animate the banner and are not added.
        if (item.product.stockStatus == ProductModel.ProductStockStatus.OutOfStock) {
            showOutOfStock()
            return
        }
        viewModel.addRelatedToCart(index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentActivity.enableAppBarMargin()
        (activity as MainActivity).makeStatusBarDefault(R.color.white)
    }
}
