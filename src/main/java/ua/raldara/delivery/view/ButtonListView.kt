/*
 * Shows a row of tappable buttons built from a caller's list, in one of three layouts chosen when
 * the list is built. ButtonListBuilder writes the item spacing, the layout resource ids and the
 * show conditions into the view's private fields. build then hands the list to setupAdapter, which
 * maps each element to a ButtonInfoModel and tries the full-space, big and small layouts in that
 * order. Full-space inflates a single button, while big and small fill a horizontal RecyclerView
 * through ButtonListAdapter, and ButtonViewHolder binds text, icon and click in both paths, so
 * every builder setter must run before build.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ua.raldara.delivery.core.listeners.onSingleClick

class ButtonListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Gap between neighbouring list items, read only when the RecyclerView is created, so changing
     * it after build does not affect the current list.
     */
    private var itemDistance: Float = 0F
    private var fullSpaceButton: ButtonItem? = null
    private var bigSizeButton: ButtonItem? = null
    private var smallSizeButton: ButtonItem? = null
    /**
     * Show conditions are evaluated inside setupAdapter, not when they are set; a null condition
     * counts as false.
     */
    private var fullButtonShowIf: (() -> Boolean)? = null
    private var bigButtonShowIf: (() -> Boolean)? = null
    private var smallButtonShowIf: (() -> Boolean)? = null

    private fun <DATA> setupFullSpaceButton(
        layoutID: Int,
        tvId: Int,
        ivId: Int,
        buttonInfoModel: ButtonInfoModel<DATA>,
        callback: (DATA) -> Unit,
    ) {
        // No parent is passed, so the layout_ attributes on the inflated root are not applied and
        // addView gives it this frame's default params.
        val view = inflate(context, layoutID, null)
        addView(view)
        // The holder is created only to reuse its binding logic and is not kept; the inflated view
        // holds the click handler.
        ButtonViewHolder(tvId, ivId, view, callback).bind(buttonInfoModel)
    }

    private fun <DATA> setupButtonList(buttonListAdapter: ButtonListAdapter<DATA>) {
        // The list takes over this view's padding, the view itself keeps none
        val rv = RecyclerView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                this@ButtonListView.paddingLeft,
                this@ButtonListView.paddingTop,
                this@ButtonListView.paddingRight,
                this@ButtonListView.paddingBottom
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Lets items scroll into the padding area instead of being cut off at its edge.
            clipToPadding = false
            overScrollMode = OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            // One decoration per new RecyclerView; removeAllViews in setupAdapter drops the old
            // list together with its decoration.
            addItemDecoration(ItemDecoration(itemDistance))
            adapter = buttonListAdapter
        }

        // Without this the padding would apply twice, once around the list and once inside it; it
        // also means a later setupButtonList call copies zero padding.
        setPadding(0, 0, 0, 0)
        addView(rv)
    }


    /**
     * Picks at most one layout per call; for example, with the full-space condition false and both
     * big and small true, the big layout is used and small is never checked.
     */
    private fun <M, DATA> setupAdapter(
        list: List<M>,
        mapToButtonInfo: M.() -> ButtonInfoModel<DATA>,
        callback: (DATA) -> Unit,
    ) {
        // Returns before removeAllViews, so an empty list leaves the previously shown buttons in
        // place.
        if (list.isEmpty()) return
        removeAllViews()
        val buttonInfoList = list.map { mapToButtonInfo(it) }
        if (fullButtonShowIf?.invoke() == true) {
            // A true condition with no ButtonItem set falls through to the big and small checks.
            fullSpaceButton?.let {
                setupFullSpaceButton(
                    it.layoutID, it.tvId, it.ivId, buttonInfoList.first(), callback
                )
                return
            }
        }

        if (bigButtonShowIf?.invoke() == true) {
            bigSizeButton?.let {
                setupButtonList(
                    ButtonListAdapter(
                        buttonInfoList, callback, it.layoutID, it.tvId, it.ivId
                    )
                )
                return
            }
        }

        // If no condition matches, the view stays empty because its children were already removed.
        if (smallButtonShowIf?.invoke() == true) {
            smallSizeButton?.let {
                setupButtonList(
                    ButtonListAdapter(
                        buttonInfoList, callback, it.layoutID, it.tvId, it.ivId
                    )
                )
            }
        }
    }

    inner class ButtonViewHolder<DATA>(
        tvId: Int, ivId: Int, private val view: View, val callback: (DATA) -> Unit,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Throws if the inflated layout lacks either id, so each ButtonItem must name views that
         * exist in its layout.
         */
        private val tvTitle: TextView = view.findViewById(tvId)!!
        private val ivIcon: ImageView = view.findViewById(ivId)!!
        fun bind(buttonInfoModel: ButtonInfoModel<DATA>) {

            tvTitle.text = buttonInfoModel.text
            if (buttonInfoModel.drawableID != null) {
                ivIcon.setImageResource(buttonInfoModel.drawableID)
            } else if (buttonInfoModel.icon != null) {
                // Glide loads the image asynchronously, tied to this view, and sets it on the
                // image view when it arrives.
                Glide.with(view).asBitmap().load(buttonInfoModel.icon).into(ivIcon)
            }

            // The callback receives the model's data, not the adapter position.
            view.onSingleClick { callback.invoke(buttonInfoModel.data) }
        }
    }

    /**
     * Has a single view type; every item uses the layout and view ids of the ButtonItem chosen in
     * setupAdapter.
     */
    inner class ButtonListAdapter<DATA>(
        private val buttonInfoList: List<ButtonInfoModel<DATA>>,
        private val callback: (DATA) -> Unit,
        private val layoutID: Int,
        private val tvId: Int,
        private val ivId: Int,
    ) : RecyclerView.Adapter<ButtonViewHolder<DATA>>() {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ) = ButtonViewHolder(
            tvId,
            ivId,
            LayoutInflater.from(parent.context).inflate(layoutID, parent, false),
            callback
        )

        override fun getItemCount(): Int = buttonInfoList.size

        override fun onBindViewHolder(
            holder: ButtonViewHolder<DATA>, position: Int,
        ) = holder.bind(buttonInfoList[position])
    }

    /**
     * The only construction passes one argument, so isIncludeEdge is false and only the else
     * branch runs.
     */
    private inner class ItemDecoration(
        private val paddingHorizontal: Float, private val isIncludeEdge: Boolean = false,
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Safe for RecyclerView children, whose RecyclerView.LayoutParams extends
            // MarginLayoutParams.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val position = parent.getChildAdapterPosition(view) // item position
            if (isIncludeEdge) {
                outRect.left = paddingHorizontal.toInt()
                outRect.right = paddingHorizontal.toInt()
                view.setPadding(0, view.top, 0, 0)
                params.setMargins(0, params.topMargin, 0, params.bottomMargin)
            } else {
                // Worked example with three items and a distance of 16: item 0 gets right 8, item
                // 1 gets left 8 and right 8, and item 2 gets left 8, so each gap is 16 and the
                // outer edges get none.
                if (position != 0) {
                    outRect.left = (paddingHorizontal / 2).toInt()
                }
                if (position != state.itemCount - 1) {
                    outRect.right = (paddingHorizontal / 2).toInt()
                }
                // Runs on every offset pass and clears the item layout's own side padding and
                // margins, so horizontal spacing comes only from these offsets.
                view.setPadding(0, view.paddingTop, 0, view.paddingBottom)
                params.setMargins(0, params.topMargin, 0, params.bottomMargin)
            }
        }
    }


    /**
     * Each setter writes straight into the view's fields, so two builders on one view share and
     * overwrite the same settings.
     */
    class ButtonListBuilder(private val buttonListView: ButtonListView) {


        fun setDistanceBetweenItems(distance: Float): ButtonListBuilder {
            buttonListView.itemDistance = distance
            return this
        }

        fun prepareFullSpaceButton(
            button: ButtonItem, showIf: () -> Boolean,
        ): ButtonListBuilder {
            buttonListView.fullSpaceButton = button
            buttonListView.fullButtonShowIf = showIf
            return this
        }

        fun prepareBigSizeButton(
            button: ButtonItem, showIf: () -> Boolean,
        ): ButtonListBuilder {
            buttonListView.bigSizeButton = button
            buttonListView.bigButtonShowIf = showIf
            return this
        }

        fun prepareSmallSizeButton(
            button: ButtonItem, showIf: () -> Boolean,
        ): ButtonListBuilder {
            buttonListView.smallSizeButton = button
            buttonListView.smallButtonShowIf = showIf
            return this
        }

        /**
         * Applies the list immediately and evaluates the show conditions at this moment.
         */
        fun <M, DATA> build(
            list: List<M>,
            mapToButtonInfo: M.() -> ButtonInfoModel<DATA>,
            callback: (DATA) -> Unit,
        ) {
            buttonListView.setupAdapter(list, mapToButtonInfo, callback)
        }

        companion object {
            fun create(buttonListView: ButtonListView): ButtonListBuilder = ButtonListBuilder(buttonListView)
        }
    }

    /**
     * layoutID is inflated for each button; tvId and ivId must name a TextView and an ImageView
     * inside it.
     */
    data class ButtonItem(val layoutID: Int, val tvId: Int, val ivId: Int)


    /**
     * If [drawableID] used - parameter [icon] will be ignored
     */
    data class ButtonInfoModel<DATA>(
        val text: String, val icon: String? = null, val drawableID: Int? = null, val data: DATA,
    )
}
