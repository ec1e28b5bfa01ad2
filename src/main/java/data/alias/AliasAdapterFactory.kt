package data.alias

import aliases.AliasEnumOne
import aliases.AliasEnumThree
import aliases.AliasEnumTwo
import java.lang.reflect.Type

import xo.h_2
import xo.w_2

object AliasAdapterFactory : h_2.e_2 {
    /**
     * Only these three enum classes get an adapter; any other type, including subtypes or
     * parameterized types, returns null.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: w_2): h_2<*>? {
        return if (type == AliasEnumOne::class.java) {
            AliasTypeAdapter
        } else if (type == AliasEnumTwo::class.java) {
            SecondAliasTypeAdapter
        } else if (type == AliasEnumThree::class.java) {
            ThirdAliasTypeAdapter
        } else null
    }
}
