package ua.raldara.delivery.presentation.ui.main.checkout.adapters
