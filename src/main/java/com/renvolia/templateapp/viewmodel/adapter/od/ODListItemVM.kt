package com.renvolia.templateapp.viewmodel.adapter.od

import app.core.feeds.ParentViewModelLazy
import app.viewmodel.BaseViewModel
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM

/** One on-demand list row; an advert row shows its MPU advert. */
class ODListItemVM : BaseViewModel() {

    val mpuAdVM by ParentViewModelLazy(this, MPUAdvertVM::class)
}
