/*
 * Lists the editor features a tool panel can report from feature(); only TRIM exists.
 */
package ly.img.android

enum class Feature { TRIM }
