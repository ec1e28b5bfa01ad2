/*
 * Carries an integer message ID and a string payload as a wearable Message.
 */
package app.message

import com.renvolia.framework.wearable.WearableMessage as Message

class DataMessage(override val messageId : Int, override val data : String) : Message
