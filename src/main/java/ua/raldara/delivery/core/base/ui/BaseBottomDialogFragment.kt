/*
 * Shows a subclass's view-binding content as a bottom sheet inside a base container with rounded
 * top corners, an optional gray tint, and padding and top margin taken from dimension resources.
 * onCreate makes the activity's navigation bar white. onCreateView inflates the base layout and
 * the subclass binding. onViewCreated puts the binding root into the container, applies the
 * padding and margin, and calls setupLayout. Unless isFullHeight is set, onStart makes the peek
 * height match the laid-out sheet; if it is set, the show listener stretches the sheet and keeps
 * it expanded. On dismiss the stored callback runs and the bar colour is restored.
 */
package ua.raldara.delivery.core.base.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.databinding.DialogBottomSheetDialogBaseBinding

/**
 * cornerRadius rounds only the top corners. contentScreenPadding pads all four sides of the
 * content container, and horizontalPadding then overrides the left and right sides. marginTop
 * becomes the top margin of the base root.
 */
abstract class BaseBottomDialogFragment<T : ViewBinding>(
    private val isGrayBackground: Boolean = false,
    @DimenRes private val cornerRadius: Int = R.dimen.normal_10dp,
    @DimenRes private val contentScreenPadding: Int? = null,
    @DimenRes private val horizontalPadding: Int? = null,
    @DimenRes private val marginTop: Int? = null,
) : BottomSheetDialogFragment() {

    /**
     * When true, onStart skips the peek-height wrapping, and the show listener set in
     * onViewCreated expands the sheet instead.
     */
    open val isFullHeight = false
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle;
     * the code in this class reaches it through safe calls.
     */
    var binding: T? = null
    private lateinit var baseBinding: DialogBottomSheetDialogBaseBinding

    /**
     * Replaced through onDismissCallback(); it runs on every onDismiss, after the superclass has
     * handled the dismiss.
     */
    private var onDismissCallback = {}
    private var navBarColor: Int? = null
    /**
     * Read only by setupFullHeight: when true, the sheet keeps its laid-out height instead of
     * being forced to the display height.
     */
    open val withAdjustResize = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remember the activity's navigation bar colour so it can be restored on dismiss
        navBarColor = requireActivity().window.navigationBarColor
        requireActivity().window.navigationBarColor = Color.WHITE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseBinding = DialogBottomSheetDialogBaseBinding.inflate(inflater)

        val radius = resources.getDimension(cornerRadius)
        val shape = baseBinding.root.background as GradientDrawable
        // GradientDrawable takes an x/y radius pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so only the two top corners are rounded.
        shape.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

        if (isGrayBackground) {
            baseBinding.root.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grayscale_95
                )
            )
        }

        // The subclass binding is created here but attached to flDialogContainer only in
        // onViewCreated.
        binding = setBinding(inflater, container)
        return baseBinding.root
    }

    @Deprecated(
        message = "Use method setBinding()",
        ReplaceWith("setBinding(inflater: LayoutInflater, container: ViewGroup?)"),
        DeprecationLevel.ERROR
    )
    open fun initViewBinding(inflater: LayoutInflater) {}

    open fun handleFailure(failure: Failure) {
        // Errors go to the parent BaseFragment when there is one, otherwise to the host activity
        // if it is a BaseActivity; if neither applies, the failure is dropped.
        if ((parentFragment as? BaseFragment<*>) != null) {
            (parentFragment as? BaseFragment<*>)?.processError(failure)
        } else {
            (requireActivity() as? BaseActivity<*>)?.handleFailure(failure)
        }
    }

    protected fun setTopMargin(topMargin: Int) {
        // Has no effect until onCreateView has inflated baseBinding. updateLayoutParams casts to
        // FrameLayout.LayoutParams, so the root's layout params must be of that type.
        if (::baseBinding.isInitialized) {
            baseBinding.root.updateLayoutParams<FrameLayout.LayoutParams> {
                this.topMargin = topMargin
            }
        }
    }

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun T.setupLayout() {
    }

    override fun onDestroyView() {
        releaseViewBinding()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
        requireActivity().window.navigationBarColor = navBarColor!!
    }

    override fun onStart() {
        super.onStart()
        if (!isFullHeight) {
            wrapContents()
        }
    }

    private fun wrapContents() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Peek height follows the measured sheet, the content with its top margin. The
                // listener removes itself so this runs on the first layout pass only.
                behavior.peekHeight = (view!!.parent as View).height
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseBinding.flDialogContainer.addView(binding?.root)
        with(baseBinding.flDialogContainer) {
            contentScreenPadding?.let { resources.getDimensionPixelSize(it) }?.let { setPadding(it, it, it, it) }
            // Horizontal padding is applied after the uniform padding. For example, with 16px and
            // 8px, the left and right padding become 8 while the top and bottom stay 16.
            horizontalPadding?.let { resources.getDimensionPixelSize(it) }?.let { setPadding(it, paddingTop, it, paddingBottom) }
        }
        marginTop?.let { setTopMargin(resources.getDimensionPixelSize(it)) }

        // A dialog holds a single show listener, so whichever of this call and disableDialogDrag
        // runs last decides what happens on show.
        dialog?.setOnShowListener { dialogInterface ->
            dialogInterface as BottomSheetDialog
            if (isFullHeight) {
                setupFullHeight(dialogInterface)
            }
        }

        // This subclass hook runs last, after the content is attached, padded and given its
        // margin.
        binding?.let { it.setupLayout() }
    }

    private fun releaseViewBinding() {
        binding = null
    }

    fun onDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    open fun show(fragmentManager: FragmentManager) {
        // Every subclass is shown under the same tag, which is the simple name of this base class.
        super.show(fragmentManager, BaseBottomDialogFragment::class.simpleName)
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        BottomSheetBehavior.from(bottomSheet!!).let { behavior ->
            if (!withAdjustResize) {
                // Forces the sheet to the full display height; with adjust-resize the height is
                // left as the layout makes it.
                val layoutParams = bottomSheet.layoutParams
                val windowHeight = windowHeight
                if (layoutParams != null) {
                    layoutParams.height = windowHeight
                }
                bottomSheet.layoutParams = layoutParams
            }
            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A collapsed full-height sheet is hidden instead
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /**
     * Looked up on every access from the parent of this fragment's view, which is the sheet
     * container; requireView throws when there is no view.
     */
    private val behavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(requireView().parent as View)

    fun updateLayoutHeight() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val windowHeight: Int
        get() {
            // This is the display height in pixels from system resources, not the measured height
            // of this dialog's window.
            val displayMetrics = Resources.getSystem().displayMetrics
            return displayMetrics.heightPixels
        }

    /**
     * Returning true for the back key consumes that key's events, so back does not close the
     * dialog; other keys still pass through.
     */
    open fun disableBackPressed(doneClickListener: (() -> Unit)? = null) {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    open fun disableDialogDrag() {
        dialog?.setOnShowListener { dialogInterface ->
            dialogInterface as BottomSheetDialog
            val bottomSheet = dialogInterface.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            BottomSheetBehavior.from(bottomSheet!!).let { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag that starts snaps the sheet back to expanded, so the user
                        // cannot pull it down.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    override fun getTheme() = R.style.TransparentBottomSheetDialogTheme
}
