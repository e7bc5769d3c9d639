/*
 * Builds a screen of helpline entries. On activity creation it fills two lists of contact strings
 * from string resources plus literal numbers, then inflates one text view per entry, under a
 * section title, into the layout's container. Each entry's text is scanned for a fixed set of
 * numbers, and every match becomes a tappable span that opens the dialer with that number filled
 * in. The container field is set in setupViews and must be assigned before addSectionTitle or
 * addContactViews run. Each resume sends a screen-view hit to the app's tracker.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import java.util.ArrayList;

public class HelplineNumbersFragment extends Fragment {

    /**
     * Set in setupViews from the inflated layout; it is null until then, so no views can be added
     * earlier.
     */
    public LinearLayout container;
    /**
     * Railway entries in display order, filled by populateRailwayContacts and rendered by
     * addContactViews.
     */
    public ArrayList<String> railwayContacts = new ArrayList<>();
    /**
     * IRCTC entries in display order, filled by populateIrctcContacts and rendered after the
     * railway section.
     */
    public ArrayList<String> irctcContacts = new ArrayList<>();

    /**
     * Only numbers in this fixed list become links; other numbers in the text, such as 139 or 138
     * in the railway entries, stay plain. For the text ending in "1800111139, 1800111321", both
     * list entries are found, so two separate spans are added.
     */
    public final void linkifyPhoneNumbers(String rawText, TextView textView) {
        final ArrayList<String> phoneNumbers = new ArrayList<>();
        phoneNumbers.add("1800111139");
        phoneNumbers.add("1800111321");
        phoneNumbers.add("1800111322");
        phoneNumbers.add("1800111182");
        phoneNumbers.add("07556610661");
        phoneNumbers.add("07553934141");
        phoneNumbers.add("04425300000");
        // All spans go onto this one copy of the text, which is then set on the view in a single
        // call.
        SpannableString spannableString = new SpannableString(rawText);

        for (String phoneNumber : phoneNumbers) {
            if (rawText.contains(phoneNumber)) {
                addDialSpan(spannableString, phoneNumber, rawText);
            }
        }

        textView.setText(spannableString);
        // Without LinkMovementMethod the view does not pass taps to its ClickableSpans, so the
        // links would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored background the view otherwise draws behind a
        // pressed link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public final void addDialSpan(SpannableString spannableString, final String phoneNumber, final String rawText) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                // This is the fragment's own startActivity, so the fragment must still be attached
                // to a host when the span is tapped.
                startActivity(intent);
            }
        };

        // indexOf gives the first occurrence, and the span covers exactly the digits: a ten-digit
        // number found at index 20 spans 20 to 30, end exclusive.
        int start = rawText.indexOf(phoneNumber);
        int end = start + phoneNumber.length();
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either edge.
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void addSectionTitle(String title) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the root's layout_ attributes are not applied here;
        // container.addView gives the view default layout params.
        TextView textView = (TextView) inflater.inflate(R.layout.helpline_title_text_view, null, false);
        if (textView == null) return;
        textView.setText(title);
        container.addView(textView);
    }

    public final void populateIrctcContacts() {
        // The two literal numbers match entries in linkifyPhoneNumbers' list, so both become dial
        // links. The other entries come wholly from resources, and only listed numbers inside them
        // are linked.
        String CUSTOMER_CARE_NUMBER = getString(R.string.customenr_care_number) + " 07553934141, 07556610661 " + getString(R.string.care_contact_lang);
        irctcContacts.add(CUSTOMER_CARE_NUMBER);
        String ESSAY_CARE_CONTACT = getString(R.string.eticket_care);
        irctcContacts.add(ESSAY_CARE_CONTACT);
        String E_TICKET_CONTACT_RAC = getString(R.string.eticket_cancellation_care);
        irctcContacts.add(E_TICKET_CONTACT_RAC);
        String MUMBAI_TICKET_CONTACT = getString(R.string.mumbai_suburban_tickets);
        irctcContacts.add(MUMBAI_TICKET_CONTACT);
    }

    public final void populateRailwayContacts() {
        // The order of the add calls sets the order of the rows on screen.
        String INDIAN_RAILWAYS_HELPLINE_NUMBER = getString(R.string.railway_train_enquiry) + " 139";
        railwayContacts.add(INDIAN_RAILWAYS_HELPLINE_NUMBER);
        String TOLL_FREE_NUMBER = getString(R.string.catering_toll_free) + " 1800111139, 1800111321";
        railwayContacts.add(TOLL_FREE_NUMBER);
        String SECURITY_NUMBER = getString(R.string.security_numbers) + " 1800111322, 1800111182";
        railwayContacts.add(SECURITY_NUMBER);
        String EMERGENCY_NUMBER = getString(R.string.report_incidence_seek_emergency) + " 180";
        railwayContacts.add(EMERGENCY_NUMBER);
        String COMPLAINTS_HELPLINE_NUMBER = getString(R.string.other_complaints) + " 138";
        railwayContacts.add(COMPLAINTS_HELPLINE_NUMBER);
        // The prompt resource is wrapped in angle brackets after the label, so the row reads as
        // the label followed by "<prompt>".
        String CLEANING_HELPLINE_NUMBER = getString(R.string.coach_cleaning) + " <" + getString(R.string.enter_10_digit_pnr) + ">";
        railwayContacts.add(CLEANING_HELPLINE_NUMBER);
        String SOCIAL_MEDIA_CONTACT = getString(R.string.twitter_handles);
        railwayContacts.add(SOCIAL_MEDIA_CONTACT);
    }

    /**
     * The railway section renders first, then IRCTC, each as a title followed by one linkified
     * view per entry.
     */
    public final void addContactViews() {
        addSectionTitle(getString(R.string.indian_railways_contacts));
        for (String contact : railwayContacts) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            TextView textView = (TextView) inflater.inflate(R.layout.helpline_text_view, null, false);
            // A null inflation returns from the whole method, so the remaining entries and the
            // IRCTC section are not added.
            if (textView == null) return;
            linkifyPhoneNumbers(contact, textView);
            container.addView(textView);
        }
        addSectionTitle(getString(R.string.irctc_helpline_numbers));
        for (String contact : irctcContacts) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            TextView textView = (TextView) inflater.inflate(R.layout.helpline_text_view, null, false);
            if (textView == null) return;
            linkifyPhoneNumbers(contact, textView);
            container.addView(textView);
        }
    }

    public final void trackScreenView() {
        // Requires an attached fragment, since getActivity() is null otherwise, and an application
        // of class Braneren for the cast.
        Braneren application = (Braneren) getActivity().getApplication();
        Tracker mTracker = application.getTracker(Braneren.TrackerType.APP_TRACKER);
        mTracker.b("Helpline Number Screen");
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * getView() returns the layout only after onCreateView. The lists are filled before
     * addContactViews reads them.
     */
    public final void setupViews() {
        container = getView().findViewById(R.id.mainLayoutHelplineNumbers);
        populateRailwayContacts();
        populateIrctcContacts();
        addContactViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the view exists for setupViews.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking here sends a hit each time the screen comes back to the foreground, not only
        // when it is first created.
        trackScreenView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_helpline_numbers, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
