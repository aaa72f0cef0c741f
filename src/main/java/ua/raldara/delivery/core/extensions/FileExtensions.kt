/*
 * File length in megabytes of 1024 × 1024 bytes, rounded half-up to two decimals, so 1,572,864
 * bytes gives 1.5.
 */
package ua.raldara.delivery.core.extensions

import java.io.File
import java.math.BigDecimal

private const val KILOBYTE = 1024
private const val MEGABYTE = KILOBYTE * 1024

fun File.getFileSize(): Double {
    return BigDecimal.valueOf(length() / MEGABYTE.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
}
