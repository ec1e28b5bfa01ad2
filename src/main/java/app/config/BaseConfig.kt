package app.config

/**
 * Base of the debug configuration: shakes that open the debug menu and where debug emails go.
 */
abstract class BaseConfig(
    open var shakeTriggerCount: Int = 2,
    var debugEmailRecipients: Array<String> = emptyArray(),
    var debugEmailSubject: String? = null
)
