/*
 * Holds one boolean result; it is a plain class, so Kotlin generates no equals or copy for it.
 */
package ua.raldara.delivery.data.network.models

class ResultNetworkModel (val result: Boolean)
