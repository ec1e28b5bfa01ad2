/*
 * Singleton that, once init is called, loads a JSON map of bundled resource descriptors from a raw
 * resource and keeps the context only through a weak reference.
 */
package com.renvolia.framework.resource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import logging.Logger
import resources.BaseResourceManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference

object ResourceManager : BaseResourceManager<ResourceConfig>() {

    override var config: ResourceConfig = ResourceConfig.defaultConfig
    override var resourceMap: HashMap<String, AIMBundledResourceDescriptor>? = null
        private set

    /**
     * Reading this before init throws, and the weak reference lets the context be collected while
     * the singleton lives on.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {

        Logger.d(this, "init")

        this.context = WeakReference(context)

        try {
            val inputStream = context.resources.openRawResource(R.raw.resource_map)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            // use closes the reader and raw stream even when parsing throws, and the TypeToken
            // keeps the generic map type that Gson needs.
            resourceMap = bufferedReader.use { reader ->
                Gson().fromJson<HashMap<String, AIMBundledResourceDescriptor>>(
                    reader,
                    object : TypeToken<HashMap<String, AIMBundledResourceDescriptor>>() {}.type
                )
            }
        } catch (gsex: JsonParseException) {
            // Only JSON parse errors are caught, and resourceMap then keeps its previous value,
            // which is null on a first call.
            Logger.e(this, gsex, "There was a problem loading the resource map")
        }
    }

}
