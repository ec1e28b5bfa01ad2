package resources

import app.resource.ResourceBase
import app.resources4.ResourceType
import com.renvolia.templateapp.core.startup.Startup

/**
 * The bundled image a station's hero of the given theme shows when it has none of its own, e.g.
 * drawable station_1_hero_now_playing_theme_1.
 */
class HeroThemeResource(stationId: String, heroThemeType: Startup.HeroType) : ResourceBase() {
    override val fileName = "station_${stationId}_hero_${heroThemeType.name}".lowercase()
    override val resourceType = ResourceType.DRAWABLE
}
