package alarmsettings

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.os.Bundle
import android.view.View
import app.alarm2.AlarmHelper
import app.binding.FragmentViewBindingProperty
import com.renvolia.framework.alarm.Alarm
import app.databinding.AlarmSettingsFragmentBinding as FragmentAlarmSettingsBinding
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM
import logging.Logger
import resources.R
import app.core.feeds.aimViewModels

/**
 * The Alarm settings fragment
 */
@AndroidEntryPoint
class AlarmSettingsFragment : Hilt_AlarmSettingsFragment(R.layout.fragment_alarm_settings), AlarmSettingsFragmentVM.AlarmSettingsView {

    /**
     * Track the host
     */
    private var host: AlarmSettingsHost? = null

    /**
     * Set up the view model
     */
    private val viewModel: AlarmSettingsFragmentVM by aimViewModels()

    /**
     * The data binding
     */
    val binding: FragmentAlarmSettingsBinding by FragmentViewBindingProperty()

    /**
     * Init on attach
     * @param context The context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // register the host
        try {
            // If the context is not a host, the error is only logged and host stays null, so host
            // calls below do nothing.
            host = context as AlarmSettingsHost
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${AlarmSettingsHost::class.java.simpleName}"
            )
        }
    }

    /**
     * Init on view created
     * @param view The view
     * @param savedInstanceState The bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is set on the view model before init.
        super.onViewCreated(view, savedInstanceState)
        // set the view model's view
        viewModel.setView(this)
        // init the view model
        viewModel.init(Alarm, AlarmHelper.alarm, host?.getPageIndexer())
    }

    /**
     * Show the alarm days
     */
    override fun showAlarmDays() {
        // No-op when the context did not implement AlarmSettingsHost.
        host?.showAlarmDays()
    }

    /**
     * Bind the data
     * @param vm The view model
     */
    override fun bindData(vm: AlarmSettingsFragmentVM) {
        binding.viewModel = vm
    }

}
