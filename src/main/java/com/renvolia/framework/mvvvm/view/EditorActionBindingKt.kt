/*
 * Connects a no-argument action to AIMEditText's done-button hook; a null action clears the
 * editor-action listener instead.
 */
@file:JvmName("EditorActionBindingKt")

package com.renvolia.framework.mvvvm.view

fun AIMEditText.onEditorEnterAction(listener: (() -> Unit)?) {
    if (listener == null) setOnEditorActionListener(null)
    else setOnDoneButtonListener(object : AIMEditText.OnDoneButtonListener {
        override fun onDone() {
            listener.invoke()
        }
    })
}
