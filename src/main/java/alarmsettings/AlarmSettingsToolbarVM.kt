package alarmsettings

import app.core.feeds.ParentViewModelLazy
import app.viewmodel.BindableViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * The alarm settings screen's toolbar: the shared toolbar titled with the alarm page title, whose
 * back and media router events go to the callback.
 */
class AlarmSettingsToolbarVM : BindableViewModel<AlarmSettingsToolbarVM.ToolbarCallback>() {

    interface ToolbarCallback {
        fun initMediaRouter()
        fun onBackPressed()
    }

    lateinit var strings: Languages.Language.Strings

    val tbViewVM: ToolbarViewVM by ParentViewModelLazy(this, ToolbarViewVM::class)

    private val toolbarVMCallback = object : ToolbarViewVM.View2 {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onDownloadsSelected() {}

        override fun onSendRecordingSelected() {}
    }

    fun init() {
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(strings.alarm_page_title)
    }
}
