/*
 * Hosts the schedule detail pager, started from an optional day of the year and start index held
 * in the fragment arguments. onAttach takes the PageNavigator2 from a host context that implements
 * PageIndexerProvider. Since onAttach runs before onViewCreated, that navigator, or null, is ready
 * when onViewCreated registers this view with ScheduleDetailPagerFragmentVM and calls init.
 * bindData places the view model on the layout binding.
 */
package app.schedule.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentScheduleDetailPagerBinding
import logging.Logger
import app.resources.R
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ScheduleDetailPagerFragment :
    Hilt_ScheduleDetailPagerFragment(R.layout.fragment_schedule_detail_pager),
    ScheduleDetailPagerFragmentVM.View2 {

    companion object {
        fun newInstance(dayOfTheYear: Int?, startIdx: Int?) =
            ScheduleDetailPagerFragment().apply {
                this.dayOfTheYear = dayOfTheYear
                this.startIdx = startIdx
            }
    }

    /**
     * Stays null unless the attaching context implements PageIndexerProvider.
     */
    private var pageIndexerListener: PageIndexerProvider? = null

    private val viewModel: ScheduleDetailPagerFragmentVM by aimViewModels()

    private val binding: FragmentScheduleDetailPagerBinding by FragmentViewBindingProperty()

    // Stored in the fragment arguments under the property name.
    private var dayOfTheYear: Int? by object : ReadWriteProperty<Fragment, Int?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int? {
            if (arguments == null) arguments = Bundle()
            // A stored null and a missing key both read back as null, e.g. newInstance(null, 3)
            // gives dayOfTheYear null and startIdx 3.
            return requireArguments().get(property.name) as Int?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int?) {
            if (arguments == null) arguments = Bundle()
            // bundleOf accepts null, so a null value is kept as an explicit null entry under the
            // property name.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private var startIdx: Int? by object : ReadWriteProperty<Fragment, Int?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int? {
            if (arguments == null) arguments = Bundle()
            return requireArguments().get(property.name) as Int?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int?) {
            if (arguments == null) arguments = Bundle()
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the host lacks the interface; it is caught
            // and logged, leaving the listener null.
            pageIndexerListener = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // The argument order here is start index first, then day, unlike newInstance.
        viewModel.init(startIdx, dayOfTheYear, pageIndexerListener?.pageIndexer)
    }

    override fun bindData(vm: ScheduleDetailPagerFragmentVM) {
        binding.viewModel = vm
    }
}
