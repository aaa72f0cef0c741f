/*
 * Adds a catalog product item to the cart, sending either a simple or a configurable add request.
 * invoke gets a cart id, logs the add to analytics with quantity 1, and then picks a path from the
 * product's type and its additions. Both paths build an AddToCartRequestModel whose custom options
 * come from the selected B2B option or the selected board. The configurable path also adds the
 * board option and the additions, and finds the child SKU. The private helpers only turn product
 * data into request models.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.cart.AddToCartRequestModel
import ua.raldara.delivery.data.network.models.cart.CustomOptionRequestModel
import ua.raldara.delivery.data.network.models.cart.CustomOptionValueRequestModel
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.product.OptionModel
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.presentation.ui.main.catalog.getBoardsOptions
import ua.raldara.delivery.presentation.ui.main.catalog.getSelectedBoardValue
import ua.raldara.delivery.presentation.ui.product.OptionItem
import ua.raldara.delivery.presentation.ui.product.filterZeroItems
import ua.raldara.delivery.presentation.ui.product.toCustomOptionRequestModel
import ua.raldara.delivery.presentation.ui.product.toOptionItem
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.getB2bOptions
import ua.raldara.delivery.tools.isConfigurable
import ua.raldara.delivery.tools.analytics.AnalyticsTool

class AddToCartUseCase @Inject constructor(
    private val analyticsTool: AnalyticsTool,
    private val cartRepository: CartRepository,
    private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

  operator fun invoke(productItem: ProductItem): Either<Failure, CartModel> {
    // No cart id means a ServerError and no analytics event; once an id exists, the event is
    // logged before the repository call, whatever that call returns.
    val cartId = getOrCreateCartUseCase() ?: return Either.Left(Failure.ServerError())

    analyticsTool.addToCart(productItem.product, 1)
    // The simple path is taken only when the product is not configurable and filterZeroItems
    // leaves no additions; a configurable product, or any remaining addition, takes the
    // configurable path.
    return if (!productItem.product.isConfigurable
        && productItem.additions.filterZeroItems().isEmpty()
    ) {
      addSimpleToCart(cartId, productItem)
    } else {
      addConfigurableToCart(cartId, productItem)
    }
  }

  private fun addConfigurableToCart(
      cartId: String,
      productItem: ProductItem,
  ): Either<Failure, CartModel> {

    val boards = productItem.getBoardsOptions()

    val selectedBoards = productItem.getSelectedBoardValue()

    // The board option is sent only when the product has both a boards option and a selected board
    // value; otherwise no board entry is added.
    val boardRequest = if (boards != null && selectedBoards != null)
      boardRequest(boards, selectedBoards)
    else null

    val additionsRequest = productItem.additions.filterZeroItems().toCustomOptionRequestModel()

    val product = productItem.product
    // Options are built in this order: board entry, then additions, then the B2B or selected-board
    // options, which are each appended only when present.
    val options = buildList<CustomOptionRequestModel> {
      boardRequest?.let(::add)
      additionsRequest.takeIf { it.isNotEmpty() }?.let(::addAll)

      // B2B wins over a selected board uid, so at most one of the two is added; listOfNotNull adds
      // nothing when the product has no B2B options.
      val extra = when {
        productItem.selectedB2BOption != null -> listOfNotNull(getB2BOptionsRequest(productItem))
        productItem.selectedBoardUid != null -> getSimpleSelectedBoardOptions(productItem)?.toCustomOptionRequestModel()
        else -> null
      }
      extra?.let(::addAll)
    }
    val request = AddToCartRequestModel(
        cartId = cartId,
        parentSku = product.sku.orEmpty(),
        sku = product.findSimpleByUid(productItem.selectedOptionUid)?.sku.orEmpty(),
        options = options
    )
    return cartRepository.addConfigurableToCart(request)
  }

  private fun addSimpleToCart(
      cartId: String,
      productItem: ProductItem,
  ): Either<Failure, CartModel> {
    val product = productItem.product
    val options = when {
      // Same precedence as the configurable path: the B2B option first, then the selected board;
      // when neither is selected, options is null.
      productItem.selectedB2BOption != null -> listOfNotNull(getB2BOptionsRequest(productItem))
      productItem.selectedBoardUid != null -> getSimpleSelectedBoardOptions(productItem)?.toCustomOptionRequestModel()
      else -> null
    }
    val request = AddToCartRequestModel(
        cartId = cartId,
        parentSku = null,
        sku = product.sku.orEmpty(),
        options = options
    )
    return cartRepository.addSimpleToCart(request)
  }

  /**
   * Finds the "boards" option, keeps only the value whose uid matches selectedBoardUid, and wraps
   * the result as a one-item list; gives null when the product has no boards option.
   */
  private fun getSimpleSelectedBoardOptions(productItem: ProductItem): List<OptionItem>? =
      getSimpleBoards(productItem)
          ?.let { filterSelectedBoard(it, productItem.selectedBoardUid.orEmpty()) }
          ?.toOptionItem()
          ?.let(::listOf)

  /**
   * Returns the first option typed "boards", or null when the product has no options or none of
   * them match.
   */
  private fun getSimpleBoards(productItem: ProductItem): OptionModel? =
      productItem.product.options?.find { it.type == "boards" }

  /**
   * Copies the option and keeps only the values with this uid, so an unmatched uid gives an empty
   * list and null values stay null.
   */
  private fun filterSelectedBoard(optionModel: OptionModel, uid: String) = optionModel.copy(
      values = optionModel.values?.filter { it.uid == uid }
  )

  /**
   * Builds one option entry from the boards option id with the selected value id as a string and
   * no quantity.
   */
  private fun boardRequest(boards: OptionModel, selected: OptionValueModel) =
      CustomOptionRequestModel(
          id = boards.id,
          values = listOf(
              CustomOptionValueRequestModel(id = selected.id.toString(), qty = null),
          )
      )

  /**
   * Null when no B2B option is selected or the product reports no B2B options; otherwise one entry
   * with the selected id as a string and no quantity.
   */
  private fun getB2BOptionsRequest(productItem: ProductItem): CustomOptionRequestModel? = productItem
      .selectedB2BOption
      ?.let { selected ->
        productItem.product.getB2bOptions()?.let { options ->
          CustomOptionRequestModel(
              id = options.id,
              values = listOf(
                  CustomOptionValueRequestModel(
                      id = selected.id.toString(),
                      qty = null
                  )
              )
          )
        }
      }
}
