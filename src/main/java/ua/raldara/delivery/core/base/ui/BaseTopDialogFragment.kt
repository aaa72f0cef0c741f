/*
 * Shows a subclass's view binding inside a shared container layout, presented as a top sheet.
 * onCreateView inflates the base layout and gets the subclass binding from setBinding.
 * onViewCreated then puts that binding's root into flDialogContainer and calls setupLayout on it.
 * When the dialog shows, the sheet is forced to expanded, and any later collapse becomes a hide.
 * The binding is cleared when the view is destroyed, and the stored dismiss callback runs after
 * every dismiss.
 */
package ua.raldara.delivery.core.base.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.github.techisfun.android.topsheet.TopSheetBehavior
import com.github.techisfun.android.topsheet.TopSheetDialog
import com.github.techisfun.android.topsheet.TopSheetDialogFragment
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.databinding.DialogTopSheetDialogBaseBinding

abstract class BaseTopDialogFragment<T : ViewBinding> : TopSheetDialogFragment() {

    private lateinit var baseBinding: DialogTopSheetDialogBaseBinding
    /**
     * Non-null only from onCreateView until onDestroyView, so subclasses should read it inside
     * setupLayout or other view-lifetime code.
     */
    var binding: T? = null

    /**
     * The default is an empty lambda so onDismiss can call it unconditionally; onDismissCallback
     * replaces it, and only the last callback set is kept.
     */
    private var dismissCallback: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseBinding = DialogTopSheetDialogBaseBinding.inflate(inflater)
        // The subclass root is created here but not returned; the base root becomes the fragment
        // view, and the subclass root is attached to it in onViewCreated.
        binding = setBinding(inflater, container)
        return baseBinding.root
    }

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * At level ERROR, any call to this method fails to compile, which pushes subclasses to
     * implement setBinding instead.
     */
    @Deprecated(
        message = "Use method setBinding()",
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("setBinding(inflater: LayoutInflater, container: ViewGroup?)")
    )
    open fun initViewBinding(inflater: LayoutInflater) {}

    /**
     * A failure is passed to the host activity only when it is a BaseActivity; otherwise it is
     * dropped.
     */
    open fun handleFailure(failure: Failure) {
        (requireActivity() as? BaseActivity<*>)?.handleFailure(failure)
    }

    /**
     * Does nothing before onCreateView has run. The root's layout params must be
     * FrameLayout.LayoutParams, or the cast throws; assigning them back makes the new margin take
     * effect.
     */
    protected fun setTopMargin(topMargin: Int) {
        if (::baseBinding.isInitialized) {
            val root = baseBinding.root
            val params = root.layoutParams as FrameLayout.LayoutParams
            params.topMargin = topMargin
            root.layoutParams = params
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here means the fragment holds no view references once its view is
        // gone.
        releaseViewBinding()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every dismiss, whether the user closes the sheet or
        // code calls dismiss.
        dismissCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding.flDialogContainer.addView(binding?.root)
        // Runs each time the dialog is shown, and re-applies the expanded state and the
        // collapse-to-hide callback.
        dialog?.setOnShowListener { setupFullHeight(it as TopSheetDialog) }
        // Called after the subclass root is in the container, so setupLayout works on views that
        // are already in the dialog's hierarchy.
        binding?.setupLayout()
    }

    open fun T.setupLayout() {
    }

    private fun releaseViewBinding() {
        binding = null
    }

    fun onDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    open fun show(fragmentManager: FragmentManager) {
        // Every instance uses the same fixed tag, whatever the subclass.
        super.show(fragmentManager, "BaseTopDialogFragment")
    }

    private fun setupFullHeight(topSheetDialog: TopSheetDialog) {
        // Looks up the sheet frame inside the TopSheetDialog layout; the !! throws if that view is
        // not found.
        val bottomSheet = topSheetDialog.findViewById<FrameLayout>(R.id.design_top_sheet)
        val behavior =
            TopSheetBehavior.from(bottomSheet!!)
        behavior.state = TopSheetBehavior.STATE_EXPANDED
        behavior.setTopSheetCallback(object : TopSheetBehavior.TopSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // There is no resting collapsed state: dragging the sheet to collapse hides it
                // instead.
                if (newState == TopSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = TopSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun getTheme(): Int {
        return R.style.TransparentTopSheetDialogTheme
    }
}
