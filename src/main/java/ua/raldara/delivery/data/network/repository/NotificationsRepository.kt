/*
 * Wraps ApiWorker's push-notification calls as Either results by passing each call's execute
 * reference to networkRequest. The two reads map their responses to a page model or a count. The
 * mark-as-read and app-status calls return networkRequest's result unmapped, typed as Any.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.notifications.NotificationPageModel

class NotificationsRepository(
	private val apiWorker: ApiWorker,
	private val networkHandler: NetworkHandler,
	private val appPreferences: AppPreferences
) : NetworkRepository {

	override fun isConnected(): Boolean = networkHandler.isConnected

	/**
	 * page is forwarded as given, and uuid defaults to null when omitted.
	 */
	fun getNotifications(
		page: Int,
		uuid: String? = null
	): Either<Failure, NotificationPageModel> =
		networkRequest(apiWorker.pushNotifications(page, uuid)::execute).map {
			NotificationPageModel.convertFromNetworkResponse(it.pushNotifications)
		}

	fun getNotificationsCount(): Either<Failure, Int> =
		networkRequest(apiWorker.pushNotificationsCount()::execute).map {
			// Only totalCount is kept from the pushNotifications payload.
			it.pushNotifications.totalCount
		}

	/**
	 * Callers get only success or Failure, with no typed payload.
	 */
	fun setPushNotificationsAsRead(uuids: List<String>): Either<Failure, Any> =
		networkRequest(apiWorker.setPushNotificationsAsRead(uuids)::execute)

	/**
	 * isPushEnabled is forwarded as given, and the response is left unmapped.
	 */
	fun notifyAppStatus(isPushEnabled: Boolean): Either<Failure, Any> =
		networkRequest(apiWorker.notifyAppStatus(isPushEnabled)::execute)
}
