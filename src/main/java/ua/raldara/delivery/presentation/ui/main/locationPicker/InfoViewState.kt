/*
 * States for the location info view: hidden, address prompt, permission denied, no delivery, or
 * delivery OK carrying a time value.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

interface InfoViewState {

   object Gone : InfoViewState
   object SetAddress : InfoViewState
   object LocationPermissionDenied : InfoViewState

   object NoDelivery : InfoViewState
   data class DeliveryOk(val time: Int) : InfoViewState

}
