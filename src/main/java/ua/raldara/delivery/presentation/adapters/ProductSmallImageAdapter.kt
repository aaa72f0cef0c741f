/*
 * Renders catalog products as RecyclerView rows in three forms: a card with option tabs and extra
 * options for products with variants, a plainer card for simple products, and a pagination loading
 * row for anything else. The row form comes from the view type supplied by BaseProductAdapter,
 * used as an index into ViewHolderType. Both card holders hand their price and options views to
 * shared helpers through the PricesProduct and BoardsProduct interfaces. User actions do not
 * change the adapter's data; they are reported to the constructor callbacks along with the bound
 * ProductItem or adapter position.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import ua.raldara.delivery.core.extensions.addOnTabSelectedListener
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.PaginationProgressLayoutBinding
import ua.raldara.delivery.databinding.ProductWithContentSmallLayoutBinding
import ua.raldara.delivery.databinding.ProductWithContentSmallWithAdditionalLayoutBinding
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.tools.addOptionsTabs
import ua.raldara.delivery.tools.attributesToString
import ua.raldara.delivery.tools.findOptionValue
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.hasB2BOptions
import ua.raldara.delivery.tools.isConfigurable
import ua.raldara.delivery.tools.productAdapterTools.BoardsProduct
import ua.raldara.delivery.tools.productAdapterTools.PricesProduct
import ua.raldara.delivery.tools.productAdapterTools.setupB2BOptions
import ua.raldara.delivery.tools.productAdapterTools.setupCustomOptions
import ua.raldara.delivery.tools.productAdapterTools.setupPrices

/**
 * Each callback receives either the bound ProductItem or the row position plus an attribute value
 * uid, so the caller can update selection state and rebind.
 */
class ProductSmallImageAdapter(
    private val onItemClick: (ProductItem)-> Unit,
    private val onConfigOptionSelected: (position: Int, attributeValueUid: Int) -> Unit,
    private val onBoardSelected: (position: Int, optionType: String, attributeValueUid: Int) -> Unit,
    private val onB2BOptionSelected: (position: Int, optionType: String?, attributeValueUid: Int) -> Unit,
    private val onAddToCart: (ProductItem) -> Unit,
) : BaseProductAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is treated as an ordinal of ViewHolderType, so it must lie within values() or
        // the lookup throws; any type other than Configurable or Simple inflates the loading row.
        return when (ViewHolderType.values()[viewType]) {
            ViewHolderType.Configurable -> UnderImageViewHolder(
                ProductWithContentSmallWithAdditionalLayoutBinding.inflate(parent.context.inflater, parent, false)
            )
            ViewHolderType.Simple -> UnderImageSimpleViewHolder(
                ProductWithContentSmallLayoutBinding.inflate(parent.context.inflater, parent, false)
            )
            else -> LoadingViewHolder(
                PaginationProgressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast must match the one made in onCreateViewHolder for the same view type,
        // and the item at a card position must be a ProductItem or the cast throws.
        when (ViewHolderType.values()[getItemViewType(position)]) {
            ViewHolderType.Configurable -> {
                val optionHolder = holder as UnderImageViewHolder
                val product = getItem(position) as ProductItem
                optionHolder.bind(product, position)
            }
            ViewHolderType.Simple -> {
                val simpleHolder = holder as UnderImageSimpleViewHolder
                val product = getItem(position) as ProductItem
                simpleHolder.bind(product, position)
            }
            else -> (holder as LoadingViewHolder).bind(position)
        }
    }

    /**
     * Card for products that have variants: option tabs, a variant-aware price and either custom
     * or B2B options.
     */
    inner class UnderImageViewHolder(private val binding: ProductWithContentSmallWithAdditionalLayoutBinding) :
        RecyclerView.ViewHolder(binding.root), BoardsProduct, PricesProduct {

        /**
         * These overrides let the shared setup helpers work on this layout's views without knowing
         * the binding class.
         */
        override val layoutAdditionalOptionsRoot: View
            get() = binding.layoutAdditionalyOption.root
        override val menu: TextInputLayout
            get() = binding.layoutAdditionalyOption.menu

        override val price: TextView
            get() = binding.priceLayout.tvActualPrice
        override val oldPrice: TextView
            get() = binding.priceLayout.tvOldPrice
        override val currency: TextView
            get() = binding.priceLayout.tvCurrencyForActualPrice
        override val oldCurrency: TextView
            get() = binding.priceLayout.tvCurrencyForOldPrice

        /**
         * Tabs are rebuilt from the base product first; prices then come from the simple variant
         * matching selectedOptionUid, or from the base product when no variant matches.
         */
        fun bind(product: ProductItem, position: Int) {
            setupOptionsTabs(product, position)
            val variantProduct = product.product.findSimpleByUid(product.selectedOptionUid) ?: product.product
            bindProduct(product, variantProduct, position)
        }

        /**
         * Image, title and labels always come from the base product, while prices come from the
         * chosen variant adjusted by the selected board option.
         */
        private fun bindProduct(productItem: ProductItem, product: ProductModel, position: Int) {
            with(binding) {
                val baseProduct = productItem.product
                imageProduct.loadImageFromUrl(baseProduct.image)
                tvTitle.text = baseProduct.name
                // A null selectedBoardUid is turned into a string with orEmpty before the lookup,
                // and a miss leaves variantBoard null.
                val variantBoard: OptionValueModel? = product.findOptionValue(productItem.selectedBoardUid.orEmpty())

                setupPrices(product, variantBoard)
                setupLabels(baseProduct)
                // Configurable takes precedence, so a product that is both configurable and has
                // B2B options only gets custom options set up; a product with neither gets no
                // option setup.
                when {
                    productItem.product.isConfigurable -> setupCustomOptions(productItem, product, -1, onBoardSelected)
                    productItem.product.hasB2BOptions() -> setupB2BOptions(productItem, position, onB2BOptionSelected)
                }

                // Listeners are reassigned on every bind so a recycled view reports the product it
                // currently shows.
                layoutAddToCard.root.onSingleClick { onAddToCart(productItem) }
                root.onSingleClick { onItemClick(productItem) }
            }
        }

        /**
         * A recycled holder still carries the previous product's tabs and listeners; clearing both
         * first stops tabs piling up and stops old listeners reporting stale positions.
         */
        private fun setupOptionsTabs(product: ProductItem, position: Int) {
            val productModel = product.product
            with(binding.configurableOptions) {
                removeAllTabs()
                clearOnTabSelectedListeners()
                addOptionsTabs(productModel, product.selectedOptionUid)
                // Attached after the tabs are added, so any selection made while adding them does
                // not call back; tab.id is passed on as the attribute value uid, and position is
                // the one captured at this bind.
                addOnTabSelectedListener { tab: TabLayout.Tab ->
                    onConfigOptionSelected(position, tab.id)
                }
            }
        }

        /**
         * Text labels merge labels and b2bLabels; each list shows only when it has items, and the
         * container hides only when both are empty. For example, no text labels and one image
         * label leaves the text list gone, the image list visible and the container visible.
         */
        private fun setupLabels(product: ProductModel) {
            with(binding) {
                weightParameters.tvWeightNumber.text = product.attributesToString()
                val attributes = product.labels + product.b2bLabels

                if (attributes.isNotEmpty()) {
                    labelsContainer.rvTextLabels.visible()
                    // A new adapter is created on each bind, so label lists never show a previous
                    // product's items.
                    labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(attributes)
                } else labelsContainer.rvTextLabels.gone()

                if (product.imageLabels.isNotEmpty()) {
                    labelsContainer.rvImageLabels.visible()
                    labelsContainer.rvImageLabels.adapter = ProductImageLabelsAdapter(product.imageLabels)
                } else labelsContainer.rvImageLabels.gone()

                if (attributes.isEmpty() && product.imageLabels.isEmpty()) {
                    labelsContainer.root.gone()
                } else labelsContainer.root.visible()
            }
        }
    }

    /**
     * Card for products without variants: no tabs or options, and prices always come from the
     * product itself.
     */
    inner class UnderImageSimpleViewHolder(private val binding: ProductWithContentSmallLayoutBinding) :
        RecyclerView.ViewHolder(binding.root), PricesProduct {

        override val price: TextView
            get() = binding.priceLayout.tvActualPrice
        override val oldPrice: TextView
            get() = binding.priceLayout.tvOldPrice
        override val currency: TextView
            get() = binding.priceLayout.tvCurrencyForActualPrice
        override val oldCurrency: TextView
            get() = binding.priceLayout.tvCurrencyForOldPrice

        fun bind(productItem: ProductItem, position: Int) {
            val product = productItem.product
            with(binding) {
                imageProduct.loadImageFromUrl(product.image)
                tvTitle.text = product.name
                // No board option applies to a simple product, so the variant board is null.
                setupPrices(product, null)
                setupLabels(product)

                layoutAddToCard.root.onSingleClick { onAddToCart(productItem) }
                root.onSingleClick { onItemClick(productItem) }
            }
        }

        private fun setupLabels(product: ProductModel) {
            with(binding) {
                // Unlike the variant card, attributes are joined with line breaks rather than the
                // default separator.
                weightParameters.tvWeightNumber.text = product.attributesToString("\n")
                val attributes = product.labels + product.b2bLabels

                // Same visibility rules as the variant card: each list shows only when non-empty,
                // and the container hides only when both lists are empty.
                if (attributes.isNotEmpty()) {
                    labelsContainer.rvTextLabels.visible()
                    labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(attributes)
                } else labelsContainer.rvTextLabels.gone()

                if (product.imageLabels.isNotEmpty()) {
                    labelsContainer.rvImageLabels.visible()
                    labelsContainer.rvImageLabels.adapter = ProductImageLabelsAdapter(product.imageLabels)
                } else labelsContainer.rvImageLabels.gone()

                if (attributes.isEmpty() && product.imageLabels.isEmpty()) {
                    labelsContainer.root.gone()
                } else labelsContainer.root.visible()
            }
        }
    }

}
