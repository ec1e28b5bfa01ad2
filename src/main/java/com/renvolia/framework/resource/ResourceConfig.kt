/*
 * Config subclass whose shared default instance seeds ResourceManager's starting config.
 */
package com.renvolia.framework.resource

import resources.BaseResourceConfig

class ResourceConfig : BaseResourceConfig() {

    companion object {
        val defaultConfig = ResourceConfig()
    }

}
