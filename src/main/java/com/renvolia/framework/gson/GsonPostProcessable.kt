package com.renvolia.framework.gson

/**
 * A Gson model that finishes itself once parsed: PostProcessingEnabler calls gsonPostProcess
 * after the delegate adapter has filled every field.
 */
interface GsonPostProcessable {
    fun gsonPostProcess()
}
