package app.config

/**
 * On absence the return types differ: getMap is non-null, so a missing element must give an empty
 * map, while getValue and getArray may return null. The attribute is optional when reading but
 * required in hasValue.
 */
interface XmlConfigReader {

    /**
     * Gets the value of a element as a string
     * @param elementName name of element to translate
     * @param attributeName name of the attribute holding the value
     * @return name value for the element
     */
    fun getValue(elementName: String, attributeName: String?): String?

    /**
     * Gets a map of values found under the element
     * @param elementName name of the parent element to be extracted
     * @param subElement name of the sub element holding the values
     */
    fun getMap(elementName: String, subElement: String?): Map<String, String>

    /**
     * Get array of values found under element
     * @param elementName name of the parent element to be extracted
     * @param subElement name of the sub element holding the values
     */
    fun getArray(elementName: String, subElement: String?): Array<String>?

    /**
     * Returns true if the config has the named element
     * @param elementName name of the element to look for
     */
    fun hasElement(elementName: String): Boolean

    /**
     * Returns true if the config has the named element with a value
     * @param elementName name of the element to look for
     * @param attributeName name of the attribute holding the value
     */
    fun hasValue(elementName: String, attributeName: String): Boolean

}
