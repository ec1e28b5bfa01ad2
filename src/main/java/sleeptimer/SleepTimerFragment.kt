package sleeptimer

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.resources.R
import app.core.feeds.aimViewModels
import app.resources.LayoutIds
import app.resources.ViewIds
import com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM
import logging.Logger
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * The sleep timer page: six durations; tapping one starts the timer with it, tapping the selected
 * one stops the timer. While the timer runs, the page shows the time remaining and its progress.
 */
class SleepTimerFragment : Hilt_SleepTimerFragment(LayoutIds.fragment_sleep_timer), SleepTimerFragmentVM.SleepTimerView {

    private var host: SleepTimerListener? = null
    private val viewModel: SleepTimerFragmentVM by aimViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? SleepTimerListener ?: context as? SleepTimerListener
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${SleepTimerListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(host?.getPageIndexer())
    }

    override fun bindData(vm: SleepTimerFragmentVM) {
        val options = listOf(
            Triple(ViewIds.btnSleepTimer15Min, vm.fifteenMinutes, vm.sleepTimer15Min) to TimeUnit.MINUTES.toMillis(15),
            Triple(ViewIds.btnSleepTimer30Min, vm.thirtyMinutes, vm.sleepTimer30Min) to TimeUnit.MINUTES.toMillis(30),
            Triple(ViewIds.btnSleepTimer45Min, vm.fortyFiveMinutes, vm.sleepTimer45Min) to TimeUnit.MINUTES.toMillis(45),
            Triple(ViewIds.btnSleepTimer1Hour, vm.oneHour, vm.sleepTimer1Hour) to TimeUnit.HOURS.toMillis(1),
            Triple(ViewIds.btnSleepTimer2Hours, vm.twoHours, vm.sleepTimer2Hours) to TimeUnit.HOURS.toMillis(2),
            Triple(ViewIds.btnSleepTimer3Hours, vm.threeHours, vm.sleepTimer3Hours) to TimeUnit.HOURS.toMillis(3)
        )
        val flags: List<MutableLiveData<Boolean>> = options.map { it.first.third }
        options.forEach { (option, durationMs) ->
            val (id, label, selected) = option
            val button = requireView().findViewById<Button>(id)
            button.text = label
            selected.observe(viewLifecycleOwner) { button.isSelected = it == true }
            button.setOnClickListener {
                // A tap on the running duration stops the timer; any other starts it afresh.
                val wasSelected = selected.value == true
                if (wasSelected) vm.sleepTimerVM.stop() else vm.sleepTimerVM.start(durationMs)
                flags.forEach { flag -> flag.value = flag === selected && !wasSelected }
            }
        }
        val remaining = requireView().findViewById<TextView>(R.id.sleepTimerRemaining)
        val progress = requireView().findViewById<ProgressBar>(R.id.sleepTimerProgress)
        vm.sleepTimerVM.timeRemaining.observe(viewLifecycleOwner) { remaining.text = it }
        vm.sleepTimerVM.progress.observe(viewLifecycleOwner) { progress.progress = it.roundToInt() }
        vm.sleepTimerVM.active.observe(viewLifecycleOwner) { active ->
            val shown = if (active == true) View.VISIBLE else View.GONE
            remaining.visibility = shown
            progress.visibility = shown
            // A timer that ran out or was stopped elsewhere leaves no duration selected.
            if (active != true) flags.forEach { it.value = false }
        }
    }
}
