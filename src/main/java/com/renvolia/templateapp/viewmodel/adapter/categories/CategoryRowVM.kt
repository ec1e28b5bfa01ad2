/*
 * Backs one row in a list of notification topics by mirroring the topic's enabled flag into
 * isSelected and letting a tap flip that flag. init must run first: it stores the topic, copies
 * its current enabled value and registers a callback on the topic's enabled observable, so later
 * changes reach isSelected whether they come from this row or from elsewhere. onCleared detaches
 * that callback from the same topic's observable.
 */
package com.renvolia.templateapp.viewmodel.adapter.categories

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.di.PrimaryColor
import app.viewmodel.BindableViewModel

import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.model.notification.NotificationRepo.NotificationTopic

class CategoryRowVM
    : BindableViewModel<CategoryRowVM.CategoryRowView>() {

    /**
     * Defines the View functions that can be called
     * by the ViewModel
     */
    interface CategoryRowView: BindableViewModel.Binder2<CategoryRowVM> {
        override fun bindData(vm: CategoryRowVM) {}
        fun onCategorySelected(topic: NotificationTopic)
    }

    /*

        Properties

     */
    var notificationTopic: NotificationTopic? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Style

    private var enabledObservable: ObservableField<Boolean>? = null
    var isSelected = MutableLiveData(false)

    /*

        Callbacks

     */
    private val enabledCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // A null flag reads as false, so the row shows as unselected rather than holding null.
            isSelected.value = enabledObservable?.get() ?: false
        }
    }

    /*

        Initialisation

     */
    fun init(notificationTopic: NotificationTopic) {
        this.notificationTopic = notificationTopic

        // Add observables and callbacks
        enabledObservable = notificationTopic.enabledObservable.apply {
            isSelected.value = notificationTopic.enabledObservable.get()
            notificationTopic.enabledObservable
                .addOnPropertyChangedCallback(enabledCallback)
        }
    }

    /*

        Clear Observables when the viewModel is cleared

     */
    override fun onCleared() {
        super.onCleared()

        // Going through the stored topic reaches the same observable that init registered on, and
        // with no topic set nothing was registered.
        notificationTopic?.let {
            it.enabledObservable?.removeOnPropertyChangedCallback(enabledCallback)
        }
    }

    /*

        Actions

     */
    fun onSelected() {
        val topic = notificationTopic ?: return
        // A null or false flag becomes true, and true becomes false; the set fires
        // enabledCallback, which updates isSelected before the view is told.
        topic.enabledObservable.set(!(topic.enabledObservable.get() ?: false))
        view?.onCategorySelected(topic)
    }
}
