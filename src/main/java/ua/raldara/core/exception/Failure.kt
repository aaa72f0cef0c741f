/*
 * Kinds of failure a request can end in; only the last carries a code and message.
 */
package ua.raldara.core.exception

sealed class Failure {
    class NetworkConnection : Failure()
    class ServerError : Failure()
    class NoDataError : Failure()
    class ServerErrorWithDescription(val code: Int, val message: String?) : Failure()
}
