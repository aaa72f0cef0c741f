/*
 * Phone-number field built on the shared base. It inflates the phone layout and reads its value
 * through the edit text's getClearPhone. Validity is left to the edit text's isValidPhone check.
 */
package ua.raldara.delivery.view.user_data.fields

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.databinding.UserDataInputFieldPhoneBinding

class UserPhoneField(
    parent: ViewGroup
) : BaseUserDataField(
    parent,
    parent.context.getString(R.string.phone_number_input_hint),
    parent.context.getString(R.string.not_correct_phone_number_error_text)
) {

    override fun initViewBinding(): BaseUserDataFieldBinding {
        val _binding = UserDataInputFieldPhoneBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BaseUserDataFieldBinding(_binding, _binding.fieldEt, _binding.uneditableLayout)
    }

    override fun getValue(): String {
        val _binding = binding.source as UserDataInputFieldPhoneBinding
        return _binding.fieldEt.getClearPhone()
    }

    override fun setValue(value: String?) {
        // A null value becomes empty text in the editor, but it is passed as it is to the
        // uneditable label.
        binding.fieldEt.setText(value.orEmpty())
        binding.uneditableLayout.valueTv.text = value
    }

    /**
     * validate calls this only when the field is editable and its value is not empty.
     */
    override fun isValid(): Boolean {
        val _binding = binding.source as UserDataInputFieldPhoneBinding
        return _binding.fieldEt.isValidPhone()
    }
}
