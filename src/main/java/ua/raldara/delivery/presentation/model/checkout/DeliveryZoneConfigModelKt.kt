package ua.raldara.delivery.presentation.model.checkout
