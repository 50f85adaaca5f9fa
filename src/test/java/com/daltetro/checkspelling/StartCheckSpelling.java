/*
 * Runs the same launch path as the tests' start() helper, without its assertions, and then prints
 * the main screen's title, its chosen language, the paste, copy and send button labels, and the
 * URL its page loaded, so the result can be read on the console.
 */
package com.daltetro.checkspelling;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the launcher under Robolectric and prints the main screen. The README's start
 * command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCheckSpelling {

    @Test
    public void start() {
        // Unlike the test helper, this does not check that the launcher finished; it just takes
        // the next started intent.
        Robolectric.setupActivity(LaunchCheckSpelling.class);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CheckSpelling screen = Robolectric.buildActivity(CheckSpelling.class, started).setup().get();

        System.out.println("Screen:    " + screen.getClass().getSimpleName());
        System.out.println("Title:     " + screen.getTitle());
        System.out.println("Language:  " + ((Button) screen.findViewById(R.id.spinner_text)).getText());
        for (int id : new int[] {R.id.paste, R.id.copy, R.id.send}) {
            System.out.println("Button:    " + ((Button) screen.findViewById(id)).getText());
        }
        System.out.println("Page:      " + shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
