/*
 * Converts AliasEnumOne to and from its alias string. JSON null maps to a null value in both
 * directions.
 */
package data.alias

import aliases.AliasEnumOne
import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object AliasTypeAdapter : JsonAdapter<AliasEnumOne?>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AliasEnumOne? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null token before returning null, which keeps the reader in
            // step.
            return reader.nextNull()
        }

        val alias = reader.nextString()
        // first throws when no constant has this alias, so an unknown string fails the parse
        // instead of giving null.
        return AliasEnumOne.values().first { it.alias == alias }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: AliasEnumOne?
    ) {
        writer.value(value?.alias)
    }
}
