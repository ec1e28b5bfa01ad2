/*
 * A callback with a single method, which can be written as a Kotlin lambda, invoked when a map
 * becomes ready.
 */
package map

// =================================================================================================
// MAP :: OBJECT
// =================================================================================================

fun interface OnMapReadyListener {

    fun onMapReady()

}
