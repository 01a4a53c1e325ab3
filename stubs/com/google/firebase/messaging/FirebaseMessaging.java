// Stand-in for Firebase Cloud Messaging: the real one needs this app's Firebase project and the
// messaging server, neither of which is here. A topic subscription's Task, from the real
// play-services-tasks, completes successfully.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // The topic is ignored, and the Task is already complete on return.
        return Tasks.forResult(null);
    }
}
