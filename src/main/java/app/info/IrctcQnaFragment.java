/*
 * Shows a scrolling list of 45 numbered question-and-answer pairs read from string resources, with
 * native ad rows mixed in at a fixed spacing when remote config allows ads. Once the fragment's
 * view exists, setupViews builds the rows through buildItems, which pairs questions() and
 * answers() by index and asks isAdPosition where ad rows go, then hands them to the inner
 * QnaAdapter. Each QnaViewHolder either loads a native ad or renders a numbered question with its
 * answer, turning two known phrases into in-app links and plain web addresses into browser links.
 * A banner ad held by the host activity is loaded once, and a screen hit is sent on each resume.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ads3.AdUnitIds;

import app.support.AdBannerLoader;
import app.support.RemoteConfigStore;
import app.support.NativeAdHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.TorvirixBookingTips;
import in.braneren.trainmanandroidapp.TicketStatus;
import in.braneren.trainmanandroidapp.Braneren;

import java.util.ArrayList;

public class IrctcQnaFragment extends Fragment {

    /**
     * Assigned in setupViews, so it stays null until onActivityCreated has run.
     */
    public RecyclerView recyclerView;
    /**
     * Not the gap between ads directly: buildItems divides the question count by adInterval + 1 to
     * get the spacing, so with 45 questions and 5 the spacing is 8.
     */
    public int adInterval = 5;

    /**
     * setupViews must run here rather than earlier because it calls getView(), which is only
     * non-null after onCreateView has returned the inflated layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    /**
     * Builds a fresh list on each call; entry i is shown as question i + 1 and is paired with
     * entry i of answers(), so a reorder here without the same reorder there would pair questions
     * with the wrong answers.
     */
    public final ArrayList<String> questions() {
        ArrayList<String> questions = new ArrayList<>();
        questions.add(getString(R.string.question_1));
        questions.add(getString(R.string.question_2));
        questions.add(getString(R.string.question_3));
        questions.add(getString(R.string.question_4));
        questions.add(getString(R.string.question_5));
        questions.add(getString(R.string.question_6));
        questions.add(getString(R.string.question_7));
        questions.add(getString(R.string.question_8));
        questions.add(getString(R.string.question_9));
        questions.add(getString(R.string.question_10));
        questions.add(getString(R.string.question_11));
        questions.add(getString(R.string.question_12));
        questions.add(getString(R.string.question_13));
        questions.add(getString(R.string.question_14));
        questions.add(getString(R.string.question_15));
        questions.add(getString(R.string.question_16));
        questions.add(getString(R.string.question_17));
        questions.add(getString(R.string.question_18));
        questions.add(getString(R.string.question_19));
        questions.add(getString(R.string.question_20));
        questions.add(getString(R.string.question_21));
        questions.add(getString(R.string.question_22));
        questions.add(getString(R.string.question_23));
        questions.add(getString(R.string.question_24));
        questions.add(getString(R.string.question_25));
        questions.add(getString(R.string.question_26));
        questions.add(getString(R.string.question_27));
        questions.add(getString(R.string.question_28));
        questions.add(getString(R.string.question_29));
        questions.add(getString(R.string.question_30));
        questions.add(getString(R.string.question_31));
        questions.add(getString(R.string.question_32));
        questions.add(getString(R.string.question_33));
        questions.add(getString(R.string.question_34));
        questions.add(getString(R.string.question_35));
        questions.add(getString(R.string.question_36));
        questions.add(getString(R.string.question_37));
        questions.add(getString(R.string.question_38));
        questions.add(getString(R.string.question_39));
        questions.add(getString(R.string.question_40));
        questions.add(getString(R.string.question_41));
        questions.add(getString(R.string.question_42));
        questions.add(getString(R.string.question_43));
        questions.add(getString(R.string.question_44));
        questions.add(getString(R.string.question_45));
        return questions;

    }

    /**
     * Must keep the same length as questions(): if the counts differ, buildItems returns an empty
     * list and the screen shows no rows at all.
     */
    public final ArrayList<String> answers() {
        ArrayList<String> answers = new ArrayList<>();
        answers.add(getString(R.string.answer_irctc_qna_1));
        answers.add(getString(R.string.answer_irctc_qna_2));
        answers.add(getString(R.string.answer_irctc_qna_3));
        answers.add(getString(R.string.answer_irctc_qna_4));
        answers.add(getString(R.string.answer_irctc_qna_5));
        answers.add(getString(R.string.answer_irctc_qna_6));
        answers.add(getString(R.string.answer_irctc_qna_7));
        answers.add(getString(R.string.answer_irctc_qna_8));
        answers.add(getString(R.string.answer_irctc_qna_9));
        answers.add(getString(R.string.answer_irctc_qna_10));
        answers.add(getString(R.string.answer_irctc_qna_11));
        answers.add(getString(R.string.answer_irctc_qna_12));
        answers.add(getString(R.string.answer_irctc_qna_13));
        answers.add(getString(R.string.answer_irctc_qna_14));
        answers.add(getString(R.string.answer_irctc_qna_15));
        answers.add(getString(R.string.answer_irctc_qna_16));
        answers.add(getString(R.string.answer_irctc_qna_17));
        answers.add(getString(R.string.answer_irctc_qna_18));
        answers.add(getString(R.string.answer_irctc_qna_19));
        answers.add(getString(R.string.answer_irctc_qna_20));
        answers.add(getString(R.string.answer_irctc_qna_21));
        answers.add(getString(R.string.answer_irctc_qna_22));
        answers.add(getString(R.string.answer_irctc_qna_23));
        answers.add(getString(R.string.answer_irctc_qna_24));
        answers.add(getString(R.string.answer_irctc_qna_25));
        answers.add(getString(R.string.answer_irctc_qna_26));
        answers.add(getString(R.string.answer_irctc_qna_27));
        answers.add(getString(R.string.answer_irctc_qna_28));
        answers.add(getString(R.string.answer_irctc_qna_29));
        answers.add(getString(R.string.answer_irctc_qna_30));
        answers.add(getString(R.string.answer_irctc_qna_31));
        answers.add(getString(R.string.answer_irctc_qna_32));
        answers.add(getString(R.string.answer_irctc_qna_33));
        answers.add(getString(R.string.answer_irctc_qna_34));
        answers.add(getString(R.string.answer_irctc_qna_35));
        answers.add(getString(R.string.answer_irctc_qna_36));
        answers.add(getString(R.string.answer_irctc_qna_37));
        answers.add(getString(R.string.answer_irctc_qna_38));
        answers.add(getString(R.string.answer_irctc_qna_39));
        answers.add(getString(R.string.answer_irctc_qna_40));
        answers.add(getString(R.string.answer_irctc_qna_41));
        answers.add(getString(R.string.answer_irctc_qna_42));
        answers.add(getString(R.string.answer_irctc_qna_43));
        answers.add(getString(R.string.answer_irctc_qna_44));
        answers.add(getString(R.string.answer_irctc_qna_45));

        return answers;
    }

    /**
     * Runs from onResume, so a hit is sent every time the screen comes back to the foreground. The
     * host application must be a Braneren instance or the cast throws.
     */
    public final void trackScreen() {
        // Google Analytics
        Tracker tracker = ((Braneren) getActivity().getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);
        tracker.b("Qna irctc Screen");
        tracker.yluVGtbtEmdg5UfKe5jx(new HitBuilders.AppViewBuilder().ZDlzPmLD4e98BCm404bC());
    }

    /**
     * Needs the view from onCreateView and an attached activity, since it looks up both the list
     * and the banner view.
     */
    public final void setupViews(){
        recyclerView = (RecyclerView) getView().findViewById(R.id.qna_irctc_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The activity is passed as the adapter's context and is used both to inflate rows and to
        // load native ads; the item list is built once here and not rebuilt on resume.
        QnaAdapter adapter = new QnaAdapter(getActivity(), buildItems(questions(), answers()));
        recyclerView.setAdapter(adapter);

        //ADS
        AdManagerAdView mAdView1 = (AdManagerAdView) requireActivity().findViewById(R.id.adManagerAdView_irctc_qna);
        // The banner view is part of the activity's layout, not this fragment's, which is why it
        // is looked up through requireActivity().
        AdBannerLoader.INSTANCE.loadBannerAd(requireContext(), "IRCTC QNA TIPS", AdBannerLoader.INSTANCE.getStaticPagesAdUnit2(), mAdView1);
    }

    /**
     * Returns question rows numbered from 1, with an ad row placed before each question whose
     * index is an ad position; with 45 questions, spacing 8 and ads allowed, ads go before indices
     * 8, 16, 24, 32 and 40, giving 50 rows.
     */
    public final ArrayList<QnAFragmentItemModel> buildItems(ArrayList<String> questions, ArrayList<String> answers){
        // Ceiling of count / (adInterval + 1): 45 / 6 = 7.5 rounds up to 8; for 1 to 6 questions
        // it is 1, so every index after 0 gets an ad; for 0 questions it is 0, but the loop then
        // never runs.
        int adIndex = (int) Math.ceil((double)questions.size() / (double)(adInterval + 1));
        int count = questions.size();
        ArrayList<QnAFragmentItemModel> items = new ArrayList<>();
        // True when RemoteConfigStore reports that ads need not be blocked. Ad rows are inserted only in that
        // case.
        final boolean adBlockEnabled = !RemoteConfigStore.isNeedToBlockAd();

        // Checked after adIndex is computed; a length mismatch yields an empty list rather than an
        // exception from a missing answer.
        if(questions.size() != answers.size()){
            return items;
        }

        for (int index = 0; index < count; index++){
            // The ad row is added in addition to, never instead of, the question at this index, so
            // every question is still shown.
            if(isAdPosition(index, adIndex)){
                if (adBlockEnabled) {
                    // Ad rows carry that index's question and answer but a null number; only the
                    // ad flag is read when binding them.
                    QnAFragmentItemModel itemModel2 = new QnAFragmentItemModel(null, questions.get(index), answers.get(index), true);
                    items.add(itemModel2);
                }
            }
            // Numbering uses the source index, so inserted ad rows do not shift the numbers shown
            // in titles.
            QnAFragmentItemModel itemModel = new QnAFragmentItemModel(index + 1, questions.get(index), answers.get(index), false);
            items.add(itemModel);
        }
        return items;
    }

    /**
     * Index 0 is excluded so the list never opens with an ad; otherwise every multiple of adIndex
     * qualifies, and adIndex must be non-zero whenever index is above 0.
     */
    public final boolean isAdPosition(int index, int adIndex){
        if (index == 0) {
            return false;
        }
        return index % adIndex == 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onResume() {
        super.onResume();

        trackScreen();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_irctc_qna, container,false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }



    /**
     * Binds the prebuilt row list by position; a single row layout serves both question rows and
     * ad rows.
     */
    public class QnaAdapter extends RecyclerView.Adapter<QnaAdapter.QnaViewHolder>{
        public Context context;
        public ArrayList<QnAFragmentItemModel> items;

        public QnaAdapter(Context context, ArrayList<QnAFragmentItemModel> items){
            this.context = context;
            this.items = items;
        }

        @Override
        public QnaAdapter.QnaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_qna_irctc_item, null, false);
            return new QnaAdapter.QnaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QnaViewHolder holder, int position) {
            QnAFragmentItemModel itemModel = this.items.get(position);

            holder.bind(itemModel);
        }



        /**
         * Each position is its own view type, and RecyclerView pools holders by type, so a holder
         * is only rebound to the position it was made for; an ad holder with hidden text is
         * therefore never reused for a question row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Ids equal positions, matching the one-row-per-position view types above.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public class QnaViewHolder extends RecyclerView.ViewHolder {

            public TextView titleTextView;
            public TextView textView;
            public ViewGroup adContainer;
            public View itemView;

            /**
             * Looks up the three child views once so bind and the link helpers can reuse them.
             */
            public QnaViewHolder(View itemView) {
                super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.helpline_title_text_view);
                textView = (TextView) itemView.findViewById(R.id.helpline_text_view);
                adContainer = (ViewGroup) itemView.findViewById(R.id.nativeAdContainerQNAItem);
                this.itemView = itemView;
            }

            /**
             * Makes the first "All About Tickets" in the text a tap target that opens
             * TicketStatus; for "Read All About Tickets" the span covers 5 to 22, and text without
             * the phrase leaves the view unchanged.
             */
            public final void linkAllAboutTickets(String text) {
                if (text.contains("All About Tickets")) {
                    String link1 = "All About Tickets";
                    SpannableString spannableString = new SpannableString(text);
                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TicketStatus.class);
                            startActivity(intent);
                        }
                    };
                    int start = text.indexOf(link1);
                    int end = start + link1.length();
                    spannableString.setSpan(clickableSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                    // LinkMovementMethod is what delivers taps to the ClickableSpan; the
                    // transparent highlight stops a colored box flashing over the tapped phrase.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setHighlightColor(Color.TRANSPARENT);
                }
            }

            /**
             * Links either the fixed English phrase or the string resource version to
             * TorvirixBookingTips; for "See Torvirix Booking Tips" the span is 4 to 25.
             */
            public final void linkTorvirixTips(String text) {

                final String link = "Torvirix Booking Tips";
                int start, end;
                if (text.contains(link) || text.contains(getString(R.string.torvirix_booking_tips))) {
                    start = text.indexOf(link);
                    end = start + link.length();

                    // When the resource text is present, its position wins over the English
                    // phrase, including when the English phrase is absent and its indexOf gave -1.
                    if (text.contains(getString(R.string.torvirix_booking_tips))) {
                        start = text.indexOf(getString(R.string.torvirix_booking_tips));
                        end = getString(R.string.torvirix_booking_tips).length() + start;
                    }

                    SpannableString spannableString = new SpannableString(text);
                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TorvirixBookingTips.class);
                            startActivity(intent);
                        }
                    };
                    spannableString.setSpan(clickableSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setHighlightColor(Color.TRANSPARENT);
                }
            }

            public void bind(QnAFragmentItemModel data) {
                // Ad rows hide both text views and fill adContainer with a native ad instead.
                if (data.isAdType()) {
                    // load Ad
                    NativeAdHelper.INSTANCE.loadNativeAd(QnaAdapter.this.context, AdUnitIds.getNativeAdUnitId(), this.adContainer, true);
                    titleTextView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    // Shows as, for example, "9. " followed by the question for source index 8.
                    String title = data.getQuestionNumber() + ". " + data.getQuestion();
                    titleTextView.setText(title);
                    textView = (TextView) this.itemView.findViewById(R.id.helpline_text_view);
                    // The ticket phrase is checked first, so an answer holding both phrases gets
                    // only the ticket link.
                    if (data.getAnswer().contains("All About Tickets")) {
                        linkAllAboutTickets(data.getAnswer());
                    } else if (data.getAnswer().contains("Torvirix Booking Tips")) {
                        linkTorvirixTips(data.getAnswer());
                    } else {
                        textView.setText(data.getAnswer());
                        // Only answers without either in-app phrase get automatic web address
                        // links.
                        Linkify.addLinks(textView, Linkify.WEB_URLS);
                    }
                }
            }
        }


    }


}
