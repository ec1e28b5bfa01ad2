/*
 * Connects the alarm days settings screen to its view model. When the fragment is attached, it
 * takes the host context as the source of a page navigator. Once the view exists, it registers
 * itself as the view model's view and initialises the view model with Alarm, AlarmHelper.alarm and
 * that navigator.
 */
package app.alarm.settingsdays

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.alarm2.AlarmHelper
import com.renvolia.framework.alarm.Alarm
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM
import databinding.FragmentAlarmSettingsDaysBinding
import logging.Logger
import app.resources.LayoutIds
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels

class AlarmSettingsDaysFragment :
    Hilt_AlarmSettingsDaysFragment(LayoutIds.fragment_alarm_settings_days), AlarmSettingsDaysFragmentVM.AlarmSettingsDaysView {

    private var pageIndexerProvider: PageIndexerProvider? = null
    private val viewModel: AlarmSettingsDaysFragmentVM by aimViewModels()
    val binding: FragmentAlarmSettingsDaysBinding by FragmentViewBindingProperty()
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement PageIndexerProvider, the cast fails and only an error
            // is logged. The provider then stays null, so init below receives a null navigator.
            pageIndexerProvider = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is registered as the view before init runs, so the view model already has
        // its view while it initialises.
        viewModel.setView(this)
        viewModel.init(Alarm, AlarmHelper.alarm, pageIndexerProvider?.getPageIndexer())
    }


    override fun bindData(vm: AlarmSettingsDaysFragmentVM) {
        binding.viewModel = vm
    }

}
