/*
 * Wraps OnSpinnerSelectionListener in the platform selection listener, passing on only the
 * position and id. A null listener removes the spinner's listener instead.
 */
package com.renvolia.framework.mvvvm.view

import android.view.View
import android.widget.AdapterView

fun AIMSpinner.setOnItemSelectedListener(listener: AIMSpinner.OnSpinnerSelectionListener?) {
    setOnItemSelectedListener(if (listener == null) null else object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listener.onItemSelected(position, id)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            listener.onNothingSelected()
        }
    })

}
