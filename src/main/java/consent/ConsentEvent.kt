package consent

import java.util.EventObject

/**
 * A consent provider's event: INIT carries the provider's init state, the others leave it UNKNOWN.
 */
class ConsentEvent(
    source: Any,
    val consentEvent: ConsentEventType,
    initState: ConsentInitState = ConsentInitState.UNKNOWN,
) : EventObject(source) {

    val consentInitState: ConsentInitState = initState

    enum class ConsentEventType { INIT, CONSENT_COMPLETE, CONSENT_COMPLETE_BLOCK, UNKNOWN }

    enum class ConsentInitState { UNKNOWN, INITIALISED, ERROR }
}
