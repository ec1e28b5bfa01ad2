/*
 * Backs a search bar. It relays keyboard-dismiss, query-change and query-submit events to a
 * SearchQueryListener. It holds a Releasable handed in through acquire until onCleared disposes
 * it. init must run before the voice-action flag and the lifecycle and permission references are
 * set.
 */
package app.playbar2

import app.device2.FireTvHelper
import app.lifecycle.AppLifecycleManager
import app.resources6.Releasable
import app.tv.extensions.SearchBarListener
import app.viewmodel.BaseViewModel
import permission.PermissionRationalText

open class SearchViewModel : BaseViewModel(), SearchBarListener {
    var listener: SearchQueryListener? = null

    private var disposable: Releasable? = null
    var lifecycleManager: AppLifecycleManager? = null
    var permissionRationalText: PermissionRationalText? = null

    var showVoiceActionButton: Boolean = false

    override fun acquire(disposer: Releasable) {
        this.disposable = disposer
    }

    fun init(
        lifecycleManager: AppLifecycleManager,
        permissionRationalText: PermissionRationalText,
        listener: SearchQueryListener?
    ) {
        this.listener = listener
        this.lifecycleManager = lifecycleManager
        this.permissionRationalText = permissionRationalText
        // The voice action button is hidden on Fire TV devices and shown everywhere else.
        this.showVoiceActionButton = !FireTvHelper.isFireTv
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the Releasable last given to acquire and then drops it, so a second clear does
        // nothing.
        disposable?.dispose()
        disposable = null
        lifecycleManager = null
    }

    override fun onKeyboardDismiss(query: String?) {
        listener?.onKeyboardDismiss(query)
    }

    override fun onSearchQueryChange(query: String?) {
        listener?.onSearchQueryChange(query)
    }

    override fun onSearchQuerySubmit(query: String?) {
        listener?.onSearchQuerySubmit(query)
    }
}
