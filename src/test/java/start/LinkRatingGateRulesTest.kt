/*
 * Checks two rule sets directly, without driving the UI. DeepLink splits a URL's path into content
 * and action types and decodes its query values. DeepLinkManager keeps one pending link: a VIEW
 * link stays pending and reports false to the play callback, while an id-less ON_DEMAND PLAY link
 * is consumed and reports true. AppGate reads a parsed config XML and decides whether the app is
 * disabled by version code, API level or device model.
 */
package start

import android.net.Uri
import android.os.Build
import app.configfeed.ConfigData
import app.restriction.AppGate
import app.restriction.DisabledReason.Scope
import com.renvolia.templateapp.core.od.ValvoTro
import deeplink.ActionType
import deeplink.ContentType
import deeplink.DeepLink
import deeplink.DeepLinkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference
import javax.xml.parsers.DocumentBuilderFactory

/** The rules the link and app-gate jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class LinkRatingGateRulesTest {

    @Test
    fun aLinkParsesToItsContentTypeActionAndIdsAndOnlyPlayLinksPlay() {
        // %20 in itemId decodes to a space, as the third assertion shows.
        val od = DeepLink(Uri.parse("http://127.0.0.1:8089/ON_DEMAND/PLAY?stationId=1&featureId=od&feedId=eps&itemId=g%207"))
        assertEquals(ContentType.ON_DEMAND, od.contentType)
        assertEquals(ActionType.PLAY, od.actionType)
        assertEquals("g 7", od.getQueryValueFor(DeepLinkManager.QUERY_KEY_ITEM_ID))
        // A path that does not start with a known content and action type leaves both types null.
        val odd = DeepLink(Uri.parse("http://127.0.0.1:8089/link/STATION?stationId=1"))
        assertNull(odd.contentType)
        assertNull(odd.actionType)

        // Starts as null so the assertions can tell "never called" from "called with false".
        var played: Boolean? = null
        val callback = object : DeepLinkManager.DeepLinkPlayCallback {
            override fun onPlay(started: Boolean, item: ValvoTro?) { played = started }
        }
        // A VIEW link plays nothing and stays pending for the page it names.
        DeepLinkManager.setLink(Uri.parse("http://127.0.0.1:8089/NEWS/VIEW?stationId=1&itemId=n1"))
        DeepLinkManager.handleAnyDeepLinkPlayAction(callback)
        assertEquals(false, played)
        assertEquals(ContentType.NEWS, DeepLinkManager.getDeepLink()!!.contentType)
        // An on-demand PLAY link without its ids is used up with nothing played.
        DeepLinkManager.setLink(Uri.parse("http://127.0.0.1:8089/ON_DEMAND/PLAY?stationId=1"))
        DeepLinkManager.handleAnyDeepLinkPlayAction(callback)
        // The callback reports true here although nothing plays, and the pending link is cleared.
        assertEquals(true, played)
        assertFalse(DeepLinkManager.hasLink())
    }

    /**
     * Parses the XML into a DOM, wraps it in ConfigData and builds an AppGate holding the
     * application context weakly.
     */
    private fun gate(xml: String) = AppGate(
        ConfigData(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.byteInputStream())),
        WeakReference(RuntimeEnvironment.getApplication()))

    @Test
    fun theAppGateDisablesByVersionApiAndDeviceAndTheLastMatchingRuleGivesTheReason() {
        // The installed build is versionCode 1 on the SDK the tests run.
        assertFalse(gate("<config><app disabled=\"false\" minAndroidAPI=\"21\" minAppVersionCode=\"1\"/></config>").isAppDisabled)
        // A version code that is not a number does not disable the app.
        assertFalse(gate("<config><app minAppVersionCode=\"v2\"/></config>").isAppDisabled)
        assertEquals(Scope.APP_VERSION_CODE, gate("<config><app minAppVersionCode=\"2\"/></config>").reason!!.scope)
        assertEquals(Scope.API_VERSION, gate("<config><app minAndroidAPI=\"99\"/></config>").reason!!.scope)
        // Both the disabled flag and the version code match, yet the reason's scope is
        // DEVICE_MODEL, since the device rule comes last.
        val device = gate("<config><app disabled=\"true\" minAppVersionCode=\"2\"/>" +
            "<device_blacklist><device>${Build.MODEL}</device></device_blacklist></config>").reason!!
        assertEquals(Scope.DEVICE_MODEL, device.scope)
        assertEquals("This app is not supported on this device.", device.reason)
        assertFalse(gate("<config><device_blacklist><device>other</device></device_blacklist></config>").isAppDisabled)
    }
}
