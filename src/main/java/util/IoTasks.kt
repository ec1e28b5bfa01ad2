package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs blocking work on the IO dispatcher as a child of the given scope: cancelling the scope cancels the work, and
 * a failure of the work reaches only the returned task's await (the scope's own job goes on).
 */
object IoTasks {

    fun <T> ioTaskAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> {
        val supervisor = SupervisorJob(scope.coroutineContext[Job])
        return scope.async(Dispatchers.IO + supervisor, block = block).also { it.invokeOnCompletion { supervisor.complete() } }
    }

    fun ioJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.IO, block = block)
}
