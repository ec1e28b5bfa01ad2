/*
 * Backs an advert item in a content belt. It holds an MPUAdvertVM child, obtained through a
 * ParentViewModelLazy delegate, and passes init's advert and position on to that child.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM

class ZennoLioVM :
    app.viewmodel.BindableViewModel<ZennoLioVM.View>() {

    interface View :
        app.viewmodel.BindableViewModel.Binder2<ZennoLioVM> {
        /**
         * The empty default means an implementing view does not have to override data binding.
         */
        override fun bindData(vm: ZennoLioVM) {}
    }

    private val mpuAdVMDelegate =
        app.core.feeds.ParentViewModelLazy(
            this,
            MPUAdvertVM::class
        )

    val mpuAdVM by mpuAdVMDelegate

    fun init(advert: com.renvolia.templateapp.core.startup.Startup.Advert, position: Int) {
        // Both values go straight to the child, and this class keeps no copy of them.
        mpuAdVM.init(advert, position)
    }
}
