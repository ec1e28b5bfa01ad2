/*
 * A map marker with a title, an optional snippet and a position given as latitude and longitude.
 */
package map

// =================================================================================================
// MAP :: OBJECT
// =================================================================================================

interface MapMarker {

    val title: String

    /**
     * The snippet may be null, while the title is required.
     */
    val snippet: String?

    val latitude: Double

    val longitude: Double

}
