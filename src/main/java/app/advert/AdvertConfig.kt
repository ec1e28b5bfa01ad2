/*
 * Bundles the provider, advert type, sizes and a free-form metadata map that describe one advert
 * request; sizes and metadata default to empty.
 */
package app.advert

import java.util.HashMap

class AdvertConfig(
        val advertProvider: AdvertProvider,
        val advertType: AdvertType,
        val advertSizes: List<AdvertSize> = emptyList(),
        val metadata: HashMap<String, Any?> = HashMap()) {

    override fun toString(): String {
        return "AIMAdViewConfig(advertType=$advertType, advertSizes=$advertSizes, metadata=$metadata)"
    }
}
