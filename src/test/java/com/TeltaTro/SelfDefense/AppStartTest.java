/*
 * Runs the launch path once under Robolectric. It checks that the application object is
 * ApplicationClass. It builds Splash through the full lifecycle, and by the time setup() returns
 * the splash has started MainActivity with fade animations and is finishing. The recorded intent
 * is then used to build MainActivity, whose action-bar title is checked. The Sdk shadow's counter
 * confirms one SDK initialization across the whole chain.
 */
package com.TeltaTro.SelfDefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The app's own start, as Android runs it: the manifest's application, then the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdShadows.Sdk.class)
public class AppStartTest {

    @Test
    public void startRunsTheSplashChainThroughToTheHomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_logs_black).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_logs).getVisibility());

        ShadowActivity shadow = shadowOf(splash);
        // Removes the recorded intent from the shadow's queue; if the splash started nothing, this
        // is null and the next line fails.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());

        // Passes the splash's own intent, so MainActivity is built exactly as the splash asked.
        AppCompatActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(splash.getString(R.string.app_name1), home.getSupportActionBar().getTitle());
        assertEquals(1, AdShadows.Sdk.initializations);
        // Prints the chain to test output only; it asserts nothing.
        System.out.println("Started: " + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + " -> Splash -> MainActivity \"" + home.getTitle() + "\"");
    }
}
