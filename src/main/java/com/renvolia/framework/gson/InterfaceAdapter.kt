/*
 * Gson serializer and deserializer that wraps a value in an object holding its runtime class name
 * under CLASSNAME and its JSON under DATA. This lets a value declared as an interface or abstract
 * type be rebuilt as its concrete class. Reading takes the name, loads the class, checks that it
 * fits the requested type, and has Gson decode DATA as that class.
 */
package com.renvolia.framework.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InterfaceAdapter : JsonDeserializer<Any>, JsonSerializer<Any> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Any {
        val jsonObject = jsonElement.asJsonObject
        // If CLASSNAME is absent, get returns null and this cast throws instead of a
        // JsonParseException.
        val typeName = (jsonObject.get(CLASSNAME) as JsonPrimitive).asString
        val klass = loadClass(typeName)
        val expected = TypeToken.get(type).rawType
        // For example, a stored name of an unrelated class, read into a field declared as some
        // interface, fails here before any data is decoded.
        if (!expected.isAssignableFrom(klass)) {
            throw JsonParseException("$typeName is not a subtype of ${expected.name}")
        }
        return jsonDeserializationContext.deserialize(jsonObject.get(DATA), klass)
    }

    override fun serialize(
        jsonElement: Any,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(CLASSNAME, jsonElement.javaClass.name)
        add(DATA, jsonSerializationContext.serialize(jsonElement))
    }

    private fun loadClass(className: String): Class<*> {
        try {
            // Passing false loads the class without running its static initialisers, using the
            // class loader that loaded this adapter.
            return Class.forName(className, false, InterfaceAdapter::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }

    }

    companion object {
        const val CLASSNAME = "CLASSNAME"
        const val DATA = "DATA"
    }
}
