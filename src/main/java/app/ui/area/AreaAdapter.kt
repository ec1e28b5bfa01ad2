/*
 * Shows a list of Area rows in a RecyclerView, binding each row to an AreaRowVM through data
 * binding. onCreateViewHolder inflates area_row and gives the binding the adapter's
 * lifecycleOwner. onBindViewHolder fetches a view model, registers this adapter as its view and
 * initialises it with the area. Row selections come back through AreaRowView.onAreaSelected and go
 * on to the listener. After cleanUp, selections are dropped and new bindings get no lifecycle
 * owner.
 */
package app.ui.area

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.AreaRowBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.renvolia.templateapp.core.startup.Startup.Area
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM

class AreaAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var areas: List<Area>,
    var callback: OnAreaSelectedListener?
) : ViewModelAdapter<AreaAdapter.AreaViewHolder>(),
    AreaRowVM.AreaRowView {

    interface OnAreaSelectedListener {
        fun onAreaSelected(area: Area)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        callback = null
    }

    /**
     * The count comes straight from areas, so a new list needs a RecyclerView notify call to show.
     */
    override fun getItemCount(): Int = areas.size

    override fun onAreaSelected(area: Area) {
        callback?.onAreaSelected(area)
    }

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        // Get the area
        val area = areas[position]

        // Get or create the view model
        val vm = recyclerViewAdapterAIMViewModelLazy(AreaRowVM::class)
        // The adapter becomes the view model's view so its selection reaches onAreaSelected here.
        vm.setView(this)
        vm.init(area)

        // Bind the view model to the holder
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        val mBinding: AreaRowBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.area_row,
            parent, false
        )
        mBinding?.lifecycleOwner = lifecycleOwner
        // The !! throws if inflation returned no binding.
        return AreaRowViewHolder(mBinding!!)
    }

    abstract class AreaViewHolder(view: View) :
        ViewModelHolder<AreaRowVM>(view)

    internal class AreaRowViewHolder(val binding: AreaRowBinding) :
        AreaViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: AreaRowVM) {
            super.setViewModel(vm)
            // Assigning the view model to the binding lets the row layout's expressions read it.
            binding.viewModel = vm
        }
    }

}
