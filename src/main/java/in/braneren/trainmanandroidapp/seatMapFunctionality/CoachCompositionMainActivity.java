/*
 * Shows a train's coaches in order and the seat layout image of the chosen coach. onCreate reads
 * the intent extras, builds the views and loads the train detail. It tries TrainDetailFetcher
 * first and falls back to a server StationSearchTask, which also saves the result. refreshAllData
 * then splits the coach and rake-reversal strings, fills the list fragment and picks a coach.
 * Picking a boarding station may rebuild the order into displayCoachPositionArray. Once that array
 * is set, every index-based method uses it instead of coachesList. Each layout image is read from
 * app-private storage if present, or downloaded with Picasso and then saved there.
 */
package in.braneren.trainmanandroidapp.seatMapFunctionality;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.analytics.SearchAnalytics;
import app.booking.availability.TrainDetailDataManager;
import app.booking.availability.TrainDetailFetcher;
import app.runningstatus.search.StationSearchTask;
import app.support.DialogHelper;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainFullDetailPage.SavedTrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.afollestad.materialdialogs.Theme;

/**
 * Receives coach taps from CoachCompositionPositionListFragment through onItemSelectedAtIndex,
 * which is also called internally to make the automatic selection.
 */
public class CoachCompositionMainActivity extends BaseActivityBraneren implements CoachCompositionPositionListFragment.OnFragmentInteractionListener {

    /**
     * Prefix joined with the hyphenated image name and ".png" in setCoachImageOnRightWithFileName
     * to form the download URL.
     */
    private static final String BASE_IMG_URL = "https://www.coach-images.example/static/pnrApp/images/";

    private ProgressBar progressBarCoachcomposition;
    private ImageView rightCoachFullImageView;
    private TextView selectedSeatCoachPosition ,yourSeatCoachCompositionLabel, yourSeatCoachPosition, textViewStationName, lowerUpperDeckSelectedTextView;

    private ProgressBar loadingIndicatorCoachComposition;
    private LinearLayout containerSelectStationCoachCompo;
    private LinearLayout containerLowerUpperDeckSelector;
    private LinearLayout dividerSeatMapSeatSelection;

    /**
     * First token of the current-status extra, cut at the first comma, with one leading "r"/"R"
     * removed.
     */
    private String bookedSeatCoachNumber;
    private String defaultSelectedCoach;
    private String defaultBoardingStationCode;

    private String trainNumber;
    private TrainDetailObject trainDetailObject;
    private ArrayList<String> coachesList;
    /**
     * Null until a station is applied; from then on it replaces coachesList as the list the
     * fragment shows and the list that indexes refer to.
     */
    private ArrayList<String> displayCoachPositionArray;
    private CoachCompositionPositionListFragment coachPositionListFragment;
    /**
     * Station codes from rakeReversalString split on ":"; crossing one of these stops flips the
     * coach order.
     */
    private ArrayList<String> rakeRevarsalInfoArray;
    private Boolean isRakeReversalApplicable;

    private TextView coachEditTextView;

    private InterstitialAd interstitialAd;
    /**
     * Kept in a field because Picasso holds a Target only weakly; a local Target could be
     * collected before the download finishes.
     */
    private Target targetPicasso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen's layout is added into the container supplied by BaseActivityBraneren rather
        // than set with setContentView.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_coach_composition_main, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);

        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        setTitle("");

        // Order matters: the train number must be read before the fetch, and the views and
        // fragment must exist before the fetch callbacks touch them.
        getDataFromIntent();
        setupSubviews();
        getTrainDetail();


        SearchAnalytics.handleSourceIntent(this, getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.menu_coach_composition_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemSelectedAtIndex(int index) {
        // The fragment's index refers to whichever list it was last given, so the same choice
        // between displayCoachPositionArray and coachesList is made here.
        ArrayList<String> coachListArrayUsed = new ArrayList<>();

        if (displayCoachPositionArray != null ) {
            coachListArrayUsed = displayCoachPositionArray;
        }
        else {
            coachListArrayUsed = coachesList;
        }

        String coachNumberSelected = coachListArrayUsed.get(index);
        // A null image name means the coach has no layout, such as an engine or an unreserved
        // coach. In that case the tap is ignored and the highlight, label and image stay as they
        // were.
        String imageName = getImageNameFromCoachNumber(coachNumberSelected, this.trainDetailObject.rake_type);
        if (imageName != null) {
            coachPositionListFragment.setSelectedCoach(index);
            selectedSeatCoachPosition.setText(coachNumberSelected);
            setCoachImageOnRightWithFileName(imageName);

            // The deck selector is shown only for double-decker images, and its label starts on
            // the deck that matches the coach code.
            if (imageName.equalsIgnoreCase("double_decker_lower_deck")) {

                containerLowerUpperDeckSelector.setVisibility(View.VISIBLE);
                lowerUpperDeckSelectedTextView.setText("lower deck");
            }
            else if (imageName.equalsIgnoreCase("double_decker_upper_deck")) {

                containerLowerUpperDeckSelector.setVisibility(View.VISIBLE);
                lowerUpperDeckSelectedTextView.setText("upper deck");
            }
            else {

                containerLowerUpperDeckSelector.setVisibility(View.GONE);
            }
        }
    }

    private void setupSubviews() {
        progressBarCoachcomposition = findViewById(R.id.progressBarCoachcomposition);
        rightCoachFullImageView = findViewById(R.id.rightCoachFullImageView);
        selectedSeatCoachPosition = findViewById(R.id.selectedSeatCoachPosition);
        yourSeatCoachCompositionLabel = findViewById(R.id.yourSeatCoachCompositionLabel);
        yourSeatCoachPosition = findViewById(R.id.yourSeatCoachPosition);
        textViewStationName = findViewById(R.id.textViewStationName);
        lowerUpperDeckSelectedTextView = findViewById(R.id.lowerUpperDeckSelectedTextView);
        coachEditTextView = findViewById(R.id.coachEditTextView);


        // Html.fromHtml renders the text underlined so it reads as a link.
        String htmlString = "<u>Any discrepancy? Tell us</u>";
        coachEditTextView.setText(Html.fromHtml(htmlString));
        coachEditTextView.setOnClickListener(view -> {
            // The dialog needs the loaded train detail, so taps before the load finishes do
            // nothing.
            if (trainDetailObject != null) {
                CoachInfoDialogVH coachInfoDialogVH = new CoachInfoDialogVH(this,trainNumber,trainDetailObject);
            }
        });

        loadingIndicatorCoachComposition = findViewById(R.id.loadingIndicatorCoachComposition);

        lowerUpperDeckSelectedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the image changes on a deck switch; the selected coach in the list stays
                // the same.
                didTapOnDeckChangeButton();
            }
        });

        dividerSeatMapSeatSelection = findViewById(R.id.dividerSeatMapSeatSelection);
        containerSelectStationCoachCompo = findViewById(R.id.containerSelectStationCoachCompo);
        containerLowerUpperDeckSelector = findViewById(R.id.containerLowerUpperDeckSelector);

        // The fragment starts with an empty list and no selection (-1); refreshAllData fills it
        // once the train detail arrives.
        coachPositionListFragment = CoachCompositionPositionListFragment.newInstance(new ArrayList<String>(), CoachCompositionMainActivity.this, -1, "");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layoutContainerForCoachList, coachPositionListFragment).commit();
    }

    /**
     * Prefixes are tested in order and the first match wins, so longer prefixes must come before
     * the single letters they start with. For example, "HA1" becomes "ha" and gives
     * first_ac_second_ac, while "H1" falls to "h" and gives first_ac. Coaches that have no layout
     * image return null.
     */
    private String getImageNameFromCoachNumber(String coachNumber, String rake_type) {
        // Digits and symbols are dropped before matching, so "S10" becomes "s" and "GS-2" becomes
        // "gs".
        coachNumber = coachNumber.replaceAll("[^A-Za-z]", "");

        coachNumber = coachNumber.toLowerCase();

        // These prefixes stand for coaches without a seat map, so they return null before the
        // single-letter branches below can match "s", "g", "e" or "h".
        if (coachNumber.indexOf("slr") == 0)
            return null;

        else if (coachNumber.indexOf("rms") == 0)
            return null;

        else if (coachNumber.indexOf("ur") == 0)
            return null;

        else if (coachNumber.indexOf("gn") == 0)
            return null;

        else if (coachNumber.indexOf("eog") == 0)
            return null;

        else if (coachNumber.indexOf("gen") == 0)
            return null;

        else if (coachNumber.indexOf("gs") == 0)
            return null;

        else if (coachNumber.indexOf("pc") == 0)
            return null;

        else if (coachNumber.indexOf("hcp") == 0)
            return null;

        else if (coachNumber.indexOf("en") == 0)
            return null;

        else if (coachNumber.indexOf("engine") == 0)
            return null;

        else if (coachNumber.indexOf("ha") == 0)
            return "first_ac_second_ac";

        else if (coachNumber.indexOf("hb") == 0)
            return "first_ac_third_ac";

        else if (coachNumber.indexOf("ab") == 0)
            return "second_ac_third_ac";

        else if (coachNumber.indexOf("h") == 0) {

            return "first_ac";
        }
        else if (coachNumber.indexOf("a") == 0) {

            // The rake type chooses the image size: "ICF" (in any case) picks the small variant,
            // and any other value picks the large one. rake_type must not be null here.
            if (rake_type.equalsIgnoreCase("ICF"))
                return "second_ac_small";
            else return "second_ac_large";
        }
        else if (coachNumber.indexOf("b") == 0) {

            if (rake_type.equalsIgnoreCase("ICF"))
                return "third_ac_small";
            else return "third_ac_large";
        }
        else if (coachNumber.indexOf("f") == 0){

            return "first_class";
        }
        else if (coachNumber.indexOf("s") == 0) {

            if (rake_type.equalsIgnoreCase("ICF"))
                return "sleeper";
            else return "sleeper_large";
        }
        else if (coachNumber.indexOf("g") == 0) {

            return "gareeb_rath";
        }
        else if (coachNumber.indexOf("cl") == 0) { // special case for double decker as it has two images associated with it

            // "cl" and "cu" are tested before the plain "c" branch so that double-decker coach
            // codes can name a deck explicitly.
            return "double_decker_lower_deck";
        }
        else if (coachNumber.indexOf("cu") == 0) { // special case for double decker as it has two images associated with it

            return "double_decker_upper_deck";
        }

        else if (coachNumber.indexOf("c") == 0) {

            // A plain "c" coach defaults to the lower-deck image on double-decker trains;
            // otherwise it is an AC chair car. traintype must not be null.
            if (this.trainDetailObject.traintype.equalsIgnoreCase("double-decker"))
                return "double_decker_lower_deck";
            else
                return "ac_chair_car";
        }
        else if (coachNumber.indexOf("e") == 0 || coachNumber.indexOf("k") == 0) {

            // The "en", "eog" and "engine" prefixes were already caught above, so only other "e…"
            // codes and "k…" codes reach this branch.
            return "executive_class";
        }
        else if (coachNumber.indexOf("d") == 0) {

            return "second_seating";
        }
        else if (coachNumber.indexOf("j") == 0)
            return "ac_chair_car";

        // Reached when no prefix matches, including an empty string left after stripping, e.g. a
        // purely numeric coach code.
        return null;
    }

    /**
     * Walks the stops before the selected one, flipping the flag at each reversal station; the
     * selected stop itself is not counted. For example, with reversals at stops 2 and 4, choosing
     * stop 3 flips once and gives reversed order, while choosing stop 5 flips twice and restores
     * the original. An out-of-range index leaves displayCoachPositionArray unchanged.
     */
    private void reverseRakeOnSelectedIndex(int selectedIndex) {
        Boolean needsRakeReversal = Boolean.FALSE;

        for (int i = 0; i < this.trainDetailObject.routeListWithOnlyStopages.size(); i++) {
            StationForRunningStatus stationObject = this.trainDetailObject.routeListWithOnlyStopages.get(i);

            if (selectedIndex == i) {
                doReverseRakeAndRefresh(needsRakeReversal);
                break;
            }
            else if (rakeRevarsalInfoArray.contains(stationObject.stationCode)) {

                needsRakeReversal =  !needsRakeReversal;
            }
        }
    }

    private void doReverseRakeAndRefresh(Boolean needsRakeReversal) {
        // Works on a copy, so coachesList keeps the original order for later station choices.
        displayCoachPositionArray = new ArrayList<> (coachesList);
        if (needsRakeReversal) {
            Collections.reverse(displayCoachPositionArray);
            // The reversed list is re-anchored on the engine. For example, En:S1:S2:SLR reverses
            // to SLR,S2,S1,En, the last entry is removed, and "En" is put in front, giving
            // En,SLR,S2,S1. Whatever entry ends up last is removed, whether or not it is an
            // engine.
            displayCoachPositionArray.remove(displayCoachPositionArray.size()-1); // Removing the last Engine
            displayCoachPositionArray.add(0, "En"); // Adding back the Engine at the start;
        }
    }

    private void getDataFromIntent() {
        if (getIntent() != null) {

            // getExtras() is assumed to be non-null whenever an intent is present.
            String trainNumberFromIntent = getIntent().getExtras().getString("in.braneren.intent.key.seatmapscreen.trainnumber", null);
            if (trainNumberFromIntent != null)
                this.trainNumber = trainNumberFromIntent.trim();


            String currentStatus = getIntent().getExtras().getString("in.braneren.intent.key.seatmapscreen.current.status", null);
            if (currentStatus != null) {
                // Only the first space-separated token is used, cut at its first comma. For
                // example, "B2,34,LB CNF" becomes "B2".
                String coachNumber = currentStatus.trim().split(" ")[0];
                
                String[] coachNumberComponents = coachNumber.split(",");
                coachNumber = coachNumberComponents[0];
                
                // A single leading "r"/"R" is removed, so "RB2" is stored as "B2".
                if (coachNumber.toLowerCase().indexOf("r") == 0) {
                    coachNumber = coachNumber.substring(1);
                }

                this.bookedSeatCoachNumber = coachNumber;

            }

            String sentDefaultSelectedCoach = getIntent().getExtras().getString("in.braneren.intent.key.seatmapscreen.default.selcted.coach", null);
            if (sentDefaultSelectedCoach != null) {
                this.defaultSelectedCoach = sentDefaultSelectedCoach;
            }

            String boardingStation = getIntent().getExtras().getString("in.braneren.intent.key.seatmapscreen.boarding.station", null);
            if (boardingStation != null) {
                this.defaultBoardingStationCode = boardingStation;
            }
        }
    }

    private void getTrainDetail() {
        this.fetchTrainDetail();
    }

    private void fetchTrainDetail() {
        // The load goes ahead only when the train number is null or exactly five characters long;
        // any other length returns before the loader is shown.
        if (this.trainNumber != null && this.trainNumber.length() != 5)
            return;

        blockUIWithLoader();
        // A locally stored train detail is tried first; on error the server is queried instead.
        TrainDetailFetcher trainDetailFetcher = new TrainDetailFetcher() {
            @Override
            public void didReceiveTrainDetailObject(TrainDetailObject mTrainDetailObject) {
                unBlockUIWithLoader();
                trainDetailObject = mTrainDetailObject;
                refreshAllData();
            }

            @Override
            public void errorGettingObject() {
                // The loader is still showing here; the server path shows it again and hides it
                // when it finishes.
                getTrainDetailObjectFromServer();
            }
        };

        trainDetailFetcher.getTrainDetailForTrainNumberAsync(trainNumber);
    }

    private void getTrainDetailObjectFromServer() {
        blockUIWithLoader();
        StationSearchTask stationSearchTask = new StationSearchTask(this.trainNumber) {
            @Override
            public void didFindStationsWithStationsArray(TrainDetailObject trainDetailObject) {
                CoachCompositionMainActivity.this.trainDetailObject = trainDetailObject;
                // The fetched detail is stored through TrainDetailDataManager so that later
                // TrainDetailFetcher lookups can find it.
                SavedTrainDetailObject savedTrainDetailObject = SavedTrainDetailObject.getSavedTrainObjectFromTrainDetail(trainDetailObject);
                TrainDetailDataManager.saveTrainDetail(savedTrainDetailObject);
                refreshAllData();
                unBlockUIWithLoader();
            }

            @Override
            public void didGetErrorWithException(Exception exception) {
                unBlockUIWithLoader();
                if (!BranerenUtils.isNetworkConnected(CoachCompositionMainActivity.this)) {
                    showToastWithError("Internet connection not available, please try again.");
                } else {
                    showToastWithError("Unable to fetch Train Details. Please try again after sometime.");
                }
                // The screen cannot work without train detail, so it closes after the toast.
                finish();
            }
        };

        // The flag must be set before execute() so the task includes intermediate stations in its
        // result.
        stationSearchTask.intermediateStationsRequired = Boolean.TRUE;
        stationSearchTask.execute();
    }

    private void showToastWithError(String msg) {
        ToastHelper.showToastOnClick(msg, containerSelectStationCoachCompo);
    }


    private void refreshAllData() {

        // Everything below dereferences trainDetailObject, so this runs only from the fetch
        // callbacks after it has been assigned.
        setTitle(this.trainDetailObject.trainNumber + " - " + this.trainDetailObject.trainName);

        String[] coacheArrayTemp = trainDetailObject.coachListString.split(":");
        // The reversal string may be the literal "null", which is checked below; split always
        // returns at least one element.
        String[] rakeReversalInfoArrayTemp = trainDetailObject.rakeReversalString.split(":");
        coachesList = new ArrayList<String>(Arrays.asList(coacheArrayTemp));
        rakeRevarsalInfoArray = new ArrayList<String>(Arrays.asList(rakeReversalInfoArrayTemp));

        // The fragment first gets the original order. The station logic below may replace it with
        // the reordered list and select a coach again.
        coachPositionListFragment.refreshListWithArray(coachesList);
        selectAppropriateCoachAsApplicable();

        if (rakeRevarsalInfoArray.size() > 0 && !rakeRevarsalInfoArray.get(0).equalsIgnoreCase("null")) {
            isRakeReversalApplicable = Boolean.TRUE;
            // Names follow routeListWithOnlyStopages order, so the dialog's position "which" is
            // also the stop index that reverseRakeOnSelectedIndex expects.
            ArrayList<String> stationNames = getStationsDisplayNameArray();
            containerSelectStationCoachCompo.setVisibility(View.VISIBLE);
            containerSelectStationCoachCompo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(CoachCompositionMainActivity.this).title("Select station")
                            .items(stationNames).theme(Theme.LIGHT)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    textViewStationName.setText(text);
                                    reverseRakeOnSelectedIndex(which);
                                    // The reordered list must be in the fragment before the coach
                                    // is selected again, because that selection indexes into
                                    // displayCoachPositionArray.
                                    coachPositionListFragment.refreshListWithArray(displayCoachPositionArray);
                                    selectAppropriateCoachAsApplicable();
                                }
                            }).show();
                }
            });

            //If boarding station was passed select appropriate station in the dropdown
            if (defaultBoardingStationCode != null) {
                StationForRunningStatus boardingStationFound = null;
                for (StationForRunningStatus station : trainDetailObject.routeListWithOnlyStopages) {
                    // Codes are compared without regard to case. The first matching stop is used,
                    // and its position is found again with indexOf below.
                    if (defaultBoardingStationCode.equalsIgnoreCase(station.stationCode)) {
                        boardingStationFound = station;
                        break;
                    }
                }

                if (boardingStationFound != null) {

                    int index = this.trainDetailObject.routeListWithOnlyStopages.indexOf(boardingStationFound);

                    textViewStationName.setText(boardingStationFound.stationDisplayName);

                    // Applies the rake order for the passed boarding stop as if the user had
                    // picked it in the dialog.
                    reverseRakeOnSelectedIndex(index);
                    coachPositionListFragment.refreshListWithArray(displayCoachPositionArray);
                    selectAppropriateCoachAsApplicable();

                }

            } else {
                // With no boarding station passed, the label shows the first stop and the coaches
                // keep their original order.
                textViewStationName.setText(stationNames.get(0));
            }

        }
        else{

            // With no reversal data, no station picker is offered and the list keeps its original
            // order.
            containerSelectStationCoachCompo.setVisibility(View.GONE);
        }
    }

    private ArrayList<String> getStationsDisplayNameArray() {
        ArrayList<String> namesArray = new ArrayList<>();
        for (StationForRunningStatus station : trainDetailObject.routeListWithOnlyStopages) {
            namesArray.add(station.stationDisplayName);
        }
        return namesArray;
    }

    /**
     * Picks the coach to show in priority order: the booked coach, then the default coach passed
     * in, then the first coach that has a layout image. If none qualifies, nothing is selected.
     */
    private void selectAppropriateCoachAsApplicable() {
        ArrayList<String> coachListArrayUsed = new ArrayList<>();

        if (displayCoachPositionArray != null ) {
            coachListArrayUsed = displayCoachPositionArray;
        }
        else {
            coachListArrayUsed = coachesList;
        }

        if (this.bookedSeatCoachNumber != null) {

            String localBookedSeatCoachNumber = this.bookedSeatCoachNumber;
            if (this.trainDetailObject.traintype.equalsIgnoreCase("double-decker")){
                // Double-decker bookings may carry an uppercase L or U deck letter, e.g. "C5L",
                // which is removed so the code matches the plain list entry "C5".
                localBookedSeatCoachNumber = localBookedSeatCoachNumber.replace("L", "");
                localBookedSeatCoachNumber = localBookedSeatCoachNumber.replaceAll("U", "");

            }

            // Drop a leading zero in the coach number, e.g. "S01" becomes "S1"
            String bookedSeatCoach = localBookedSeatCoachNumber;
            if (BranerenUtils.hasValue(bookedSeatCoach) == true) {
                // Only the first '0' is considered, and only when a non-digit comes before it and
                // a digit after it. "A10" is left alone because its 0 is the last character, and
                // "D101" is left alone because a digit comes before its 0.
                int index = bookedSeatCoach.indexOf("0");
                if (index > 0 && index < bookedSeatCoach.length() - 1) {
                    char previous = bookedSeatCoach.charAt(index - 1);
                    char next = bookedSeatCoach.charAt(index + 1);

                    if (!Character.isDigit(previous) && Character.isDigit(next)) {
                        bookedSeatCoach = new StringBuilder(bookedSeatCoach)
                                .deleteCharAt(index).toString();
                    }
                }
            }


            // Exact, case-sensitive match against the shown list; for example, a booked "b2" would
            // not match the entry "B2".
            int index = coachListArrayUsed.indexOf(bookedSeatCoach);
            if (index >= 0 && index < coachListArrayUsed.size()) {
                this.onItemSelectedAtIndex(index);

                // onItemSelectedAtIndex has already set an image; this replaces it with the deck
                // taken from the unmodified booked number. An "l" is checked first, so it wins
                // when both letters appear.
                if (this.trainDetailObject.traintype.equalsIgnoreCase("double-decker")){

                    String imageName = "";

                    if (this.bookedSeatCoachNumber.toLowerCase().contains("l")) {

                        imageName = imageName + "double_decker_lower_deck";
                        lowerUpperDeckSelectedTextView.setText("lower deck");

                    }
                    else if(this.bookedSeatCoachNumber.toLowerCase().contains("u")){
                        imageName = imageName + "double_decker_upper_deck";
                        lowerUpperDeckSelectedTextView.setText("upper deck");
                    }
                    if (!imageName.isEmpty())
                        setCoachImageOnRightWithFileName(imageName);
                }
                yourSeatCoachCompositionLabel.setText("Your seat : ");
                // The whole current-status extra is shown, not just the coach part extracted
                // earlier.
                String currentStatus = getIntent().getExtras().getString("in.braneren.intent.key.seatmapscreen.current.status",null);
                yourSeatCoachPosition.setText(currentStatus);


                return;
            }
        }
        // Reached when no booked coach matched, so the "your seat" row and its divider are hidden.
        yourSeatCoachCompositionLabel.setVisibility(View.GONE);
        yourSeatCoachPosition.setVisibility(View.GONE);
        dividerSeatMapSeatSelection.setVisibility(View.GONE);

        if (this.defaultSelectedCoach != null) {
            int index = coachListArrayUsed.indexOf(this.defaultSelectedCoach.trim());
            if (index >= 0 && index < coachListArrayUsed.size()) {

                String imageName;
                // Checking for an image here lets a default coach without a layout fall through to
                // the loop below instead of ending with nothing selected.
                imageName = getImageNameFromCoachNumber(this.defaultSelectedCoach, this.trainDetailObject.rake_type);
                if (imageName != null) {
                    this.onItemSelectedAtIndex(index);
                    return;
                }
            }
        }

        // Fallback: selects the first coach in the shown order that has a layout image.
        for (int i = 0; i < coachListArrayUsed.size(); i++) {
            String coach = coachListArrayUsed.get(i);
            String imageName;
            imageName = getImageNameFromCoachNumber(coach, this.trainDetailObject.rake_type);
            if (imageName != null) {
                this.onItemSelectedAtIndex(i);
                return;
            }
        }
    }


    public Bitmap getThumbnail(String filename) {

        // Reads a previously saved image from app-private files. Any exception, including a
        // missing file, returns null, which makes the caller download the image instead.
        try {
            File filePath = this.getFileStreamPath(filename);
            FileInputStream fi = new FileInputStream(filePath);
            Bitmap thumb = BitmapFactory.decodeStream(fi);
            return thumb;
        } catch (Exception ex) {
        }
        return null;
    }

    public boolean saveImageToInternalStorage(Bitmap image, String filename) {

        try {
            FileOutputStream fos = this.openFileOutput(filename,
                    Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 100 has no effect. Any exception makes the
            // method return false.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.close();

            return true;
        } catch (Exception e) {
            return false;
        }
    }
    private void setCoachImageOnRightWithFileName(final String imageName) {

        // Image names use underscores, while the stored and downloaded file names use hyphens. For
        // example, "first_ac" becomes "first-ac.png" for both the URL and the local file.
        String jpegImageName = imageName.replaceAll("_", "-");
        String url = BASE_IMG_URL + jpegImageName + ".png";

        final String fileName = jpegImageName + ".png";

        // Cleared first so the previous coach's image does not stay on screen while a download
        // runs.
        rightCoachFullImageView.setImageDrawable(null);
        Bitmap image = getThumbnail(fileName);
        targetPicasso = new Target() {
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                rightCoachFullImageView.setImageBitmap(bitmap);
                endImageProgress();
                try {
                    String newFileName = fileName;
                    // Saved under the same name getThumbnail reads, so the next visit to this
                    // coach type loads from disk.
                    saveImageToInternalStorage(bitmap, newFileName);
                } catch (Exception ex) {

                }
            }

            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                endImageProgress();
                ToastHelper.showToastOnClick("Error getting Coach composition image. Please try again", null);
            }

            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // A stored image is shown at once with no progress bar; only a missing file starts a
        // network download.
        if (image == null) { // Image not in cache will download now
            startImageDownloadProgress();
            Picasso.get().load(url).into(targetPicasso);
        } else {
            rightCoachFullImageView.setImageBitmap(image);
        }
    }

    /**
     * The full-screen loader covers the train-detail fetch; it is separate from the image download
     * bar.
     */
    private void blockUIWithLoader() {
        loadingIndicatorCoachComposition.setVisibility(View.VISIBLE);
    }

    private void unBlockUIWithLoader() {
        loadingIndicatorCoachComposition.setVisibility(View.GONE);
    }

    private void startImageDownloadProgress() {
        progressBarCoachcomposition.setProgress(0);
        progressBarCoachcomposition.setVisibility(View.VISIBLE);
        // Animates to 98 over two seconds, slowing down as it goes, so the bar never shows a
        // finished state by itself. endImageProgress hides it when the download succeeds or fails.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBarCoachcomposition, "progress", 98);
        animator.setDuration(2000);

        animator.setInterpolator(new DecelerateInterpolator());

        animator.start();
    }

    private void endImageProgress() {
        progressBarCoachcomposition.setVisibility(View.GONE);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The info action opens the disclaimer, and the home button acts as back, as set up by the
        // call in onCreate.
        if (id == R.id.action_infoDisclaimerQuaroVex) {
            showDisclaimerIrctc();
            return true;
        }
        else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a fixed disclaimer text in a dismiss dialog supplied by DialogHelper.
     */
    public void showDisclaimerIrctc() {
        String title = "Disclaimer";
        String disclaimerText = "This feature has no affiliation with IRCTC. IRCTC and RailGuide does not hold any responsibility if you find discrepancy from actual coach composition or seat map.";

        DialogHelper.showDismissDialog(this, title, disclaimerText, Boolean.TRUE);
    }

    private void didTapOnDeckChangeButton() {
        ArrayList<String> deckListArray = new ArrayList<String>();
        deckListArray.add("Lower deck");
        deckListArray.add("Upper deck");

        new MaterialDialog.Builder(this).title("Choose Deck")
                .theme(Theme.LIGHT).items(deckListArray)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    // Any choice other than "Lower deck" loads the upper-deck image. Only the
                    // image and the label change; the list selection stays the same.
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        String imageNameLocal = "";

                        if (text.toString().equalsIgnoreCase("Lower deck")) {
                            lowerUpperDeckSelectedTextView.setText("lower deck");
                            imageNameLocal = imageNameLocal + "double_decker_lower_deck";
                        } else
                        {
                            lowerUpperDeckSelectedTextView.setText("upper deck");
                            imageNameLocal = imageNameLocal + "double_decker_upper_deck";
                        }
                        setCoachImageOnRightWithFileName(imageNameLocal);
                    }
                }).show();
    }
}
