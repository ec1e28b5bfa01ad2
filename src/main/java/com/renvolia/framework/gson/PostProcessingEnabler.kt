/*
 * Wraps the adapter Gson would otherwise use for each type. Writing is left unchanged, and every
 * value read that implements GsonPostProcessable has gsonPostProcess called on it before it is
 * returned.
 */
package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class PostProcessingEnabler : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper does not find itself again and
        // recurse.
        val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) =
                delegate.write(out, value)

            @Throws(IOException::class)
            override fun read(reader: JsonReader): T {
                val obj = delegate.read(reader)
                // A null read value fails this check and is returned unchanged.
                if (obj is GsonPostProcessable) {
                    obj.gsonPostProcess()
                }
                return obj
            }
        }
    }
}
