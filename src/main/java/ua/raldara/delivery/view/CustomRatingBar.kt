/*
 * Builds a horizontal row of five tappable star images and tracks an integer rating chosen by
 * tapping. Each star is tagged with its position. A tap goes through onRatingChanged, which stores
 * the rating, notifies the listener at once and starts a short animation that repaints the stars
 * in order, finding them by those tags. When highlightSelectedRating is true, only the tapped star
 * gets a background; when false, each star gets a round ripple background when it is created.
 */
package ua.raldara.delivery.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ua.raldara.delivery.R
import ua.raldara.delivery.core.listeners.onSingleClick

class CustomRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last rating picked by a tap, from 1 to 5; it stays 0 until the first tap, and
     * assigning it directly changes no star images.
     */
    var rating = 0
    /**
     * Receives this bar, the new rating and 0 as the third argument on every tap.
     */
    private var ratingChangeListener: ((ratingBar: View, rating: Int, fromUser: Int) -> Unit)? =
        null
    /**
     * createStar reads this during init, so its value at construction decides whether stars get
     * ripples; each animation frame reads it again to decide whether the tapped star's background
     * is drawn.
     */
    var highlightSelectedRating: Boolean = true

    private val maxStars = 5
    private val animationDuration = 150L
    /**
     * Padding for all four sides of each star, resolved from resources once and shared by all
     * stars.
     */
    private val padding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.normal_8dp)
    }

    init {
        orientation = HORIZONTAL
        initLayout()
    }

    fun setOnRatingBarChangeListener(listener: (ratingBar: View, rating: Int, fromUser: Int) -> Unit) {
        ratingChangeListener = listener
    }

    private fun initLayout() {
        for (i in 1..maxStars) {
            addView(createStar(i))
        }
    }

    private fun createStar(rating: Int): ImageView {
        return ImageView(context).apply {
            // The tags "id_1" to "id_5" let the animation find each star with findViewWithTag.
            tag = getIdTag(rating)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, padding, padding, padding)
            setImageResource(R.drawable.unselected_star)
            if (!highlightSelectedRating) background = context.makeCircleRippleDrawable()
            // The captured position becomes the new rating when this star is tapped.
            onSingleClick {
                onRatingChanged(rating)
            }
        }
    }

    private fun onRatingChanged(rating: Int) {
        // Sweeps index from 1 to maxStars over animationDuration, and each frame repaints every star
        // up to that index, filled when index <= rating. For example, rating 3 fills stars 1 to 3 and
        // empties 4 and 5.
        val animator = ValueAnimator.ofInt(1, maxStars).apply {
            duration = animationDuration
            addUpdateListener { animation ->
                val current = animation.animatedValue as Int

                // Stars past the current animated value keep their old image until later frames
                // reach them, so the change spreads from left to right.
                for (index in 1..current) {
                    val ratingRes = getStarRes(index <= rating)

                    findViewWithTag<ImageView>(getIdTag(index)).apply {
                        setImageResource(ratingRes)

                        // Only the star whose position equals the rating gets the background and
                        // all others are cleared, so rating 3 highlights star 3 alone.
                        if (highlightSelectedRating) updateBackground(this, index, rating)
                    }
                }
            }
        }
        animator.start()

        // The rating and the listener update right away, before the animation has repainted
        // anything.
        this.rating = rating

        ratingChangeListener?.invoke(this@CustomRatingBar, this@CustomRatingBar.rating, 0)
    }

    private fun updateBackground(
        view: ImageView, currentIndex: Int, selectedRating: Int
    ) {
        if (currentIndex == selectedRating) view.setBackgroundResource(R.drawable.star_background)
        else view.background = null
    }

    private fun getIdTag(star: Int) = "id_$star"

    private fun getStarRes(selected: Boolean) =
        if (selected) R.drawable.selected_star else R.drawable.unselected_star
}

// Round ripple: with a transparent background the ripple color serves as mask, otherwise the background is the content.
private fun Context.makeCircleRippleDrawable(
    rippleColor: Int = ContextCompat.getColor(this, R.color.main_color_1_alpha_10),
    backgroundColor: Int = ContextCompat.getColor(this, android.R.color.transparent),
    disabledColor: Int = backgroundColor
): Drawable {
    var content: GradientDrawable? = null
    var mask: GradientDrawable? = null
    // Transparent resolves to 0, so with the default arguments this branch runs and the oval only
    // bounds the ripple without drawing a fill.
    if (backgroundColor == 0) {
        mask = GradientDrawable().apply {
            setColor(rippleColor)
            shape = GradientDrawable.OVAL
        }
    } else {
        content = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                    ),
                    intArrayOf(backgroundColor, backgroundColor, disabledColor)
                )
            )
        }
    }
    // The same ripple color is used for the pressed, focused and activated states; content is null
    // in the mask branch and mask is null otherwise.
    return RippleDrawable(
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_activated)
            ),
            intArrayOf(rippleColor, rippleColor, rippleColor)
        ),
        content,
        mask
    )
}
