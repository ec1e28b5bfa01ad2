/*
 * Holds one hero slide for an image-only hero item. init stores the slide and copies its url into
 * heroBackgroundUrl for the view to read. The view's default bindData does nothing.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.image1

import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.core.startup.Startup
import app.viewmodel.BindableViewModel

class Image1VM : BindableViewModel<Image1VM.Image1VMView>() {

    // ========= Fields ========= //

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null
    /**
     * Stays null until init runs.
     */
    var heroBackgroundUrl: String? = null

    // ========= Override ========= //

    override fun onCleared() {
        super.onCleared()
    }

    // ========= Functions ========= //

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.heroSlide = slide
        heroBackgroundUrl = slide.url
    }

    // ========= Interfaces ========= //

    interface Image1VMView : BindableViewModel.Binder2<Image1VM> {
        override fun bindData(vm: Image1VM) { }
    }

}
