/*
 * Keeps a non-null list for a RecyclerView adapter whose holders use view binding. Every mutator
 * copies list into a new mutable list, changes the copy and reassigns it. The "Silence" variants
 * stop there; the others then call notifyDataSetChanged, or notifyItemChanged for replaceItem and
 * setupItem.
 */
package ua.raldara.delivery.core.base.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewBindingAdapter<T, VH : BaseBindingViewHolder<*>>(var list: List<T> = mutableListOf()) :
    RecyclerView.Adapter<VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {}

    override fun getItemCount(): Int = list.size

    val lastItemIndex: Int
        get() = list.lastIndex

    /**
     * Through replaceItems, both branches end with list holding only the given items, or nothing
     * when the argument is null.
     */
    open fun replaceItemsSilence(list: List<T>?) {
        val newList = this.list.toMutableList()
        newList.clear()
        if (list != null) newList.addAll(list)
        this.list = newList
    }

    open fun addItems(items: List<T>?) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces: [a] plus [b, c] gives [a, b, c]; a null argument adds nothing.
     */
    open fun setItemsSilence(items: List<T>?) {
        list = this.list.toMutableList().apply {
            addAll(items ?: emptyList())
        }
    }

    open fun addItem(item: T) {
        addItemSilence(item)
        notifyDataSetChanged()
    }

    open fun removeItem(item: T) {
        removeItemSilence(item)
        notifyDataSetChanged()
    }

    open fun addItemSilence(item: T) {
        list = this.list.toMutableList().apply {
            add(item)
        }
    }

    /**
     * remove drops only the first element equal to item, and nothing if none matches.
     */
    open fun removeItemSilence(item: T) {
        list = this.list.toMutableList().apply {
            remove(item)
        }
    }

    open fun replaceItem(removable: T, substitution: T) {
        val pos = replaceItemSilence(removable, substitution)
        if (pos != -1) {
            notifyItemChanged(pos)
        }
    }

    /**
     * Swaps by equality at the first match. Replacing b in [a, b, c] with x gives [a, x, c] and
     * returns 1. Without a match the list is untouched and -1 is returned, so replaceItem notifies
     * nothing.
     */
    open fun replaceItemSilence(removable: T, substitution: T): Int {
        val index = list.indexOf(removable)
        if (index != -1) {
            list = this.list.toMutableList().apply {
                removeAt(index)
                add(index, substitution)
            }
        }
        return index
    }

    open fun clearAllSilence() {
        list = list.toMutableList().apply {
            clear()
        }
    }

    fun clearAllItems() {
        clearAllSilence()
        notifyDataSetChanged()
    }

    open fun replaceItems(list: List<T>?) {
        if (this.list.isEmpty()) setItemsSilence(list)
        else replaceItemsSilence(list)
        notifyDataSetChanged()
    }

    fun <T> setupItem(pos: Int, callback: (T) -> Unit): Unit? {
        // Returns null and notifies nothing when the item at pos is null; pos must be a valid
        // index.
        val item: T? = list[pos] as? T
        return item?.let {
            callback(it)
            notifyItemChanged(pos)
        }
    }

    open fun setItemsWithNotifyAll(items: List<T>?) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    fun getItemList(): List<T> = list

    /**
     * Only negative positions yield null; a position past the end reaches List.get.
     */
    fun getItem(pos: Int): T? = if (pos >= 0) list[pos] else null

    inline fun <reified VH> getTypedHolder(holder: RecyclerView.ViewHolder) =
        holder as VH

    inline fun <reified VH> RecyclerView.ViewHolder.findType(): VH = getTypedHolder<VH>(this)

    fun getPositionOfItem(item: T): Int = getItemList().indexOf(item)

}
