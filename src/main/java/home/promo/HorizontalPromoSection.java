/*
 * Wraps a promo section view that holds a horizontal list. The constructor hides the section and
 * attaches a HorizontalPromoAdapter, and setPromos fills that adapter and reveals the section.
 */
package home.promo;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import org.json.JSONArray;

public class HorizontalPromoSection {
    public HorizontalPromoAdapter adapter;
    public View view;

    public HorizontalPromoSection(HorizontalPromoAdapter.PromoClickListener listener, View view) {
        this.view = view;
        RecyclerView list = view.findViewById(R.id.horizontalPromoList);
        // Hidden from the start, so an empty section never takes up space before data arrives.
        view.setVisibility(View.GONE);
        BranerenUtils.setNestedScrolling(false, list);
        list.setLayoutManager(new LinearLayoutManager(listener.getContext2(), LinearLayoutManager.HORIZONTAL, false));
        list.setItemAnimator(new DefaultItemAnimator());
        adapter = new HorizontalPromoAdapter(listener);
        list.setAdapter(adapter);
    }

    public void setPromos(JSONArray promos) {
        // A null or empty array changes nothing, so a section never given promos stays hidden, and
        // one already shown keeps its previous cards.
        if (promos != null && promos.length() > 0) {
            try {
                adapter.setPromos(promos);
                view.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }
    }
}
