/*
 * Extension that fills a category list view with a CategoryRowAdapter built from the given topics,
 * then gives the listener a Releasable whose dispose calls the view's cleanUp.
 */
package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import app.resources6.Releasable
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.view.CategoriesRecyclerView
import ui.categories.CategoryRowAdapter

fun CategoriesRecyclerView.setAreas(
    categories: List<NotificationRepo.NotificationTopic>?,
    lifecycleOwner: LifecycleOwner?,
    callback: CategorySelectionListener?
) {
    // With no lifecycle owner, nothing is bound and no Releasable is registered. A null topic list
    // becomes an empty adapter.
    lifecycleOwner ?: return
    this.setAdapter(
        CategoryRowAdapter(
            this.context,
            lifecycleOwner,
            categories ?: emptyList(),
            callback
        )
    )
    callback?.acquire(object : Releasable {
        override fun dispose() {
            this@setAreas.cleanUp()
        }
    })
}
