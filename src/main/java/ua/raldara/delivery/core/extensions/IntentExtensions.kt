/*
 * Puts a nullable Parcelable into an Intent under the given name.
 */
package ua.raldara.delivery.core.extensions

import android.content.Intent
import android.os.Parcelable

fun Intent.putParcelableExtra(name: String, extra: Parcelable?) { putExtra(name, extra) }
