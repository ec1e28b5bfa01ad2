/*
 * Converts AliasEnumTwo to and from its alias string, the same way as the first alias adapter.
 * JSON null maps to a null value both ways.
 */
package data.alias

import aliases.AliasEnumTwo
import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SecondAliasTypeAdapter : JsonAdapter<AliasEnumTwo?>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AliasEnumTwo? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader moves past it.
            return reader.nextNull()
        }

        val alias = reader.nextString()
        // An alias that no constant carries makes first throw NoSuchElementException, failing the
        // whole read.
        return AliasEnumTwo.values().first {
            it.alias == alias
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: AliasEnumTwo?
    ) {
        writer.run {
            // A null value makes value(String?) write JSON null.
            value(value?.alias)
        }
    }
}
