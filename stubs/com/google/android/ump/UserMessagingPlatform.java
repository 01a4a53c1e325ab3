// Stand-in for the User Messaging Platform (consent) SDK, which the registries here do not serve.
// No form can be shown here: where none is required the listener hears no error at once; where a
// test requires one, the user never answers it, so the listener is not called.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        if (!CONSENT_INFORMATION.consentRequired) {
            listener.onConsentFormDismissed(null);
        }
    }
}
