/*
 * start runs MainActivity through its lifecycle to resumed. tab switches tabs and returns the
 * visible top-level fragment. waitFor polls for results from background threads. click taps a list
 * row, and opened takes the next intent the activity started and checks its target class.
 */
package com.obvonia.aoaapp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonia.aoaapp.view.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the app started from its launcher, and ways to wait and look. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The controller is kept so tests can drive the lifecycle later, such as pause and resume.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // idle(0) runs only the main-looper tasks that are already due.
        idle(0);
    }

    /** Shows tab i of the launcher and returns its fragment. */
    @SuppressWarnings("unchecked")
    <F extends Fragment> F tab(int i) {
        main.changeTab(i);
        idle(1000);
        // The loop returns the first visible fragment among the activity's direct fragments; child
        // fragments of a tab are not in this list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return (F) f;
        throw new AssertionError("no tab shown");
    }

    static void idle(long millis) {
        // Advances Robolectric's virtual clock by millis and runs each main-looper task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop tries at most 100 times. Each step sleeps 50 ms of real time, so other threads
        // such as network calls can progress, then advances 100 ms of virtual time. That is about
        // 5 s real and 10 s virtual in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        // The final check makes a timeout fail the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    static void click(RecyclerView list, int row) {
        // The row must be laid out; findViewByPosition gives null for a row that is off screen,
        // and the tap then throws.
        list.getLayoutManager().findViewByPosition(row).performClick();
    }

    /** The screen that the activity started last, which must be of that class. */
    static Intent opened(Activity activity, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order; with none left it gives null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
