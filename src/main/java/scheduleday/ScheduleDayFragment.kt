package scheduleday

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import com.renvolia.templateapp.databinding.FragmentScheduleDayBinding
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM
import logging.Logger
import resources.R
import app.core.feeds.aimViewModels
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The schedule day fragment
 */
class ScheduleDayFragment : Hilt_ScheduleDayFragment(R.layout.fragment_schedule_day), ScheduleDayFragmentVM.View2 {

    /**
     * Track the host
     */
    private var host: ScheduleDayHost? = null

    /**
     * Set up the view model
     */
    private val viewModel: ScheduleDayFragmentVM by aimViewModels()

    /**
     * The schedule binding
     */
    private val binding: FragmentScheduleDayBinding by FragmentViewBindingProperty()

    /**
     * The day of the year
     */
    private var dayOfTheYear: Int? by DayOfTheYearDelegate(this)

    /**
     * The day of the year delegate, stored in the fragment arguments
     */
    private class DayOfTheYearDelegate(private val fragment: Fragment) : ReadWriteProperty<Any, Int?> {

        // The value lives in the fragment arguments under the property name. It is still there
        // when the fragment is recreated.
        override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
            // Arguments are created on demand, so a read before any write returns null.
            if(fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments()[property.name] as Int?
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
            if(fragment.arguments == null) fragment.arguments = Bundle()
            // putAll merges into the existing arguments, so other entries are kept. A null value
            // is stored as a null entry.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }

    }

    /**
     * Init on attach
     * @param context The context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // register the host
        try {
            // If the cast fails, the error is only logged. The view model then gets a null page
            // indexer.
            host = context as ScheduleDayHost
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${ScheduleDayHost::class.java.simpleName}"
            )
        }
    }

    /**
     * Init on view created
     * @param view The view
     * @param savedInstanceState The bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // set the view model's view
        viewModel.setView(this)
        // init the view model
        viewModel.init(dayOfTheYear, host?.getPageIndexer())
    }

    /**
     * Bind the data
     * @param vm The view model
     */
    override fun bindData(vm: ScheduleDayFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    companion object {

        /**
         * Instantiate a new instance of the ScheduleDayFragment
         * @return An instance of the ScheduleDayFragment
         */
        fun newInstance(dayOfTheYear: Int): ScheduleDayFragment {
            return ScheduleDayFragment().apply {
                // This goes through the delegate, so the day is written into the arguments before
                // the fragment is attached.
                this.dayOfTheYear = dayOfTheYear
            }
        }

    }

}
