/*
 * Robolectric tests of MainActivity, each building a fresh activity through start(). Robolectric's
 * default connectivity counts as online, so offline cases call TestNetwork.offline(), either
 * before start() or after it, to choose whether the activity is created offline or goes offline
 * later. Started activities are read back from the shadow's queue: by the card tests directly, and
 * by the menu tests through selectMenuItem(). assertNoConnectionDialog() checks whichever dialog
 * was shown last.
 */
package com.TeltaTro.SelfDefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The home screen, its cards, the no-connection dialog and the overflow menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Parallel to PAGES: card i must open PAGES[i], for example card_msg_5 opens
     * Self_Defense_Pressure_Points.html. A new card needs its page at the same index.
     */
    private static final int[] CARDS = {R.id.card_msg_1, R.id.card_msg_2, R.id.card_msg_3,
            R.id.card_msg_4, R.id.card_msg_5, R.id.card_msg_6, R.id.card_msg_7, R.id.card_msg_8,
            R.id.card_msg_9, R.id.card_msg_10, R.id.card_msg_11};
    /**
     * Paths are relative to the assets' font/ folder; the card test opens "font/" + path to prove
     * each page is bundled.
     */
    private static final String[] PAGES = {"eng/index_important_point.html",
            "eng/index_female.html", "eng/index_male.html", "eng/index_important_hand_point.html",
            "eng/Self_Defense_Pressure_Points.html", "eng/Flashlight_for_Self_Defense.html",
            "eng/Shotokan_Karate_Self_Defense.html", "eng/Women_Self_Defense_Tips.html",
            "eng/Self_Defense_Strategy.html", "eng/Avoidance_Awareness_Prevention.html",
            "hindi/hindi1.html"};

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void assertNoConnectionDialog() {
        // The cast fails if the latest dialog is not an appcompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network Error",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Only the prefix is fixed, so the rest of the message may change.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Error! No Internet Connection."));
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void homeScreenShowsToolbarTitleTopicsAndAd() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name1), toolbar.getTitle());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_share));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_othar));
        for (int card : CARDS) {
            // Assumes each card is a ViewGroup whose first child is the topic text; a layout
            // change there breaks this cast.
            TextView topic = (TextView) ((ViewGroup) activity.findViewById(card)).getChildAt(0);
            assertEquals(View.VISIBLE, topic.getVisibility());
            assertFalse(topic.getText().toString().isEmpty());
        }
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // Exactly one child, the AdView the activity adds when online.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void eachCardOpensItsOwnBundledPage() throws IOException {
        MainActivity activity = start();
        for (int i = 0; i < CARDS.length; i++) {
            // performClick returns true only if a click listener ran.
            assertTrue(activity.findViewById(CARDS[i]).performClick());
            // Taking the intent empties the queue, so each pass sees only its own card's launch.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(webhtml.class.getName(), started.getComponent().getClassName());
            assertEquals(PAGES[i], started.getStringExtra("type"));
            // open throws IOException for a missing asset, which fails the test; close releases
            // the stream.
            activity.getAssets().open("font/" + PAGES[i]).close();
        }
    }

    @Test
    public void offlineAtCreationShowsDialogWithInertCardsAndNoAd() {
        // Set before start(), so creation itself sees no connection.
        TestNetwork.offline();
        MainActivity activity = start();
        assertNoConnectionDialog();
        assertEquals(activity.getString(R.string.app_name1), activity.getTitle().toString());
        // False means no click listener was attached at all, not merely a guarded one.
        assertFalse(activity.findViewById(R.id.card_msg_1).performClick());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void offlineAtTapShowsDialogInsteadOfPage() {
        MainActivity activity = start();
        // The activity was created online, so listeners exist; the check therefore happens at each
        // tap.
        TestNetwork.offline();
        activity.findViewById(R.id.card_msg_5).performClick();
        assertNoConnectionDialog();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private Intent selectMenuItem(int item) {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Calls the handler directly with the toolbar's item instead of opening the overflow menu.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(item));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareOffersTheAppThroughAChooser() {
        Intent chooser = selectMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // app_name2 must appear wrapped in asterisks, and the link ends with this package's id.
        assertTrue(body.contains("*" + app.getString(R.string.app_name2) + "*"));
        assertTrue(body.endsWith("details?id=com.TeltaTro.SelfDefense"));
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        Intent view = selectMenuItem(R.id.action_othar);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en"),
                view.getData());
    }
}
