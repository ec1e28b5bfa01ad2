/*
 * Holds the visibility of two custom buttons and forwards their taps and a search action to a
 * listener set in init. Each visibility change is written to a LiveData field and also pushed
 * straight to the bound view, if any, so observers and the view stay in step. onCleared also
 * clears the held PlayerViewModel and drops the listener, after which taps are ignored.
 */
package app.playbar2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.player2.PlayerViewModel
import app.viewmodel.BindableViewModel

open class CustomButtonsViewModel : BindableViewModel<CustomButtonsViewModel.CustomButtonsView>() {
    var playbarVM: PlayerViewModel = PlayerViewModel()
    private var listener: CustomButtonAndSearchListener? = null

    var customButtonLeftVisible = MutableLiveData<Boolean>()
    var customButtonRightVisible = MutableLiveData<Boolean>()

    /**
     * Both visibilities default to false. Calling init before a view is bound still sets the
     * LiveData, but the view push is skipped.
     */
    fun init(
        playbarVM: PlayerViewModel = PlayerViewModel(),
        listener: CustomButtonAndSearchListener?,
        customButtonLeftVisible: Boolean = false,
        customButtonRightVisible: Boolean = false
    ) {
        this.playbarVM = playbarVM
        this.listener = listener

        this.customButtonLeftVisible.value = customButtonLeftVisible
        view?.onLeftCustomButtonVisible(customButtonLeftVisible)
        this.customButtonRightVisible.value = customButtonRightVisible
        view?.onRightCustomButtonVisible(customButtonRightVisible)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the player passed to init as well, so that player's lifetime ends with this
        // model.
        playbarVM.onCleared()
        this.listener = null
    }

    fun onSearch() {
        listener?.onSearch()
    }

    fun onLeftCustomButton() {
        listener?.onLeftCustomButton()
    }

    fun onRightCustomButton() {
        listener?.onRightCustomButton()
    }

    fun setCustomButtonLeftVisible(visible: Boolean) {
        customButtonLeftVisible.value = visible
        view?.onLeftCustomButtonVisible(visible)
    }

    fun setCustomButtonRightVisible(visible: Boolean) {
        customButtonRightVisible.value = visible
        view?.onRightCustomButtonVisible(visible)
    }

    interface CustomButtonsView : BindableViewModel.Binder2<CustomButtonsViewModel> {
        override fun bindData(viewModel: CustomButtonsViewModel)
        fun onLeftCustomButtonVisible(visible: Boolean)
        fun onRightCustomButtonVisible(visible: Boolean)
    }
}
