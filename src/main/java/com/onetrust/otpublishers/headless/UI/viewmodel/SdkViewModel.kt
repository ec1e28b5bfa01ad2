/*
 * Holds banner data for the UI in LiveData and works out the title and description to show,
 * preferring the styled UI property text over the plain fields. A nested factory builds the view
 * model. It uses the default shared preferences, or a profile-backed wrapper keyed by the stored
 * active profile ID when multi-profile is enabled. It also creates an SDK instance when none is
 * passed in.
 */
package com.onetrust.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.onetrust.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.onetrust.otpublishers.headless.Internal.profile.ProfileUtils
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.UI.DataModels.BannerData

internal class SdkViewModel(
    application: Application,
    private val sdk: OTPublishersHeadlessSDK,
    val sharedPreferences: SharedPreferences,
) : AndroidViewModel(application) {

    private val mutableData = MutableLiveData<BannerData>()
    /**
     * A read-only view of mutableData; both getters return null while it holds no value.
     */
    val data: LiveData<BannerData> = mutableData

    fun getTitle(): String? {
        // An empty button text falls back to the plain title, just as a null one does.
        return mutableData.value?.uiProperties?.buttonProperty?.text?.takeIf { it.isNotEmpty() }
            ?: mutableData.value?.title
    }

    fun getDescription(): String? {
        return mutableData.value?.uiProperties?.textProperty?.getText()?.takeIf { it.isNotEmpty() }
            ?: mutableData.value?.description
    }

    class ViewModelFactory(
        private val application: Application,
        private val sdk: OTPublishersHeadlessSDK?,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            var localSharedPreferences = application.getSharedPreferences("com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE)

            // Switch to the active profile's preferences when profiles are in use
            if (ProfileUtils(application).isMultiProfileEnabled()) {
                val otProfileFileName = localSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")

                localSharedPreferences = ProfilePreferences(application, localSharedPreferences, otProfileFileName)
            }
            // The cast is unchecked, so this factory returns an SdkViewModel whatever modelClass
            // is requested.
            return SdkViewModel(
                application,
                sdk ?: OTPublishersHeadlessSDK(application),
                localSharedPreferences,
            ) as T
        }
    }
}
