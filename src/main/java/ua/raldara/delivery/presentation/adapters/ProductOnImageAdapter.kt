/*
 * Renders a catalogue list in which each product shows its content over its photo, plus a loading
 * row for any item that is not a product. The view type comes from the item's class, and
 * onCreateViewHolder and onBindViewHolder turn it back into a holder. UnderImageViewHolder.bind
 * picks the selected simple variant and fills in the image, title, attributes, prices, labels and
 * option controls. A bind with a non-empty payload skips rebuilding the option tabs and reloading
 * the image. User choices go back to the constructor callbacks along with the adapter position, so
 * the owner can update the list.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlin.random.Random
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadCoilImageFromUrl
import ua.raldara.delivery.core.extensions.setAspectRatio
import ua.raldara.delivery.core.extensions.addOnTabSelectedListener
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.PaginationProgressLayoutBinding
import ua.raldara.delivery.databinding.ProductWithContentOnPhotoLayoutBinding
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
 * Every callback except onItemClick and onAddToCart receives the adapter position. The board and
 * B2B callbacks are not called here; they are handed to the shared setupCustomOptions and
 * setupB2BOptions helpers.
 */
class ProductOnImageAdapter(
    val onItemClick: (ProductItem) -> Unit,
    val onConfigOptionSelected: (Int, Int) -> Unit, // adapter position | tab id
    private val onBoardSelected: (Int, String, Int) -> Unit,
    private val onB2BOptionSelected: (Int, String?, Int) -> Unit,
    val onAddToCart: (ProductItem) -> Unit
) : BaseProductAdapter() {

    // используются только для создании ресайза фото
    private val defaultWidth = 700
    /**
     * These sizes are used as a 700:574 aspect ratio only when neither this product nor any
     * product in the current list has an image resolution.
     */
    private val defaultHeight = 574

    /**
     * The returned ordinal is what onCreateViewHolder and onBindViewHolder index back into
     * ViewHolderType.values(), so Simple and Loading are the only types that occur.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ProductItem -> ViewHolderType.Simple.ordinal
            else -> ViewHolderType.Loading.ordinal
        }
    }

    /**
     * A product row uses its product id as the stable item id.
     */
    override fun getItemId(position: Int): Long {
        return if (getItem(position) is ProductItem) {
            (getItem(position) as ProductItem).product.id.toLong()
        } else {
            Random.nextLong()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Simple inflates the photo layout. Every other ordinal falls through to the pagination
        // progress layout.
        return when (BaseProductAdapter.ViewHolderType.values()[viewType]) {
            ViewHolderType.Simple -> UnderImageViewHolder(
                ProductWithContentOnPhotoLayoutBinding.inflate(parent.context.inflater, parent, false)
            )
            else -> LoadingViewHolder(
                PaginationProgressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (BaseProductAdapter.ViewHolderType.values()[getItemViewType(position)]) {
            ViewHolderType.Simple -> {
                (holder as UnderImageViewHolder).bind(getItem(position) as ProductItem, position)
            }
            else -> (holder as LoadingViewHolder).bind(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        when (BaseProductAdapter.ViewHolderType.values()[getItemViewType(position)]) {
            ViewHolderType.Simple -> {
                (holder as UnderImageViewHolder).bind(getItem(position) as ProductItem, position, payloads.ifEmpty { null })
            }
            else -> (holder as LoadingViewHolder).bind(position)
        }
    }

    /**
     * The holder is inner so it can read the adapter's callbacks, currentList and default sizes.
     * Its view getters satisfy BoardsProduct and PricesProduct, which the shared setup helpers use
     * to reach the price and option views.
     */
    inner class UnderImageViewHolder(
        private val binding: ProductWithContentOnPhotoLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root), BoardsProduct, PricesProduct {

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

        fun bind(product: ProductItem, position: Int, payloads: List<Any>? = null) {
            val onlyUpdate = !payloads.isNullOrEmpty()

            if (!onlyUpdate) setupOptionsTabs(product, position)

            // If selectedOptionUid matches a simple variant, that variant supplies the attributes
            // and prices. Otherwise the parent product is used. The title, image and labels always
            // come from the parent.
            val currentProduct =
                product.product.findSimpleByUid(product.selectedOptionUid) ?: product.product

            bindProduct(product, currentProduct, position, onlyUpdate)
        }

        private fun bindProduct(
            productItem: ProductItem,
            product: ProductModel,
            position: Int,
            isUpdate: Boolean
        ) = binding.apply {
            // The option menu shows for configurable or B2B products, and the tab strip only for
            // configurable ones. Both are set on every bind so that a recycled holder does not
            // keep the visibility of its previous product.
            val shouldShowOptions = productItem.product.isConfigurable || productItem.product.hasB2BOptions()
            layoutAdditionalyOption.menu.visibility = if (shouldShowOptions) View.VISIBLE else View.GONE
            configurableOptions.visibility = if (productItem.product.isConfigurable) View.VISIBLE else View.GONE

            val productData = productItem.product

            // The image and aspect ratio are set only on full binds, so payload updates do not
            // reload the photo.
            if (!isUpdate) {
                imageProduct.loadCoilImageFromUrl(
                    url = productData.listingImage,
                    withPlaceholder = true,
                    placeholderId = R.drawable.product_image_placeholder
                )

                // Each dimension falls back on its own: first the product's value, then the first
                // list item with a non-null width, then the defaults. Example: this product has
                // 800 x null and the first item with a resolution has 600 x 400, so the result is
                // 800 x 400.
                var (width, height) =
                    productData.listingImageResolution?.width to
                        productData.listingImageResolution?.height

                // поиск фото с разрешением в этом каталоге и подстановка если наше фото
                // пустое или null
                val photoResolution = currentList.firstOrNull {
                    (it as? ProductItem)?.product?.listingImageResolution?.width != null
                } as? ProductItem

                if (width == null) {
                    width = photoResolution?.product?.listingImageResolution?.width
                }
                if (height == null) {
                    height = photoResolution?.product?.listingImageResolution?.height
                }

                // подстановка дефолтных значений
                width = width ?: defaultWidth
                height = height ?: defaultHeight

                imageProduct.setAspectRatio(width, height)
            }


            tvTitle.text = productData.name
            weightParameters.tvWeightNumber.text = product.attributesToString()

            // Prices come from the resolved variant and from the option value that matches the
            // selected board uid.
            setupPrices(
                product,
                product.findOptionValue(productItem.selectedBoardUid.orEmpty())
            )


            setupLabels(productItem.product)

            // Configurable takes precedence, so a product that is both configurable and B2B gets
            // only the custom options setup. A product that is neither gets no option setup.
            when {
                productItem.product.isConfigurable ->
                    setupCustomOptions(
                        productItem = productItem,
                        product = product,
                        position = position,
                        onBoardSelected = onBoardSelected
                    )
                productItem.product.hasB2BOptions() ->
                    setupB2BOptions(
                        productItem = productItem,
                        position = position,
                        onOptionSelected = onB2BOptionSelected
                    )
            }

            // The listeners are set again on every bind so they capture the current productItem
            // and not one from an earlier use of the holder.
            layoutAddToCard.root.onSingleClick { onAddToCart(productItem) }
            root.onSingleClick { onItemClick(productItem) }
        }

        /**
         * This runs only on full binds. The tabs and listeners are cleared first because the
         * holder is recycled; otherwise tabs would pile up and old listeners would fire for the
         * wrong item.
         */
        private fun setupOptionsTabs(
            productItem: ProductItem,
            position: Int
        ) = binding.apply {
            val product = productItem.product

            // очищаем перед созданием
            configurableOptions.removeAllTabs()
            configurableOptions.clearOnTabSelectedListeners()

            // добавляем табы и слушателя вколбасились
            configurableOptions.addOptionsTabs(product, productItem.selectedOptionUid)
            // The position is read from the holder when a tab is selected, so it stays current
            // after payload updates.
            configurableOptions.addOnTabSelectedListener {
                val currentPosition = adapterPosition
                // While the item is being removed or has not been laid out, the holder reports
                // NO_POSITION and the tab choice is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onConfigOptionSelected(currentPosition, it.id)
                }
            }
        }

        /**
         * Text labels combine labels and b2bLabels. Each label list gets a new adapter on every
         * bind, and the whole container is hidden only when both lists are empty.
         */
        private fun setupLabels(product: ProductModel) = binding.apply {
            val textLabels = product.labels + product.b2bLabels
            val imageLabels = product.imageLabels

            if (textLabels.isNotEmpty()) {
                labelsContainer.rvTextLabels.visible()
                labelsContainer.rvTextLabels.adapter = ProductLabelsAdapter(textLabels)
            } else {
                labelsContainer.rvTextLabels.gone()
            }

            if (imageLabels.isNotEmpty()) {
                labelsContainer.rvImageLabels.visible()
                labelsContainer.rvImageLabels.adapter = ProductImageLabelsAdapter(imageLabels)
            } else {
                labelsContainer.rvImageLabels.gone()
            }

            if (textLabels.isEmpty() && imageLabels.isEmpty()) {
                labelsContainer.root.gone()
            } else {
                labelsContainer.root.visible()
            }
        }
    }
}
