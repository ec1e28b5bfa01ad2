/*
 * Stops WorkManager work that runs longer than timeoutMs (90 minutes by default). track schedules
 * a delayed stop for a token, and cancel removes that stop from the schedule. The
 * token-to-runnable map, guarded by lock, is how cancel finds the runnable it must remove.
 */
package timeouts

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

class WorkTimeoutTracker @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val tokenRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun track(token: StartStopToken) {
        // Stops the work once the delay has passed, unless cancelled first
        val runnable = Runnable {
            launcher.stopWork(token, 3)
        }
        synchronized(lock) {
            tokenRunnables.put(token, runnable)
        }
        scheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            tokenRunnables.remove(token)
        }
        // Tokens that are not tracked, or were already cancelled, are ignored.
        if (runnable == null) return
        scheduler.cancel(runnable)
    }
}
