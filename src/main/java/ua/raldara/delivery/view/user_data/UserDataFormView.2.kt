package ua.raldara.delivery.view.user_data
