/*
 * Custom view that draws a row of page dots. Each page gets the normal drawable, except the
 * current page, which gets the checked one; sizes and gap come from setters or dimen defaults.
 * setupWithViewPager keeps the page count and current page in step with a ViewPager2. Size changes
 * call requestLayout, and a position change calls only invalidate, because the width does not
 * depend on which dot is checked.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import ua.raldara.delivery.R

/**
 * Page indicator: one drawable per page in a row, the current page drawn with the checked one.
 */
class DrawableIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var normalDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.viewpager_indicator_normal)
    private var checkedDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.viewpager_indicator_checked)
    /**
     * All four sizes start at the same dimension, so until setIndicatorSize is called the checked
     * dot is the same size as the others.
     */
    private var normalWidth = resources.getDimensionPixelOffset(R.dimen.normal_6dp)
    private var normalHeight = normalWidth
    private var checkedWidth = normalWidth
    private var checkedHeight = normalWidth
    private var gap = resources.getDimensionPixelOffset(R.dimen.normal_8dp)
    private var pageSize = 0
    private var currentPosition = 0

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The position is wrapped into the page count. For example, position 7 with 3 pages
            // shows dot 1. With no pages the event is ignored, which also avoids dividing by zero.
            if (pageSize > 0) setCurrentPosition(position % pageSize)
        }
    }

    fun setIndicatorDrawable(@DrawableRes normalDrawableId: Int, @DrawableRes checkedDrawableId: Int) {
        normalDrawable = ContextCompat.getDrawable(context, normalDrawableId)
        checkedDrawable = ContextCompat.getDrawable(context, checkedDrawableId)
        requestLayout()
    }

    fun setIndicatorSize(normalWidth: Int, normalHeight: Int, checkedWidth: Int, checkedHeight: Int) {
        this.normalWidth = normalWidth
        this.normalHeight = normalHeight
        this.checkedWidth = checkedWidth
        this.checkedHeight = checkedHeight
        requestLayout()
    }

    fun setIndicatorGap(gap: Int) {
        this.gap = gap
        requestLayout()
    }

    /** Follows the pager; the page count comes from its adapter until setPageSize sets another. */
    fun setupWithViewPager(viewPager: ViewPager2) {
        // Unregistering first means calling setup again on the same pager does not register the
        // callback twice.
        viewPager.unregisterOnPageChangeCallback(pageCallback)
        viewPager.registerOnPageChangeCallback(pageCallback)
        // The page count is taken once from the adapter at this moment. A pager without an adapter
        // gives 0, so no dots are drawn until setPageSize is called.
        setPageSize(viewPager.adapter?.itemCount ?: 0)
        // The current position is assigned directly without invalidate; the requestLayout from
        // setPageSize is what triggers the redraw.
        if (pageSize > 0) currentPosition = viewPager.currentItem % pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
        // A position past the new count resets to the first dot. For example, shrinking from 5
        // pages to 3 while on page 4 selects 0.
        if (currentPosition >= pageSize) currentPosition = 0
        requestLayout()
    }

    /**
     * The position is not range-checked. A value outside 0 until pageSize leaves every dot drawn
     * as normal.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // One dot is measured at checked width and the rest at normal width plus gap. For example,
        // 3 pages with normal 6, checked 6 and gap 8 give 2 × 14 + 6 = 34 px before padding.
        val width = if (pageSize == 0) 0 else (pageSize - 1) * (normalWidth + gap) + checkedWidth
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(maxOf(normalHeight, checkedHeight) + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Dots of different heights share one centre line, set by the taller of the two heights.
        val centerY = paddingTop + maxOf(normalHeight, checkedHeight) / 2
        var left = paddingLeft
        for (i in 0 until pageSize) {
            val checked = i == currentPosition
            val w = if (checked) checkedWidth else normalWidth
            val h = if (checked) checkedHeight else normalHeight
            (if (checked) checkedDrawable else normalDrawable)?.apply {
                setBounds(left, centerY - h / 2, left + w, centerY + h / 2)
                draw(canvas)
            }
            // The gap is added after every dot, the last one included, but onMeasure counts only
            // pageSize − 1 gaps, so the trailing one lies outside the content width.
            left += w + gap
        }
    }
}
