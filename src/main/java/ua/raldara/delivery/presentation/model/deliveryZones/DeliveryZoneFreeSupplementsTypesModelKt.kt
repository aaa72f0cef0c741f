package ua.raldara.delivery.presentation.model.deliveryZones
