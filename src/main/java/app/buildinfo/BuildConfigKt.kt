/*
 * Looks up a public static field by name through reflection, first in the BuildConfig class of the
 * app's own package, then in the framework's BuildConfig. The typed getters cast the value and
 * give null when it is absent or of another type. Errors on the framework side are printed and
 * return null.
 */
package app.buildinfo

import android.content.Context
import com.renvolia.framework.debug.BuildConfig

fun Context?.getBuildConfigStringValue(fieldName: String) : String? = getBuildConfigValue(fieldName) as? String
fun Context?.getBuildConfigBooleanValue(fieldName: String) : Boolean? = getBuildConfigValue(fieldName) as? Boolean
fun Context?.getBuildConfigIntValue(fieldName: String) : Int? = getBuildConfigValue(fieldName) as? Int

fun Context?.getBuildConfigValue(fieldName: String) : Any? {
    try {
        // A null receiver returns null at once and skips the framework fallback.
        this ?: return null
        // For example, a.b.dev and a.b.beta both look up a.b.BuildConfig, but a.b.beta.dev looks
        // up a.b.beta.BuildConfig.
        return Class.forName("${getNormalisedPackage()}.BuildConfig")
            .getField(fieldName)
            .get(null)
    } catch (e: ClassNotFoundException) {
        // fall back to the framework's own BuildConfig
        return app.buildinfo.getBuildConfigValue(fieldName)
    } catch (e: NoSuchFieldException) {
        return app.buildinfo.getBuildConfigValue(fieldName)
    } catch (e: IllegalAccessException) {
        return app.buildinfo.getBuildConfigValue(fieldName)
    }
}

// the ".beta" suffix is only stripped when there was no ".dev" suffix
fun Context.getNormalisedPackage() = packageName.removeSuffix(".dev").let { if (it == packageName) it.removeSuffix(".beta") else it }

fun getBuildConfigValue(fieldName: String) : Any? {
    try {
        return BuildConfig::class.java.getField(fieldName).get(null)
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    return null
}
