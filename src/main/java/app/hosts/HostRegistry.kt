package app.hosts

import android.content.Context
import android.content.SharedPreferences
import app.util.color.forEach
import logging.Logger
import java.io.StringReader
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import kotlin.jvm.internal.Ref
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

/**
 * Host Registry - helps with selection of server hosts.
 *
 */
object HostRegistry {

    /**
     * The  shared preferences to be used by this helper
     */
    private var preferences : SharedPreferences? = null

    /**
     * Loads a Host from the registry and returns it in the HostConfig object
     *
     * @param hostType the name of the hosts list from which to select
     * @return the config object including base hostname and default timeout
     */
    fun getHost(hostType : String) : HostConfig? {

        // Returns null if initHosts has not run, the type is not stored, or parsing fails.
        preferences?.let { prefs ->

            Logger.d(prefs, "getHost($hostType)")

            if (prefs.contains(hostType)) {
                val host = HostConfig()

                val dbf = DocumentBuilderFactory.newInstance()
                try {
                    val db = dbf.newDocumentBuilder()
                    val inputSource = InputSource()
                    // The stored value is the host group XML that updateHosts wrote under this
                    // type name.
                    inputSource.characterStream = StringReader(prefs.getString(hostType, ""))
                    val xmldoc = db.parse(inputSource)
                    val xpath = XPathFactory.newInstance().newXPath()
                    try {
                        // A missing or non-numeric defaultTimeout or exclusionTimeAfterFailure
                        // attribute throws NumberFormatException. It is caught below, and the
                        // method returns null.
                        val hostGroup = xmldoc.documentElement

                        // Get the defaultTimeout
                        val defaultTimeout = Integer.valueOf(hostGroup.getAttribute("defaultTimeout"))
                        host.timeout = defaultTimeout

                        val exclusionTimeAfterFailure = Integer.valueOf(hostGroup.getAttribute("exclusionTimeAfterFailure"))

                        // iterate through the hosts looking for one not used
                        var bestResponseTime = -1L
                        // IntRef lets the forEach lambda change these counters. The best index
                        // starts at 0, the first host.
                        val bestResponseTimeElementIndex = Ref.IntRef()
                        val elementIndex = Ref.IntRef()

                        // Loop through the hosts looking for one not selected
                        val nodes = xpath.evaluate("host", hostGroup, XPathConstants.NODESET) as? NodeList

                        var unusedHostSelected = false
                        nodes?.forEach { node : Node ->
                            if (unusedHostSelected) return@forEach
                            val hostName = (node as? Element)?.getAttribute("name")
                            // Keys combine type and host name. For example, type "api" with host
                            // "a1" gives "api_a1_selected". Nothing here clears this flag once it
                            // is set.
                            if (!prefs.contains("${hostType}_${hostName}_selected")) {
                                // Flag the host as used
                                val prefsEditor = prefs.edit()
                                prefsEditor.putBoolean("${hostType}_${hostName}_selected", true)
                                // commit writes synchronously, so the flag is persisted before the
                                // host is handed out.
                                prefsEditor.commit()

                                host.hostName = hostName ?: ""
                                unusedHostSelected = true
                                Logger.d(prefs, "${host.hostName}: Selected (Unused)")
                                return@forEach
                            }
                            else if (prefs.contains("${hostType}_${hostName}_errortime")) {
                                // check the error time against the exlusionTimeAfterFailure
                                val errorTime = prefs.getLong("${hostType}_${hostName}_errortime", -1)
                                if (errorTime + exclusionTimeAfterFailure < Date().time) {
                                    // clear the error time
                                    val editor = prefs.edit()
                                    editor.remove("${hostType}_${hostName}_errortime")
                                    editor.apply()
                                }
                            }

                            // Otherwise check for best response
                            if (prefs.contains("${hostType}_${hostName}_responsetime")) {
                                val hostResponseTime = prefs.getLong("${hostType}_${hostName}_responsetime", -1)
                                if (bestResponseTime == -1L || hostResponseTime < bestResponseTime)
                                {
                                    // A host with a recorded error time is never chosen as best.
                                    if (!prefs.contains("${hostType}_${hostName}_errortime")) {
                                        bestResponseTimeElementIndex.element = elementIndex.element
                                        bestResponseTime = hostResponseTime
                                    }
                                }
                            }

                            elementIndex.element++
                        }

                        // When no unused host was found, the fallback is the host at the recorded
                        // best index.
                        if (!unusedHostSelected) {
                            host.hostName = (nodes?.item(bestResponseTimeElementIndex.element) as? Element)?.getAttribute("name") ?: ""
                            Logger.d(prefs, "${host.hostName}: Selected (Best response time)")
                        }

                        return host
                    } catch (e: XPathExpressionException) {
                        // After an XPath failure, execution falls through to return null.
                        Logger.e(prefs, "Error: " + e.message)
                    }
                }
                catch (e : Exception) {
                    Logger.e(prefs, e, "Error: ${e.message}")
                }
            }
        }
        return null
    }

    /**
     * Initilises the Shared Preference object and load any missing hosts from the resource, if
     * this has already been initilised it will not be reloaded
     *
     * @param resourceId the resource containing the list of hosts
     */
    fun initHosts(context : Context, resourceId : Int) {
        Logger.d(this, "initHosts()")

        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("HostSettings", 0)
        preferences?.let {
            // updateHosts sets "Initialised", and after that the resource is never reread here.
            // Later resource changes need a direct updateHosts call.
            if (!it.contains("Initialised")) {
                // Load in the hosts if not already done
                try {
                    val dbf = DocumentBuilderFactory.newInstance()
                    dbf.isNamespaceAware = true

                    val db = dbf.newDocumentBuilder()

                    val doc = context.resources.openRawResource(resourceId).use { stream -> db.parse(InputSource(stream)) }
                    val hostsXml = doc.documentElement
                    updateHosts(hostsXml)
                } catch (e : Exception) {
                    // A parse failure leaves "Initialised" unset, so the next call retries the
                    // load.
                    Logger.e(it, "Exception: ${e.message}")
                }
            }
        }
    }

    /**
     * Mark the host as experiencing an error
     *
     * @param hostType the type of the host
     * @param hostUrl the url as accessed
     */
    fun setError(hostType : String, hostUrl : String) {
        Logger.d(this, "setError($hostType, $hostUrl)")

        preferences?.let {
            try {
                val url = URL(hostUrl)

                val editor = it.edit()
                // The key uses only the URL host. For getHost to see it, this must equal the
                // host's name attribute in the XML. The time is in epoch milliseconds.
                editor.putLong("${hostType}_${url.host}_errortime", Date().time)
                editor.commit()

            } catch (e : MalformedURLException) {
                Logger.e(it, "Error: " + e.message)
            }
        }
    }

    /**
     * Sets the response time of the specified host
     *
     * @param hostType the type of the host
     * @param hostUrl the url as accessed
     * @param responseTimeMs the response time in milliseconds
     */
    fun setResponseTime(hostType : String, hostUrl: String, responseTimeMs: Long) {

        Logger.d(this, "setResponseTime($hostType, $hostUrl, $responseTimeMs)")

        preferences?.let {
            try {
                val url = URL(hostUrl)

                val editor = it.edit()
                // This uses the same key scheme as the error time. A newer value replaces the
                // older one.
                editor.putLong("${hostType}_${url.host}_responsetime", responseTimeMs)
                editor.commit()

            } catch (e : MalformedURLException) {
                Logger.e(it, "Error: " + e.message)
            }
        }
    }

    /**
     * Stores the host lists of the supplied element in the preferences
     *
     * @param hostXml the element to load the hosts from
     */
    fun updateHosts(hostXml : Element) {
        Logger.d(this, "updateHosts()")

        try {
            // Load in the default values
            hostXml.childNodes?.forEach { node ->
                // Save the DOM node to the preferences
                if (node is Element) {
                    val writer = StringWriter()

                    val transformer = TransformerFactory.newInstance().newTransformer()
                    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
                    transformer.transform(DOMSource(node), StreamResult(writer))

                    // Each child element is stored under its name attribute, without an XML
                    // declaration. A later element with the same name overwrites the earlier one.
                    val name = node.getAttribute("name")

                    preferences?.let { preferences ->
                        val editor = preferences.edit()
                        editor.putString(name, writer.toString())
                        editor.commit()
                    }
                }
            }

            // Set only after every child has been written. A TransformerException skips this step,
            // so initHosts will load again next time.
            preferences?.let {
                // flag as having done an initialisation
                val editor = it.edit()
                editor.putBoolean("Initialised", true)
                editor.commit()
            }

        } catch (e : TransformerException) {
            Logger.e(this, "TransformerException: ${e.message}")
        }
    }
}
