/*
 * Hands Moshi the matching alias adapter for each of the three alias enum types. Returning null
 * for any other type lets Moshi move on to its other adapter factories.
 */
package data.alias

import aliases.AliasEnumOne
import aliases.AliasEnumThree
import aliases.AliasEnumTwo
import java.lang.reflect.Type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object AliasAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matching is by exact type only and ignores the annotations, so annotated uses of these
        // enums get the same adapter.
        return if (type == AliasEnumOne::class.java) {
            AliasTypeAdapter
        } else if (type == AliasEnumTwo::class.java) {
            SecondAliasTypeAdapter
        } else if (type == AliasEnumThree::class.java) {
            ThirdAliasTypeAdapter
        } else null
    }
}
