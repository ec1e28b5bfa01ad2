package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes a value declared as the base type as a JSON object whose [typeFieldName] holds the label
 * registered for its class, and reads it back as that class. Only values declared exactly as the
 * base type go through here. An unregistered class or an unknown label throws JsonParseException.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // The same pair again (a second start in one process) changes nothing.
        require(subtypeToLabel[type] == label || (type !in subtypeToLabel && label !in labelToSubtype)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val delegates = labelToSubtype.mapValues { (_, subtype) ->
            gson.getDelegateAdapter(this, TypeToken.get(subtype)) as TypeAdapter<Any>
        }

        return object : TypeAdapter<R>() {
            override fun write(out: JsonWriter, value: R) {
                val label = subtypeToLabel[(value as Any).javaClass]
                    ?: throw JsonParseException("cannot serialize ${value.javaClass.name}; did you forget to register a subtype?")
                val fields = delegates.getValue(label).toJsonTree(value).asJsonObject
                val labelled = JsonObject()
                labelled.addProperty(typeFieldName, label)
                fields.entrySet().forEach { (name, element) -> labelled.add(name, element) }
                elementAdapter.write(out, labelled)
            }

            override fun read(reader: JsonReader): R {
                val json = elementAdapter.read(reader).asJsonObject
                val label = json.remove(typeFieldName)?.asString
                    ?: throw JsonParseException("cannot deserialize $baseType because it does not define a field named $typeFieldName")
                val delegate = delegates[label]
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label; did you forget to register a subtype?")
                return delegate.fromJsonTree(json) as R
            }
        }.nullSafe()
    }

    companion object {
        fun <T : Any> of(baseType: Class<T>, typeFieldName: String) = RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
