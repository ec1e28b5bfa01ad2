/*
 * Moshi adapter that reads and writes AliasEnumThree as its alias string, with JSON null mapping
 * to and from null.
 */
package data.alias

import aliases.AliasEnumThree
import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ThirdAliasTypeAdapter : JsonAdapter<AliasEnumThree?>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AliasEnumThree? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        val alias = reader.nextString()
        // A string that matches no constant's alias makes first throw NoSuchElementException.
        return AliasEnumThree.values().first { it.alias == alias }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AliasEnumThree?) {
        writer.value(value?.alias)
    }
}
