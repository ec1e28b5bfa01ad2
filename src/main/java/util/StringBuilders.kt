package util

import kotlin.jvm.internal.Intrinsics

object StringBuilders {
    // expression describes the value in the message of the null check
    @JvmStatic
    fun concatWithCapacity(
        initialCapacity: Int,
        string: String,
        expression: String
    ):String {
        // initialCapacity only presizes the builder; the result always equals string, e.g. (64,
        // "ab") gives "ab".
        val result = StringBuilder(initialCapacity).append(string).toString()
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }
}
