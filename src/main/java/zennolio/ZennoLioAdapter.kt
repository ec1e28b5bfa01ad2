/*
 * Shows a single advert as one RecyclerView row with a data-bound layout. onCreateViewHolder
 * inflates the binding and gives it the adapter's lifecycleOwner. onBindViewHolder obtains a
 * ZennoLioVM, registers the adapter as its View, initialises it with the advert and position, and
 * hands it to the holder, which sets it on the binding.
 */
package zennolio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.ZennoLioItemBinding as HomeContentBeltAdvertBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert.ZennoLioVM
import app.ui.ViewModelRecyclerView.ViewModelAdapter as AIMRecyclerAdapter

class ZennoLioAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val advert: Startup.Advert
) : AIMRecyclerAdapter<ZennoLioAdapter.AdvertViewHolder>(), ZennoLioVM.View {

    /**
     * Drops both references, so any holder inflated after this gets a null lifecycleOwner on its
     * binding.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    /**
     * With exactly one item, every bind receives position 0.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: AdvertViewHolder, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(ZennoLioVM::class)
        vm.setView(this)
        vm.init(advert, position)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertViewHolder {
        val binding = DataBindingUtil.inflate<HomeContentBeltAdvertBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.home_content_belt_advert, parent, false
        )
        // Without an owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = lifecycleOwner
        return AdvertBindingViewHolder(binding)
    }

    class AdvertBindingViewHolder(val binding: HomeContentBeltAdvertBinding) : AdvertViewHolder(binding.root) {

        override fun setViewModel(vm: ZennoLioVM) {
            // The base holder receives the view model before the binding's viewModel variable is
            // set for the layout.
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    abstract class AdvertViewHolder(view: View) : ViewModelRecyclerView.ViewModelHolder<ZennoLioVM>(view)

}
