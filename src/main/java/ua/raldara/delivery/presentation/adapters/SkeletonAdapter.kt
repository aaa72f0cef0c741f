/*
 * Shows count copies of one layout, 40 unless another number is given, in a RecyclerView without
 * binding any data, so every row is an identical inflated view.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SkeletonAdapter(
    private val layoutId: Int,
    private val count: Int = 40
) : RecyclerView.Adapter<SkeletonAdapter.SkeletonViewHolder>() {

    inner class SkeletonViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        return SkeletonViewHolder(view)
    }

    /**
     * The count is fixed at construction and never changes afterwards.
     */
    override fun getItemCount(): Int = count

    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {
        // No logic required in here
    }
}
