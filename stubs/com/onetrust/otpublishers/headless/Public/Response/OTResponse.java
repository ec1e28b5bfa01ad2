// Stand-in for the OneTrust publishers headless SDK's response (not served by any registry).
package com.onetrust.otpublishers.headless.Public.Response;

/**
 * Carries the code, message and data passed to the start callback.
 */
public class OTResponse {
    private final int responseCode;
    private final String responseMessage;
    private final String responseData;

    public OTResponse(int responseCode, String responseMessage, String responseData) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseData() {
        return responseData;
    }
}
