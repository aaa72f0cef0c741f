/*
 * Holds a nullable list behind a RecyclerView adapter, and a null list counts as zero items.
 * Mutators come in pairs: the "Silence" methods change the list only, while their counterparts
 * also call notifyDataSetChanged or notifyItemChanged. Most mutators copy the current list into a
 * new mutable list, change the copy and reassign it.
 */
package ua.raldara.delivery.core.base.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(var list: List<T>? = null) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}

    override fun getItemCount(): Int = list?.size ?: 0

    fun getLastItemIndex(): Int = list?.lastIndex ?: -1

    /**
     * Leaves list null when it was null, because the copy is taken from the current list;
     * otherwise the result holds exactly the given items, or none for a null argument.
     */
    open fun replaceItemsSilence(list: List<T>?) {
        val newList = this.list?.toMutableList()
        newList?.clear()
        if (list != null && newList != null) newList.addAll(list)
        this.list = newList
    }

    open fun setItemsSilence(items: List<T>?) {
        // A null list takes the given items as they are; otherwise they are appended, so [a] plus
        // [b, c] gives [a, b, c].
        if (list == null) list = items ?: emptyList()
        else {
            list = this.list?.toMutableList()?.apply {
                addAll(items ?: emptyList())
            }
        }
    }

    open fun clearAllSilence() {
        list = list?.toMutableList()?.apply {
            clear()
        }
    }

    fun clearAllItems() {
        clearAllSilence()
        notifyDataSetChanged()
    }

    open fun replaceItems(list: List<T>?) {
        // A null or empty list goes through setItemsSilence, which also handles the null list that
        // replaceItemsSilence would leave null.
        if (this.list.isNullOrEmpty()) setItemsSilence(list)
        else replaceItemsSilence(list)
        notifyDataSetChanged()
    }

    fun <T> setupItem(pos: Int, callback: (T) -> Unit) {
        val item: T = list?.get(pos) as T
        callback(item)
        notifyItemChanged(pos)
    }

    open fun setItemsWithNotifyAll(items: List<T>) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    open fun addItem(item: T) {
        if (list == null) setItemsSilence(arrayListOf(item))
        else addItemSilence(item)
        notifyDataSetChanged()
    }

    open fun addItemSilence(item: T) {
        list = this.list?.toMutableList()?.apply {
            add(item)
        }
    }

    fun <T> getItemList(): List<T> = list as? List<T> ?: emptyList()

    /**
     * Only negative positions return null; a position past the end still reaches List.get.
     */
    fun <T> getItem(pos: Int): T? = if (pos >= 0) list?.get(pos) as T? else null

    inline fun <reified VH : BaseViewHolder> getTypedHolder(holder: RecyclerView.ViewHolder) =
        holder as VH

    inline fun <reified VH : BaseViewHolder> RecyclerView.ViewHolder.findType(): VH =
        getTypedHolder<VH>(this)
}
