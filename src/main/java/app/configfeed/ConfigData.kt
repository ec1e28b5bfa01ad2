package app.configfeed

import app.config.XmlConfigReader
import org.w3c.dom.Document
import org.w3c.dom.Element

/**
 * The parsed config XML: `<config>` holds one element per section, whose values are attributes,
 * e.g. `<api startup="..."/>`. Lists are child elements of a section, with the value as text.
 */
class ConfigData(private val document: Document) : XmlConfigReader {

    private fun element(elementName: String): Element? =
        document.getElementsByTagName(elementName).item(0) as Element?

    private fun children(elementName: String, subElement: String?): List<Element> {
        val nodes = element(elementName)?.childNodes ?: return emptyList()
        return (0 until nodes.length).map { nodes.item(it) }.filterIsInstance<Element>()
            .filter { subElement == null || it.tagName == subElement }
    }

    override fun getValue(elementName: String, attributeName: String?): String? {
        val element = element(elementName) ?: return null
        return if (attributeName == null) element.textContent.trim()
        else element.getAttributeNode(attributeName)?.value
    }

    /**
     * Each sub element gives one entry: its name attribute (or tag name) mapped to its value
     * attribute (or text).
     */
    override fun getMap(elementName: String, subElement: String?): Map<String, String> =
        children(elementName, subElement).associate {
            (it.getAttributeNode("name")?.value ?: it.tagName) to
                    (it.getAttributeNode("value")?.value ?: it.textContent.trim())
        }

    override fun getArray(elementName: String, subElement: String?): Array<String>? =
        if (element(elementName) == null) null
        else children(elementName, subElement).map { it.textContent.trim() }.toTypedArray()

    override fun hasElement(elementName: String): Boolean = element(elementName) != null

    override fun hasValue(elementName: String, attributeName: String): Boolean =
        element(elementName)?.hasAttribute(attributeName) == true
}
