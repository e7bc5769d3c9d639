package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.irctc.booking.CaptchaJsBridge;
import app.irctc.forgot.ForgotIrctcIdBottomSheet;
import auth.TokenStore;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.AddAndEditTravellertActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.SavedTravellersActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingFinalBookingWebActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;
import in.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 16 (with 25, trip assurance): from a train list search, a class's booking form takes its travellers, is paid
 * with TM Cash, passes the IRCTC sign-in and ends on the booked ticket's PNR page.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTicketJobTest extends AppTestSupport {

    /** A signed-in request to the stand-in server (JSON or form body, or none); the reply's text. */
    static String send(String method, String path, String body) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + StubServer.get().host() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + TokenStore.getToken().access_token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Plays the browser on IRCTC's booking entry (Robolectric's web view loads nothing): the booking screen's post, the
     * sign-in page's form with the IRCTC password of ashaverma (data.json), and the form IRCTC returns the browser with.
     */
    static void passIrctc(String postData) throws Exception {
        String signInPage = send("POST", BranerenUtils.cdnHost.replace("https://" + StubServer.get().host(), ""), postData);
        assertTrue(signInPage, signInPage.contains("class=\"loginPassword\""));
        String returnPage = send("POST", "/eticketing/wsappsignin", fields(signInPage) + "&password=Asha%401990");
        Matcher back = Pattern.compile("action=\"https://[^/]+([^\"]+)\"").matcher(returnPage);
        assertTrue(returnPage, back.find());
        send("POST", back.group(1), fields(returnPage));
    }

    /** A page's hidden form fields, as the browser posts them. */
    private static String fields(String page) {
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(page);
        while (m.find()) out.append(out.length() == 0 ? "" : "&").append(m.group(1)).append('=').append(URLEncoder.encode(m.group(2), StandardCharsets.UTF_8));
        return out.toString();
    }

    static ComposeView content(android.app.Activity activity) {
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The card of a train's class on the list, once the list shows it. */
    static View classCard(RecyclerView rows, String train, String classCode) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 8000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView number = rows.getChildAt(i).findViewById(R.id.trainNumberTV);
            if (number == null || !train.contentEquals(number.getText())) continue;
            RecyclerView cards = rows.getChildAt(i).findViewById(R.id.availabilityRV);
            for (int j = 0; j < cards.getChildCount(); j++) {
                TextView cls = cards.getChildAt(j).findViewById(R.id.trainClassTV);
                if (cls != null && classCode.contentEquals(cls.getText())) return cards.getChildAt(j);
            }
        }
        return null;
    }

    /**
     * With no IRCTC id saved on this device, the signed-in user's home opens; searches MMCT to ST, taps the Paschim
     * Express's sleeper class, books it from the sheet and opens the booking form the list starts, which shows the
     * user's mobile and email (data.json) as the sign-in saved them; the id is entered through the form's id sheet.
     */
    private static BookingDetailFormActivity openForm() throws Exception {
        homeFromSplash();
        // A day on which the sleeper class has seats and its card comes first on the train's row.
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("MMCT", "ST", TrainAvailabilityJobTest.daySleeperFirst("MMCT", "ST"))).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        assertTrue(waitFor(() -> classCard(rows, "12925", "SL") != null));
        classCard(rows, "12925", "SL").findViewById(R.id.headerLayout).performClick();
        assertTrue(waitFor(() -> TrainAvailabilityJobTest.confirmSheet(list) != null));
        while (shadowOf(list).getNextStartedActivity() != null) {
            // The screens started before this one (sign-in's home) are not this step's.
        }
        TrainAvailabilityJobTest.confirmSheet(list).requireView().findViewById(R.id.bookTV).performClick();
        // The sheet carried no fetched fare: the class's fare is fetched, confirmed and the form opens.
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(BookingDetailFormActivity.class.getName(), form.getComponent().getClassName());
        BookingDetailFormActivity activity = Robolectric.buildActivity(BookingDetailFormActivity.class, form).setup().get();
        assertTrue(waitFor(() -> MyBookingsJobTest.node(content(activity), "PROCEED TO BOOK") != null));
        assertTrue(MyBookingsJobTest.node(content(activity), PHONE) != null && MyBookingsJobTest.node(content(activity), "asha@example.com") != null);
        // No IRCTC id is saved on this device: the form's id sheet checks the typed one and puts it on the form.
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(activity), "Enter IRCTC user ID*"));
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("IRCTC_ID") != null));
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("IRCTC_ID").requireView();
        ((EditText) sheet.findViewById(R.id.user_id_et)).setText("ashaverma");
        sheet.findViewById(R.id.proceed_button).performClick();
        assertTrue(waitFor(() -> MyBookingsJobTest.node(content(activity), "ashaverma") != null));
        assertEquals("ashaverma", IrctcJourneyPrefs.getValidIrctcId(activity));
        return activity;
    }

    @Test
    public void booksTwoTravellersFromTheTrainListAndSeesThePnr() throws Exception {
        signIn();
        send("GET", "/services/referral/use-promo-code?promo_code=JOURNEY500", null);
        send("POST", "/services/irctc/passengers", "{\"name\":\"Asha Verma\",\"age\":30,\"gender\":\"F\",\"berth_choice\":\"LB\",\"nationality\":\"IN\"}");
        BookingDetailFormActivity form = openForm();
        ComposeView view = content(form);

        // The travellers step: the saved traveller is picked, a second one is added on the spot.
        MyBookingsJobTest.tap(MyBookingsJobTest.node(view, "Add Traveller"));
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(SavedTravellersActivity.class.getName(), picker.getComponent().getClassName());
        SavedTravellersActivity saved = Robolectric.buildActivity(SavedTravellersActivity.class, picker).setup().get();
        assertTrue(waitFor(() -> MyBookingsJobTest.node(content(saved), "Asha Verma") != null));
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(saved), "Add Traveller"));
        assertTrue(waitFor(() -> shadowOf(saved).peekNextStartedActivity() != null));
        Intent add = shadowOf(saved).getNextStartedActivity();
        AddAndEditTravellertActivity adding = Robolectric.buildActivity(AddAndEditTravellertActivity.class, add).setup().get();
        WalletJobTest.nodes(content(adding)).stream().filter(n -> n.getOnValueChange() != null).findFirst().get().getOnValueChange().invoke("Ravi Verma");
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(adding), "M"));
        assertTrue(waitFor(() -> MyBookingsJobTest.node(content(adding), "Age") != null));
        WalletJobTest.nodes(content(adding)).stream().filter(n -> n.getOnValueChange() != null).skip(1).findFirst().get().getOnValueChange().invoke("34");
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(adding), "Save"));
        assertTrue(waitFor(adding::isFinishing));
        shadowOf(saved).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(saved), "PROCEED"));
        assertTrue(waitFor(saved::isFinishing));
        shadowOf(form).receiveResult(picker, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        assertTrue(waitFor(() -> MyBookingsJobTest.node(view, "Ravi Verma") != null && MyBookingsJobTest.node(view, "Asha Verma") != null));

        // Trip assurance, offered for the day, is taken; the booking goes to the payment summary with it.
        ((CheckBox) form.findViewById(R.id.yesLetsFly)).setChecked(true);
        MyBookingsJobTest.tap(MyBookingsJobTest.node(view, "PROCEED TO BOOK"));
        assertTrue(waitFor(() -> shadowOf(form).peekNextStartedActivity() != null));
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("is_ta_opted", false));
        TrainListAvailabilityIrctcResponseWithPassenger booking = pay.getParcelableExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER");
        assertTrue(booking.isTaOpted);

        // TM Cash pays the whole amount: no gateway opens, the IRCTC step does.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // The boarding station by name; no discount is taken off, so no struck-off price shows.
        assertEquals("Mumbai Central - MMCT", ((TextView) payment.findViewById(R.id.txt_boarding_station_full_name)).getText().toString());
        assertEquals(View.GONE, payment.findViewById(R.id.rel_strick_off).getVisibility());
        ((CheckBox) payment.findViewById(R.id.checkbox_tm_cash)).setChecked(true);
        // The server takes the choice and answers the summary anew.
        assertTrue(waitFor(() -> payment.getBookingResponse().getTm_cash().isIs_selected()));
        while (shadowOf(payment).getNextStartedActivity() != null) {
            // The screens started before this one are not this step's.
        }
        payment.findViewById(R.id.btn_get_my_ticket).performClick();
        assertTrue(waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null));
        Intent irctcStep = shadowOf(payment).getNextStartedActivity();
        assertEquals(IrctcBookingWebActivityV2.class.getName(), irctcStep.getComponent().getClassName());

        // The browser's part: the screen's post to IRCTC, the IRCTC password on its sign-in page, and the return.
        IrctcBookingWebActivityV2 web = Robolectric.buildActivity(IrctcBookingWebActivityV2.class, irctcStep).setup().get();
        passIrctc(web.getPostData());

        // Leaving the IRCTC page hands on to the booking's status screen, whose look-up finds it booked.
        for (int i = 0; i < 3; i++) web.getOnBackPressedDispatcher().onBackPressed();
        Intent pending = shadowOf(web).getNextStartedActivity();
        assertEquals(IrctcBookingPendingActivityV2.class.getName(), pending.getComponent().getClassName());
        IrctcBookingPendingActivityV2 status = Robolectric.buildActivity(IrctcBookingPendingActivityV2.class, pending).setup().get();
        assertTrue(waitFor(() -> shadowOf(status).peekNextStartedActivity() != null));
        Intent pnrPage = shadowOf(status).getNextStartedActivity();
        assertEquals(TrainPnrDetailActivityV2.class.getName(), pnrPage.getComponent().getClassName());
        TrainPnrDetailActivityV2 page = Robolectric.buildActivity(TrainPnrDetailActivityV2.class, pnrPage).setup().get();
        assertTrue(waitFor(() -> page.viewModel.hasBookingDetails()));
        RecyclerView passengers = page.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.passengerRecyclerView);
        assertTrue(waitFor(() -> passengers.getAdapter() != null && passengers.getAdapter().getItemCount() == 2));
        passengers.measure(0, 0);
        passengers.layout(0, 0, 1080, 2000);
        List<String> shown = TrainSearchJobTest.texts(passengers);
        assertTrue(shown.toString(), shown.contains("Asha Verma") && shown.contains("Ravi Verma"));
        assertTrue(shown.toString(), shown.stream().filter(t -> t.startsWith("CNF/S")).count() == 2);
        JsonObject booked = JsonParser.parseString(send("GET", "/services/irctc/get-booking?tm_booking_id=" + web.getTmBookingId(), null))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("BOOKED", booked.get("status").getAsString());
        assertTrue(booked.get("is_ta_opted").getAsBoolean());
    }

    /** The IRCTC page's help sheet creates a new IRCTC id; the booking starts again under that id. */
    @Test
    public void idCreatedFromTheIrctcPageRestartsTheBookingWithIt() throws Exception {
        signIn();
        String date = LocalDate.now().plusDays(40).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        String bookingId = BookingStatusJobTest.post("/services/irctc/taenqservices/avlFareenquiry/12925/" + date + "/MMCT/BRC/2S/GN/Y",
                "{\"passengerList\":[{\"passengerName\":\"Asha Verma\",\"passengerAge\":\"30\",\"passengerGender\":\"F\"}]}")
                .get("tm_booking_id").getAsString();
        // As the payment summary opens the IRCTC step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IrctcBookingWebActivityV2.class)
                .putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId).putExtra("INTENT_KEY_WS_USER_NAME", "ashaverma")
                .putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", new Date()).putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
        IrctcBookingWebActivityV2 web = Robolectric.buildActivity(IrctcBookingWebActivityV2.class, intent).setup().get();
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> MyBookingsJobTest.node(content(web), "Create a New IRCTC ID") != null));
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(web), "Create a New IRCTC ID"));
        Intent signup = shadowOf(web).getNextStartedActivity();
        assertEquals(IrctcSignupActivity.class.getName(), signup.getComponent().getClassName());
        // The signup screen hands back the id it created (IrctcAccountJobTest.createsIrctcAccount).
        shadowOf(web).receiveResult(signup, Activity.RESULT_OK, new Intent().putExtra("EDIT_ACTIVITY_SIGNEDUP_USER_ID", "asha_travels"));
        assertTrue(waitFor(() -> !bookingId.equals(web.getTmBookingId())));
        assertEquals("asha_travels", web.getIrctcUserId());
        assertTrue(web.getPostData(), web.getPostData().startsWith("wsloginId=asha_travels&wsTxnId=" + web.getTmBookingId() + "&"));
    }

    /** Signing in on IRCTC's page, its sign-in button tells the screen, which finds the booking booked and opens its ticket. */
    @Test
    public void irctcSignInOpensTheBookedTicket() throws Exception {
        signIn();
        send("GET", "/services/referral/use-promo-code?promo_code=RAIL50", null);
        String date = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        String bookingId = JsonParser.parseString(send("POST", "/services/irctc/taenqservices/avlFareenquiry/12925/" + date + "/ST/BRC/2S/GN/Y",
                "{\"wsUserLogin\":\"ashaverma\",\"passengerList\":[{\"passengerName\":\"Asha Verma\",\"passengerAge\":\"30\",\"passengerGender\":\"F\"}]}"))
                .getAsJsonObject().get("tm_booking_id").getAsString();
        send("GET", "/services/payment/capture-payment?gateway_id=tm_cash&tm_booking_id=" + bookingId, null);
        // As the payment summary opens the IRCTC step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IrctcBookingWebActivityV2.class)
                .putExtra("INTENT_KEY_TM_BOOKING_ID", bookingId).putExtra("INTENT_KEY_WS_USER_NAME", "ashaverma")
                .putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", new Date()).putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
        IrctcBookingWebActivityV2 web = Robolectric.buildActivity(IrctcBookingWebActivityV2.class, intent).setup().get();
        passIrctc(web.getPostData());
        assertTrue(waitFor(() -> web.getWebView() != null));
        while (shadowOf(web).getNextStartedActivity() != null) {
            // The screens started before this one are not this step's.
        }
        // What the page's sign-in button calls (Robolectric's web view runs no script).
        ((CaptchaJsBridge) shadowOf(web.getWebView()).getJavascriptInterface("HtmlViewer")).onSubmitButtonClicked();
        assertTrue(waitFor(() -> shadowOf(web).peekNextStartedActivity() != null));
        assertEquals(TrainPnrDetailActivityV2.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /** The IRCTC password page as the PayPal return opens it (PayPalCallbackActivity.openIrctcLogin), for an open booking. */
    private static IrctcBookingFinalBookingWebActivity openPasswordPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IrctcBookingFinalBookingWebActivity.class)
                .putExtra("INTENT_KEY_TM_BOOKING_ID", BookingStatusJobTest.openBooking()).putExtra("INTENT_KEY_WS_USER_NAME", "ashaverma")
                .putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", new Date()).putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true);
        return Robolectric.buildActivity(IrctcBookingFinalBookingWebActivity.class, intent).setup().get();
    }

    /** What the password page's scripts call as the user types and submits (Robolectric's web view runs none). */
    private static IrctcBookingFinalBookingWebActivity.JavascriptBridge pageScripts(IrctcBookingFinalBookingWebActivity page) {
        return (IrctcBookingFinalBookingWebActivity.JavascriptBridge)
                shadowOf((WebView) page.findViewById(R.id.branerenIrctcMainWebview)).getJavascriptInterface("HtmlViewer");
    }

    /** With the password hidden on the IRCTC password page, the password typed there, not its mask, is handed on. */
    @Test
    public void hiddenPasswordIsHandedOnAsTyped() throws Exception {
        signIn();
        IrctcBookingFinalBookingWebActivity page = openPasswordPage();
        page.findViewById(R.id.hideShowButton).performClick();
        pageScripts(page).getPasswordFilled("Asha@1990");
        pageScripts(page).getCaptchaFilled("x7k2");
        pageScripts(page).onSubmitButtonClicked();
        assertEquals("*********", ((TextView) page.findViewById(R.id.typedTextIrctcWebTV)).getText().toString());
        // Leaving the page hands the booking on to its status screen with the IRCTC id and password.
        page.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(IrctcBookingPendingActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("Asha@1990", next.getStringExtra(IrctcBookingPendingActivity.keyIrctcPassword));
    }

    /** A password typed with "-IRCTC" at its end is warned of; the page's script reports it on the web view's own thread. */
    @Test
    public void passwordEndingInIrctcIsWarnedOf() throws Exception {
        signIn();
        IrctcBookingFinalBookingWebActivity page = openPasswordPage();
        IrctcBookingFinalBookingWebActivity.JavascriptBridge scripts = pageScripts(page);
        Throwable[] failed = {null};
        Thread script = new Thread(() -> scripts.getPasswordFilled("Asha@1990-IRCTC"));
        script.setUncaughtExceptionHandler((t, e) -> failed[0] = e);
        script.start();
        script.join();
        assertNull(String.valueOf(failed[0]), failed[0]);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("\"-IRCTC\""));
    }

    @Test
    public void formRefusesABookingWithoutTravellers() throws Exception {
        signIn();
        BookingDetailFormActivity form = openForm();
        ComposeView view = content(form);
        while (shadowOf(form).getNextStartedActivity() != null) {
            // Nothing started before this step is its.
        }
        MyBookingsJobTest.tap(MyBookingsJobTest.node(view, "PROCEED TO BOOK"));
        assertTrue(waitFor(() -> MyBookingsJobTest.node(view, "No, thanks") != null));
        MyBookingsJobTest.tap(MyBookingsJobTest.node(view, "No, thanks"));
        assertTrue(waitFor(() -> "Please add at least one traveller".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void idCheckedOnTheFormAsksForItsPassword() {
        signIn();
        // The form as the train list opens it (IrctcBookingRoutes.navigateToBookingDetail), with no IRCTC id saved.
        TrainListBranerenResponse.Train train = new TrainListBranerenResponse.Train();
        train.tcode = "12951";
        train.ocode = "MMCT";
        train.dcode = "NDLS";
        train.tclass = "3A";
        train.selectedQuotaCode = "GN";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailFormActivity.class)
                .putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", train)
                .putExtra("INTENT_KEY_DATE_IRCTC_BOOKING", new Date(System.currentTimeMillis() + 5 * 86400000L));
        BookingDetailFormActivity form = Robolectric.buildActivity(BookingDetailFormActivity.class, intent).setup().get();
        ComposeView view = content(form);
        String question = "Do you remember password for  your IRCTC ID ";
        assertTrue(waitFor(() -> MyBookingsJobTest.node(view, "PROCEED TO BOOK") != null));
        assertNull(MyBookingsJobTest.node(view, question));
        // The id typed in the form's id sheet is checked and put on the form, which then asks whether its password is known.
        MyBookingsJobTest.tap(MyBookingsJobTest.node(view, "Enter IRCTC user ID*"));
        assertTrue(waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("IRCTC_ID") != null));
        View sheet = form.getSupportFragmentManager().findFragmentByTag("IRCTC_ID").requireView();
        ((EditText) sheet.findViewById(R.id.user_id_et)).setText("ashaverma");
        sheet.findViewById(R.id.proceed_button).performClick();
        assertTrue(waitFor(() -> MyBookingsJobTest.node(view, question) != null));
        // "Yes" carries on with the booking, which still needs its travellers.
        LayoutNode yes = null;
        for (LayoutNode n : (Iterable<LayoutNode>) () -> view.getComposition().getRoot().walk().iterator()) {
            if ("Yes".equals(n.getText())) yes = n;
        }
        MyBookingsJobTest.tap(yes);
        assertTrue(waitFor(() -> "Please add at least one traveller".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(MyBookingsJobTest.node(view, question));
        // The form opened again with that id saved checks nothing, so it asks nothing.
        BookingDetailFormActivity again = Robolectric.buildActivity(BookingDetailFormActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> MyBookingsJobTest.node(content(again), "ashaverma") != null));
        assertNull(MyBookingsJobTest.node(content(again), question));
    }

    @Test
    public void idSheetLinksSendANewPasswordAndTheForgottenId() throws Exception {
        signIn();
        BookingDetailFormActivity form = openForm();
        FragmentManager sheets = form.getSupportFragmentManager();
        // The id on the form reopens its sheet; its forgot password link opens the password sheet with the id in it.
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(form), "ashaverma"));
        assertTrue(waitFor(() -> sheets.findFragmentByTag("IRCTC_ID") != null && sheets.findFragmentByTag("IRCTC_ID").getView() != null));
        sheets.findFragmentByTag("IRCTC_ID").requireView().findViewById(R.id.forgot_password).performClick();
        assertTrue(waitFor(() -> sheets.findFragmentByTag("FORGOT_PASSWORD") != null && sheets.findFragmentByTag("IRCTC_ID") == null));
        View password = sheets.findFragmentByTag("FORGOT_PASSWORD").requireView();
        ((EditText) password.findViewById(R.id.mobile_number_et)).setText(PHONE);
        password.findViewById(R.id.proceed_button).performClick();
        assertTrue(waitFor(() -> "New password sent to the registered mobile".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> sheets.findFragmentByTag("FORGOT_PASSWORD") == null));

        // The forgot id link: the registered mobile and the date of birth picked (1990-05-14, data.json).
        MyBookingsJobTest.tap(MyBookingsJobTest.node(content(form), "ashaverma"));
        assertTrue(waitFor(() -> sheets.findFragmentByTag("IRCTC_ID") != null && sheets.findFragmentByTag("IRCTC_ID").getView() != null));
        sheets.findFragmentByTag("IRCTC_ID").requireView().findViewById(R.id.forgot_user_id).performClick();
        assertTrue(waitFor(() -> sheets.findFragmentByTag("FORGOT_ID") != null && sheets.findFragmentByTag("FORGOT_ID").getView() != null));
        ForgotIrctcIdBottomSheet forgotId = (ForgotIrctcIdBottomSheet) sheets.findFragmentByTag("FORGOT_ID");
        ((EditText) forgotId.requireView().findViewById(R.id.mobile_email_et)).setText(PHONE);
        assertTrue(forgotId.requireView().findViewById(R.id.dob_et).requestFocus());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        forgotId.onDateSet(null, 1990, 4, 14);
        forgotId.requireView().findViewById(R.id.proceed_button).performClick();
        assertTrue(waitFor(() -> "User ID sent to the registered mobile".equals(ShadowToast.getTextOfLatestToast())
                && sheets.findFragmentByTag("FORGOT_ID") == null));
    }
}
