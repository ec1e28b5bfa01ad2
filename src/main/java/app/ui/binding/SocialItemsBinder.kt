/*
 * Needs both strings and an owner before it binds anything. The adapter starts from the LiveData's
 * current value and then gets each update. The callback receives the disposer that cleans the
 * adapter and drops the observer.
 */
@file:JvmName("SocialItemsBinder")

package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.resources6.Releasable
import app.viewmodel.DataHolder
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.view.view.SocialItemRecyclerView
import ui.home.social.SocialListAdapter

/**
 * Lists the social items with SocialListAdapter and follows their LiveData until the callback's
 * disposer is released.
 */
@BindingAdapter(value = ["socialStrings", "socialItems", "socialLifecycleOwner", "socialCallback"])
fun SocialItemRecyclerView.setSocialItems(
    strings: Languages.Language.Strings?,
    socialItems: DataHolder<List<SocialItem>?>?,
    lifecycleOwner: LifecycleOwner?,
    callback: SocialItemCallback?,
) {
    // SocialListAdapter takes both. Without either, the view keeps whatever adapter it had.
    if (lifecycleOwner == null || strings == null) return
    val adapter = SocialListAdapter(context, strings, lifecycleOwner, socialItems?.data?.value ?: emptyList(), callback)
    // A null list from the LiveData is shown as an empty list.
    val observer = Observer<List<SocialItem>?> { adapter.updateList(it ?: emptyList()) }
    socialItems?.data?.observe(lifecycleOwner, observer)
    setAdapter(adapter)
    // Without a callback no disposer is kept, and the observer stays until the owner is destroyed.
    callback?.acquire(object : Releasable {
        override fun dispose() {
            adapter.cleanUp()
            socialItems?.data?.removeObserver(observer)
        }
    })
}
