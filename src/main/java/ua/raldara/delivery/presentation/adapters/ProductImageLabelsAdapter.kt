/*
 * Displays a fixed list of product image labels. Each row hands the label at its position to
 * ProductLabelImageViewHolder, which loads the image, and the adapter has no method to change the
 * list after construction.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.databinding.ProductLabelLayoutImageBinding
import ua.raldara.delivery.presentation.model.product.ProductImageLabelModel

class ProductImageLabelsAdapter(
    private val labels: List<ProductImageLabelModel>,
) : RecyclerView.Adapter<ProductLabelImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductLabelImageViewHolder {
        // Inflating with the parent and attachToRoot false keeps the XML layout params while
        // RecyclerView attaches the view itself.
        return ProductLabelImageViewHolder(ProductLabelLayoutImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProductLabelImageViewHolder, position: Int) {
        holder.bind(labels[position], position)
    }

    override fun getItemCount(): Int = labels.size
}
