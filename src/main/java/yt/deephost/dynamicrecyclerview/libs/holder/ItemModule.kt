/*
 * Holds three strings as an immutable value compared by content.
 */
package yt.deephost.dynamicrecyclerview.libs.holder

data class ItemModule(val ids: String,val types: String, val values: String) {
}
