/*
 * Tri-state connection status, with UNKNOWN for when neither connected nor disconnected has been
 * determined.
 */
package ua.raldara.delivery.tools

enum class ConnectionState {

    UNKNOWN,
    CONNECTED,
    DISCONNECTED;
}
