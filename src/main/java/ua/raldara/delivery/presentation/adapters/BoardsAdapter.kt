/*
 * Renders a dropdown of plain strings. The entry equal to selectedItem gets a gray background and
 * darker text, while the others are white with lighter text. Every call to getView inflates a
 * fresh row layout.
 */
package ua.raldara.delivery.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import ua.raldara.delivery.R

class BoardsAdapter(
    private val context: Context,
    items: List<String>,
    private val selectedItem: String
) :
    ArrayAdapter<String>(context, R.layout.item_additionaly_option_popup_layout, items) {



    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_additionaly_option_popup_layout, parent, false)
        // The row layout must contain tvOptionName, or the non-null assertion throws.
        val textView = itemView.findViewById<TextView>(R.id.tvOptionName)!!
        // Matching is by string equality, so every duplicate entry equal to selectedItem is
        // highlighted.
        if (getItem(position) == selectedItem) {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.grayscale_97))
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_1))
        } else {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_3))
        }
        textView.setText(getItem(position))

        return itemView
    }
}
