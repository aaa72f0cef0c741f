package ua.raldara.delivery.presentation.ui.main.locationPicker2.adapters
