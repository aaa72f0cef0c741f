/*
 * Base RecyclerView adapter that inflates the same layout for every row and passes each item to
 * the subclass's onBind. Items are only ever appended. setItems also notifies the view about the
 * new rows, while setItemsSilence changes the data without telling the view.
 */
package ua.raldara.delivery.core.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleRecyclerAdapter<T>(
    var list: List<T>?,
    var simpleCallback: ((T) -> Unit)? = null
) :
    RecyclerView.Adapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder>() {

    fun setItemsSilence(list: List<T>) {
        this.list = this.list?.toMutableList()?.also { it.addAll(list) } ?: list
    }

    fun setItems(list: List<T>) {
        setItemsSilence(list)
        // The new rows start at the count after appending minus their number. For example, 5 old
        // items plus 3 new ones give an insert of 3 rows starting at index 5.
        notifyItemRangeInserted(itemCount - list.size, list.size)
    }

    override fun getItemCount() = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleRecyclerViewHolder {
        return SimpleRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SimpleRecyclerViewHolder, position: Int) {
        list?.get(position)?.let { getItem ->
            onBind(holder.itemView, getItem, position)
        }
    }

    abstract fun getItemLayoutId(): Int
    abstract fun onBind(itemView: View, data: T, pos: Int)

    class SimpleRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
