/*
 * Combines the leanback search callbacks with resource acquisition, so a single listener object
 * serves both roles.
 */
package app.tv.extensions

import androidx.leanback.widget.SearchBar
import app.resources6.ResourceAcquirer
import app.resources6.Releasable

/* Convenience interface */
interface SearchBarListener : SearchBar.SearchBarListener, ResourceAcquirer {
    /**
     * Redeclared without bodies, so implementers must supply all four methods.
     */
    override fun onSearchQueryChange(query: String?)
    override fun onSearchQuerySubmit(query: String?)
    override fun onKeyboardDismiss(query: String?)
    override fun acquire(r: Releasable)
}
