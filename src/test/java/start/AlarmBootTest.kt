/*
 * Stores an enabled alarm, cancels every alarm AlarmManager holds as a reboot would, sends
 * BOOT_COMPLETED, and checks that the next scheduled alarm triggers at the stored alarm's time.
 */
package start

import android.app.AlarmManager
import android.content.Intent
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration

/** A stored alarm that AlarmManager forgot (a reboot) is set again when Android sends BOOT_COMPLETED to the manifest's receiver. */
@RunWith(RobolectricTestRunner::class)
class AlarmBootTest {

    @Test
    fun aStoredAlarmIsSetAgainAfterAReboot() {
        // Switches on the shadow's exact-alarm permission before any alarm is set.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        Alarm.load(app)
        val alarm = AlarmItem(1).apply { isEnabled = true; hour = 7; minute = 30 }
        Alarm.putAlarm(alarm)
        // The alarm stays stored, but nothing is left scheduled until the boot broadcast.
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Drive.idle(Duration.ofMillis(500))

        // The peek is null when nothing was scheduled again, which fails the check.
        assertEquals(alarm.timeUTC, alarms.peekNextScheduledAlarm()?.triggerAtMs)
    }
}
