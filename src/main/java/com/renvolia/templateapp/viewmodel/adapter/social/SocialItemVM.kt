/*
 * Holds the display text for one social post. init copies the image URL and text and turns
 * publishTime into a relative time with strings, leaving time null when there is none. strings and
 * style are lateinit and are read inside init, so they must be set before init is called.
 */
package com.renvolia.templateapp.viewmodel.adapter.social

import app.di.PrimaryColor
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.styles.Styles

class SocialItemVM: BindableViewModel<Any>() {
    var imageUrl: String? = null
    var time: String? = null
    var text: String? = null
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var item: SocialItem? = null
    fun init(item: SocialItem) {
        style = style
        strings = strings
        this.item = item
        imageUrl = item.imageUrl
        time = item.publishTime?.let { publishTime -> item.getTimeFromNow(publishTime, strings) }
        text = item.text
    }

    override fun onCleared() {
        super.onCleared()
    }
}
