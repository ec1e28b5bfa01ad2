package speech

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import java.util.UUID

/**
 * Speaks short messages through the platform text-to-speech engine. Each call starts its own
 * engine and shuts it down once the utterance is done or has failed; the listener hears the end
 * either way.
 */
object SpeechManager {

    interface UtteranceListener {
        fun onStart(utteranceId: String)
        fun onDone(utteranceId: String)
        fun onError(utteranceId: String)
    }

    fun speak(context: Context, message: String, listener: UtteranceListener, locale: Locale) {
        val utteranceId = UUID.randomUUID().toString()
        var tts: TextToSpeech? = null
        tts = TextToSpeech(context.applicationContext) { status ->
            // A failed start may be reported before the constructor returns, so tts can be null here.
            val engine = tts
            if (status != TextToSpeech.SUCCESS || engine == null) {
                engine?.shutdown()
                listener.onError(utteranceId)
                return@TextToSpeech
            }
            engine.language = locale
            engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(id: String) = listener.onStart(id)

                override fun onDone(id: String) {
                    engine.shutdown()
                    listener.onDone(id)
                }

                @Deprecated("Deprecated in Java")
                override fun onError(id: String) {
                    engine.shutdown()
                    listener.onError(id)
                }
            })
            if (engine.speak(message, TextToSpeech.QUEUE_FLUSH, null, utteranceId) == TextToSpeech.ERROR) {
                engine.shutdown()
                listener.onError(utteranceId)
            }
        }
    }
}
