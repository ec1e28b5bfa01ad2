/*
 * Finds its listener when attached, then on view creation hands itself to the view model as its
 * View and starts the view model with the host's page navigator. bindData links the binding to
 * this fragment and the given view model.
 */
package schedule

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.ScheduleFragmentBinding
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM
import logging.Logger

/**
 * The schedule page: one tab per day of the schedule feed.
 */
class ScheduleFragment : Hilt_ScheduleFragment(LayoutIds.fragment_schedule), ScheduleFragmentVM.View2 {

    private var host: ScheduleListener? = null
    private val viewModel: ScheduleFragmentVM by aimViewModels()
    private val binding: ScheduleFragmentBinding by FragmentViewBindingProperty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the host when it implements the listener, else the activity.
        host = parentFragment as? ScheduleListener ?: context as? ScheduleListener
        if (host == null) Logger.e(this, "${context.javaClass.simpleName} must implement ${ScheduleListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Without a host, init receives null. setView comes first, so the view model already has
        // its View when init runs.
        viewModel.init(host?.getPageIndexer())
    }

    override fun bindData(vm: ScheduleFragmentVM) {
        binding.fragment = this
        binding.viewModel = vm
    }
}
