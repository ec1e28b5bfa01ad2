package drawer

import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.startup.Startup

/**
 * One entry of the side menu, built by DrawerVM from a station feature. The enabled icon and
 * showSecondary are used by the alarm entry only.
 */
data class DrawerMenuItem(
    val id: String?,
    val feature: Startup.Station.Feature,
    val menuItemText: String?,
    val menuItemIconDisabledUrl: String?,
    val menuItemIconDisabledResId: Int?,
    val menuItemIconEnabledUrl: String? = null,
    val menuItemIconEnabledResId: Int? = null,
    val showSecondary: MutableLiveData<Boolean>? = null
) {
    val featureId: String?
        get() = feature.id

    val title: String?
        get() = menuItemText
}
