package ua.raldara.delivery.core.base.ui.dialog
