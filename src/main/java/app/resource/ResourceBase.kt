/*
 * Base resource descriptor that resolves its Android resource ID on each read. It looks up
 * fileName under the type's name in the package of the context held by ResourceManager.
 */
package app.resource

import android.content.Context
import app.resources4.ResourceDescriptor
import app.resources4.ResourceType
import com.renvolia.framework.resource.ResourceManager

abstract class ResourceBase : ResourceDescriptor {

    abstract override val fileName: String
    abstract override val resourceType: ResourceType

    // getIdentifier returns 0 when no resource with that name and type exists
    override val resourceId: Int?
        get() = (ResourceManager.context.get() as Context?)?.let {
            val id = it.resources.getIdentifier(fileName, resourceType.typeName, it.packageName)
            // Only positive IDs are returned, and anything else gives null.
            if (id > 0) id else null
        }

}
