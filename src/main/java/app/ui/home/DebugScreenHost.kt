package app.ui.home

/**
 * The debug dialog that hosts the debug pages; its pages ask it to open the tester login page.
 */
interface DebugScreenHost {
    fun showLoginPage()
}
