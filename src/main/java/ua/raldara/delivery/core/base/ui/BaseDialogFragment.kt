/*
 * Base dialog that gets its content from the subclass's setBinding and exposes it as a non-null
 * binding, valid only between onCreateView and onDestroyView.
 */
package ua.raldara.delivery.core.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import ua.raldara.delivery.R

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    val binding: T
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = setBinding(inflater, container)
        return binding.root
    }

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun show(fragmentManager: FragmentManager) {
        // Every subclass is shown under this base class's simple name as its tag.
        super.show(fragmentManager, BaseDialogFragment::class.simpleName)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun getTheme() = R.style.TransparentDialogTheme
}
