/*
 * Shows the refund schedule for a PNR. It reads a parcelled refund object from the launching
 * intent and binds its parallel date and fare lists to a list view through the inner adapter. It
 * also fills a disclaimer label and a "no refund after" label. onCreate must inflate the layout
 * into the base container and look up the views before populateRefundDetails runs, because that
 * method writes to those view fields. Each resume reports a screen view to the application's
 * analytics tracker.
 */
package in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRRefundObject;

import java.util.ArrayList;

public class PNRRefuntFareActivity extends BaseActivityBraneren {
    public ListView refundListView;
    public CL_PNRRefundObject refundObject;
    public TextView noRefundText, disclaimerText;

    /**
     * Nothing is bound when the intent carries no refund object under the key. The disclaimer
     * label is set only when the disclaimer string is non-null, as "<label> : <text>".
     */
    public final void populateRefundDetails(){
        if(getIntent()!=null){
            Bundle extra = getIntent().getExtras();
            refundObject = extra.getParcelable("in.braneren.key.refund.detail.pnr");

            if(refundObject!=null){
                RefundAdapter adapter = new RefundAdapter(refundObject.getDates(), refundObject.getFares(), PNRRefuntFareActivity.this);
                refundListView.setAdapter(adapter);

                if(refundObject.getRefundDisclaimerString()!=null){
                    disclaimerText.setText(getString(R.string.disclaimer_label)+" : "+refundObject.getRefundDisclaimerString());
                }

                // The last entry of the dates list is taken as the cutoff; for dates [a, b, c] the
                // label reads "<no refund text> c". An empty list makes get(-1) throw, and the
                // catch absorbs it, leaving the label with its layout text.
                try{
                    noRefundText.setText(getString(R.string.no_refund_after_date)+" "+refundObject.getDates().get(refundObject.getDates().size()-1));
                }catch (Exception e){

                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View trainSearchContainerView = layoutinflater.inflate(R.layout.activity_pnr_refund_fare, null, false);
        baseBranerenActivityMainLayoutContainer.addView(trainSearchContainerView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        refundListView = (ListView) findViewById(R.id.refundListViewActivity);
        noRefundText = (TextView)findViewById(R.id.noRefundTextViewId);
        disclaimerText = (TextView)findViewById(R.id.disclaimerTextRefundScreen);

        // Runs after the three findViewById calls, since it writes into these views;
        // styleNoRefundText likewise needs noRefundText to be set.
        populateRefundDetails();
        styleNoRefundText();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalyticsData();
    }

    public void sendAnalyticsData(){
        // The cast succeeds only if the application object is a Braneren instance.
        Tracker t = ((Braneren) PNRRefuntFareActivity.this.getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);
        String screenName = "Fare Refund Schedule Screen";
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }


    public final void styleNoRefundText(){
        noRefundText.setTypeface(null, Typeface.BOLD_ITALIC);
    }

    /**
     * Pairs the two lists by index, so row i shows dates[i] and "Rs. " + fares[i]. The row count
     * comes from dates alone, so fares must hold at least as many entries as dates or getView
     * throws.
     */
    public class RefundAdapter extends BaseAdapter{
        public ArrayList<String>dates, fares;
        public Context context;

        public RefundAdapter(ArrayList<String>dates, ArrayList<String>fares, Context context){
            this.dates = dates;
            this.fares = fares;
            this.context = context;
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is and simply gets new text. A fresh row is inflated
            // only when none is offered, with parent passed for layout params but not attached.
            if(convertView==null){
                convertView = LayoutInflater.from(context).inflate(R.layout.row_refund_list_item, parent, false);
            }

            TextView date, amount;

            date = (TextView)convertView.findViewById(R.id.textDateRefundItem);
            amount = (TextView)convertView.findViewById(R.id.textAmountRefundItem);

            date.setText(dates.get(position));
            amount.setText("Rs. "+fares.get(position));

            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }
}
