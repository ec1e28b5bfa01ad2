package fragmentnav

import androidx.fragment.app.Fragment

/**
 * The tag a fragment is pushed under: its stable tag when it provides one, else its class name.
 */
object FragmentTags {
    @JvmStatic
    fun getNavigatorTag(fragment: Fragment): String =
        (fragment as? FragmentNavigator.StableTagProvider)?.stableTag ?: fragment.javaClass.name
}

val Fragment.navigatorTag: String
    get() = FragmentTags.getNavigatorTag(this)
