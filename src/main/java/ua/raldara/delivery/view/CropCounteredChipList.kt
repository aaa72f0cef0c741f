/*
 * Shows a horizontal row of chips, one per string, followed by a counter chip that reports how
 * many chips did not fit. setValues fills the value list, and updateChildren rebuilds the child
 * views with the counter chip placed last. onMeasure then walks the item chips and hides or
 * shrinks those that exceed the width left after padding and the counter, and it writes the hidden
 * count into the counter. Measurement relies on the counter being the last child, and it calls
 * measure again whenever it changed visibility, widths or the counter text.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.chip.Chip
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible

@Suppress("unused")
class CropCounteredChipList : LinearLayoutCompat {
    companion object {
        private const val COUNTER_CHIP_TAG = "counter_chip_tag"
        private val DEFAULT_DIVIDER = R.drawable.divider_horizontal_6dp
        private const val DEFAULT_SHOW_DIVIDER = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
    }

    @LayoutRes
    private var counterLayout = 0

    @LayoutRes
    private var itemLayout = 0
    /**
     * Item limit read from cccl_maxItems; only a value above zero limits the count, otherwise only
     * width decides.
     */
    private var maxVisibleItems = 0
    /**
     * When false, the counter reserves no width, and onMeasure hides it if it is visible.
     */
    private var isShowCounter = true

    /**
     * In the layout editor preview, five sample strings give the row content; at runtime it starts
     * empty and setValues fills it.
     */
    private val values: MutableList<String> by lazy {
        if (isInEditMode) {
            mutableListOf(
                "First",
                "Second",
                "Third",
                "Fourth",
                "Fifth",
            )
        } else {
            mutableListOf()
        }
    }

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Built once in init and reused. updateChildren removes it and re-adds it so it stays the last
     * child.
     */
    private lateinit var counterChip: Chip

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Without attrs, or with an attribute unset, dividers default to DEFAULT_SHOW_DIVIDER and
     * DEFAULT_DIVIDER, and both layouts default to 0. A layout of 0 means a plain WRAP_CONTENT
     * Chip is built in code instead of inflated.
     */
    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        var showDividerFlags: Int = DEFAULT_SHOW_DIVIDER
        var dividerDrawable: Int = DEFAULT_DIVIDER

        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.LinearLayoutCompat,
                defStyleAttr,
                0
            ).run {
                showDividerFlags = getInt(R.styleable.LinearLayoutCompat_showDividers, DEFAULT_SHOW_DIVIDER)
                dividerDrawable = getResourceId(R.styleable.LinearLayoutCompat_divider, DEFAULT_DIVIDER)
                recycle()
            }

            context.obtainStyledAttributes(
                it,
                R.styleable.CropCounteredChipList,
                defStyleAttr,
                0
            ).run {
                maxVisibleItems = getInt(R.styleable.CropCounteredChipList_cccl_maxItems, 0)
                isShowCounter = getBoolean(R.styleable.CropCounteredChipList_cccl_isShowCounter, true)
                itemLayout = getResourceId(R.styleable.CropCounteredChipList_listItemTextViewStyle, 0)
                counterLayout = getResourceId(R.styleable.CropCounteredChipList_android_listItemTextViewStyle, 0)
                recycle()
            }
        }

        orientation = HORIZONTAL

        setShowDividers(showDividerFlags)

        setDividerDrawable(context.getDrawable(dividerDrawable))

        counterChip = if (counterLayout == 0) {
            Chip(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
            }
        } else {
            // The inflated root must be a Chip, or this cast throws.
            layoutInflater.inflate(counterLayout, this, false) as Chip
        }

        // Gives the counter text before the first measure so it has a width. The tag sets it apart
        // from item chips, whose tag is their value.
        updateCounter(0)
        counterChip.tag = COUNTER_CHIP_TAG
    }

    /**
     * A null list is treated as empty and clears the whole row, counter included.
     */
    fun setValues(list: List<String>?) {
        values.clear()
        list?.let { values.addAll(it) }
        updateChildren()
    }

    /**
     * Rebuilds the children on attach, so values set before attaching, or the preview samples, get
     * their views.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateChildren()
    }

    /**
     * super.onMeasure runs first so measuredWidth gives the total width to share out among the
     * chips.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (childCount > 0) {
            /*
             * Pre measure maximal available inner space and space of divider and counter
             */
            var hiddenCounter = 0
            var availableInnerSpace = measuredWidth

            // In a horizontal layout dividerPadding applies above and below a divider, so it takes
            // only its width. For example, width 6 and padding 2 gives 6.
            val dividerSpace = if (showDividers != SHOW_DIVIDER_NONE) dividerWidth else 0
            val counterWidth = if (isShowCounter) {
                measureChildWithMargins(
                    counterChip,
                    widthMeasureSpec,
                    0,
                    heightMeasureSpec,
                    0
                )

                val initialCounterWidth = counterChip.measuredWidth + counterChip.run {
                    ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                            ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                }

                if (hasDividerBeforeChildAt(indexOfChild(counterChip))) {
                    initialCounterWidth + dividerSpace
                } else {
                    initialCounterWidth
                }
            } else {
                0
            }

            // Example: measured width 300 and padding 8 + 8, with a counter of 50 plus margins 4 +
            // 4 and a 6 wide divider before it. That makes counterWidth 64, which leaves 300 - 16
            // - 64 = 220 for the items.
            availableInnerSpace -= paddingRight + paddingLeft + counterWidth

            /*
             * Measure visible child and crop it or hide if out of available size
             */
            var contentCropped = false
            // The upper bound childCount - 2 skips the counter, which updateChildren keeps last.
            // Chips hidden by an earlier pass are counted as hidden without being measured.
            for (i in 0..childCount - 2) {
                val child = getChildAt(i)

                if (child.visibility == GONE) {
                    hiddenCounter++
                    continue
                }

                // Once the space runs out or the index reaches maxVisibleItems, every later chip
                // is hidden. With maxVisibleItems 3, indices 3 and up are hidden.
                if (availableInnerSpace <= 0 || (maxVisibleItems > 0 && i >= maxVisibleItems)) {
                    child.gone()
                    hiddenCounter++

                    contentCropped = true
                    continue
                }

                measureChildWithMargins(
                    child,
                    widthMeasureSpec,
                    0,
                    heightMeasureSpec,
                    0
                )

                val childWidth = child.measuredWidth + child.run {
                    ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                            ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                } + if (hasDividerBeforeChildAt(i)) {
                    dividerSpace
                } else {
                    0
                }

                // If a chip does not fit, the last item chip is still kept when it fits in the
                // remaining space plus the counter's reserved width. Example: available 240,
                // counter 60, last chip 270; 240 + 60 = 300 is not less than 270, so the chip
                // stays and the space is not reduced. Any other chip that does not fit is hidden
                // and sets the space to zero.
                if (availableInnerSpace < childWidth) {
                    // Only the first chip can be shrunk, and only when the room left exceeds its
                    // padding plus margins. Its width becomes that room minus its margins, which
                    // leaves nothing for later chips.
                    if (i == 0 && availableInnerSpace > getMinimalViewHorizontalSpace(child)) {
                        /*
                         * If even first view not fit in to space - set it width
                         * equals to available inner space
                         */
                        child.layoutParams.width =
                            availableInnerSpace - ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) -
                                    ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                        availableInnerSpace = 0
                        contentCropped = true
                    } else if (i != childCount - 2 || availableInnerSpace + counterWidth < childWidth) {
                        child.gone()
                        hiddenCounter++

                        availableInnerSpace = 0
                        contentCropped = true
                    }
                } else {
                    availableInnerSpace -= childWidth
                }
            }

            var needRemeasure: Boolean
            // The counter gets the hidden count and is measured again. If it was gone or its width
            // changed, the item space computed above is stale, so another pass is needed.
            if (isShowCounter && hiddenCounter > 0) {
                val widthBeforeInflate = counterChip.measuredWidth

                updateCounter(hiddenCounter)

                measureChildWithMargins(
                    counterChip,
                    widthMeasureSpec,
                    0,
                    heightMeasureSpec,
                    0
                )
                needRemeasure =
                    counterChip.visibility == GONE || widthBeforeInflate != counterChip.measuredWidth
                if (needRemeasure) {
                    counterChip.visible()
                }
            } else {
                // When nothing is hidden or the counter is disabled, a visible counter is hidden
                // and another pass runs to give its space to the items.
                needRemeasure = false
                if (counterChip.visibility == VISIBLE) {
                    counterChip.gone()
                    needRemeasure = true
                }
            }

            // measure() reruns onMeasure with the new visibility and widths. Chips hidden in this
            // pass go through the GONE branch next time, so the hidden count carries over.
            if (needRemeasure || contentCropped) {
                measure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * An empty list removes every child. Otherwise the counter is taken out, surplus children are
     * trimmed, and chips are reused by index or built from itemLayout, then the counter is
     * appended. The InLayout calls do not request layout themselves, so one request is made at the
     * end.
     */
    private fun updateChildren() {
        if (values.isEmpty()) {
            removeAllViewsInLayout()
            requestLayout()
            invalidate()
            return
        }

        // Remove counter
        removeViewInLayout(counterChip)

        // Remove unused views
        if (childCount > values.size) {
            removeViewsInLayout(values.size - 1, childCount - values.size)
        }

        for (index in 0 until values.size) {
            val currentChild = getChildAt(index) ?: run {
                (if (itemLayout == 0) {
                    Chip(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                        )
                    }
                } else {
                    layoutInflater.inflate(itemLayout, this@CropCounteredChipList, false)
                }).also { addViewInLayout(it, -1, it.layoutParams) }
            }

            // Init view
            initChip(currentChild as Chip, index)
        }

        // Add counter in the end
        addViewInLayout(counterChip, -1, counterChip.layoutParams)

        requestLayout()
        invalidate()
    }

    private fun updateCounter(count: Int) {
        // Formats option_list_counter_string with the count. The counter's width can therefore
        // change with the number, which onMeasure compares against.
        counterChip.text = context.getString(R.string.option_list_counter_string, count)
    }

    /**
     * Smallest width a cropped first chip may get: its horizontal padding plus margins, with no
     * room for text.
     */
    private fun getMinimalViewHorizontalSpace(chip: View): Int = chip.paddingLeft + chip.paddingRight +
            ((chip.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) +
            ((chip.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)

    /**
     * Resets visibility and WRAP_CONTENT width, so chips hidden or cropped by an earlier measure
     * return at natural size before the next pass.
     */
    private fun initChip(chip: Chip, index: Int) {
        values[index].run {
            chip.text = this
            chip.tag = this
        }
        chip.visibility = VISIBLE
        chip.layoutParams.width = LayoutParams.WRAP_CONTENT
    }
}
