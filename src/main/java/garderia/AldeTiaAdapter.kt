package garderia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.aldetia.VeltaRioAldeTiaVM
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.VeltaRioAldeTiaBinding
import app.ui.ViewModelRecyclerView.ViewModelAdapter as AIMRecyclerAdapter
import app.resources.LayoutIds
import app.aldetia.SocialProfile
import app.ui.ViewModelRecyclerView

/**
 * The context, owner and listener are nullable so cleanUp can drop them. After cleanUp, selections
 * reach no listener.
 */
class AldeTiaAdapter (var context: Context?,
                             var lifecycleOwner: LifecycleOwner?,
                             var aldeTia: List<SocialProfile>,
                             var listener: OnSocialProfileListener?) :
        AIMRecyclerAdapter<AldeTiaAdapter.AldeTiaViewHolderBase>(), VeltaRioAldeTiaVM.VeltaRioAldeTiaView {

    /* -------------------------------------- A D A P T E R  M E T H O D S -------------------------------------- */

    override fun cleanUp() {
        // release references held by the adapter
        context = null
        lifecycleOwner = null
        listener = null
        // Emptying the list makes getItemCount return zero, so no position is bound against
        // released references.
        aldeTia = emptyList()
    }

    override fun getItemCount(): Int = aldeTia.size

    /* -------------------------------------- S O C I A L  P R O F I L E  M E T H O D S -------------------------------------- */

    override fun onSocialProfileSelected(socialProfile: SocialProfile) { listener?.onSocialProfileSelected(socialProfile) }

    /* ------------------------------------------------------------------------------------------ */

    override fun bindData(vm: VeltaRioAldeTiaVM) = super<VeltaRioAldeTiaVM.VeltaRioAldeTiaView>.bindData(vm)

    /**
     * The view model's view is this adapter, so its selections pass through
     * onSocialProfileSelected to the listener.
     */
    override fun onBindViewHolder(holder: AldeTiaViewHolderBase, position: Int) {
        // create the viewmodel and bind the social profile to it
        val vm: VeltaRioAldeTiaVM = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioAldeTiaVM::class)
        vm.setView(this)
        // The position must be below aldeTia.size.
        vm.init(aldeTia[position])

        // set the viewholders viewmodel
        holder.setViewModel(vm)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AldeTiaViewHolderBase {
        // create the databinding
        val binding: VeltaRioAldeTiaBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.home_content_belt_social_profiles, parent, false)

        // This is captured when the holder is created. After cleanUp it is null, and
        // LiveData-backed bindings then stop observing updates.
        binding.lifecycleOwner = lifecycleOwner

        // create the viewholder
        return SocialProfileViewHolder(binding)
    }

    /* -------------------------------------- V I E W  H O L D E R -------------------------------------- */

    class SocialProfileViewHolder(val binding: VeltaRioAldeTiaBinding) : AldeTiaViewHolderBase(binding.root) {

        override fun setViewModel(vm: VeltaRioAldeTiaVM) {
            // set the viewmodel
            super.setViewModel(vm)
            // bind the viewmodel to the view
            binding.viewModel = vm
        }

    }

    /* -------------------------------------- L I S T E N E R -------------------------------------- */

    interface OnSocialProfileListener {
        fun onSocialProfileSelected(socialProfile: SocialProfile)
    }

    /* -------------------------------------- V I E W  H O L D E R  B A S E -------------------------------------- */

    abstract class AldeTiaViewHolderBase(view: View) : ViewModelRecyclerView.ViewModelHolder<VeltaRioAldeTiaVM>(view)

}
