package util

import kotlin.jvm.internal.Intrinsics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object MoshiAdapters {
    // expression describes the value in the message of the null check
    @JvmStatic
    fun adapterFor(
        moshi: Moshi,
        type: Class<*>,
        jsonFieldName: String?,
        expression: String
    ): JsonAdapter<Any> {
        // An empty annotation set is always passed; jsonFieldName may be null.
        val adapter: JsonAdapter<Any> = moshi.adapter(type, emptySet(), jsonFieldName)
        Intrinsics.checkNotNullExpressionValue(adapter, expression)
        return adapter
    }
}
