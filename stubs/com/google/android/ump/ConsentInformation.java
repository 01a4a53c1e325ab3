// Stand-in for the User Messaging Platform (consent) SDK, which the registries here do not serve.
// There is no consent server here: every update answers as for a user whose consent is not
// required, so no form is needed and ads may be requested, unless a test's own call marks consent
// as required and not yet given.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private boolean updated;
    boolean consentRequired;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Never fails, since onFailure is never called, and onSuccess runs before this returns,
        // where the SDK answers asynchronously.
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** Only a test calls this: the user has to answer a consent form before ads. */
    public void setConsentRequired(boolean consentRequired) {
        this.consentRequired = consentRequired;
    }

    /** Ads may be requested once the information is up to date and no answer is awaited. */
    public boolean canRequestAds() {
        return updated && !consentRequired;
    }
}
