package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.databinding.FragmentTrainBridaVioV2Binding;
import app.support.AdBannerLoader;
import app.support.PnrSaveUtils;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.zalteBex.PNRWebScrapper;
import in.braneren.trainmanandroidapp.zalteBex.PnrConfig;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The user checks a PNR: types it on the PNR form and sees its train and passengers' status on the result page. */
@RunWith(RobolectricTestRunner.class)
public class PnrStatusJobTest extends AppTestSupport {

    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Plays the browser for the PNR page's hidden WebView (Robolectric's loads nothing): the enquiry page finishes
     * loading, and its injected script hands the page's data (the stand-in server's enquiry record) to the app's bridge,
     * or the page's own error message when it shows one. Answers a fetch other than the previous one; returns it.
     */
    static Object enquiryPageAnswers(Fragment pnrFragment, String pnr, Object previous) throws Exception {
        assertTrue(waitFor(() -> {
            try {
                Object scraper = field(pnrFragment, "pnrScraper");
                return scraper != null && scraper != previous && field(scraper, "webScrapper") != null;
            } catch (Exception e) {
                return false;
            }
        }));
        Object fetch = field(pnrFragment, "pnrScraper");
        PNRWebScrapper scrapper = (PNRWebScrapper) field(fetch, "webScrapper");
        WebView web = scrapper.a;
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        String host = System.getProperty("braneren.host");
        try (InputStream in = new URL("https://" + host + "/enquiry/pnr/status?pnr=" + pnr).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String data = page.contains("\"errorMessage\"") ? page : "{\"enquiry\":" + page + "}";
            ((PNRWebScrapper.ScrapJsBridge) shadow.getJavascriptInterface("Interface")).tmParseData(data);
        }
        return fetch;
    }

    /** Opens a PNR's result page the way the PNR form does. */
    static TrainPnrDetailActivityV2 startPnrPage(String pnr) {
        ZalteBexActivity form = Robolectric.buildActivity(ZalteBexActivity.class, new Intent()).setup().get();
        form.binding.sectionBottom.inputField.setText(pnr);
        form.binding.sectionBottom.resultsLayout.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(TrainPnrDetailActivityV2.class.getName(), next.getComponent().getClassName());

        TrainPnrDetailActivityV2 page = Robolectric.buildActivity(TrainPnrDetailActivityV2.class, next).setup().get();
        assertTrue(waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("f0") != null));
        return page;
    }

    /** Opens a PNR's result page the way the PNR form does, and lets its status load. */
    static TrainPnrDetailActivityV2 openPnrPage(String pnr) throws Exception {
        TrainPnrDetailActivityV2 page = startPnrPage(pnr);
        enquiryPageAnswers(page.getSupportFragmentManager().findFragmentByTag("f0"), pnr, null);
        assertTrue(waitFor(() -> page.viewModel.bridaVio().getValue() != null));
        return page;
    }

    @Test
    public void typedPnrShowsItsStatus() throws Exception {
        // The home's PNR tile opens the PNR form (its search key comes with the remote config the start stores).
        TeldeZaMainActivityV2 home = homeFromSplash();
        assertTrue(waitFor(() -> !PnrConfig.getMagicKey().isEmpty()));
        Intent form = tapOpens(home, homeRow(home, "primary_options").itemView.findViewById(R.id.layout_pnr_status));
        assertEquals(ZalteBexActivity.class.getName(), form.getComponent().getClassName());
        TrainPnrDetailActivityV2 page = openPnrPage("2341567890");
        View root = page.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "12951")));
        // The header's quota and the time the chart is due, as the page shows them.
        assertEquals("GN", ((TextView) page.findViewById(R.id.quotaText)).getText().toString());
        FragmentTrainBridaVioV2Binding views = (FragmentTrainBridaVioV2Binding)
                field(page.getSupportFragmentManager().findFragmentByTag("f0"), "fragmentTrainBridaVioV2Binding");
        String chart = views.cyroRenLayout.chartSubtitleText.getText().toString();
        assertTrue(chart, chart.matches("Chart will be prepared by \\d{1,2} \\w{3} \\d{4}, \\d{2}:\\d{2}"));
    }

    /** The page's banner slot asks for the PNR page's ad unit. */
    @Test
    public void bannerAsksForThePnrAdUnit() throws Exception {
        TrainPnrDetailActivityV2 page = startPnrPage("2341567890");
        FragmentTrainBridaVioV2Binding views = (FragmentTrainBridaVioV2Binding)
                field(page.getSupportFragmentManager().findFragmentByTag("f0"), "fragmentTrainBridaVioV2Binding");
        assertEquals(AdBannerLoader.INSTANCE.getPnrAdUnit1(), views.adManagerAdView.getAdUnitId());
    }

    /** A PNR the railway does not know: the page tries once more by itself, then closes with the error. */
    @Test
    public void unknownPnrShowsTheError() throws Exception {
        TrainPnrDetailActivityV2 page = startPnrPage("1111111111");
        Fragment details = page.getSupportFragmentManager().findFragmentByTag("f0");
        Object first = enquiryPageAnswers(details, "1111111111", null);
        enquiryPageAnswers(details, "1111111111", first);
        assertTrue(waitFor(page::isFinishing));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_tv);
        assertEquals("PNR Flushed", toast.getText().toString());
        assertNull(page.viewModel.bridaVio().getValue());
    }

    /** The enquiry page never finishes loading: it is loaded once more, then given up, and the page fetches again. */
    @Test
    public void enquiryPageThatNeverLoadsIsGivenUp() throws Exception {
        TrainPnrDetailActivityV2 page = startPnrPage("2341567890");
        Fragment details = page.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(waitFor(() -> {
            try {
                return field(details, "pnrScraper") != null && field(field(details, "pnrScraper"), "webScrapper") != null;
            } catch (Exception e) {
                return false;
            }
        }));
        Object first = field(details, "pnrScraper");
        WebView web = ((PNRWebScrapper) field(first, "webScrapper")).a;
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        for (int i = 0; i < 2; i++) {
            shadow.getWebViewClient().onPageStarted(web, url, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        }
        // The stopped load ends; the page fetches again, and that fetch's status shows.
        shadow.getWebViewClient().onPageFinished(web, url);
        enquiryPageAnswers(details, "2341567890", first);
        assertTrue(waitFor(() -> page.viewModel.bridaVio().getValue() != null));
    }

    /** A PNR the page saved is still saved when the app is started again. */
    @Test
    public void savedPnrOutlivesTheNextStart() throws Exception {
        openPnrPage("2341567890").finish();
        assertTrue(waitFor(() -> savedPnrs().size() == 1));
        // The next start of the app's process, then its home.
        RuntimeEnvironment.getApplication().onCreate();
        homeFromSplash();
        assertEquals(1, savedPnrs().size());
    }

    /** The saved PNRs, as the app reads them (null when the read does not answer). */
    static ArrayList<SavedPNRObject> savedPnrs() {
        AtomicReference<ArrayList<SavedPNRObject>> read = new AtomicReference<>();
        PnrSaveUtils.INSTANCE.getAllSavedPNR(list -> {
            ArrayList<SavedPNRObject> copy = new ArrayList<>();
            for (SavedPNRObject o : list) copy.add(o);
            read.set(copy);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> read.get() != null);
        return read.get();
    }
}
