package ua.raldara.delivery.presentation.ui.authorization
