/*
 * setup() has an empty body, so calling it has no effect.
 */
package ua.raldara.delivery

class SetupLeakCanary {
    fun setup() {
    }
}
