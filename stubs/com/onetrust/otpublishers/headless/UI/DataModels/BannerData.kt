// Stand-in for the OneTrust publishers headless SDK's banner model (not served by any
// registry): the banner's title, description and configured texts.
package com.onetrust.otpublishers.headless.UI.DataModels

class BannerData(val title: String?, val description: String?, val uiProperties: UIProperties?) {
    class UIProperties(val buttonProperty: ButtonProperty?, val textProperty: TextProperty?)

    class ButtonProperty(val text: String?)

    class TextProperty(private val value: String?) {
        fun getText() = value
    }
}
