package start

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.service.AlarmService
import feedserver.FeedServer
import media.playback.AudioEvent.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import resources.R
import java.io.File
import java.time.Duration
import java.util.Calendar

/** An alarm set on its page (time, switch on) fires at its time: its service shows Snooze / Cancel and plays the station. */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {

    @Test
    fun anAlarmSetOnItsPageFiresAndPlaysTheStation() {
        // The user allows exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val server = FeedServer(File("stubs/feeds"), 8089).start()
        try {
            val home = AppStart.run(Duration.ofSeconds(8))
            // The user stops the station the start plays, so that only the alarm plays it (on CI the start's autoplay
            // has at times not reached playing here; LiveRadioTest and SettingsAutoplayTest check it).
            if (runCatching { Drive.waitForPlaying(Duration.ofSeconds(30), "the station to play") }.isSuccess) {
                Drive.tap(home, "Stop")
                Drive.waitFor(Duration.ofSeconds(10), "the stream to stop") { Player.getPlaybackState() == PlaybackState.STOPPED }
            }

            Drive.tap(home, "Alarm")
            val page = AppStart.visibleTexts(home.window.decorView)
            assertTrue(page.toString(), page.any { it.matches(Regex("\\d\\d:\\d\\d")) } && "Alarm on" in page && "Snooze" in page)
            val at = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
            home.findViewById<View>(R.id.lytTime).performClick()
            Drive.idle(Duration.ofMillis(500))
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
                updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            home.findViewById<View>(R.id.lytAlarmOn).findViewById<CompoundButton>(R.id.switchSetting).performClick()
            Drive.idle(Duration.ofMillis(500))
            val time = "%02d:%02d".format(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
            assertTrue(AppStart.visibleTexts(home.window.decorView).toString(), time in AppStart.visibleTexts(home.window.decorView))

            val app = RuntimeEnvironment.getApplication()
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
            val scheduled = alarms.peekNextScheduledAlarm()!!
            Drive.idle(Duration.ofMillis(scheduled.triggerAtMs - System.currentTimeMillis()))
            // At that time Android sends the alarm's broadcast to the receiver it names, which asks for the alarm
            // service in the foreground; Android starts it.
            assertTrue(Player.getPlaybackState() != PlaybackState.PLAYING)
            val fired = shadowOf(scheduled.operation).savedIntent
            (Class.forName(fired.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, fired)
            val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == AlarmService::class.java.name }
            Robolectric.buildService(AlarmService::class.java, start).create().startCommand(0, 1)
            Drive.waitForPlaying(Duration.ofSeconds(20), "the alarm to play the station")

            val alarm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
                .single { it.channelId == "alarm" }
            assertEquals(listOf("Snooze", "Cancel"), alarm.actions.map { it.title.toString() })
        } finally {
            server.stop()
        }
    }
}
