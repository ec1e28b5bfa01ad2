/*
 * Holds an optional MutableLiveData, which is null by default.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData

@Suppress("unused")
class DataHolder<T>(var data: MutableLiveData<T>? = null)
