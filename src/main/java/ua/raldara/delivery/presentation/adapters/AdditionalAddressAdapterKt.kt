package ua.raldara.delivery.presentation.adapters
