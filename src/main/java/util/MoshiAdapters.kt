package util

import kotlin.jvm.internal.Intrinsics
import xo.h_2
import xo.w_2

object MoshiAdapters {
    // expression describes the value in the message of the null check
    @JvmStatic
    fun adapterFor(
        moshi: w_2,
        type: Class<*>,
        jsonFieldName: String?,
        expression: String
    ): h_2<Any> {
        // An empty annotation set is always passed; jsonFieldName may be null.
        val adapter: h_2<Any> = moshi.adapter(type, emptySet(), jsonFieldName)
        Intrinsics.checkNotNullExpressionValue(adapter, expression)
        return adapter
    }
}
