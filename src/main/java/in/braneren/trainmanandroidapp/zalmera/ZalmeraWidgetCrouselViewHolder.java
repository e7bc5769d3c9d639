/*
 * Builds a horizontal carousel of games plus a view-all button, and turns taps into launches of
 * ZalmeraFullScreenWebActivity. The constructor inflates the layout and wires the button.
 * reloadWithItems then installs an adapter whose item callback, like the button, routes into
 * loadGame. loadGame puts either a game code or a view-all flag into the intent, starts the
 * activity and logs a matching analytics event.
 */
package in.braneren.trainmanandroidapp.zalmera;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.zalmera.adapter.ZalmeraWidgetCrouselAdapter;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.ArrayList;

public class ZalmeraWidgetCrouselViewHolder {

    public RecyclerView zalmeraFeatureCoverFlowViewPager;
    public TextView viewAllButtonZalmeraWidget;

    public View mainView;
    public Activity mContext;

    public ZalmeraWidgetCrouselViewHolder(Activity context){
        mContext = context;

        // Inflated with no parent, so the caller must add mainView to its own container for it to
        // show.
        mainView = LayoutInflater.from(mContext).inflate(R.layout.zalmera_widget_crousel_layout, null, false);
        zalmeraFeatureCoverFlowViewPager = (RecyclerView)mainView.findViewById(R.id.zalmeraFeatureCoverFlowViewPager);
        viewAllButtonZalmeraWidget = (TextView)mainView.findViewById(R.id.viewAllButtonZalmeraWidget);

        LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        zalmeraFeatureCoverFlowViewPager.setLayoutManager(llm);

        viewAllButtonZalmeraWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGame(null);
            }
        });
    }

    private void loadGame(GameInfoModel fullGameModel){
        // this gets called when the app user taps on a game or on view all
        Intent intent = new Intent(mContext, ZalmeraFullScreenWebActivity.class);
        // if the above argument is null it views all, if non-null play game
        if(fullGameModel == null || mContext == null){
            // The activity reads only the game id extra, so leaving that extra out is what makes
            // it open the all-games page; the activity does not read this flag.
            intent.putExtra(ZalmeraFullScreenWebActivity.ZALMERA_INTENT_KEY_VIEWALL, true);
        }else{
            intent.putExtra(ZalmeraFullScreenWebActivity.ZALMERA_INTENT_KEY_GAMEID, fullGameModel.code);
        }
        mContext.startActivity(intent);

        if(fullGameModel == null || mContext == null){
            // its a call to view all
            BranerenUtils.logFirebaseEvent("zalmera_viewall_tap", "", mContext);
        }else{
            // its launching a game
            BranerenUtils.logFirebaseEvent("zalmera_game_tap", "", mContext);
        }
    }

    public void reloadWithItems(ArrayList<GameInfoModel> itemsx){
        // Each call builds a new adapter that replaces the previous one, and the anonymous
        // subclass sends each selected game to loadGame.
        ZalmeraWidgetCrouselAdapter adapter = new ZalmeraWidgetCrouselAdapter(itemsx, mContext) {
            @Override
            public void didSelectItemWithGame(GameInfoModel fullGameModel) {
                loadGame(fullGameModel);
            }
        };

        zalmeraFeatureCoverFlowViewPager.setAdapter(adapter);
    }

}
