/*
 * Pair of integer dimensions, x and y, describing an advert size.
 */
package app.advert

interface AdvertSize {
    val x: Int
    val y: Int
}
