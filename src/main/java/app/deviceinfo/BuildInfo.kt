package app.deviceinfo

/**
 * The running build's version name, version code and BUILD_TYPE.
 */
data class BuildInfo(val versionName: String?, val verisionCode: Long, val buildType: String)
