package icon

import app.resource.ResourceBase
import app.resources4.ResourceType

/** The bundled menu icon of the settings entry, drawable menu_settings. */
class SettingsIcon : ResourceBase() {
    override val fileName = "menu_settings"
    override val resourceType = ResourceType.DRAWABLE
}

/** The bundled menu icon of the alarm entry while the alarm is on, drawable menu_alarm_enabled. */
class AlarmEnabledIcon : ResourceBase() {
    override val fileName = "menu_alarm_enabled"
    override val resourceType = ResourceType.DRAWABLE
}

/** The bundled menu icon of the alarm entry while the alarm is off, drawable menu_alarm_disabled. */
class AlarmDisabledIcon : ResourceBase() {
    override val fileName = "menu_alarm_disabled"
    override val resourceType = ResourceType.DRAWABLE
}

/** The bundled menu icon of a feature, e.g. drawable menu_feature_schedule. */
class FeatureIcon(featureId: String) : ResourceBase() {
    override val fileName = "menu_feature_$featureId".lowercase()
    override val resourceType = ResourceType.DRAWABLE
}

/** The bundled header logo of a station, e.g. drawable station_1_logo. */
class StationLogoIcon(stationId: String) : ResourceBase() {
    override val fileName = "station_${stationId}_logo".lowercase()
    override val resourceType = ResourceType.DRAWABLE
}
