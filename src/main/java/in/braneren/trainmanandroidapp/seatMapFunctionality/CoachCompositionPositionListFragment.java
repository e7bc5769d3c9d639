/*
 * Shows a list of coach labels for a train, highlights one selected coach and reports taps on rows
 * to the host. newInstance stores the list, context, selected index and boarding station directly
 * on the fragment. onViewCreated then wires up the list view, the click listener and the adapter,
 * which reads the same ArrayList the fragment holds. Because of that, refreshListWithArray changes
 * that list in place and only asks the adapter to redraw. The host must implement
 * OnFragmentInteractionListener or onAttach throws, and setSelectedCoach moves the highlight and
 * scrolls the row into view after a short delay.
 */
package in.braneren.trainmanandroidapp.seatMapFunctionality;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;

public class CoachCompositionPositionListFragment extends Fragment {

    /**
     * -1 means no coach is highlighted; the adapter compares each row position with this value,
     * and the first-layout listener scrolls only for values 0 or above.
     */
    public int selectedCoachIndex = -1;
    public ListView coachPositionListView;
    private Context parentContext;
    private ArrayList<String> coachListArray;
    private OnFragmentInteractionListener mListener;
    private CoachPositionListAdapter adapterList;
    public String boardingStationCode;

    /**
     * Callback for a tapped row; the index is the list position, which is also the index into the
     * coach list the adapter shows.
     */
    public interface OnFragmentInteractionListener {

        void onItemSelectedAtIndex(int index);
    }

    public CoachCompositionPositionListFragment() {
        // Required empty public constructor
    }

    private void initialSetup(View view) {
        coachPositionListView = view.findViewById(R.id.coachCompositionListView);
        // The tapped position is passed on unchanged, so it lines up with the index getView used
        // for that row.
        coachPositionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListener.onItemSelectedAtIndex(position);
            }
        });

        // getDataFromIntent only builds the adapter, so it must run after coachPositionListView is
        // assigned above.
        getDataFromIntent();
    }

    /**
     * The list is kept by reference, so refreshListWithArray later changes the caller's ArrayList
     * as well.
     */
    public static CoachCompositionPositionListFragment newInstance(
            ArrayList<String> listArray, Context context, int selectedCoachIndex, String boardingStationCode
    ) {
        CoachCompositionPositionListFragment coachCompositionPositionListFragment = new CoachCompositionPositionListFragment();
        coachCompositionPositionListFragment.coachListArray = listArray;
        coachCompositionPositionListFragment.parentContext = context;
        coachCompositionPositionListFragment.selectedCoachIndex = selectedCoachIndex;
        coachCompositionPositionListFragment.boardingStationCode = boardingStationCode;
        return coachCompositionPositionListFragment;
    }

    /**
     * Scrolls only when index falls outside the rows now on screen; getLastVisiblePosition gives
     * -1 when no rows are laid out, so nothing happens then. Example: rows 3 to 8 visible, index
     * 10 calls setSelection(10), index 5 leaves the list as is.
     */
    private void scrollToIndexIfNeeded(int index){
        int endLimit = coachPositionListView.getLastVisiblePosition();
        int startLimit = coachPositionListView.getFirstVisiblePosition();
        if(endLimit == -1){return;}
        if(index > endLimit || index < startLimit) {
            coachPositionListView.setSelection(index);
        }
    }

    private void setupAdapter() {

        adapterList = new CoachPositionListAdapter(coachListArray,parentContext);
        coachPositionListView.setAdapter(adapterList);
        // Visible positions are known only after the first layout pass, so the first scroll to the
        // selected coach waits for it; the listener removes itself so later layouts do not scroll
        // again.
        coachPositionListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                coachPositionListView.removeOnLayoutChangeListener(this);
                if(selectedCoachIndex >= 0) {
                    scrollToIndexIfNeeded(selectedCoachIndex);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only listener source; a context that does not implement the
        // interface stops the fragment from attaching.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coach_composition_position_list, container, false);
        // Covers a fragment built without newInstance, so the adapter gets an empty list instead
        // of null.
        if(coachListArray == null) {
            coachListArray = new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initialSetup(view);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, because the adapter holds
     * this same list object; when the views are not built yet the notify is skipped and the
     * adapter picks up the new contents when it is created.
     */
    public void refreshListWithArray(ArrayList<String> reorderedArray) {

        coachListArray.clear();
        coachListArray.addAll(reorderedArray);
        if(coachPositionListView != null && adapterList != null) {
            adapterList.notifyDataSetChanged();
        }
    }

    /**
     * The index is stored first so that getView highlights the right row on the redraw. The scroll
     * is posted 500 ms later so the list has applied the change before visible positions are read.
     * With no adapter yet, only the index is stored, and the layout listener in setupAdapter does
     * the scroll.
     */
    public void setSelectedCoach(int coachIndex) {
        this.selectedCoachIndex = coachIndex;
        if(adapterList != null) {
            adapterList.notifyDataSetChanged();


            /**
             * Adding a manual scroll event
             */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToIndexIfNeeded(coachIndex);
                }
            },500);
            }

        }


        private void getDataFromIntent(){
            setupAdapter();
        }

        /**
         * Non-static inner class, so getView reads the fragment's selectedCoachIndex directly
         * while sharing the fragment's list.
         */
        public class CoachPositionListAdapter extends BaseAdapter {

            private ArrayList<String> coachPositionArray;
            private Context parentContext;

            public CoachPositionListAdapter(ArrayList<String> coachPositionArray, Context context) {
                this.coachPositionArray = coachPositionArray;
                this.parentContext = context;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {


                // Rows are reused. A holder is made and stored as the tag only for freshly
                // inflated views, and the type and highlight are set again below on every bind so
                // a reused row does not keep an earlier row's state.
                if(convertView == null) {


                    LayoutInflater inflator = LayoutInflater.from(parentContext);
                    convertView = inflator.inflate(R.layout.seat_map_coach_row_layout,parent,false);
                    SeatMapCoachRowHolder seatMapCoachRowHolder = new SeatMapCoachRowHolder(parentContext,
                            convertView);
                    convertView.setTag(seatMapCoachRowHolder);
                }

                SeatMapCoachRowHolder seatMapCoachRowHolder = (SeatMapCoachRowHolder) convertView.getTag();

                // Skips binding the content when the row layout lacks either text view.
                if(seatMapCoachRowHolder.seatMapTitleTextView != null
                        && seatMapCoachRowHolder.seatMapIndexTextView != null) {
                    String className = coachPositionArray.get(position);
                    // Labels L and En, in any case, show as the engine block with no text; any
                    // other label shows itself and its zero-based position, e.g. row 2 labelled S1
                    // shows S1 and 2.
                    if(className.equalsIgnoreCase("L") || className.equalsIgnoreCase("En")) {
                        seatMapCoachRowHolder.setTypeEngine();
                    } else {
                        seatMapCoachRowHolder.setTypeNormal();
                        seatMapCoachRowHolder.seatMapTitleTextView.setText(className);
                        seatMapCoachRowHolder.seatMapIndexTextView.setText(""+position);
                    }
                }

                if(position == selectedCoachIndex) {
                    seatMapCoachRowHolder.setHighlighterColor();
                    seatMapCoachRowHolder.showHighlighterLine();
                } else {
                    seatMapCoachRowHolder.removeColor();
                    seatMapCoachRowHolder.hideHighlighterLine();
                }
                return convertView;
            }

            /**
             * A single row layout, so any recycled view fits any position.
             */
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public String getItem(int position) {
                return coachPositionArray.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0; the click listener uses the position, not the id.
                return 0;
            }

            @Override
            public int getCount() {
                return coachPositionArray.size();
            }
        }
    }
