/*
 * Test helper that drives the app the way a launcher would, then inspects the views it ends on.
 * start resolves the launcher screen and hands it to follow, which creates each screen in turn.
 * waitFor polls a condition while draining the main looper. find and visibleTexts walk the view
 * tree depth first.
 */
package com.telnoro.xciptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app as its launcher does: each started screen in turn, until one waits for the user. */
final class AppRunner {

    private AppRunner() {}

    /** The manifest's launcher screen, followed to the first screen that stays open. */
    static Activity start() throws ClassNotFoundException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity the package manager lists for the app's launcher intent; an
        // empty result throws here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        return follow(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) throws ClassNotFoundException {
        // setup() runs create, start and resume, so the screen is fully shown before its views are
        // searched.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        ShadowLooper.idleMainLooper();
        View video = find(activity.getWindow().getDecorView(), VideoView.class);
        // A VideoView with a completion listener counts as a screen waiting for its clip to end;
        // calling the listener with null makes the screen act as if the clip had ended.
        if (video != null && shadowOf((VideoView) video).getOnCompletionListener() != null) {
            shadowOf((VideoView) video).getOnCompletionListener().onCompletion(null);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Recurses only when the screen is finishing and also started another one; a screen that
        // stays open, or that finished without starting anything, is returned.
        return activity.isFinishing() && next != null ? follow(next) : activity;
    }

    /** Lets background work and the main thread run until the condition holds (at most ten seconds). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so one that already holds returns at once.
        // Otherwise it is polled every 20 ms, and each idle lets work posted to the main thread
        // reach the screen.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Pre-order search that can match the root itself; returns null when no view has the type.
     */
    static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts and field hints that the screen shows. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText contributes its hint instead, and empty texts are skipped.
            CharSequence shown = text instanceof EditText && text.length() == 0 ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
