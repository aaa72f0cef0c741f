package ua.raldara.delivery.core.extensions

import android.view.ViewStub

/**
 * This property can be used to check if view stub is already inflated.
 * Method parent returns null if view is already inflated.
 */
val ViewStub.isInflated: Boolean get() = this.parent == null

/**
 * If views in view stub are already inflated - this method will only
 * set visibility for them, otherwise it will run the inflating
 */
fun ViewStub.inflateOrVisible() {
    // An inflated stub has no parent, so visible() sets the stub directly, and ViewStub passes
    // that to the inflated view.
    if (isInflated) this.visible()
    else this.inflate()
}
