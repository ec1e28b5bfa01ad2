/*
 * Supplies the toolbar title for each debug page.
 */
package app.ui.contract

interface DebugPage {

    fun getTitle(): String
}
