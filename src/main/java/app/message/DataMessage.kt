package app.message

import xr.Message

/**
 * Carries a message id together with its string payload.
 */
class DataMessage(override val messageId : Int, override val data : String) : Message
