/*
 * Shows one schedule detail page picked by a day of the year and an episode index, both kept in
 * the fragment arguments. onViewCreated registers this view with ScheduleDetailFragmentVM, passes
 * it both values and gives the binding the view lifecycle owner. bindData puts the view model on
 * the layout, and the view model's title is added to analytics events.
 */
package app.schedule.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import analytics2.AnalyticsEvent2
import analytics2.EventValuesContributor
import app.analytics3.ConsentUpdateHandler
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.ScheduleDetailFragmentBinding as FragmentScheduleDetailBinding
import app.resources.R
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ScheduleDetailFragment : ScheduleDetailBaseFragment(R.layout.fragment_schedule_detail),
    ScheduleDetailFragmentVM.View2, EventValuesContributor {

    companion object {
        /**
         * Writing through the delegates puts both values into the arguments Bundle, which the
         * fragment keeps when it is recreated.
         */
        fun newInstance(dayOfTheYear: Int, episodeIdx: Int) =
            ScheduleDetailFragment().apply {
                this.dayOfTheYear = dayOfTheYear
                this.episodeIdx = episodeIdx
            }
    }

    private val viewModel: ScheduleDetailFragmentVM by aimViewModels()

    private val binding: FragmentScheduleDetailBinding by FragmentViewBindingProperty()

    // Stored in the fragment arguments under the property name.
    var dayOfTheYear: Int by object : ReadWriteProperty<Fragment, Int> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            if (arguments == null) arguments = Bundle()
            // Reading before a value is set fails: the key is absent, get returns null and the
            // cast to non-null Int throws.
            return requireArguments().get(property.name) as Int
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
            if (arguments == null) arguments = Bundle()
            // putAll merges a single entry, so other argument keys stay; e.g. dayOfTheYear = 45
            // stores 45 under the key "dayOfTheYear".
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    var episodeIdx: Int by object : ReadWriteProperty<Fragment, Int> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            if (arguments == null) arguments = Bundle()
            return requireArguments().get(property.name) as Int
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
            if (arguments == null) arguments = Bundle()
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    override fun addValuesForEvent(event: AnalyticsEvent2) {
        event.values[ConsentUpdateHandler.PlaceHolder.SCHEDULE_DETAIL_TITLE] = viewModel.title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setView runs before init, so the view model already holds this view when init starts.
        viewModel.setView(this)
        viewModel.init(dayOfTheYear, episodeIdx)
        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: ScheduleDetailFragmentVM) {
        binding.viewModel = vm
    }
}
