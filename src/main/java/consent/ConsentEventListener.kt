/*
 * Receives each ConsentEvent from a consent manager it was added to.
 */
package consent

interface ConsentEventListener {
    fun consentEventReceived(evt: ConsentEvent)
}
