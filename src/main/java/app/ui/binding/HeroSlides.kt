@file:JvmName("HeroSlides")

package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.resources6.Releasable
import app.ui.hero.HeroAdapter
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.startup.Startup

/**
 * Pages through the hero slides held by the view model, following their LiveData while the owner
 * is alive. Nothing is bound without slides or an owner.
 */
@BindingAdapter(value = ["heroSlides", "heroCallbacks", "lso"], requireAll = false)
fun ViewPager2.setHeroSlides(
    heroSlides: DataHolder<List<Startup.Station.Feature.HeroSlide>>?, callbacks: ShowActionsListener?, owner: LifecycleOwner?
) {
    val slides = heroSlides?.data ?: return
    owner ?: return
    val heroAdapter = HeroAdapter(owner, slides.value ?: emptyList(), callbacks)
    adapter = heroAdapter
    val observer = Observer<List<Startup.Station.Feature.HeroSlide>> { heroAdapter.updateList(it ?: emptyList()) }
    slides.observe(owner, observer)
    callbacks?.acquire(object : Releasable {
        override fun dispose() {
            slides.removeObserver(observer)
            heroAdapter.cleanUp()
            adapter = null
        }
    })
}
