/*
 * Holds one social profile for a list item, and when onSocialProfileSelected is called it hands
 * that profile to the bound view. init must run first, or the call does nothing.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.aldetia

import app.aldetia.SocialProfile
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.languages.Languages

class VeltaRioAldeTiaVM : BindableViewModel<VeltaRioAldeTiaVM.VeltaRioAldeTiaView>() {

    interface VeltaRioAldeTiaView : BindableViewModel.Binder2<VeltaRioAldeTiaVM> {

        override fun bindData(vm: VeltaRioAldeTiaVM) = Unit

        fun onSocialProfileSelected(socialProfile: SocialProfile)

    }

    lateinit var strings: Languages.Language.Strings

    var socialProfile: SocialProfile? = null

    fun init(socialProfile: SocialProfile) {

        this.socialProfile = socialProfile

    }

    /**
     * Does nothing while no profile is stored or no view is bound.
     */
    fun onSocialProfileSelected() {

        socialProfile?.let {

            view?.onSocialProfileSelected(it)

        }

    }

}
