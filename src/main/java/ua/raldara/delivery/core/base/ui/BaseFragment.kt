/*
 * A base fragment that inflates a ViewBinding through setBinding, lets subclasses configure it in
 * setupLayout, and drops it when the view is destroyed. onCreate registers the launcher for the
 * no-connection screen, sets Material shared-axis transitions when a subclass picks an axis, and
 * notifies the host BaseActivity. processError sends a Failure to one of three places: the
 * no-connection screen, whose OK result calls networkRefresh; a logout that shows an auth warning
 * dialog; or a plain ErrorDialog. The host activity must be a BaseActivity, because parentActivity
 * casts to it.
 */
package ua.raldara.delivery.core.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.material.transition.MaterialSharedAxis

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope

import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.dialog.ErrorDialog
import ua.raldara.delivery.interactors.LogoutUseCase
import ua.raldara.delivery.presentation.ui.no_connection.NoConnectionActivity

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window it reads as null.
     */
    protected var binding: T? = null

    /**
     * Remembers the last dialog from processError, so the next error can dismiss it before showing
     * another.
     */
    private var errorDialog: ErrorDialog? = null

    /**
     * Assigned in onCreate; calling processError before that makes the lateinit access throw.
     */
    private lateinit var networkErrorLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access; throws if the fragment is detached or the host is not a
     * BaseActivity.
     */
    val parentActivity: BaseActivity<*> by lazy { requireActivity() as BaseActivity<*> }

    /**
     * Taken from the Koin scope on the first logout rather than injected.
     */
    private val logoutUseCase: LogoutUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<LogoutUseCase>() }

    /**
     * axis holds a MaterialSharedAxis constant; the -1 of NO_ANIMATION never reaches
     * MaterialSharedAxis, because onCreate checks for it first.
     */
    enum class FragmentAnimation(val axis: Int) {
        NO_ANIMATION(-1),
        X_TRANSLATION(MaterialSharedAxis.X),
        Y_TRANSLATION(MaterialSharedAxis.Y),
        Z_TRANSLATION(MaterialSharedAxis.Z),
    }

    open fun fragmentAnimation(): FragmentAnimation = FragmentAnimation.NO_ANIMATION

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T?

    open fun networkRefresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, since result launchers must be registered before the fragment
        // starts; non-OK results are ignored because onResultNotOk is null.
        networkErrorLauncher = createStartActivityFoResultLauncher(null) {
            networkRefresh()
        }

        if (fragmentAnimation() != FragmentAnimation.NO_ANIMATION) {
            // forward = true for enter and exit, and forward = false for return and reenter, so
            // back navigation plays the motion reversed.
            MaterialSharedAxis(fragmentAnimation().axis, true).apply {
                enterTransition = this
                exitTransition = this
            }
            MaterialSharedAxis(fragmentAnimation().axis, false).apply {
                returnTransition = this
                reenterTransition = this
            }
        }

        parentActivity.onFragmentCreate()
    }

    @Deprecated(message = "Use method setBinding()", replaceWith = ReplaceWith("setBinding(inflater: LayoutInflater, container: ViewGroup?)"), level = DeprecationLevel.ERROR)
    open fun initViewBinding(inflater: LayoutInflater) {}

    open fun T.setupLayout() {}

    open fun showProgress() {}

    open fun hideProgress() {}

    open fun showInAppError(title: String? = null, message: String? = null, image: Int) {
        ErrorDialog.getInstance(title, message, image).show(childFragmentManager)
    }

    /**
     * Progress and keyboard are always cleared, even for a null failure; only a non-null failure
     * leads to a screen or dialog.
     */
    open fun processError(failure: Failure?) {
        hideProgress()
        parentActivity.hideProgress()
        hideKeyboard()
        failure?.let {
            errorDialog?.dismiss()
            // A described server error whose message equals CONNECT_TIMED_OUT is treated as a lost
            // connection, not shown as a dialog.
            if (it is Failure.NetworkConnection || isConnectionTimeOut(it)) {
                NoConnectionActivity.getIntent(requireContext()).let { intent ->
                    networkErrorLauncher.launch(intent)
                }
            } else {
                errorDialog = when {
                    it is Failure.ServerErrorWithDescription -> {
                        // Any of the three auth messages, or code 506, triggers logout, and its
                        // warning dialog becomes errorDialog. A described error with code 400 and
                        // message "x" shows a dialog reading "x".
                        when (it.message) {
                            LOGOUT_USER_MESSAGE_1, LOGOUT_USER_MESSAGE_2, LOGOUT_USER_MESSAGE_3 -> logout()
                            else -> {
                                if (it.code == 506) {
                                    logout()
                                } else {
                                    ErrorDialog.getInstance(title = null, message = it.message)
                                }
                            }
                        }
                    }
                    it is Failure.ServerError -> {
                        ErrorDialog.getInstance(message = getString(R.string.error_server_not_respond))
                    }
                    else -> {
                        // Any other Failure type shows no dialog, and errorDialog becomes null.
                        null
                    }
                }
                if (errorDialog != null) {
                    errorDialog?.show(childFragmentManager)
                }
            }
        }
    }

    private fun isConnectionTimeOut(failure: Failure) = failure is Failure.ServerErrorWithDescription && failure.message == CONNECT_TIMED_OUT

    /**
     * Starts the logout use case on the IO dispatcher in the fragment's lifecycle scope, so it is
     * cancelled if the fragment is destroyed. It returns at once with a warning dialog whose
     * button calls networkRefresh.
     */
    private fun logout(): ErrorDialog {
        lifecycleScope.launch(Dispatchers.IO) {
            logoutUseCase()
        }
        return ErrorDialog.getInstance(
            title = getString(R.string.error_warning),
            message = getString(R.string.error_auth_message),
            isDragDisabled = false,
            doneClickListener = {
                networkRefresh()
            },
            buttonText = R.string.try_again,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // setBinding may return null, but the root access below requires a non-null binding.
        binding = setBinding(inflater, container)
        binding?.let { it.setupLayout() }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, kept alive on the back stack, holds no reference
        // to destroyed views.
        releaseViewBinding()
        super.onDestroyView()
    }

    private fun releaseViewBinding() {
        binding = null
    }

    open fun onBackPressed() {
        requireActivity().onNavigateUp()
    }

    fun hideKeyboard() {
        context?.let { ctx ->
            (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                // Uses the window token of this fragment's root view, so it acts only while the
                // view exists.
                hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }

    fun showKeyboard(forView: View) {
        context?.let { ctx ->
            (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                showSoftInput(forView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the no-connection screen.
        parentActivity.checkAndNotifyAppStatus()

    }

    /**
     * Call this method in onCreate fragment
     */
    protected fun createStartActivityFoResultLauncher(onResultNotOk: ((data: Intent?) -> Unit)? = null, onActivityResult: (Intent?) -> Unit): ActivityResultLauncher<Intent> {
        // Splits the result by resultCode: RESULT_OK goes to onActivityResult, and any other code
        // goes to the optional onResultNotOk.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onActivityResult(it.data)
            } else {
                onResultNotOk?.invoke(it.data)
            }
        }
    }

    companion object {
        const val CONNECT_TIMED_OUT = "connect timed out"
        const val LOGOUT_USER_MESSAGE_1 = "The request is allowed for logged in customer"
        const val LOGOUT_USER_MESSAGE_2 = "The current customer isn't authorized."
        const val LOGOUT_USER_MESSAGE_3 = "graphql-authentication"
    }

}
