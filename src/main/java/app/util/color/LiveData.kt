/*
 * Extensions that change the list or map held in a MutableLiveData in place and then republish it
 * with postValue, so observers are notified on the main thread. When no value is set yet, they
 * start from a new synchronized collection.
 */
package app.util.color

import androidx.lifecycle.MutableLiveData

import java.util.Collections
import java.util.LinkedHashMap

@Suppress("unused")
operator fun <T> MutableLiveData<MutableList<T>>.plusAssign(item: T) {
    // The same collection instance is changed and reposted, so observers get back the object they
    // already hold.
    val value = this.value ?: Collections.synchronizedList(ArrayList<T>())
    value.add(item)
    postValue(value)
}

@Suppress("unused")
fun <K, V : Any> MutableLiveData<MutableMap<K, V>>.postRemove(key: K) {
    val value = this.value ?: Collections.synchronizedMap(LinkedHashMap<K, V>())
    value.remove(key)
    postValue(value)
}

@Suppress("unused")
fun <K, V : Any> MutableLiveData<MutableMap<K, V>>.postSet(key: K, value: V) {
    val map = this.value ?: Collections.synchronizedMap(LinkedHashMap<K, V>())
    map[key] = value
    postValue(map)
}
