/*
 * Drives a playbar's controls. It mirrors the two custom-button visibilities the same way
 * CustomButtonsViewModel does, and it shows or hides the skip and seek buttons from the
 * PlayerViewModel handed to init. init subscribes three forever-observers to the player's hasNext,
 * hasPrevious and playableItemVM.canSeek LiveData, and each pushes the new value to the bound
 * view. onCleared removes those same observer instances before clearing the player. Custom-button
 * taps go to the listener until onCleared drops it.
 */
package app.playbar2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.player2.PlayerViewModel
import app.viewmodel.BindableViewModel

open class PlaybarControlsViewModel : BindableViewModel<PlaybarControlsViewModel.PlaybarControlsView>() {
    var playbarVM: PlayerViewModel = PlayerViewModel()
    private var listener: CustomButtonListener? = null

    var customButtonLeftVisible = MutableLiveData<Boolean>()
    var customButtonRightVisible = MutableLiveData<Boolean>()

    /**
     * Observers are kept as fields so that onCleared can remove the exact instances init
     * registered. A fresh lambda passed to removeObserver would not match.
     */
    private val hasNextObserver: Observer<Boolean> =
        Observer { visible -> skipForwardVisibilityChanged(visible) }
    private val hasPreviousObserver: Observer<Boolean> =
        Observer { visible -> skipBackwardVisibilityChanged(visible) }
    private val canSeekObserver: Observer<Boolean> =
        Observer { visible -> seekButtonsVisibilityChanged(visible) }

    fun init(
        playbarVM: PlayerViewModel = PlayerViewModel(),
        listener: CustomButtonListener?,
        customButtonLeftVisible: Boolean = false,
        customButtonRightVisible: Boolean = false
    ) {
        this.playbarVM = playbarVM
        this.listener = listener

        this.customButtonLeftVisible.value = customButtonLeftVisible
        view?.onLeftCustomButtonVisible(customButtonLeftVisible)
        this.customButtonRightVisible.value = customButtonRightVisible
        view?.onRightCustomButtonVisible(customButtonRightVisible)

        // observeForever is not tied to any lifecycle, so these subscriptions last until onCleared
        // removes them. A LiveData that already holds a value delivers it at once, which sets the
        // view's initial button state.
        playbarVM.hasNext.observeForever(hasNextObserver)
        playbarVM.hasPrevious.observeForever(hasPreviousObserver)
        playbarVM.playableItemVM.canSeek.observeForever(canSeekObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Removal goes through the current playbarVM, so it must still be the player that init
        // subscribed to.
        playbarVM.hasNext.removeObserver(hasNextObserver)
        playbarVM.hasPrevious.removeObserver(hasPreviousObserver)
        playbarVM.playableItemVM.canSeek.removeObserver(canSeekObserver)
        playbarVM.onCleared()
        this.listener = null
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

    private fun seekButtonsVisibilityChanged(visible: Boolean) {
        view?.onSeekButtonsVisible(visible)
    }

    private fun skipForwardVisibilityChanged(visible: Boolean) {
        view?.onSkipForwardButtonVisible(visible)
    }

    private fun skipBackwardVisibilityChanged(visible: Boolean) {
        view?.onSkipBackwardButtonVisible(visible)
    }

    interface PlaybarControlsView : BindableViewModel.Binder2<PlaybarControlsViewModel> {
        fun bindData(viewModel: CustomButtonsViewModel)
        fun onLeftCustomButtonVisible(visible: Boolean)
        fun onRightCustomButtonVisible(visible: Boolean)
        fun onSeekButtonsVisible(visible: Boolean)
        fun onSkipForwardButtonVisible(visible: Boolean)
        fun onSkipBackwardButtonVisible(visible: Boolean)

    }
}
