/*
 * Single-method contract for objects that can be torn down through clearDown.
 */
package app.advert

interface Clearable {
    fun clearDown()
}
