/*
 * Names which region or address prompt the home screen shows.
 */
package ua.raldara.delivery.presentation.ui.main.home

enum class HomePopup {
    CHOOSE_YOUR_REGION,
    CONFIRM_YOUR_REGION,
    CONFIRM_YOUR_ADDRESS,
    CHOOSE_OTHER_REGION
}
