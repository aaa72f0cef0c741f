/*
 * Loads a label's image into its view through Coil's shared singleton loader, using the label
 * view's context for both the loader and the request.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import ua.raldara.delivery.databinding.ProductLabelLayoutImageBinding
import ua.raldara.delivery.presentation.model.product.ProductImageLabelModel

class ProductLabelImageViewHolder(
    private val binding: ProductLabelLayoutImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ProductImageLabelModel, position: Int) {

        // The request targets binding.label, so Coil sets the image on that view when loading
        // finishes.
        SingletonImageLoader.get(binding.label.context).enqueue(
            ImageRequest.Builder(binding.label.context).data(data.image).target(binding.label).build()
        )

    }
}
