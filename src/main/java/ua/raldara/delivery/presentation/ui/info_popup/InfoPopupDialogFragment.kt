/*
 * Shows a dismissible popup dialog with an optional image loaded from a URL. The image address
 * given to the constructor is stored in the fragment arguments at creation. It is read back from
 * those arguments when the view is created.
 */
package ua.raldara.delivery.presentation.ui.info_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ua.raldara.delivery.core.base.ui.BaseDialogFragment
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.InfoPopupDialogFragmentBinding

class InfoPopupDialogFragment(mobileImage: String? = null) :
    BaseDialogFragment<InfoPopupDialogFragmentBinding>() {

    init {
        // Kept in the arguments, so a dialog recreated by the system shows the same image.
        arguments = bundleOf(MOBILE_IMAGE to mobileImage)
    }

    /**
     * The constructor parameter is not kept as a field, so this getter is the only place the image
     * address is read.
     */
    private val mobileImage: String? get() = arguments?.getString(MOBILE_IMAGE)

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InfoPopupDialogFragmentBinding {
        // Inflated without the container, so the layout is not attached to a parent here.
        return InfoPopupDialogFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // When the image address is null nothing is loaded, and the image view keeps its
            // layout default.
            mobileImage?.run { image.loadImageFromUrl(this) }

            closeBtn.onSingleClick {
                dismiss()
            }
        }
    }

    private companion object {
        const val MOBILE_IMAGE = "mobile_image"
    }
}
