/*
 * Kotlin extensions on AIMRecordButton that accept nullable colours and resources and forward them
 * to the button's setters. The String overloads turn each non-null colour string into a colour int
 * with ColorUtils.toColor and pass a null through unchanged. The Int overloads skip the call
 * entirely when the colour or image resource is null, so a missing value leaves the button's
 * current setting alone.
 */
package app.record

import app.util.color.ColorUtils

import com.renvolia.framework.record.microphone.view.AIMRecordButton

/**
 * A null colour string makes this a no-op instead of clearing the border colour.
 */
public fun AIMRecordButton.setBoarderColor(color: String?) {
    color?.let { setBoarderColor(ColorUtils.toColor(it)) }
}

/**
 * Each colour is converted on its own, so one null colour still lets the other one and the
 * resource reach the button.
 */
public fun AIMRecordButton.setFinalImage(initialImageResource: Int?, initialImageResourceColor: String?, finalImageBackgroundColor: String?) {
    setFinalImage(initialImageResource, initialImageResourceColor?.let { ColorUtils.toColor(it) }, finalImageBackgroundColor?.let { ColorUtils.toColor(it) })
}

public fun AIMRecordButton.setInitialImage(initialImageResource: Int?, initialImageResourceColor: String?, initialImageBackgroundColor: String?) {
    setInitialImage(initialImageResource, initialImageResourceColor?.let { ColorUtils.toColor(it) }, initialImageBackgroundColor?.let { ColorUtils.toColor(it) })
}

public fun AIMRecordButton.setProgress(progress: Float) {
    this.setProgress(progress)
}

public fun AIMRecordButton.setProgressFillColor(color: String?) {
    color?.let { setProgressFillColor(ColorUtils.toColor(it)) }
}

public fun AIMRecordButton.setBoarderColor(color: Int?) {
    color?.let { setBoarderColor(it) }
}

/**
 * Only the resource decides whether anything happens: with a null resource nothing is set, while
 * null colours are passed through as null.
 */
public fun AIMRecordButton.setFinalImage(finalImageResource: Int?, finalImageResourceColor: Int?, finalImageBackgroundColor: Int?) {
    finalImageResource?.let { setFinalImage(it, finalImageResourceColor, finalImageBackgroundColor) }
}

public fun AIMRecordButton.setInitialImage(initialImageResource: Int?, initialImageResourceColor: Int?, initialImageBackgroundColor: Int?) {
    initialImageResource?.let { setInitialImage(it, initialImageResourceColor, initialImageBackgroundColor) }
}

public fun AIMRecordButton.setProgressFillColor(color: Int?) {
    color?.let { setProgressFillColor(it) }
}
