/*
 * Shows related products in a RecyclerView, one card per ProductItem, and turns user actions into
 * callbacks that carry the adapter position. Each card takes prices, labels and board options from
 * the simple variant matching selectedOptionUid, or from the parent product when none matches. The
 * configurable tabs, image and name always come from the parent. A full bind rebuilds the option
 * tabs, while a bind with payloads only rebinds the rest of the card. The adapter keeps no
 * selection state of its own: the selected option and board are read from each submitted
 * ProductItem.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.addOnTabSelectedListener
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.strikethrough
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.RelatedProductLayoutBinding
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductAdapterItem
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.tools.addOptionsTabs
import ua.raldara.delivery.tools.attributesToString
import ua.raldara.delivery.tools.findBoardsOptions
import ua.raldara.delivery.tools.findOptionValue
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.getCurrentPrice
import ua.raldara.delivery.tools.getHasSpecialPrice
import ua.raldara.delivery.tools.getOldPrice
import ua.raldara.delivery.tools.isConfigurable

/**
 * Every item is cast to ProductItem on bind, so the submitted list must hold only ProductItem
 * entries even though its type allows any ProductAdapterItem; only one view type is created.
 */
class RelatedProductsAdapter(
    private val onItemClick: (ProductItem) -> Unit,
    private val onConfigOptionSelected: (position: Int, tabId: Int) -> Unit,
    private val onBoardSelected: (position: Int, optionUid: String, boardPosition: Int) -> Unit,
    private val onAddToCart: (position: Int) -> Unit,
) :
    ListAdapter<ProductAdapterItem, RecyclerView.ViewHolder>(ProductModelDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedViewHolder {
        return RelatedViewHolder(
            RelatedProductLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Full bind: no payloads are passed, so bind rebuilds the option tabs as well.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RelatedViewHolder).bind(
            getItem(position) as ProductItem,
            position,
        )
    }

    /**
     * Partial bind used when the diff callback supplies payloads; a non-empty payload list skips
     * tab rebuilding, leaving the existing tabs and their listener in place.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as RelatedViewHolder).bind(
            getItem(position) as ProductItem,
            position,
            payloads
        )
    }


    inner class RelatedViewHolder(private val binding: RelatedProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ProductItem, position: Int, payloads: MutableList<Any>? = null) {
            // Option tabs are rebuilt only on a full bind, not on partial updates
            if (payloads.isNullOrEmpty()) {
                setupOptionsTabs(data, position)
            }
            // Picks the simple variant matching the selected option; when none matches, the parent
            // product itself supplies prices, labels and board options.
            val simpleModel = data.product.findSimpleByUid(data.selectedOptionUid)
            bindProduct(data, simpleModel ?: data.product, position)
        }

        private fun bindProduct(
            productItem: ProductItem,
            product: ProductModel,
            position: Int
        ) {
            with(binding) {
                // Dropdown and tabs depend on the parent product being configurable, not on the
                // variant.
                layoutAdditionalyOption.menu.isVisible = productItem.product.isConfigurable
                configurableOptions.isVisible =
                    productItem.product.isConfigurable
                // Inside this block unqualified names such as image, name and labels resolve
                // against the parent product, while product still means the parameter, because a
                // local parameter takes precedence over a receiver member.
                with(productItem.product) {
                    imageProduct.loadImageFromUrl(
                        image,
                        true,
                        placeholderId = R.drawable.product_image_placeholder,
                        placeholderScaleType = ImageView.ScaleType.CENTER,
                        false
                    )
                    tvTitle.text = name

                    // selectedBoardUid may be null, in which case an empty uid is passed to the
                    // lookup.
                    setupPrices(product, product.findOptionValue(productItem.selectedBoardUid ?: ""))
                    setupLabels(product)
                    setupCustomOptions(productItem, product, position)
                    rvTextLabels.adapter = ProductLabelsAdapter(labels)
                    rvImageLabels.adapter = ProductImageLabelsAdapter(imageLabels)
                    // Both click handlers capture the position given to this bind, so the
                    // callbacks receive the index the item had when it was bound.
                    layoutAddToCard.root.onSingleClick {
                        onAddToCart(position)
                    }
                    root.onSingleClick {
                        onItemClick.invoke(productItem)
                    }
                }
            }
        }

        /**
         * The actual price is the product's current price plus the chosen board's price. For
         * example, a current price of 100 with a board priced 20 shows 120. The old price fields
         * are visible only for a special price, but their text and strikethrough are set on every
         * bind.
         */
        private fun setupPrices(
            product: ProductModel,
            board: OptionValueModel?
        ) {
            with(binding) {
                priceLayout.tvOldPrice.isVisible = product.getHasSpecialPrice()
                priceLayout.tvCurrencyForOldPrice.isVisible = product.getHasSpecialPrice()
                priceLayout.tvActualPrice.text =
                    if (board == null)
                        product.getCurrentPrice().toString()
                    else product.getCurrentPrice().add(board.price).toString()
                priceLayout.tvOldPrice.text =
                    product.getOldPrice().toString()
                priceLayout.tvOldPrice.strikethrough()
            }
        }

        /**
         * Tabs and listeners are cleared first because a recycled holder would otherwise keep the
         * previous item's tabs and a listener reporting its old position; addOptionsTabs receives
         * selectedOptionUid so the current choice is marked.
         */
        private fun setupOptionsTabs(
            productItem: ProductItem,
            position: Int,
        ) {
            val product = productItem.product
            binding.configurableOptions.removeAllTabs()
            binding.configurableOptions.clearOnTabSelectedListeners()
            binding.configurableOptions.addOptionsTabs(product, productItem.selectedOptionUid)
            // Reports the selected tab's id, not its index, together with the item position.
            binding.configurableOptions.addOnTabSelectedListener {
                onConfigOptionSelected(position, it.id)
            }
        }

        private fun setupLabels(product: ProductModel) {
            binding.weightParameters.tvWeightNumber.text = product.attributesToString()
        }

        /**
         * Shows the board dropdown only when the product has a board option; otherwise the whole
         * layout is hidden and nothing else in it is bound.
         */
        private fun setupCustomOptions(
            productItem: ProductItem,
            product: ProductModel,
            position: Int
        ) {
            with(binding) {
                val context = root.context
                val board = product.findBoardsOptions()
                board ?: run {
                    layoutAdditionalyOption.root.gone()
                    return
                }
                // The field shows the selected board value's title, falling back to the option's
                // own title when no value matches the selected uid.
                layoutAdditionalyOption.root.visible()
                val selectedBoardTitle =
                    product.findOptionValue(productItem.selectedBoardUid ?: "")?.title
                        ?: board.title
                // Setting text on an AutoCompleteTextView can open its suggestion popup, so the
                // dropdown is closed right after.
                layoutAdditionalyOption.menu.editText?.setText(selectedBoardTitle)
                (layoutAdditionalyOption.menu.editText as? AutoCompleteTextView)?.dismissDropDown()
                // Lists the title of every board value in order; a null value list gives an empty
                // dropdown.
                val spinnerAdapter = ArrayAdapter(
                    context,
                    R.layout.item_additionaly_option_popup_dark_layout,
                    board.values?.map { it.title } ?: emptyList()
                )
                (layoutAdditionalyOption.menu.editText as? AutoCompleteTextView)?.apply {
                    setAdapter(spinnerAdapter)
                    // Sends the tapped row index within the title list, along with the item
                    // position and the currently selected option uid.
                    setOnItemClickListener { _, _, boardOptionPosition, _ ->
                        onBoardSelected(position, productItem.selectedOptionUid, boardOptionPosition)
                    }
                }
            }
        }
    }
}
