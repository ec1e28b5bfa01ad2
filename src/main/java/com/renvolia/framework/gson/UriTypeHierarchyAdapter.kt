/*
 * Gson adapter for Uri that writes it as an object with a single uri field, and reads either that
 * object form or a bare string.
 */
package com.renvolia.framework.gson

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UriTypeHierarchyAdapter : TypeAdapter<Uri>() {

    override fun read(reader: JsonReader?): Uri {
        val wrapped = reader?.peek() == JsonToken.BEGIN_OBJECT
        if (wrapped) {
            reader?.beginObject()
            // The field name is read but not checked, so any single field name is accepted.
            if (reader?.peek() == JsonToken.NAME) reader.nextName()
        }
        val uriString = if (reader?.peek() == JsonToken.STRING) reader.nextString() else {
            // A value that is not a string, such as a JSON null, is skipped, and the Uri is parsed
            // from an empty string.
            if (reader?.peek() != JsonToken.END_OBJECT) reader?.skipValue()
            ""
        }
        if (wrapped) {
            reader?.endObject()
        }
        return Uri.parse(uriString)
    }

    override fun write(writer: JsonWriter?, uri: Uri?) {
        writer?.beginObject()
        writer?.name("uri")
        // A null uri writes a JSON null inside the object, which reading then turns into an empty
        // Uri.
        writer?.value(uri?.toString())
        writer?.endObject()
    }

}
