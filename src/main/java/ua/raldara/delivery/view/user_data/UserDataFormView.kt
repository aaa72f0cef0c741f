/*
 * Shows a vertical form of user data fields (first name, last name, phone, e-mail, date of birth)
 * and tracks whether the shown ones are valid. The constructors read divider settings and five
 * form attributes, build one field object per FieldType, then add the enabled fields as children
 * in enum order. A field counts as present only while its root view is a direct child of this
 * layout, so every check and validation pass skips removed fields. Any value change clears that
 * field's error and revalidates. Valid-state and ready-state listeners fire only when the
 * aggregate result flips.
 */
package ua.raldara.delivery.view.user_data

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.internal.TextWatcherAdapter
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.core.extensions.isValidEmail
import ua.raldara.delivery.core.extensions.isValidName
import ua.raldara.delivery.view.user_data.fields.BaseUserDataField
import ua.raldara.delivery.view.user_data.fields.UserDataField
import ua.raldara.delivery.view.user_data.fields.UserDobField
import ua.raldara.delivery.view.user_data.fields.UserPhoneField

/**
 * Form with the user data fields.
 * <p>
 * Which fields are shown, required and uneditable is set by bit flag attributes.
 * For the shown fields 0 means all and -1 means none, for the required and
 * uneditable fields -1 means all and 0 means none.
 * </p>
 */
class UserDataFormView : LinearLayoutCompat {

    companion object {

        enum class FieldType {
            NAME, SURNAME, PHONE, EMAIL, DOB
        }

        /**
         * Each field type owns one distinct bit, which the three flag attributes are masked
         * against in isFieldEnabled, isFieldRequired and isFieldUneditable.
         */
        private val FIELD_TYPE_TO_ATTRIBUTE_VALUE_MAP = mapOf(
            FieldType.NAME to 256,
            FieldType.SURNAME to 4096,
            FieldType.PHONE to 1,
            FieldType.EMAIL to 16,
            FieldType.DOB to 65536,
        )

        /**
         * The shown-field sentinels are the reverse of the required and uneditable ones, so 0 and
         * -1 mean opposite things depending on which attribute is read.
         */
        private const val FIELDS_ENABLED_NONE = -1
        private const val FIELDS_REQUIRED_NONE = 0
        private const val FIELDS_UNEDITABLE_NONE = 0
        private const val FIELDS_ENABLED_ALL = 0
        private const val FIELDS_REQUIRED_ALL = -1
        private const val FIELDS_UNEDITABLE_ALL = -1
        private const val DEFAULT_REQUIRED_HINT_SUFFIX = "*"
        private const val DEFAULT_SHOW_DIVIDER = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
        private val DEFAULT_DIVIDER = R.drawable.divider_vertical_30dp
    }

    /**
     * Assigned once in init and never reassigned; it holds every field type, so the !! lookups in
     * the public methods cannot miss.
     */
    private lateinit var fieldTypeToFieldMap: Map<FieldType, BaseUserDataField>

    /**
     * The backing field is written before validateFields runs, because validateFields takes
     * isAutoSetError as its default, and switching this on must show errors at once.
     */
    var isAutoSetError = false
        set(value) {
            field = value
            if (value) validateFields()
        }

    private var valueChangeListener: (() -> Unit)? = null
    private val validStateChangedListeners = mutableListOf<(isValid: Boolean) -> Unit>()
    private val readyToValidateStateChangedListeners = mutableListOf<(isReady: Boolean) -> Unit>()
    /**
     * Both start true, so a first computed result that is also true notifies no listener.
     */
    private var isFieldsValid = true
    private var isFieldsReady = true
    private var requiredHintSuffix = DEFAULT_REQUIRED_HINT_SUFFIX
    private var isShowRequiredSuffix = true

    constructor(context: Context) : super(context) {
        init(context = context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context = context, attrs = attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context = context, attrs = attrs, defStyleAttr = defStyleAttr)
    }

    /**
     * Defaults give a middle divider, all fields shown, none required and all editable when no XML
     * attributes are supplied.
     */
    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        var showDivider = DEFAULT_SHOW_DIVIDER
        var dividerDrawable = DEFAULT_DIVIDER
        var fieldsEnabledInt = FIELDS_ENABLED_ALL
        var fieldsRequiredInt = FIELDS_REQUIRED_NONE
        var fieldsUneditableInt = FIELDS_UNEDITABLE_NONE
        if (attrs != null) {
            var typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LinearLayoutCompat, defStyleAttr, 0
            )
            showDivider = typedArray.getInt(
                R.styleable.LinearLayoutCompat_showDividers,
                DEFAULT_SHOW_DIVIDER
            )
            dividerDrawable = typedArray.getResourceId(
                R.styleable.LinearLayoutCompat_divider,
                DEFAULT_DIVIDER
            )
            typedArray.recycle()

            typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.UserDataFormView, defStyleAttr, 0
            )
            // The form's own attributes are read by their position in the styleable array: shown,
            // required and uneditable flags, the suffix string and the suffix toggle.
            fieldsEnabledInt = typedArray.getInt(
                0,
                FIELDS_ENABLED_ALL
            )
            fieldsRequiredInt = typedArray.getInt(
                1,
                FIELDS_REQUIRED_NONE
            )
            fieldsUneditableInt = typedArray.getInt(
                2,
                FIELDS_UNEDITABLE_NONE
            )
            requiredHintSuffix = typedArray.getString(3)
                ?: DEFAULT_REQUIRED_HINT_SUFFIX
            isShowRequiredSuffix = typedArray.getBoolean(4, true)
            typedArray.recycle()
        }

        orientation = VERTICAL
        showDividers = showDivider
        setDividerDrawable(context.getDrawable(dividerDrawable))

        // Every field object is built here even if it is never shown, so addField can attach any
        // type later without creating views.
        fieldTypeToFieldMap = mapOf(
            FieldType.NAME to object : BaseUserDataField(
                this,
                context.getString(R.string.first_name_input_hint),
                context.getString(R.string.not_correct_name),
            ) {
                override fun isValid(): Boolean {
                    return value.isValidName()
                }

                override fun onAttach() {
                    super.onAttach()
                    binding.fieldEt.apply {
                        setNameInputType()
                        editText.apply {
                            // Each edit reruns checkNameInput on the whole buffer, so pasted text
                            // is normalized as well as typed text.
                            addTextChangedListener(object : TextWatcherAdapter() {
                                override fun afterTextChanged(s: Editable) {
                                    // The watcher is detached so that its own change does not trigger it again
                                    this@apply.removeTextChangedListener(this)
                                    this@UserDataFormView.checkNameInput(s)
                                    this@apply.addTextChangedListener(this)
                                }
                            })
                        }
                        hideHint()
                    }
                }
            },
            FieldType.SURNAME to object : BaseUserDataField(
                this,
                context.getString(R.string.last_name_input_hint),
                context.getString(R.string.not_correct_surname),
            ) {
                override fun isValid(): Boolean {
                    return value.isValidName()
                }

                override fun onAttach() {
                    super.onAttach()
                    binding.fieldEt.apply {
                        setNameInputType()
                        editText.apply {
                            addTextChangedListener(object : TextWatcherAdapter() {
                                override fun afterTextChanged(s: Editable) {
                                    this@apply.removeTextChangedListener(this)
                                    this@UserDataFormView.checkNameInput(s)
                                    this@apply.addTextChangedListener(this)
                                }
                            })
                        }
                        hideHint()
                    }
                }
            },
            FieldType.EMAIL to object : BaseUserDataField(
                this,
                context.getString(R.string.e_mail_string),
                context.getString(R.string.not_correct_email_error_text),
            ) {
                override fun isValid(): Boolean {
                    return value.isValidEmail()
                }

                override fun onAttach() {
                    super.onAttach()
                    binding.fieldEt.apply {
                        setEmailInputType()
                        editText.apply {
                            addTextChangedListener(object : TextWatcherAdapter() {
                                override fun afterTextChanged(s: Editable) {
                                    this@apply.removeTextChangedListener(this)
                                    s.replace(0, s.length, s.trim())
                                    this@apply.addTextChangedListener(this)
                                }
                            })
                        }
                        hideHint()
                    }
                }
            },
            FieldType.PHONE to UserPhoneField(this),
            FieldType.DOB to UserDobField(this),
        )

        initFields(fieldsEnabledInt, fieldsRequiredInt, fieldsUneditableInt)
    }

    /**
     * Adding a field whose view is already a child is ignored, so duplicates cannot appear.
     * Validation runs without clearing existing errors.
     */
    fun addField(fieldType: FieldType, position: Int? = null) {
        val field = fieldTypeToFieldMap[fieldType]!!
        val view = field.binding.root
        if (indexOfChild(view) != -1) return
        if (position != null) {
            addView(view, position)
        } else {
            addView(view)
        }
        field.attached()
        validateFields(autoRemoveError = false)
    }

    /**
     * Nothing happens for a field that is not shown. With clear false, removed keeps the field's
     * value.
     */
    fun removeField(fieldType: FieldType, clear: Boolean = true) {
        val field = fieldTypeToFieldMap[fieldType]!!
        val view = field.binding.root
        if (indexOfChild(view) != -1) {
            removeView(view)
            field.removed(clear)
            validateFields(autoRemoveError = false)
        }
    }

    /**
     * Removes without clearing, so the value survives the move to the new index.
     */
    fun setFieldNewPosition(fieldType: FieldType, position: Int) {
        removeField(fieldType, false)
        addField(fieldType, position)
    }

    fun setFieldEditable(fieldType: FieldType, isEditable: Boolean) {
        val field = fieldTypeToFieldMap[fieldType]!!
        field.isEditable = isEditable
        validateFields(autoRemoveError = false)
    }

    fun setSimplyEditable(fieldType: FieldType, isEditable: Boolean) {
        val field = fieldTypeToFieldMap[fieldType]!!
        field.isSimplyEditable = isEditable
        validateFields(autoRemoveError = false)
    }

    fun setSimplyHintText(fieldType: FieldType, text: Int) {
        (fieldTypeToFieldMap[fieldType]!!).hintText = context.getString(text)
    }

    /**
     * The field is revalidated first, then the whole form, so the aggregate state and both
     * listener sets reflect the new requirement.
     */
    fun setFieldRequired(fieldType: FieldType, isRequired: Boolean) {
        val field = fieldTypeToFieldMap[fieldType]!!
        field.isRequired = isRequired
        field.validate()
        validateFields(autoRemoveError = false)
    }

    fun setFieldValue(fieldType: FieldType, value: String) {
        val field = fieldTypeToFieldMap[fieldType]!!
        field.value = value
        field.validate()
        validateFields(autoRemoveError = false)
    }

    fun getFieldValue(fieldType: FieldType): String {
        val field = fieldTypeToFieldMap[fieldType]!!
        return field.value
    }

    fun isFieldValid(fieldType: FieldType): Boolean {
        val field = fieldTypeToFieldMap[fieldType]!!
        return field.isValid()
    }

    /**
     * Every current child is dropped and the listed fields are attached in list order. Unlike
     * addField, this does not call removed on dropped fields and does not run validation.
     */
    fun setFieldsInOrder(fields: List<FieldType>) {
        removeAllViews()
        fields.forEach {
            val field = fieldTypeToFieldMap[it]!!
            addView(field.binding.root)
            field.attached()
        }
    }

    /**
     * The non-short-circuit and makes every shown field run validate, even after one fails, so all
     * their error states are updated in the same pass. Fields that are not shown are skipped
     * entirely.
     */
    fun validateFields(
        autoSetError: Boolean = isAutoSetError,
        autoRemoveError: Boolean = true,
    ): Boolean {
        var isValid = true
        for (field in fieldTypeToFieldMap.values) {
            if (isFieldAttached(field)) {
                isValid = isValid and field.validate(autoSetError, autoRemoveError)
            }
        }
        checkValidStateChanged(isValid)
        checkReadyStateChanged()
        return isValid
    }

    /**
     * Ready means no shown field has an error and none is empty. With no shown fields it returns
     * true.
     */
    fun isFieldsReadyToValidate(): Boolean {
        for (field in fieldTypeToFieldMap.values) {
            if (isFieldAttached(field) && (field.isError || field.value.isEmpty())) {
                return false
            }
        }
        return true
    }

    fun isFieldsHaveError(): Boolean {
        for (field in fieldTypeToFieldMap.values) {
            if (isFieldAttached(field) && field.isError) {
                return true
            }
        }
        return false
    }

    fun addOnValidStateChangedListener(listener: (isValid: Boolean) -> Unit) {
        validStateChangedListeners.add(listener)
    }

    fun removeOnValidStateChangedListener(listener: (isValid: Boolean) -> Unit) {
        validStateChangedListeners.remove(listener)
    }

    fun addOnReadyToValidateStateChangedListener(listener: (isReady: Boolean) -> Unit) {
        readyToValidateStateChangedListeners.add(listener)
    }

    fun removeOnReadyToValidateStateChangedListener(listener: (isReady: Boolean) -> Unit) {
        readyToValidateStateChangedListeners.remove(listener)
    }

    /**
     * Fields are added in FieldType order, so the default on-screen order is name, surname, phone,
     * e-mail, date of birth. The required flag and change listener are set on every field,
     * including hidden ones, so a field added later already behaves correctly. Editability and
     * suffix settings are applied only to fields shown now.
     */
    private fun initFields(fieldsEnabledInt: Int, fieldsRequiredInt: Int, fieldsUneditableInt: Int) {
        for (fieldType in FieldType.values()) {
            val attributeValue = FIELD_TYPE_TO_ATTRIBUTE_VALUE_MAP[fieldType]!!
            val field = fieldTypeToFieldMap[fieldType]!!
            if (isFieldEnabled(attributeValue, fieldsEnabledInt)) {
                addView(field.binding.root)
                field.attached()
                field.isEditable = !isFieldUneditable(attributeValue, fieldsUneditableInt)
                field.isShowHintRequiredSuffix = isShowRequiredSuffix
                field.requiredHintSuffix = requiredHintSuffix
            }
            field.isRequired = isFieldRequired(attributeValue, fieldsRequiredInt)
            // Clears this field's error and revalidates the form before the single external value
            // listener is told.
            field.onValueChangedListener = {
                onFieldValueChanged(field)
                valueChangeListener?.invoke()
            }
        }
    }

    /**
     * A field counts as attached only while its root view is a direct child of this layout.
     */
    private fun isFieldAttached(field: UserDataField): Boolean {
        val view = field.binding.root
        return indexOfChild(view) != -1
    }

    // Drops leading spaces and capitalizes the entered name
    private fun checkNameInput(s: Editable?) {
        // Empty or null input is left as is.
        if (s.isNullOrEmpty()) return
        // Leading spaces are stripped, and the rest is passed through capitalizeWord and written
        // back over the whole buffer. For example, "  anna" is rewritten from "anna".
        val capitalize = s.toString().trimStart().capitalizeWord()
        s.replace(0, s.length, capitalize)
    }

    /**
     * The error is cleared before the validState check. That check runs validateFields with
     * autoRemoveError true, so it can show errors again only when auto errors are on.
     */
    private fun onFieldValueChanged(field: UserDataField) {
        field.setError(false)
        checkValidStateChanged()
    }

    /**
     * With a state, listeners fire only if it differs from the stored one. With null,
     * validateFields is called instead, and that calls back here with a concrete state, so the
     * recursion ends after one round.
     */
    private fun checkValidStateChanged(state: Boolean? = null) {
        state?.let {
            if (it != isFieldsValid) {
                isFieldsValid = it
                validStateChangedListeners.forEach { listener ->
                    listener.invoke(isFieldsValid)
                }
            }
        } ?: validateFields()
    }

    /**
     * Ready-state listeners get the new value only when it changes, just as valid-state listeners
     * do.
     */
    private fun checkReadyStateChanged() {
        val state = isFieldsReadyToValidate()
        if (state != isFieldsReady) {
            isFieldsReady = state
            readyToValidateStateChangedListeners.forEach { listener ->
                listener.invoke(isFieldsReady)
            }
        }
    }

    /**
     * Only one value listener is held; a new call replaces the previous listener instead of adding
     * another.
     */
    fun addValueChangeListener(listener: () -> Unit) {
        valueChangeListener = listener
    }

    /**
     * Here -1 shows nothing and 0 shows everything. Any other value is a mask: 4112 has the 4096
     * and 16 bits set, so only surname and e-mail are shown.
     */
    private fun isFieldEnabled(fieldAttribute: Int, attributeValue: Int): Boolean {
        return when (attributeValue) {
            FIELDS_ENABLED_NONE -> {
                false
            }
            FIELDS_ENABLED_ALL -> {
                true
            }
            else -> {
                attributeValue and fieldAttribute == fieldAttribute
            }
        }
    }

    /**
     * Here 0 means none and -1 means all. For example, 257 has bits 256 and 1, so name and phone
     * are required and the others are not.
     */
    private fun isFieldRequired(fieldAttribute: Int, attributeValue: Int): Boolean {
        return when (attributeValue) {
            FIELDS_REQUIRED_NONE -> {
                false
            }
            FIELDS_REQUIRED_ALL -> {
                true
            }
            else -> {
                attributeValue and fieldAttribute == fieldAttribute
            }
        }
    }

    /**
     * Same rule as isFieldRequired: 0 leaves all fields editable, -1 locks them all, and for 65536
     * only date of birth is uneditable.
     */
    private fun isFieldUneditable(fieldAttribute: Int, attributeValue: Int): Boolean {
        return when (attributeValue) {
            FIELDS_UNEDITABLE_NONE -> {
                false
            }
            FIELDS_UNEDITABLE_ALL -> {
                true
            }
            else -> {
                attributeValue and fieldAttribute == fieldAttribute
            }
        }
    }
}
