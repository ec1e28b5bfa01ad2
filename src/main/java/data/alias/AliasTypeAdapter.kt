package data.alias

import aliases.AliasEnumOne
import java.io.IOException

import xo.h_2
import xo.m_2
import xo.t

object AliasTypeAdapter : h_2<AliasEnumOne?>() {
    @Throws(IOException::class)
    override fun fromJson(reader: m_2): AliasEnumOne {
        val alias = reader.nextString()
        // first throws NoSuchElementException when no constant's alias equals the string read.
        return AliasEnumOne.values().first { it.alias == alias }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: t,
        value: AliasEnumOne?
    ) {
        // A null value passes null on to the writer.
        writer.value(value?.alias)
    }
}
