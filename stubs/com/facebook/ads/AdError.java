package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad error (ads are not rebuilt here). */
public class AdError {
    private final String errorMessage;

    /**
     * Takes only a message, unlike the Audience Network AdError, whose constructor takes an error
     * code and a message.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
