/*
 * A named section whose rows live in LiveData. Each instance takes a distinct ID from one shared
 * atomic counter.
 */
package app.list

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicLong

abstract class RowSection<T> {
    abstract fun getName(): String
    abstract fun getRowItems(): MutableLiveData<List<T>>
    val ID = NEXT_ID.getAndIncrement()

    companion object {
        val NEXT_ID = AtomicLong()
    }
}
