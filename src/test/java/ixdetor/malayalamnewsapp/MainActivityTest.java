/*
 * Robolectric tests that start MainActivity and check what a user sees and triggers: the action
 * bar, one banner load, the 18-row paper list, the confirmation dialog on back, and the launches
 * of CustomWebview. Each row tap is caught as an intent started for result and replayed into a
 * fresh CustomWebview to check the page it loads. Ad behaviour is checked through the lines the ad
 * classes log under the tag "Ads". Interstitial loads finish only when the main looper is idled,
 * so tests idle it before counting shown ads.
 */
package ixdetor.malayalamnewsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView listView;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, so the list, banner and ad
        // requests already exist when each test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        listView = activity.findViewById(R.id.listView1);
    }

    /** Taps row {@code position} and returns the activity that it started. */
    private ShadowActivity.IntentForResult tap(int position) {
        // Passing a null convertView makes the adapter inflate a fresh row, so performItemClick
        // gets a real view at that position.
        View row = listView.getAdapter().getView(position, null, listView);
        listView.performItemClick(row, position, position);
        // Returns the next intent started for result, or null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Counts the stand-in's log lines under "Ads" that start with {@code prefix}. */
    private int adsLogged(String prefix) {
        int count = 0;
        // ShadowLog keeps lines across taps within one test, so the count is cumulative, not per
        // tap.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startShowsBannerAndPapers() {
        assertNotNull(activity.getSupportActionBar());
        assertEquals(1, adsLogged("Banner ad loaded"));
        assertEquals(18, listView.getAdapter().getCount());

        View first = listView.getAdapter().getView(0, null, listView);
        assertEquals("Manorama Online", ((TextView) first.findViewById(R.id.textView1)).getText().toString());
        assertEquals(R.drawable.manorama,
                shadowOf(((ImageView) first.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        View last = listView.getAdapter().getView(17, null, listView);
        assertEquals("Marunadan Malayali", ((TextView) last.findViewById(R.id.textView1)).getText().toString());
        assertEquals(R.drawable.marunadanmalayali_1,
                shadowOf(((ImageView) last.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backAsksBeforeClosing() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the button click posted, so the dismissal is applied before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling, as a back press or an outside touch would, must leave the activity running
        // just like the negative button.
        dialog.cancel();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Would you like to close this appplication?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAPaperOpensItsSite() {
        ShadowActivity.IntentForResult started = tap(0);
        assertEquals("Manorama Online is Loading...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, started.requestCode);
        assertEquals(CustomWebview.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("https://www.manoramaonline.com/home.html", started.intent.getStringExtra("url"));

        // Building CustomWebview from the captured intent makes it read the same "url" extra that
        // MainActivity put there.
        CustomWebview webview = Robolectric.buildActivity(CustomWebview.class, started.intent).setup().get();
        WebView webView = webview.findViewById(R.id.webView);
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("https://www.manoramaonline.com/home.html", shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowWebView.getWebViewClient());

        started = tap(17);
        assertEquals("Marunadan Malayali is Loading...", ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.marunadanmalayali.com/", started.intent.getStringExtra("url"));
        webview = Robolectric.buildActivity(CustomWebview.class, started.intent).setup().get();
        assertEquals("https://www.marunadanmalayali.com/",
                shadowOf((WebView) webview.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void deepikaOpensAtOnceAndShowsItsInterstitialOnceLoaded() {
        // Row 4 starts CustomWebview straight away, with no wait for its ad.
        ShadowActivity.IntentForResult started = tap(4);
        assertEquals(CustomWebview.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("https://m.deepika.com/", started.intent.getStringExtra("url"));
        // The ad unit id comes from resources, so this count matches only the ad shown for this
        // unit.
        String shown = "Interstitial ad shown: " + activity.getString(R.string.telugu_webviewback_interstitial);
        // The interstitial load is still queued on the main looper, so nothing has been shown yet.
        assertEquals(0, adsLogged(shown));

        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the queued load, and the shown line appears only after that.
        assertEquals(1, adsLogged(shown));
    }

    @Test
    public void everyListedPaperOpensAPageAndOnlyDeepikaShowsAnAd() {
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            ShadowActivity.IntentForResult started = tap(i);
            // The paper's name is the failure message, so a failing assertion names the row.
            assertNotNull(activity.ListItemsName[i], started);
            assertEquals(CustomWebview.class.getName(), started.intent.getComponent().getClassName());
            assertTrue(started.intent.getStringExtra("url").startsWith("http"));
            shadowOf(Looper.getMainLooper()).idle();
            // The count stays 0 for rows 0 to 3, becomes 1 at row 4, and stays 1 for rows 5 to 17,
            // so taps after row 4 add no shown interstitial.
            assertEquals(activity.ListItemsName[i], i >= 4 ? 1 : 0, adsLogged("Interstitial ad shown"));
        }
    }
}
