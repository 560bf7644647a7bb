/*
 * Annotation that holds any number of event name strings as its value.
 */
package ly.img.android.pesdk.annotations

annotation class OnEvent(vararg val value: String)
