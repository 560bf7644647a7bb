/*
 * Clamps a Long to at least min, so values below min become min.
 */
package ly.img.android.pesdk.kotlin_extension

fun Long.butMin(min: Long) = coerceAtLeast(min)
