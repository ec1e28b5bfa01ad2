// Stand-in for the AdsWizz SDK's RAD (remote ad data) manager (vendor SDK under a renamed package, not
// served by any registry): only the switch the app sets; there is no RAD tracking to switch off.
package rad

object RadManager {
    @Volatile
    var disabled = false
}
