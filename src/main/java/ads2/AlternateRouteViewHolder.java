/*
 * Holds references to the views inside one inflated alternate-route card so callers can fill them
 * in. create inflates the card layout and hands its root to bindViews, which looks up every field,
 * so the other methods only work after that lookup has run. hideOptionalContainers collapses the
 * fourth station slot and restyles the third, while setStationCodes writes codes into the
 * station-code banners in list order.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;

public class AlternateRouteViewHolder {

    /**
     * Set only by create and read by hideOptionalContainers to load a drawable; if it is null
     * there, the resulting exception is caught and ignored by that method.
     */
    public Context context;

    public TextView trainNameNumberView;
    public TextView stationName1View;
    public TextView stationLabel1View;

    public TextView stationName2View;
    public TextView stationLabel2View;

    public TextView stationName3View;
    public TextView stationLabel3View;
    public LinearLayout stationDetailContainer3;



    public LinearLayout stationDetailContainer4;
    public TextView stationName4View;
    public TextView stationLabel4View;
    public Space container4Spacer;
    public Space stationCodeBanner4Spacer;
    public TextView dateLabelView;
    public TextView newFareLabelView;
    public TextView oldFareLabelView;
    public TextView statusLabelView;
    public RelativeLayout stationCodeBanner1;
    public RelativeLayout stationCodeBanner2;
    public RelativeLayout stationCodeBanner3;
    public RelativeLayout stationCodeBanner4;
    /**
     * Root of the inflated card; this is the view a caller must add to its own layout, since
     * create does not attach it anywhere.
     */
    public View rootView;
    public Button bookButton;
    public Button trendsButton;

    /**
     * Inflates with a null parent and no attaching, so the XML root's layout params are not
     * applied until the caller adds rootView to a parent.
     */
    public static AlternateRouteViewHolder create(Context context){
        AlternateRouteViewHolder viewHolder = new AlternateRouteViewHolder();
        viewHolder.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alternate_route_track_station_layout, null, false);

        viewHolder.bindViews(view);

        return viewHolder;
    }

    /**
     * Each field is found by id under the given view; an id absent from that view leaves its field
     * null, and the later methods then throw when they touch it.
     */
    public final void bindViews(View view) {

        rootView = view;
        trainNameNumberView = view.findViewById(R.id.trainNameNumberTV);

        stationName1View = view.findViewById(R.id.stationName1AlternateRoute);
        stationLabel1View = view.findViewById(R.id.stationLabel1AlternateRoute);

        stationName2View = view.findViewById(R.id.stationName2AlternateRoute);
        stationLabel2View = view.findViewById(R.id.stationLabel2AlternateRoute);

        stationName3View = view.findViewById(R.id.stationName3AlternateRoute);
        stationLabel3View = view.findViewById(R.id.stationLabel3AlternateRoute);
        stationDetailContainer3 = view.findViewById(R.id.layoutStationDetailContainer3);

        stationName4View = view.findViewById(R.id.stationName4AlternateRoute);
        stationLabel4View = view.findViewById(R.id.stationLabel4AlternateRoute);
        stationDetailContainer4 = view.findViewById(R.id.layoutStationDetailContainer4);


        stationCodeBanner4Spacer = view.findViewById(R.id.layoutStationCodeBanner4Spacer);
        container4Spacer = view.findViewById(R.id.layoutStationDetailContainer4Spacer);
        dateLabelView = view.findViewById(R.id.dateLabelAlternateRoute);
        newFareLabelView = view.findViewById(R.id.newFareLabelAlternateRoute);
        oldFareLabelView = view.findViewById(R.id.oldFareLabelAlternateRoute);
        statusLabelView = view.findViewById(R.id.statusLabelAlternateRoute);

        stationCodeBanner1 = view.findViewById(R.id.layoutStationCodeBanner1);
        stationCodeBanner2 = view.findViewById(R.id.layoutStationCodeBanner2);
        stationCodeBanner3 = view.findViewById(R.id.layoutStationCodeBanner3);
        stationCodeBanner4 = view.findViewById(R.id.layoutStationCodeBanner4);

        bookButton = view.findViewById(R.id.bookButtonAlternateRoute);
        trendsButton = view.findViewById(R.id.trendsButtonAlternateRoute);

    }

    /**
     * Sets the fourth station's banner, detail box and both spacers to GONE so they take no space,
     * then gives the third detail box the red border drawable; any failure while loading that
     * drawable is swallowed and the box keeps its existing background.
     */
    public void hideOptionalContainers() {
        stationCodeBanner4.setVisibility(View.GONE);
        stationDetailContainer4.setVisibility(View.GONE);
        stationCodeBanner4Spacer.setVisibility(View.GONE);
        container4Spacer.setVisibility(View.GONE);

        try {
            stationDetailContainer3.setBackground(context.getResources().getDrawable(R.drawable.border_red_box));
        }catch (Exception ignored){

        }
    }

    /**
     * Indexes 0, 1 and 2 go to banners one to three, and every index from 3 up goes to banner four
     * with get(3); with five codes, banner four is written twice with the fourth code and the
     * fifth is not shown. An empty list changes nothing, and each banner must contain a TextView
     * with id stationCodeTVPlatformBackdrop.
     */
    public void setStationCodes(ArrayList<String> stationCodeList) {
        for(int i=0;i<stationCodeList.size();i++){
            if(i==0){
                TextView stationCodeBannerText = stationCodeBanner1.findViewById(R.id.stationCodeTVPlatformBackdrop);
                stationCodeBannerText.setText(stationCodeList.get(0));
            }else if(i==1){
                TextView stationCodeBannerText = stationCodeBanner2.findViewById(R.id.stationCodeTVPlatformBackdrop);
                stationCodeBannerText.setText(stationCodeList.get(1));
            }else if(i==2) {
                TextView stationCodeBannerText = stationCodeBanner3.findViewById(R.id.stationCodeTVPlatformBackdrop);
                stationCodeBannerText.setText(stationCodeList.get(2));
            }else{
                TextView stationCodeBannerText = stationCodeBanner4.findViewById(R.id.stationCodeTVPlatformBackdrop);
                stationCodeBannerText.setText(stationCodeList.get(3));
            }
        }
    }
}
