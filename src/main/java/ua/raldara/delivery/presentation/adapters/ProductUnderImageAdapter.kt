/*
 * Binds product cards with content under the photo, in three row kinds picked by ViewHolderType: a
 * full card for configurable products with option tabs and extra option menus, a smaller card for
 * simple products, and a pagination loading row. Each card fills image, title, prices, weight text
 * and label lists from a ProductItem. Taps, add-to-cart, option-tab, board and B2B choices are
 * reported through the constructor lambdas. The chosen option and board live in the ProductItem
 * itself, so the caller updates the item and resubmits it for the choice to appear.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.addOnTabSelectedListener
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.PaginationProgressLayoutBinding
import ua.raldara.delivery.databinding.ProductWithContentUnderPhotoLayoutBinding
import ua.raldara.delivery.databinding.ProductWithContentUnderPhotoSmallLayoutBinding
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.tools.addOptionsTabs
import ua.raldara.delivery.tools.attributesToString
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.findOptionValue
import ua.raldara.delivery.tools.isConfigurable
import ua.raldara.delivery.tools.hasB2BOptions
import ua.raldara.delivery.tools.productAdapterTools.BoardsProduct
import ua.raldara.delivery.tools.productAdapterTools.setupCustomOptions
import ua.raldara.delivery.tools.productAdapterTools.setupB2BOptions
import ua.raldara.delivery.tools.productAdapterTools.PricesProduct
import ua.raldara.delivery.tools.productAdapterTools.setupPrices

/**
 * onConfigOptionSelected receives the bind-time position and the tab id. onBoardSelected and
 * onB2BOptionSelected are handed to setupCustomOptions and setupB2BOptions, which supply their
 * arguments.
 */
class ProductUnderImageAdapter(
    private val onItemClick: (ProductItem) -> Unit,
    private val onConfigOptionSelected: (Int, Int) -> Unit,
    private val onBoardSelected: (Int, String, Int) -> Unit,
    private val onB2BOptionSelected: (Int, String?, Int) -> Unit,
    private val onAddToCart: (ProductItem) -> Unit,
) : BaseProductAdapter() {

    /**
     * Full card for configurable products. The overridden properties hand this layout's option
     * menu and price views to the BoardsProduct and PricesProduct helpers.
     */
    inner class UnderImageViewHolder(private val binding: ProductWithContentUnderPhotoLayoutBinding) :
        RecyclerView.ViewHolder(binding.root), BoardsProduct, PricesProduct {
        override val layoutAdditionalOptionsRoot: View
            get() = binding.layoutAdditionalyOption.root
        override val menu: TextInputLayout
            get() = binding.layoutAdditionalyOption.menu
        override val price: TextView
            get() = binding.prices.tvActualPrice
        override val oldPrice: TextView
            get() = binding.prices.tvOldPrice
        override val currency: TextView
            get() = binding.prices.tvCurrencyForActualPrice
        override val oldCurrency: TextView
            get() = binding.prices.tvCurrencyForOldPrice

        /**
         * Tabs are rebuilt first. The card is then bound to the simple product whose uid matches
         * selectedOptionUid, or to the base product when none matches, so the prices follow the
         * chosen option.
         */
        fun bind(product: ProductItem, position: Int) {
            setupOptionsTabs(product, position)
            val selectedOption = product.product.findSimpleByUid(product.selectedOptionUid)
            bindProduct(product, selectedOption ?: product.product, position)
        }

        private fun bindProduct(
            productItem: ProductItem,
            product: ProductModel,
            position: Int,
        ) = binding.apply {
            // Image, title and labels always come from the base product, while prices use the
            // selected option passed in as product.
            val baseProduct = productItem.product
            imageProduct.loadImageFromUrl(baseProduct.image)
            tvTitle.text = baseProduct.name

            // A null board uid is looked up as an empty string. Whatever board value is found goes
            // to setupPrices together with the selected option.
            val selectedBoardValue = product.findOptionValue(productItem.selectedBoardUid ?: "")
            setupPrices(product, selectedBoardValue)
            setupLabels(baseProduct)

            // Configurable products get the board menu, with -1 in the argument where
            // setupB2BOptions takes the position. Only non-configurable products with B2B options
            // get the B2B menu, and all other products get neither.
            when {
                baseProduct.isConfigurable -> setupCustomOptions(
                    productItem,
                    product,
                    -1,
                    onBoardSelected
                )

                productItem.product.hasB2BOptions() -> setupB2BOptions(
                    productItem,
                    position,
                    onB2BOptionSelected
                )
            }

            val allLabels = baseProduct.labels + baseProduct.b2bLabels
            labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(allLabels)
            labelsContainer.rvImageLabels.adapter =
                ProductImageLabelsAdapter(baseProduct.imageLabels)

            // Handlers are set on every bind so a recycled card acts on the item it currently
            // shows.
            layoutAddToCard.root.onSingleClick {
                onAddToCart(productItem)
            }

            root.onSingleClick {
                onItemClick(productItem)
            }
        }

        private fun setupOptionsTabs(productItem: ProductItem, position: Int) {
            val product = productItem.product
            binding.configurableOptions.apply {
                // Removing old tabs and listeners first keeps a recycled holder from stacking tabs
                // or firing callbacks for a row it showed before.
                removeAllTabs()
                clearOnTabSelectedListeners()
                addOptionsTabs(product, productItem.selectedOptionUid)
                addOnTabSelectedListener {
                    // position is captured at bind time, so the callback gets the index this row
                    // had when it was last bound.
                    onConfigOptionSelected(position, it.id)
                }
            }
        }

        /**
         * Each label list is hidden when empty, and the whole label container is hidden only when
         * both text and image labels are empty. For example, one image label and no text labels
         * shows the container with just the image row.
         */
        private fun setupLabels(product: ProductModel) {
            binding.apply {
                weightParameters.tvWeightNumber.text = product.attributesToString()

                val combinedLabels = product.labels + product.b2bLabels
                if (combinedLabels.isNotEmpty()) {
                    labelsContainer.rvTextLabels.visible()
                    labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(combinedLabels)
                } else {
                    labelsContainer.rvTextLabels.gone()
                }

                val imageLabels = product.imageLabels
                if (imageLabels.isNotEmpty()) {
                    labelsContainer.rvImageLabels.visible()
                    labelsContainer.rvImageLabels.adapter = ProductImageLabelsAdapter(imageLabels)
                } else {
                    labelsContainer.rvImageLabels.gone()
                }

                if (combinedLabels.isEmpty() && imageLabels.isEmpty()) {
                    labelsContainer.root.gone()
                } else {
                    labelsContainer.root.visible()
                }
            }
        }
    }

    /**
     * Smaller card for simple products: it has no option tabs or menus, and its prices are set
     * with no board.
     */
    inner class UnderImageSimpleViewHolder(private val binding: ProductWithContentUnderPhotoSmallLayoutBinding) :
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
            binding.apply {
                imageProduct.loadImageFromUrl(product.image)
                tvTitleWhenOptionEmpty.text = product.name
                setupPrices(product = product, board = null)
                setupLabels(product)
                val combinedLabels = product.labels + product.b2bLabels
                labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(combinedLabels)
                labelsContainer.rvImageLabels.adapter =
                    ProductImageLabelsAdapter(product.imageLabels)

                layoutAddToCard.root.onSingleClick {
                    onAddToCart(productItem)
                }

                root.onSingleClick {
                    onItemClick(productItem)
                }
            }
        }

        private fun setupLabels(product: ProductModel) {
            binding.apply {
                weightParameters.tvWeightNumber.text = product.attributesToString()

                // In this card, B2B labels come before regular labels in the text label list.
                val combinedLabels = product.b2bLabels + product.labels
                if (combinedLabels.isNotEmpty()) {
                    labelsContainer.rvTextLabels.visible()
                    labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(combinedLabels)
                } else {
                    labelsContainer.rvTextLabels.gone()
                }

                val imageLabels = product.imageLabels
                if (imageLabels.isNotEmpty()) {
                    labelsContainer.rvImageLabels.visible()
                    labelsContainer.rvImageLabels.adapter = ProductImageLabelsAdapter(imageLabels)
                } else {
                    labelsContainer.rvImageLabels.gone()
                }

                if (combinedLabels.isEmpty() && imageLabels.isEmpty()) {
                    labelsContainer.root.gone()
                } else {
                    labelsContainer.root.visible()
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is used as an index into ViewHolderType.entries, so it must be a valid ordinal.
        // Any entry other than Configurable and Simple gets the loading row.
        return when (ViewHolderType.entries[viewType]) {
            ViewHolderType.Configurable -> UnderImageViewHolder(
                ProductWithContentUnderPhotoLayoutBinding.inflate(
                    parent.context.inflater,
                    parent,
                    false
                )
            )

            ViewHolderType.Simple -> UnderImageSimpleViewHolder(
                ProductWithContentUnderPhotoSmallLayoutBinding.inflate(
                    parent.context.inflater,
                    parent,
                    false
                )
            )

            else -> LoadingViewHolder(
                PaginationProgressLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume the holder and the item match the view type reported for this position;
        // a mismatch throws ClassCastException.
        when (ViewHolderType.entries[getItemViewType(position)]) {
            ViewHolderType.Configurable -> (holder as UnderImageViewHolder).bind(
                getItem(position) as ProductItem,
                position
            )

            ViewHolderType.Simple -> (holder as UnderImageSimpleViewHolder).bind(
                getItem(position) as ProductItem,
                position
            )

            else -> (holder as LoadingViewHolder).bind(position)
        }
    }
}
