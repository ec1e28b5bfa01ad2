// Stand-in for the OneTrust publishers headless SDK (not served by
// any registry): a consent SDK with no domain data and no consent yet. startSDK cannot download the
// domain's data, so it reports failure; no banner or UI is shown, and every status is "not collected".
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    /** Consent status of a group or vendor the user has not decided on. */
    public static final int CONSENT_NOT_COLLECTED = -1;

    public OTPublishersHeadlessSDK(Context context) {
    }

    /** The stand-in has nothing to log. */
    public static void enableOTSDKLog(int level) {
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, Object params, OTCallback callback) {
        callback.onFailure(new OTResponse(404, "No data for domain " + domainId + " at " + domainUrl, null));
    }

    /** No domain data was downloaded. */
    public JSONObject getPreferenceCenterData() {
        return null;
    }

    public int getConsentStatusForGroupId(String groupId) {
        return CONSENT_NOT_COLLECTED;
    }

    public boolean shouldShowBanner() {
        return false;
    }

    /** No domain data, so there is no UI to set up. */
    public void setupUI(AppCompatActivity activity, int uiType) {
    }

    public JSONObject getVendorDetails(String vendorListMode, String vendorId) {
        try {
            return new JSONObject().put("id", vendorId).put("consent", String.valueOf(CONSENT_NOT_COLLECTED));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
