/*
 * Extensions that pass hero options to the horizontal options view and attach one view model as
 * both its model and its callback.
 */
package app.ui.binding

import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM

fun HomeHeroOptionsHorizontal.setHeroOptions(heroOptions: HeroOptions?) {
    // A null value leaves the current options untouched.
    heroOptions?.let { setOptions(it) }
}

fun HomeHeroOptionsHorizontal.setHeroOptionsCallback(vm: HomeHeroOptionsVM?) {
    setViewModel(vm)
    setCallback(vm)
}
