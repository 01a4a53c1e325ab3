// Stand-in for the User Messaging Platform (consent) SDK, which the registries here do not serve.
// There is no consent server here: every update answers as for a user whose consent is not
// required, so no form is needed and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private boolean updated;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** Consent is not required, so ads may be requested once the information is up to date. */
    public boolean canRequestAds() {
        return updated;
    }
}
