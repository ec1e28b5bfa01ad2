/*
 * Callback that receives a chosen hero action and its hero slide, which may be null.
 */
package app.ui.binding

import com.renvolia.templateapp.core.startup.Startup

interface HeroOptionListener {
    fun onOptionSelected(buttonItem: ItemAction, heroSlide: Startup.Station.Feature.HeroSlide?)
}
