/*
 * Resource descriptor fixed to the RAW type, so subclasses supply only the file name.
 */
package app.resource

import app.resources4.ResourceType

abstract class RawResource : ResourceBase() {

    override val resourceType: ResourceType
        get() = ResourceType.RAW

    abstract override val fileName: String

}
