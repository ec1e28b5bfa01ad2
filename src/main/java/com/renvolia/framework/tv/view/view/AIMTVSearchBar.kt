/*
 * Leanback search bar that adds voice search tied to view visibility, an audio permission request
 * and forwarding of query events to an outside listener. The host calls the three-argument init,
 * which stores the lifecycle manager, rationale and listener, registers this bar as its own
 * permission and search listener, and gives the listener a Releasable whose dispose runs cleanUp.
 * Visibility callbacks create or destroy the SpeechRecognizer, and a startRecognition made while
 * hidden is remembered in pendingRecognition and replayed on the next resume.
 */
package com.renvolia.framework.tv.view.view

import android.Manifest
import android.content.Context
import android.os.Build
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.leanback.widget.SearchBar
import app.lifecycle.AppLifecycleManager
import permission.PermissionRationalText
import permission.PermissionRequest
import permission.PermissionResultCallback
import permissions.PermissionManager
import app.resources6.Releasable
import app.tv.extensions.SearchBarListener as SearchQueryListener
import tv.R

@Keep
class AIMTVSearchBar : SearchBar, SearchBar.SearchBarPermissionListener, PermissionResultCallback,
    SearchBar.SearchBarListener {

    private var permissionRationale: PermissionRationalText? = null
    private var searchListener: SearchBar.SearchBarListener? = null

    private var lifecycleManager: AppLifecycleManager? = null

    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * True between suspendRecognition and the next resumeRecognition; it starts false, so
     * recognition can start before any visibility callback.
     */
    private var hidden = false
    /**
     * Set only by a start attempt made while hidden, and cleared when resume replays it.
     */
    private var pendingRecognition = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    @CallSuper
    fun init() {
    }

    /**
     * Creates the recognizer at most once until it is released, and hands it to SearchBar so voice
     * input uses it.
     */
    private fun ensureSpeechRecognizer() {
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            setSpeechRecognizer(speechRecognizer)
        }
    }

    // Only used on 23 and lower.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The version checks here and in onVisibilityAggregated let only one of the two callbacks
        // act on a given device; on API 24 this one does nothing after super.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (VISIBLE == visibility) {
                resumeRecognition()
            } else {
                suspendRecognition()
            }
        }
    }

    // Only used on 24 and up.
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isVisible) {
                resumeRecognition()
            } else {
                suspendRecognition()
            }
        }
    }

    private fun suspendRecognition() {
        hidden = true
        releaseSpeechRecognizer()
    }

    private fun resumeRecognition() {
        hidden = false
        ensureSpeechRecognizer()
        // A start deferred while hidden runs now; otherwise stopRecognition brings the bar back
        // idle.
        if (pendingRecognition) {
            pendingRecognition = false
            startRecognition()
        } else {
            stopRecognition()
        }
    }

    private fun releaseSpeechRecognizer() {
        if (speechRecognizer != null) {
            // SearchBar is detached from the recognizer before it is destroyed, so the bar never
            // holds a destroyed instance.
            setSpeechRecognizer(null)
            speechRecognizer?.destroy()
            speechRecognizer = null
        }
    }

    override fun startRecognition() {
        if (hidden) {
            // Keep track that we needed to start recognition, so that we can do it later
            // if the view is resumed.
            pendingRecognition = true
            return
        }
        super.startRecognition()
    }

    @CallSuper
    fun cleanUp() {
        // Dropping the lifecycle manager makes later permission requests return early, and
        // removing the listeners stops the overrides below from receiving events.
        lifecycleManager = null
        permissionRationale = null

        // Remove any and all listeners
        setPermissionListener(null)
        setSearchBarListener(null)
        releaseSpeechRecognizer()
    }

    // region -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- SearchBar Listener -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
    override fun onSearchQueryChange(query: String?) {
        // Events are forwarded only when init supplied a listener; otherwise they are dropped.
        searchListener?.onSearchQueryChange(query)
    }

    override fun onSearchQuerySubmit(query: String?) {
        searchListener?.onSearchQuerySubmit(query)

    }

    override fun onKeyboardDismiss(query: String?) {
        searchListener?.onKeyboardDismiss(query)
    }
    // endregion -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

    // region -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- Permissions -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

    override fun onPermissionRequestComplete(granted: Boolean) {
        // A denial does nothing; a grant starts recognition, which is deferred if the bar is
        // hidden.
        if (granted) {
            startRecognition()
        }
    }

    override fun requestAudioPermission() {
        // Returns without asking if init was never called, if cleanUp has run, or if there is no
        // current activity; this bar is passed into the request as its result callback.
        val lifecycle = lifecycleManager ?: return
        PermissionManager.requestPermission(
            lifecycle.currentActivity ?: return,
            PermissionRequest(
                lifecycle,
                listOf(Manifest.permission.RECORD_AUDIO),
                permissionRationale,
                this
            )
        )
    }
    // endregion -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=- Permissions -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

    /**
     * Method to display the voice search button to trigger speech recognition.
     *
     * @param visible True if the voice button should be visible, false otherwise.
     */
    fun showVoiceSearchButton(visible: Boolean) {
        // The voice orb is made GONE, not INVISIBLE, and focus then moves to the text editor so it
        // does not stay on a hidden view.
        findViewById<View>(R.id.lb_search_bar_speech_orb)?.setVisibility(if (visible) VISIBLE else GONE)
        if (!visible) {
            findViewById<View>(R.id.lb_search_text_editor)?.requestFocus()
        }
    }

    fun init(
        lifecycleManager: AppLifecycleManager,
        permissionRationale: PermissionRationalText,
        listener: SearchQueryListener
    ) {
        // Fields are set before the bar registers itself, so the callbacks that follow can find
        // them; dispose on the Releasable later runs cleanUp.
        this.lifecycleManager = lifecycleManager
        this.permissionRationale = permissionRationale
        this.searchListener = listener

        setPermissionListener(this)
        setSearchBarListener(this)

        listener.acquire(object : Releasable {
            override fun dispose() {
                cleanUp()
            }
        })
    }

}
