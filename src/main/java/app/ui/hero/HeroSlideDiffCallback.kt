package app.ui.hero

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide

/**
 * A slide is the same item when its type and title match; its contents are the same when its
 * links match too.
 */
class HeroSlideDiffCallback(private val newSlides: List<HeroSlide>,
                            private val oldSlides: List<HeroSlide>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldSlides[oldItemPosition].type == newSlides[newItemPosition].type &&
                oldSlides[oldItemPosition].title == newSlides[newItemPosition].title

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition) &&
                oldSlides[oldItemPosition].url == newSlides[newItemPosition].url &&
                oldSlides[oldItemPosition].linkUrl == newSlides[newItemPosition].linkUrl &&
                oldSlides[oldItemPosition].videoUrl == newSlides[newItemPosition].videoUrl

    override fun getOldListSize() = oldSlides.size

    override fun getNewListSize() = newSlides.size
}
