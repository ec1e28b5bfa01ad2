/*
 * Fills a contacts list view with a ContactsAdapter. It can also pad the list's bottom edge by the
 * play bar height, and it registers the view's cleanUp with the listener through a Releasable.
 */
package app.ui.binding

import androidx.lifecycle.LifecycleOwner
import app.contacts.ContactsAdapter
import app.resources.DimenIds
import app.resources6.Releasable
import com.renvolia.templateapp.view.view.ContactsRecyclerView
import contact.Contact
import kotlin.math.roundToInt

/**
 * An extension method to set the contents of a recycler view
 */
fun ContactsRecyclerView.setContacts(
    items: List<Contact>?,
    lifecycleOwner: LifecycleOwner?,
    callback: ContactSelectionListener?,
    addPlayBarPadding: Boolean
) {
    // Only the adapter depends on the lifecycle owner. Without one, the current adapter stays in
    // place, but padding and the Releasable are still applied.
    lifecycleOwner?.let { owner ->
        val adapter = ContactsAdapter(context, owner, items ?: emptyList(), callback)
        setStationSwitcherAdapter(adapter)
    }
    if (addPlayBarPadding) {
        val pad = context.resources.getDimension(DimenIds.play_bar_height)
        setPadding(paddingLeft, paddingTop, paddingRight, pad.roundToInt())
        // Turning off clipping lets rows draw into the bottom padding, so the last row can scroll
        // clear of the play bar instead of being cut off.
        clipToPadding = false
        clipChildren = false
    }
    callback?.acquire(object : Releasable {
        override fun dispose() {
            this@setContacts.cleanUp()
        }
    })
}
