/*
 * Carries the two required string arguments for the edit screen and moves them to and from a
 * Bundle or a SavedStateHandle under the keys "fieldType" and "fieldValue". The to* methods write
 * both keys, and the matching from* methods read them back. Because this is a data class, a round
 * trip gives an equal instance. Reading fails with IllegalArgumentException when either key is
 * absent or holds null, so neither property can end up null.
 */
package ua.raldara.delivery.presentation.ui.main.other.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditProfileFieldFragmentArgs(
    val fieldType: String,
    val fieldValue: String
) : NavArgs {
    /**
     * These key strings must stay identical to the ones fromBundle and fromSavedStateHandle look
     * up.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fieldType", this.fieldType)
        result.putString("fieldValue", this.fieldValue)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fieldType", this.fieldType)
        result.set("fieldValue", this.fieldValue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFieldFragmentArgs {
            bundle.classLoader = EditProfileFieldFragmentArgs::class.java.classLoader
            val __fieldType : String?
            if (bundle.containsKey("fieldType")) {
                __fieldType = bundle.getString("fieldType")
                if (__fieldType == null) {
                    throw IllegalArgumentException("Argument \"fieldType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldType\" is missing and does not have an android:defaultValue")
            }
            val __fieldValue : String?
            if (bundle.containsKey("fieldValue")) {
                __fieldValue = bundle.getString("fieldValue")
                if (__fieldValue == null) {
                    throw IllegalArgumentException("Argument \"fieldValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldValue\" is missing and does not have an android:defaultValue")
            }
            return EditProfileFieldFragmentArgs(__fieldType, __fieldValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileFieldFragmentArgs {
            val __fieldType : String?
            if (savedStateHandle.contains("fieldType")) {
                __fieldType = savedStateHandle["fieldType"]
                if (__fieldType == null) {
                    throw IllegalArgumentException("Argument \"fieldType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldType\" is missing and does not have an android:defaultValue")
            }
            val __fieldValue : String?
            if (savedStateHandle.contains("fieldValue")) {
                __fieldValue = savedStateHandle["fieldValue"]
                if (__fieldValue == null) {
                    throw IllegalArgumentException("Argument \"fieldValue\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldValue\" is missing and does not have an android:defaultValue")
            }
            return EditProfileFieldFragmentArgs(__fieldType, __fieldValue)
        }
    }
}
