package automation

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Knows whether the app runs under a UI automation (Espresso) test.
 */
object UIAutomationManager {

    private val testRunning = AtomicBoolean(false)

    fun init(context: Context) {
        testRunning.set(
            runCatching { Class.forName("androidx.test.espresso.Espresso", false, context.classLoader) }.isSuccess
        )
    }

    fun isTestRunning(): AtomicBoolean = testRunning
}
