/*
 * Receives the JSON-array response, or the error, of one content-update request, taking its owner
 * and action string from a shared StateHolder. The action is compared with six encoded strings,
 * and each match picks one kind of content in XCUpdateContents. On success the array goes to an
 * UpdateContentsTask on a new thread with that kind's code, 0 to 5. On error, or when the task
 * cannot be built or started, the kind's failure flag is set to true and a message is sent through
 * Reports.report with the owner's error tracker. An action that matches none of the six is ignored
 * on both paths.
 */
package com.telnoro.xciptv.util;

import httpclient.ErrorListener;
import httpclient.ResponseListener;
import httpclient.RequestError;

import android.util.Log;

import com.telnoro.xciptv.updatecontents.XCUpdateContents;

import org.json.JSONArray;

import reporting.Reports;

import state.StateHolder;

import stringkit.StringDecoder;

import tasks.UpdateContentsTask;

import tracking.ErrorTracker;

public final class UpdateContentsCallback implements ResponseListener, ErrorListener {

    public final StateHolder state;

    public UpdateContentsCallback(StateHolder stateHolder) {
        this.state = stateHolder;
    }

    /* Marks the failed request type and reports it. */
    @Override
    public final void onErrorResponse(RequestError requestError) {
        StateHolder stateHolder = this.state;
        // The owner must be an XCUpdateContents; any other object throws ClassCastException, and
        // nothing here catches it.
        Owner owner = (Owner) stateHolder.owner;
        // A null action throws NullPointerException at the first equals call.
        String action = (String) stateHolder.action;
        XCUpdateContents contents = (XCUpdateContents) owner;
        String message = StringDecoder.decode("ScKit-925dfc3aba907db8d65d940cd748a866f6f6e9bedd459f2dd2df894dbad6b00217525f6da496386a1a1016fb50b27b142e67a25466330b65267a42751346044a", "ScKit-c0ae1087a905eac3");
        Log.d(StringDecoder.decode("ScKit-bf2a70e0a0b22c5af2cf7267df9426d8", "ScKit-c0ae1087a905eac3"), message);
        ErrorTracker tracker;
        String reportMessage;
        // Checks run in order and the first exact, case-sensitive match wins; each branch sets one
        // failure flag and picks the message for the single report call below.
        if (action.equals(StringDecoder.decode("ScKit-91fe3ac8a14c40858e9e32f8fc4b4027", "ScKit-fe4c0542bce692da"))) {
            // Nothing in this class sets the flag back to false.
            contents.seriesCategoriesFailed = true;
            tracker = contents.sentry;
            reportMessage = StringDecoder.decode("ScKit-03e80be4391d661122c0eee2a033abf9", "ScKit-6a000809ce08e3b9");
        } else if (action.equals(StringDecoder.decode("ScKit-72e5ca80d0389c1f62ce3d9e659e760c", "ScKit-fe4c0542bce692da"))) {
            contents.channelCategoriesFailed = true;
            tracker = contents.sentry;
            reportMessage = StringDecoder.decode("ScKit-e5d9bc4e502290728dc64d46fb638d2f", "ScKit-6a000809ce08e3b9");
        } else if (action.equals(StringDecoder.decode("ScKit-34217eeea288255e17927ae9fbcd685c", "ScKit-fe4c0542bce692da"))) {
            contents.moviesFailed = true;
            tracker = contents.sentry;
            reportMessage = StringDecoder.decode("ScKit-21490223502a77840e266e885e0980cc", "ScKit-6a000809ce08e3b9");
        } else if (action.equals(StringDecoder.decode("ScKit-400a3eea161f4d268b4bd484d9406c14", "ScKit-fe4c0542bce692da"))) {
            contents.channelsFailed = true;
            tracker = contents.sentry;
            reportMessage = StringDecoder.decode("ScKit-dfd90833337375176a88e68673b5633c", "ScKit-fe4c0542bce692da");
        } else if (action.equals(StringDecoder.decode("ScKit-08d0ca4e62cb01a8a6b9463dce1f6d6e", "ScKit-fe4c0542bce692da"))) {
            contents.movieCategoriesFailed = true;
            tracker = contents.sentry;
            reportMessage = StringDecoder.decode("ScKit-aed36b8296dbd0396639e9a5beaa284d", "ScKit-fe4c0542bce692da");
        } else if (action.equals(StringDecoder.decode("ScKit-944f2d27d83cf80bba3d9939ba0a6828", "ScKit-fe4c0542bce692da"))) {
            contents.seriesFailed = true;
            tracker = contents.sentry;
            reportMessage = StringDecoder.decode("ScKit-b97475b9d69b852a21b1f3bea634f57f", "ScKit-fe4c0542bce692da");
        } else {
            // An unknown action leaves every flag unchanged and sends no report.
            return;
        }
        // Reached only from a matched branch, all of which assign both tracker and reportMessage;
        // the last two report arguments are always null here.
        Reports.report(tracker, reportMessage, null, null);
    }

    /* Hands the received array to a background task for the matching request type. */
    @Override
    public final void onResponse(Object response) {
        // A response that is not a JSONArray throws ClassCastException before any branch runs.
        JSONArray jsonArray = (JSONArray) response;
        StateHolder stateHolder = this.state;
        Owner owner = (Owner) stateHolder.owner;
        String action = (String) stateHolder.action;
        XCUpdateContents contents = (XCUpdateContents) owner;
        String tag = StringDecoder.decode("ScKit-11f11d5ac90fada6409eec72a39f0639", "ScKit-8f75d1921053eb8c");
        ErrorTracker tracker;
        String reportMessage;
        // In branch order the task codes are 3, 4, 1, 0, 5 and 2, and a failed start sets, in the
        // same order, the series-category, channel-category, movie, channel, movie-category and
        // series failure flags.
        if (action.equals(StringDecoder.decode("ScKit-3f1ff7f01b651a3aa90f0709bd23c74b", "ScKit-8f75d1921053eb8c"))) {
            try {
                // Each response gets its own thread, which ends with its task, so tasks from
                // different responses can run at the same time.
                new Thread(new UpdateContentsTask(contents, jsonArray, 3)).start();
                // Returning here skips the shared report at the end, so a task that starts
                // produces no report from this method.
                return;
            } catch (Exception e) {
                Log.d(tag, StringDecoder.decode("ScKit-00c24ac5ca1791bfd4b6903b0224769a390e34c269e9a3a907bd035d26550f3d", "ScKit-8e395e531d9c99d0"));
                contents.seriesCategoriesFailed = true;
                tracker = contents.sentry;
                reportMessage = StringDecoder.decode("ScKit-2d46d8685c79ae7ff3893cb29a2e9c96", "ScKit-8e395e531d9c99d0");
            }
        } else if (action.equals(StringDecoder.decode("ScKit-39e98ac21c5fed0d887c2708befb31f9", "ScKit-8f75d1921053eb8c"))) {
            try {
                new Thread(new UpdateContentsTask(contents, jsonArray, 4)).start();
                return;
            } catch (Exception e) {
                Log.d(tag, StringDecoder.decode("ScKit-00c24ac5ca1791bfd4b6903b0224769ad1229aa809ee2396459574d12c13f14d", "ScKit-8e395e531d9c99d0"));
                contents.channelCategoriesFailed = true;
                tracker = contents.sentry;
                reportMessage = StringDecoder.decode("ScKit-dbe05423b1c6180fa46a7ed9588bec50", "ScKit-8e395e531d9c99d0");
            }
        } else if (action.equals(StringDecoder.decode("ScKit-cb177dfc7558c880080d5627958046b8", "ScKit-8f75d1921053eb8c"))) {
            try {
                new Thread(new UpdateContentsTask(contents, jsonArray, 1)).start();
                return;
            } catch (Exception e) {
                Log.d(tag, StringDecoder.decode("ScKit-f9b0272666be3dc1e476a7e9da055ff55d799b46eabb2677fe1d157f08b1b03a", "ScKit-2503390037bdcde9"));
                contents.moviesFailed = true;
                tracker = contents.sentry;
                reportMessage = StringDecoder.decode("ScKit-3db16057984c2f1bb1b11e03c7536620", "ScKit-8e395e531d9c99d0");
            }
        } else if (action.equals(StringDecoder.decode("ScKit-68ef024ad12c0475ab1d44fadb925060", "ScKit-8f75d1921053eb8c"))) {
            try {
                new Thread(new UpdateContentsTask(contents, jsonArray, 0)).start();
                return;
            } catch (Exception e) {
                // Unlike the other branches, this one reports and logs inline and returns, so it
                // does not reach the shared report below.
                contents.channelsFailed = true;
                Reports.report(contents.sentry, StringDecoder.decode("ScKit-d443d37333a7a42ce3e148278d7228ce", "ScKit-2503390037bdcde9"), null, null);
                Log.d(tag, StringDecoder.decode("ScKit-f9b0272666be3dc1e476a7e9da055ff5d3822e17ef94c203b134ad3a9187570d", "ScKit-2503390037bdcde9"));
                return;
            }
        } else if (action.equals(StringDecoder.decode("ScKit-61ae00bb5b29aa9a56620943683e3ebb", "ScKit-8f75d1921053eb8c"))) {
            try {
                new Thread(new UpdateContentsTask(contents, jsonArray, 5)).start();
                return;
            } catch (Exception e) {
                Log.d(tag, StringDecoder.decode("ScKit-f9b0272666be3dc1e476a7e9da055ff51019129db8272e32322a349a4d8e9495", "ScKit-2503390037bdcde9"));
                contents.movieCategoriesFailed = true;
                tracker = contents.sentry;
                reportMessage = StringDecoder.decode("ScKit-fee829bb2201b719d51968691d401d27", "ScKit-2503390037bdcde9");
            }
        } else if (action.equals(StringDecoder.decode("ScKit-ee970be1db691484ba77a926c1554edf", "ScKit-8f75d1921053eb8c"))) {
            try {
                new Thread(new UpdateContentsTask(contents, jsonArray, 2)).start();
                return;
            } catch (Exception e) {
                Log.d(tag, StringDecoder.decode("ScKit-f9b0272666be3dc1e476a7e9da055ff55318de17d400a63843201bb34fbad061", "ScKit-2503390037bdcde9"));
                contents.seriesFailed = true;
                tracker = contents.sentry;
                reportMessage = StringDecoder.decode("ScKit-4edefb0ff7088ef4e30a4e76de4cb07a", "ScKit-2503390037bdcde9");
            }
        } else {
            // An unknown action drops the array without starting a task, setting a flag or
            // reporting.
            return;
        }
        // Reached only after a matched branch failed to start its task, with tracker and
        // reportMessage set by that branch's catch block.
        Reports.report(tracker, reportMessage, null, null);
    }
}
