package data.alias

import aliases.AliasEnumTwo
import java.io.IOException

import xo.h_2
import xo.m_2
import xo.t

object SecondAliasTypeAdapter : h_2<AliasEnumTwo?>() {

    @Throws(IOException::class)
    override fun fromJson(reader: m_2): AliasEnumTwo {
        val alias = reader.nextString()
        // Matching is exact and case-sensitive; an unknown alias throws NoSuchElementException
        // instead of returning null.
        return AliasEnumTwo.values().first {
            it.alias == alias
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: t,
        value: AliasEnumTwo?
    ) {
        // Inside run, value refers to the writer's method, while the argument is this method's
        // parameter.
        writer.run {
            value(value?.alias)
        }
    }
}
