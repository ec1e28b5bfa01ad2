/*
 * Receives the search bar events that SearchViewModel forwards: keyboard dismissal, query edits
 * and submissions, each carrying a nullable query.
 */
package app.playbar2

import app.resources6.Releasable
import app.tv.extensions.SearchBarListener

interface SearchQueryListener : SearchBarListener {
    override fun acquire(disposer: Releasable)
    override fun onKeyboardDismiss(query: String?)
    override fun onSearchQueryChange(query: String?)
    override fun onSearchQuerySubmit(query: String?)
}
