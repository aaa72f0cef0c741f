/*
 * Date-of-birth field that shows the date as text but whose value is epoch milliseconds as a
 * string. getValue parses the displayed text with viewFormat, and setValue formats milliseconds
 * back into it, so both depend on one pattern. onAttach sends both focus and the button click to a
 * DatePickerDialog, which starts from the current value and is capped at today. onRemove also
 * clears the button listener. Any non-empty date is accepted as valid.
 */
package ua.raldara.delivery.view.user_data.fields

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.hideKeyboard
import ua.raldara.delivery.core.listeners.onClick
import ua.raldara.delivery.databinding.UserDataInputFieldDobBinding
import ua.raldara.delivery.tools.DateTool

class UserDobField(
    parent: ViewGroup
) : BaseUserDataField(
    parent,
    parent.context.getString(R.string.date_of_birth_input_hint),
    parent.context.getString(R.string.not_correct_date)
) {

    private val viewFormat = SimpleDateFormat(DateTool.DatePattern.DD__MM__YYYY.pattern, Locale.ENGLISH)

    override fun initViewBinding(): BaseUserDataFieldBinding {
        // The layout is inflated with attachToParent false; the parent only supplies layout
        // params.
        val _binding = UserDataInputFieldDobBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BaseUserDataFieldBinding(_binding, _binding.fieldEt, _binding.uneditableLayout)
    }

    override fun onAttach() {
        super.onAttach()
        val _binding = binding.source as UserDataInputFieldDobBinding
        val textInputEditText = _binding.fieldEt.editText

        textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus is dropped at once and the keyboard hidden, so the text can't be typed and
                // only the picker sets it, and only while the layout is enabled.
                textInputEditText.clearFocus()
                textInputEditText.hideKeyboard()
                if (_binding.fieldEt.editLayout.isEnabled) {
                    showDatePicker()
                }
            }
        }

        _binding.fieldButton.onClick {
            if (_binding.fieldEt.editLayout.isEnabled) {
                showDatePicker()
            }
        }
    }

    fun showDatePicker() {
        // With an empty value the picker opens on the current date.
        val calendar = Calendar.getInstance()
        val dateAsDate = getValue()
        if (dateAsDate.isNotEmpty()) {
            // The value is a millisecond string produced by getValue, so toLong gives back the
            // picked date.
            calendar.time = Date(dateAsDate.toLong())
        }
        val calendarTheme = android.R.style.Theme_Material_Dialog_Alert
        val datePickerDialog = DatePickerDialog(
            binding.root.context,
            calendarTheme,
            { _, year, month, dayOfMonth ->
                // DatePicker months are zero-based
                val dateFormat = String.format("%02d / %02d / %d", dayOfMonth, month + 1, year)
                // For example, 5 March 1990 is written as "05 / 03 / 1990". This text is what
                // getValue later parses with viewFormat.
                binding.fieldEt.setText(dateFormat)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Setting maxDate to now keeps future dates out of the picker.
        datePickerDialog.datePicker.maxDate = Date().time

        datePickerDialog.show()
    }

    override fun onRemove(clear: Boolean) {
        super.onRemove(clear)
        val _binding = binding.source as UserDataInputFieldDobBinding
        _binding.fieldButton.setOnClickListener(null)
    }

    override fun getValue(): String {
        val text = binding.fieldEt.text
        // Text that does not match viewFormat makes parse throw ParseException.
        return if (text.isEmpty()) "" else viewFormat.parse(text)!!.time.toString()
    }

    override fun setValue(value: String?) {
        // A null value gives empty text; a non-null value must be a numeric millisecond string, or
        // toLong throws NumberFormatException. The same text goes to both the editable and the
        // uneditable views.
        val formattedValue = if (value != null) viewFormat.format(Date(value.toLong())) else ""
        binding.fieldEt.setText(formattedValue)
        binding.uneditableLayout.valueTv.text = formattedValue
    }

    override fun isValid(): Boolean {
        return true
    }
}
