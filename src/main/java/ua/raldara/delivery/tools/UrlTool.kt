package ua.raldara.delivery.tools

fun getFullUrlByKey(urlKey: String, locale: String = "", isMobile: Boolean = true): String {
	
	val url = StringBuilder()
	
	// The base and the locale are prefixed unless the key already holds the full address.
	if (!urlKey.contains("https://shop.example/")) {
		url.append("https://shop.example/")
		if (locale.isNotEmpty()) {
			url.append("$locale/")
		}
	}
	
	url.append(urlKey)
	
	// The check covers the assembled url, so the marker is never added twice.
	if (isMobile && !url.contains("?type=mobile")) {
		url.append("?type=mobile")
	}
	
	return url.toString()
}

fun getMobileUrl(url: String): String {
	// Appends unconditionally, with no duplicate check.
	return "$url?type=mobile"
}
