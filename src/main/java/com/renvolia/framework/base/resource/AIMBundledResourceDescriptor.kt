/*
 * Mutable holder for a resource name with an optional lastModified and etag.
 */
package com.renvolia.framework.base.resource

class AIMBundledResourceDescriptor(var name: String, var lastModified: String?, var etag: String?) {


}
