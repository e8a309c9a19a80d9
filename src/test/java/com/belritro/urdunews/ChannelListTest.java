/*
 * Drives the channel list in Robolectric: the cards and their images, a tap through to the web
 * page and back, and the banner under each ad setting. The 1000dp screen height matters because a
 * RecyclerView only lays out the cards that fit, and the first test expects all twelve as
 * children. Ad_Global's static switches are changed by one test and restored after every test.
 */
package com.belritro.urdunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The channel list, opening and reading a channel, and the banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ChannelListTest {
    /**
     * Indexed like MainActivity's list: position i must show NAMES[i] and IMAGES[i].
     */
    private static final String[] NAMES = {"Abb Takk", "ARY News", "Dawn News", "Din News", "Express News",
            "Geo News", "Neo News", "PTV News", "Royal News", "Samaa News", "Such TV", "Waqt News"};
    private static final int[] IMAGES = {R.drawable.abbtakk, R.drawable.arynews, R.drawable.dawnnews,
            R.drawable.dinnews, R.drawable.expressnews, R.drawable.geonews, R.drawable.neonews, R.drawable.ptvnews,
            R.drawable.royalnews, R.drawable.samaanews, R.drawable.suchtv, R.drawable.waqtnews};

    /**
     * Restores the static ad switches so a test that turns ads off or picks the test unit cannot
     * change the banner another test sees.
     */
    @After
    public void resetAds() {
        Ad_Global.AdStatus = true;
        Ad_Global.isTestAppAds = false;
    }

    private static RecyclerView cards(Activity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /**
     * Asserts the banner's child count: 1 means an AdView was added, 0 means none was.
     */
    private static RelativeLayout banner(Activity list, int adViews) {
        RelativeLayout banner = list.findViewById(R.id.adView);
        assertEquals(adViews, banner.getChildCount());
        return banner;
    }

    @Test
    public void listShowsTwelveChannelsInOrderAndABanner() {
        MainActivity list = Robolectric.setupActivity(MainActivity.class);
        assertEquals(12, cards(list).getChildCount());
        for (int i = 0; i < 12; i++) {
            View card = cards(list).getChildAt(i);
            assertEquals(NAMES[i], ((TextView) card.findViewById(R.id.img_text)).getText().toString());
            // The image is checked by the resource it was created from, because the inflated card
            // holds its own drawable instance.
            assertEquals(IMAGES[i], shadowOf(card.findViewById(R.id.img_news).getBackground()).getCreatedFromResId());
        }
        RelativeLayout banner = banner(list, 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With the default switches the banner carries the live unit id.
        assertEquals(Ad_Global.AD_Banner, ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void tappedChannelOpensItsSiteUnderItsNameAndBackReturnsToList() {
        // Paired by index with positions: card 1 and card 11, the second and the last.
        String[] urls = {"https://www.arynews.tv/ud/", "http://waqtnews.tv/"};
        int[] positions = {1, 11};
        for (int i = 0; i < positions.length; i++) {
            // A new list each pass, since the tap finishes the previous one.
            MainActivity list = Robolectric.setupActivity(MainActivity.class);
            cards(list).getChildAt(positions[i]).performClick();
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(Webview_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            assertEquals(NAMES[positions[i]], intent.getStringExtra("text"));
            assertTrue(list.isFinishing());

            // Built from the very intent the tap started, so the title and URL reach the page only
            // through its "text" and "url" extras.
            Webview_Activity page = Robolectric.buildActivity(Webview_Activity.class, intent).setup().get();
            assertEquals(NAMES[positions[i]], page.getTitle());
            ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
            assertEquals(urls[i], web.getLastLoadedUrl());
            // A WebViewClient must be set so that links stay inside the view.
            assertNotNull(web.getWebViewClient());
            // Back must start a new list and finish the page, as the list is already gone.
            page.onBackPressed();
            assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void bannerTakesTestUnitAndIsLeftOutWhenAdsOffOrOffline() {
        // Three cases in order: test unit with ads on, ads off, then ads on with no network. Each
        // case builds a new list so it reads the switches afresh.
        Ad_Global.isTestAppAds = true;
        RelativeLayout banner = banner(Robolectric.setupActivity(MainActivity.class), 1);
        assertEquals(Ad_Global.AD_Banner_ID_TEST, ((AdView) banner.getChildAt(0)).getAdUnitId());

        Ad_Global.AdStatus = false;
        assertEquals(View.GONE, banner(Robolectric.setupActivity(MainActivity.class), 0).getVisibility());

        Ad_Global.AdStatus = true;
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network stands for offline; the banner is left out even though AdStatus is
        // true again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, banner(Robolectric.setupActivity(MainActivity.class), 0).getVisibility());
    }
}
