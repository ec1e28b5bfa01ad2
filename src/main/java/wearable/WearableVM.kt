package wearable

import app.viewmodel.BaseViewModel
import com.renvolia.templateapp.wearable.common.model.WearableRepo

/**
 * Child view model of the station screens that passes a station change begun on a watch on to the
 * screen. init hands it the screen's listener; onCleared stops listening.
 */
class WearableVM : BaseViewModel(), WearableRepo.EllaRexListener {

    interface StationListener {
        fun changeStation(stationId: String)
    }

    private var listener: StationListener? = null

    fun init(listener: StationListener?) {
        this.listener = listener
        WearableRepo.addEllaRexListener(this)
    }

    override fun onChangeStationStarted(stationId: String) {
        listener?.changeStation(stationId)
    }

    override fun onChangeStationComplete(stationId: String, success: Boolean) {}

    override fun onCleared() {
        super.onCleared()
        WearableRepo.removeEllaRexListener(this)
        listener = null
    }
}
