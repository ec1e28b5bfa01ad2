/*
 * Describes a resource by file name, type and an optional numeric id.
 */
package app.resources4

interface ResourceDescriptor {
    val fileName :String
    val resourceId : Int?
    val resourceType : ResourceType
}
