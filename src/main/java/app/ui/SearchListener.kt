/*
 * Callbacks for a submitted search query and for changes to the query text, each returning a
 * Boolean.
 */
package app.ui

interface SearchListener {
    fun onQueryTextSubmit(query: String?): Boolean
    fun onQueryTextChange(newText: String?): Boolean
}
