package app.deviceinfo

/**
 * Device and display details for a debug report.
 */
data class DeviceInfo(
    val manufacturer: String,
    val brand: String,
    val model: String,
    val sdkVersion: String,
    val screenResolution: String,
    val screenSize: String,
    val screenDensity: String,
    val maxMemory: String
)
