/*
 * Keeps a phone-number field formatted against a '#' mask that starts with a fixed prefix.
 * beforeTextChanged decides whether an edit deletes and snapshots the text, onTextChanged records
 * the insertion point and any rejected character, and afterTextChanged rewrites the Editable from
 * those fields. Each rewrite sets isManualEdit so that the callbacks it triggers are ignored, and
 * the host moves the cursor through onMoveSelectionAction.
 */
package ua.raldara.delivery.tools

import android.text.Editable
import android.text.TextWatcher

class MaskEditTextWatcher(
    private val startString: String,
    private val phoneMask: String,
    private val phoneRegex: Regex
) : TextWatcher {

    companion object {
        val defRegex = "[- ()+]".toRegex()
        val clearMask = "[-( )]".toRegex()
        val defMaskRegex = "[-() +/]+".toRegex()
    }

    private var isManualEdit = false
    private var isForbiddenIndex: Int? = null
    private var editIndex: Int? = null
    private var insertLength: Int? = null
    private var isDeleting = false
    /**
     * Start of an insertion made when the stripped text was already at maxLength; afterTextChanged
     * deletes the character there.
     */
    private var isMoreThenMax: Int? = null
    private var deletingIndex: Int? = null
    private var deletingCount: Int? = null
    private var originalString: String? = null

    /**
     * Receives true only after an overflow deletion, an optional cursor index, and how many
     * literal mask characters an insertion crossed.
     */
    var onMoveSelectionAction: ((Boolean, Int?, Int?) -> Unit)? = null
    var onTextChangedAction: ((Boolean) -> Unit)? = null

    /**
     * Number of mask characters that phoneRegex leaves in place, which is the most the stripped
     * text may hold.
     */
    private val maxLength = phoneRegex.replace(phoneMask, "").length

    /**
     * Strips phoneRegex matches from the whole text and re-masks it without triggering the
     * watcher's own corrections.
     */
    fun preparePhone(s: Editable?) {
        if (s == null) return
        isManualEdit = true
        s.replace(0, s.length, phoneRegex.replace(s.toString(), "").formatWithMask(phoneMask))
        isManualEdit = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Replacing more characters than are inserted counts as deletion, so overwriting a
        // selection with one character also lands here.
        isDeleting = count > after
        if (isDeleting) {
            originalString = s.toString()
            deletingIndex = start
            deletingCount = count
        }
        if (!isDeleting && !isManualEdit && s != null) {
            if (phoneRegex.replace(s.toString(), "").length >= maxLength) {
                isMoreThenMax = start
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedAction?.invoke(s.toString().length == phoneMask.length)

        if (!isManualEdit && !isDeleting) {
            editIndex = start + 1
            insertLength = count
            if (s != null && s.length > start) {
                isForbiddenIndex = checkForbidden(s[start], start)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || isManualEdit) return
        if (isDeleting) {
            isManualEdit = true
            if (s.length < startString.length) {
                s.replace(0, s.length, startString)
            } else {
                val deletingIndex = deletingIndex ?: return
                val originalString = originalString ?: return
                val deletingCount = deletingCount ?: return
                val isMultiply = deletingCount > 1
                val lastValuableMaskIndex = getIndexOfLastValuableCharacter(originalString, deletingIndex)
                // A deletion that touches the prefix is undone: the prefix goes back in front of
                // the original text minus its first prefix-length characters.
                if (deletingIndex < startString.length || lastValuableMaskIndex < startString.length) {
                    s.replace(0, s.length, String.format("%s%s", startString, originalString.takeLast(originalString.length - startString.length)))
                    onMoveSelectionAction?.invoke(false, null, null)
                } else {
                    val afterTextString = s.toString()

                    // Deleting the last character trims trailing literal characters back to the
                    // last digit slot, or resets to the prefix when no slot remains.
                    if (deletingIndex == originalString.lastIndex) {
                        val indexOfRealLastValuableCharacter = getIndexOfLastValuableCharacter(s.toString(), s.toString().lastIndex)
                        if (indexOfRealLastValuableCharacter >= 0) {
                            updateTexWithMask(s, afterTextString.dropLast(s.length - (indexOfRealLastValuableCharacter + 1)))
                        } else {
                            s.replace(0, s.length, startString)
                        }
                    } else if (lastValuableMaskIndex == deletingIndex || isMultiply) {
                        updateTexWithMask(s, afterTextString)
                    } else {
                        // Deleting a single literal character removes the digit slot before it
                        // instead; with mask "(###) ###", deleting the space in "(123) 4" gives
                        // "(124" and the cursor goes to index 3.
                        updateTexWithMask(s, originalString.removeRange(lastValuableMaskIndex, lastValuableMaskIndex + 1))
                        onMoveSelectionAction?.invoke(false, lastValuableMaskIndex, null)
                    }
                }
            }
            originalString = null
            deletingIndex = null
            deletingCount = null
            isManualEdit = false
            return
        }

        val tooMuchPhoneIndex = isMoreThenMax
        if (tooMuchPhoneIndex != null) {
            isMoreThenMax = null
            isManualEdit = true
            s.delete(tooMuchPhoneIndex, tooMuchPhoneIndex + 1)
            updateTexWithMask(s, maskRegex = defRegex)
            isManualEdit = false
            onMoveSelectionAction?.invoke(true, tooMuchPhoneIndex, null)
            return
        }

        // A typed character that phoneRegex matches is taken out again.
        isForbiddenIndex?.let { index ->
            isManualEdit = true
            if (s.length > 1) {
                s.delete(index, index + 1)
            } else {
                s.clear()
            }
            isManualEdit = false
            isForbiddenIndex = null
            return
        }

        isManualEdit = true
        // Re-masks only while the insertion point lies inside the mask; the callback then gets the
        // number of defRegex characters in the mask span just inserted into, e.g. one character
        // typed at index 4 of "(###) ###" spans ")" and gives 1.
        if ((editIndex ?: s.length) < phoneMask.length) {
            updateTexWithMask(s)
            editIndex?.let { index ->
                val stringToremove = phoneMask.substring(index - 1, index - 1 + (insertLength ?: 1))
                val indextoRemove = defRegex.findAll(stringToremove).count()
                onMoveSelectionAction?.invoke(false, null, indextoRemove)
            }
        }
        isManualEdit = false
    }

    private fun updateTexWithMask(s: Editable, text: String = s.toString(), maskRegex: Regex = defMaskRegex) {
        s.replace(0, s.length, maskRegex.replace(text, "").formatWithMask(phoneMask))
    }

    /**
     * Only the mask is inspected; string is used just for the emptiness check.
     */
    private fun getIndexOfLastValuableCharacter(string: String, lastIndex: Int): Int {
        // do checks of mask bounds
        if (lastIndex >= phoneMask.length || (lastIndex < 0 && string.isNotEmpty())) {
            throw IndexOutOfBoundsException("lastIndex $lastIndex out of mask bounds [0..${phoneMask.lastIndex}]")
        }

        // ignore negative lastIndexes for 0-length string
        if (string.isEmpty() || lastIndex < 0) {
            return -1
        }

        // find the last digit placeholder of the mask at or before lastIndex
        (lastIndex downTo 0).forEach { maskIndex ->
            if (phoneMask[maskIndex] == DIGIT_MASK) {
                return maskIndex
            }
        }
        return -1
    }

    private fun checkForbidden(c: Char, index: Int): Int? = if (phoneRegex.matches(c.toString())) index else null

    private fun silentEdit(insertAction: () -> Unit) {
        isManualEdit = true
        insertAction()
        isManualEdit = false
    }
}
