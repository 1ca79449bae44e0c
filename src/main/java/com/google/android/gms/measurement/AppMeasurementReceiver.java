/*
 * Handles measurement broadcasts, first making sure a ReceiverHelper exists and that the
 * MeasurementHub context has been validated. For one action it starts a named service under a
 * timed partial wake lock and files that lock in the receiver base class's shared static array
 * under a new id. For a second action it only logs an issue, and any other action is just recorded
 * in the activity log.
 */
package com.google.android.gms.measurement;

import helpers.ReceiverHelper;

import wakeful.WakefulBroadcastReceiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

import stringkit.StringDecoder;

import analytics.MeasurementContext;
import analytics.ReceiverCallback;
import analytics.MeasurementHub;

public final class AppMeasurementReceiver extends WakefulBroadcastReceiver implements ReceiverCallback {
    /**
     * Built lazily on the first onReceive with this receiver as its callback, and a value set
     * earlier is kept.
     */
    public ReceiverHelper receiverHelper;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.receiverHelper == null) {
            this.receiverHelper = new ReceiverHelper(this);
        }
        MeasurementContext measurement = MeasurementHub.getInstance(context, null, null).measurementContext;
        // The context is validated before any of its logs are used.
        MeasurementHub.validate(measurement);
        // A null intent is logged and ends the call before any service start or wake lock.
        if (intent == null) {
            measurement.issueLog.log(StringDecoder.decode("ScKit-87f44a90ac99f48a49b220650810498e3fdec930e99367808d614da59447bd342e2281c8d48ab1c86cb5338968693e50", "ScKit-f7e46508f4e1a4fc"));
            return;
        }
        String action = intent.getAction();
        measurement.activityLog.logValue(action, StringDecoder.decode("ScKit-15bb01a1538612be8e9f9d809201e094ea3cb74c37530e39e9ac83c6f7f91e64", "ScKit-f7e46508f4e1a4fc"));
        // The constant is the receiver of equals, so a null action matches neither branch and only
        // the activity log entry above runs.
        if (StringDecoder.decode("ScKit-fd520b0a910e4611b3edb99fda84c6967e31d16b529f94fa23b7651384dfb65830947ca1595f82cb6d185aea8f68c50d", "ScKit-f7e46508f4e1a4fc").equals(action)) {
            Intent serviceIntent = new Intent().setClassName(context, StringDecoder.decode("ScKit-fd520b0a910e4611b3edb99fda84c6967e31d16b529f94fa23b7651384dfb6585ad7afc66d71013ec4fa11f70b7da0f77061e4e6e9f469e8e108277a14072b82", "ScKit-f7e46508f4e1a4fc"));
            serviceIntent.setAction(StringDecoder.decode("ScKit-fd520b0a910e4611b3edb99fda84c6967e31d16b529f94fa23b7651384dfb65830947ca1595f82cb6d185aea8f68c50d", "ScKit-f7e46508f4e1a4fc"));
            measurement.activityLog.log(StringDecoder.decode("ScKit-2a4c1923f07af785629919217cd0e0d57ae848d172e07790943ea834263d9035", "ScKit-f7e46508f4e1a4fc"));
            String tagPrefix = StringDecoder.decode("ScKit-8c0a177caf7b59b32fe7edb955ba954e5198c7bd5e76259fc0261952f018d2f9", "ScKit-f7e46508f4e1a4fc");
            // This static array and mNextId are shared by every receiver, so the lock guards both
            // the id counter and the array.
            SparseArray activeWakeLocks = WakefulBroadcastReceiver.sActiveWakeLocks;
            // Start the service under a wake lock kept by id; the lock times out after 60 seconds
            synchronized (activeWakeLocks) {
                int id = WakefulBroadcastReceiver.mNextId;
                // If the increment overflows, as with Integer.MAX_VALUE + 1, the result is
                // negative and the counter resets to 1, so later ids stay positive.
                if ((WakefulBroadcastReceiver.mNextId = id + 1) <= 0) {
                    WakefulBroadcastReceiver.mNextId = 1;
                }
                // The same id later keys the lock in the shared array.
                serviceIntent.putExtra(StringDecoder.decode("ScKit-476d392d491fa46306b05b761776f8c50b6e9c0e01fa803c0e60320eecc32fe31a510f7508da13bc752f85c34e363317", "ScKit-f7e46508f4e1a4fc"), id);
                ComponentName name = context.startService(serviceIntent);
                // startService returns null when no matching service is found, and then no wake
                // lock is taken or stored.
                if (name != null) {
                    // A partial wake lock; the tag is the prefix plus the component's
                    // short name.
                    PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(StringDecoder.decode("ScKit-a64aabe317315a27af4c0bfda88863ae", "ScKit-f7e46508f4e1a4fc")))
                            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, new StringBuilder(tagPrefix).append(name.flattenToShortString()).toString());
                    // With reference counting off, a single release frees the lock however many
                    // times it was acquired.
                    lock.setReferenceCounted(false);
                    // If nothing releases it first, the timed acquire lets it lapse on its own.
                    lock.acquire(60000L);
                    activeWakeLocks.put(id, lock);
                }
            }
        } else if (StringDecoder.decode("ScKit-9653803c6e8663e8979c6ab4e19547df9fe98542b4e44818b8d329a9924af81632e1bca2075231b0c9f97f641cfc6fe8", "ScKit-f7e46508f4e1a4fc").equals(action)) {
            measurement.issueLog.log(StringDecoder.decode("ScKit-7a71ec8a72e7da951b159e0024b65849cda4d4fc36037f39ef97444384e5a9b39e364f0770c9a716cbb9b6950bfbb1bc", "ScKit-f7e46508f4e1a4fc"));
        }
    }
}
