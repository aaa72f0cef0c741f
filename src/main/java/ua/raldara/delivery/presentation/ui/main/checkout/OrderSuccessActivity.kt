/*
 * Shows the order confirmation using the order number and delivery time passed in through
 * getIntent, and may offer an app-review sheet. The view model's review-permission stream opens
 * the rate-us dialog only when the screen is first created, not when it is recreated. Its posted
 * stream shows a thanks sheet only after a rating was sent from this screen. Back navigation
 * finishes with RESULT_OK for the caller.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.OrderSuccessLayoutBinding
import ua.raldara.delivery.presentation.ui.main.delivery.OrderSuccessViewModel
import ua.raldara.delivery.presentation.ui.rate_us.RateUsBottomDialog
import ua.raldara.delivery.presentation.ui.rate_us.ReviewThanksBottomDialog
import ua.raldara.delivery.tools.openPlayStore

class OrderSuccessActivity : BaseActivity<OrderSuccessLayoutBinding>() {

  private val viewModel: OrderSuccessViewModel by viewModel()
  /**
   * This is set only when the user submits a rating, so a posted result from the remind-later path
   * does not show the thanks sheet.
   */
  private var reviewSent = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.addCallback(onBackPressedCallback)
    // The rate-us sheet when the backend allows a review request; five stars open the store page.
    viewModel.isCanRequestAppReviewLiveData.observe(this) { canRequest ->
      if (canRequest && savedInstanceState == null) RateUsBottomDialog.newInstance(
        { openPlayStore(packageName) },
        { rating, comment -> reviewSent = true; viewModel.postNewAppReview(false, rating, comment) },
        { viewModel.postNewAppReview(true) }
      ).show(supportFragmentManager)
    }
    // A review sent (not a remind-later) is thanked.
    viewModel.isReviewPosted.observe(this) { posted ->
      if (!posted || !reviewSent) return@observe
      // The variable is declared first so the dismiss lambda can refer to the dialog it is given;
      // the lambda reads it only when invoked, after the assignment.
      var thanks: ReviewThanksBottomDialog? = null
      thanks = ReviewThanksBottomDialog.newInstance { thanks?.dismiss() }.also { it.show(supportFragmentManager) }
    }
  }

  override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): OrderSuccessLayoutBinding {
    return OrderSuccessLayoutBinding.inflate(inflater, container, false)
  }

  override fun OrderSuccessLayoutBinding.setupLayout() {
    exitBtn.onSingleClick {
      // This routes through the dispatcher so the exit button gets the same RESULT_OK finish as
      // system back.
      onBackPressedDispatcher.onBackPressed()
    }

    // Uses 90 when no int is stored under the key, which includes the case where getIntent was
    // given a null delivery time.
    val deliveryTime = intent.getIntExtra(DELIVERY_TIME, 90)
    intent.getStringExtra(ORDER_NUMBER)?.let {
      // The resource is formatted with the order number and delivery time, then parsed as HTML
      // with flags 0.
      orderText.text = HtmlCompat.fromHtml(getString(R.string.order_text, it, deliveryTime), 0)
    }
  }

  /**
   * The callback is enabled from construction, so it replaces the default back behaviour for the
   * whole life of the screen.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      setResult(RESULT_OK)
      finish()
    }
  }

  companion object {

    private const val ORDER_NUMBER = "orderNumber"
    private const val DELIVERY_TIME = "deliveryTime"

    fun getIntent(context: Context, orderNumber: String, deliveryTime: Int?): Intent {
      return Intent(context, OrderSuccessActivity::class.java).apply {
        putExtra(ORDER_NUMBER, orderNumber)
        putExtra(DELIVERY_TIME, deliveryTime)
      }
    }
  }
}
