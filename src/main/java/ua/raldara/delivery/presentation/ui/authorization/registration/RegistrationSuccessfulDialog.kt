/*
 * Bottom dialog that hosts RegistrationSuccessfulFragment as a child and passes its own arguments
 * through, so the child can read the screen mode. The dialog itself only inflates the container
 * layout and sets the soft input mode. The buttons and the choice of layout live in the child,
 * which closes this dialog through its parentFragment.
 */
package ua.raldara.delivery.presentation.ui.authorization.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.databinding.RegistrationSuccessfulDialogLayoutBinding

class RegistrationSuccessfulDialog : BaseBottomDialogFragment<RegistrationSuccessfulDialogLayoutBinding>() {
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RegistrationSuccessfulDialogLayoutBinding {
        return RegistrationSuccessfulDialogLayoutBinding.inflate(inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Adjust-pan keeps the window from being resized when a keyboard opens. The null-safe
        // chain skips this if no dialog or window exists yet.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the earlier child, so adding
        // another would put a second fragment in the same container.
        if (savedInstanceState != null) return
        val transaction = childFragmentManager.beginTransaction()
        val fragment = RegistrationSuccessfulFragment()
        // The dialog's arguments Bundle is handed over as is, so the SCREEN_MODE_KEY set by the
        // caller reaches the child.
        val regFragment = fragment.apply { arguments = this@RegistrationSuccessfulDialog.arguments }
        transaction.add(R.id.registrationFragment, regFragment).commit()
    }
}
