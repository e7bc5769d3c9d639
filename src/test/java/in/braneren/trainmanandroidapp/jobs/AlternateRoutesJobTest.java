package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.availability.SearchRequestData;
import app.support.TripKeys;
import app.trainlist.AlternateRouteAvailablePopup;
import app.trainlist.AlternateRoutesDetailBottomSheet;
import app.trainlist.ConfirmTrainDetailsDialogFragment;
import app.trainlist.ui.TrainViewHolder2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Alternate routes: a train whose class has no confirmed seat offers other stretches of its run that have one. */
@RunWith(RobolectricTestRunner.class)
public class AlternateRoutesJobTest extends AppTestSupport {

    /** The server's alternate routes for the Mumbai Rajdhani's Second AC (not its first class) from MMCT to NDLS. */
    static JsonArray serverOptions(int daysAhead) throws Exception {
        return serverOptions(daysAhead, "2A");
    }

    /** The server's alternate routes for one class of the Mumbai Rajdhani from MMCT to NDLS. */
    static JsonArray serverOptions(int daysAhead, String classCode) throws Exception {
        String date = LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + StubServer.get().host()
                + "/services/alternate-routes/options").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"train_number\":\"12951\",\"from\":\"MMCT\",\"to\":\"NDLS\",\"date\":\"" + date
                    + "\",\"class\":\"" + classCode + "\",\"quota\":\"GN\"}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("options");
    }

    /** The train's row. */
    static TrainViewHolder2 row(RecyclerView rows, String train) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 8000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            if (holder instanceof TrainViewHolder2 && train.equals(((TrainViewHolder2) holder).train.tcode)) {
                return (TrainViewHolder2) holder;
            }
        }
        return null;
    }

    /** The train's alternate-routes strip, when its row shows one. */
    static View strip(RecyclerView rows, String train) {
        TrainViewHolder2 row = row(rows, train);
        View strip = row == null ? null : row.binding.alternateRouteTrainLayout;
        return strip != null && strip.getVisibility() == View.VISIBLE ? strip : null;
    }

    /** Whether the train's row holds these routes (as the server lists them) for its date. */
    static boolean holds(RecyclerView rows, String train, JsonArray routes) {
        TrainViewHolder2 row = row(rows, train);
        AlternateRouteTrainDetailResultModel held = row == null ? null
                : row.train.alternateRouteDataMap.get(row.train.currentSelectedDate);
        if (held == null || held.getOptions().size() != routes.size()) {
            return false;
        }
        for (int i = 0; i < routes.size(); i++) {
            AlternateRouteTrainDetailOptionsModel option = held.getOptions().get(i);
            if (!firstStation(routes.get(i).getAsJsonObject()).equals(option.from != null ? option.from : option.boarding)) {
                return false;
            }
        }
        return true;
    }

    /** The card of one class on the train's row, scrolled to in the row's list of classes. */
    static View classCard(RecyclerView rows, String train, String classCode) {
        TrainViewHolder2 row = row(rows, train);
        if (row == null) {
            return null;
        }
        RecyclerView cards = row.binding.availabilityList;
        for (int i = 0; i < row.train.avlDisplayList.size(); i++) {
            if (classCode.equals(row.train.avlDisplayList.get(i).trainClass)) {
                cards.scrollToPosition(i);
            }
        }
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        cards.layout(0, 0, 1000, cards.getMeasuredHeight());
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i).findViewById(R.id.headerLayout);
            if (TrainSearchJobTest.texts(card).contains(classCode)) {
                return card;
            }
        }
        return null;
    }

    /** Where an option's journey starts. */
    static String firstStation(JsonObject option) {
        return option.has("from") ? option.get("from").getAsString() : option.get("boarding").getAsString();
    }

    static <T extends Fragment> List<T> shown(TrainListIrctcActivityV2 list, Class<T> type) {
        return list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).map(type::cast).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void waitlistedClassShowsRoutesAndPickingOneBooksIt() throws Exception {
        signIn();
        IrctcJourneyPrefs.setValidIrctcId("ashaverma", RuntimeEnvironment.getApplication());
        int days = 1;
        while (serverOptions(days).size() == 0 || serverOptions(days, "1A").size() == 0) {
            assertTrue("a day with alternate routes", ++days < 30);
        }
        JsonArray expected = serverOptions(days);
        JsonArray firstClass = serverOptions(days, "1A");
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("MMCT", "NDLS", days)).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        assertTrue(waitFor(() -> row(rows, "12951") != null && classCard(rows, "12951", "2A") != null));
        // Where the list showed before its cached availability came, the row's first class (waitlisted too) is
        // asked for live, and when that answer comes the row offers that class's routes: let them come, if they
        // do, before Second AC's.
        List<SearchRequestData> asked = list.viewModel.getOfferList().getValue();
        if (asked != null && asked.stream().anyMatch(r -> "12951".equals(r.searchedTrainCode))) {
            waitFor(() -> strip(rows, "12951") != null && holds(rows, "12951", firstClass));
        }

        // Booking the waitlisted class checks its status with the railway: no confirmed seat, so the row offers routes.
        classCard(rows, "12951", "2A").performClick();
        assertTrue(waitFor(() -> shown(list, ConfirmTrainDetailsDialogFragment.class).size() == 1));
        shown(list, ConfirmTrainDetailsDialogFragment.class).get(0).requireView().findViewById(R.id.bookTV).performClick();
        assertTrue(waitFor(() -> strip(rows, "12951") != null && holds(rows, "12951", expected)));
        // The popup saying a confirmed seat is available shows once, however many trains have routes.
        assertTrue(waitFor(() -> shown(list, AlternateRouteAvailablePopup.class).size() == 1));
        shown(list, AlternateRouteAvailablePopup.class).get(0).dismiss();

        strip(rows, "12951").performClick();
        assertTrue(waitFor(() -> shown(list, AlternateRoutesDetailBottomSheet.class).size() == 1));
        ComposeView ui = (ComposeView) shown(list, AlternateRoutesDetailBottomSheet.class).get(0).requireView();
        List<String> texts = WalletJobTest.texts(ui);
        List<String> routes = texts.subList(1, texts.size() - 1);
        assertEquals(texts.toString(), expected.size(), routes.size());
        for (int i = 0; i < routes.size(); i++) {
            assertTrue(routes.toString(), routes.get(i).contains(firstStation(expected.get(i).getAsJsonObject())));
        }
        assertEquals(0, shown(list, AlternateRouteAvailablePopup.class).size());

        WalletJobTest.tap(ui, routes.get(0));
        WalletJobTest.tap(ui, "Check availability");
        assertTrue(waitFor(() -> shown(list, ConfirmTrainDetailsDialogFragment.class).size() == 1));
        ConfirmTrainDetailsDialogFragment sheet = shown(list, ConfirmTrainDetailsDialogFragment.class).get(0);
        assertTrue(sheet.train.isBookingForAlternateRoute);
        assertEquals("2A", sheet.train.getSelectedClassCode());
        assertEquals(firstStation(expected.get(0).getAsJsonObject()), sheet.train.ocode);

        // Book on that sheet opens the booking form for the alternate route.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // the screens opened before (sign-in's home, the first Book's form) are not this step's
        }
        sheet.requireView().findViewById(R.id.bookTV).performClick();
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(BookingDetailFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("alternate", form.getStringExtra(TripKeys.intentKeyThisScreenSource));
        assertEquals("2A", ((TrainListBranerenResponse.Train) form.getParcelableExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING"))
                .getSelectedClassCode());
    }
}
