/*
 * Popup showing a message with an optional top icon and a counter. Its properties push values into
 * the inflated layout through their setters, and the init block applies XML attributes. One
 * animation is loaded and reused; its listener shows the view when it starts and hides it when it
 * ends.
 */
package ua.raldara.delivery.presentation.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.setCompoundDrawablesWithIntrinsicBounds
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.databinding.AddedToCartPopupBinding

class AddToCartPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    var icon: Int = -1
        set(value) {
            field = value
            // A value of -1 clears the top drawable; any other value is loaded as a drawable
            // resource id.
            val drawable = if (value != -1) context.getDrawable(value) else null
            binding.text.setCompoundDrawablesWithIntrinsicBounds(top = drawable)
        }

    var text: String = context.getString(R.string.added_to_cart)
        set(value) {
            field = value
            binding.text.text = value
        }

    var counter: Int = 0
        set(value) {
            field = value
            binding.counter.text = value.toString()
        }

    private val binding = AddedToCartPopupBinding.inflate(context.inflater, this, true)

    /**
     * Lazy, so the animation is built on the first startAnimation call and shared by every later
     * run.
     */
    private val animationSet: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.added_to_cart_popup).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    this@AddToCartPopupView.visible()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@AddToCartPopupView.gone()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    init {
        binding.blurView.run {
            // Clips the blur view to its background outline, so the blur follows the background's
            // shape.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.AddToCartPopupView, defStyle, 0).run {
                // index 1: text, index 0: icon
                getString(1)?.let { value -> text = value }
                // If the icon attribute is missing, this sets a null top drawable.
                binding.text.setCompoundDrawablesWithIntrinsicBounds(top = getDrawable(0))
                recycle()
            }
        }
    }

    fun startAnimation() {
        // Posting defers the start to the UI thread's message queue instead of running it during
        // the caller's call.
        post {
            startAnimation(animationSet)
        }
    }
}
