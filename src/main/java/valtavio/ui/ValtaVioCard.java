/*
 * Shows a horizontal row of sponsored icon ads on a journey card. It keeps the current ads so that
 * reported positions can be mapped back to models. As the adapter's listener, it receives clicks,
 * logs them and hands them on. Impressions are measured on the RecyclerView and logged per ad.
 */
package valtavio.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PrisaNoIconAdBinding;
import app.galbevia.ValtaVioAdapter;
import app.valtavio.ValtaVioKt;
import app.valtavio.ValtaVioListener;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The sponsored icon ads row of a journey card. Clicks and views are logged as
 * "<event>_<source>_<ad id>", for example "spr_i_vw_jc_7".
 */
public final class ValtaVioCard implements ValtaVioListener {
    public final Activity activity;
    public final PrisaNoIconAdBinding binding;
    public final String source;
    public final ValtaVioAdapter adapter;
    /**
     * Replaced, never changed in place; trackImpressions uses it to turn a position back into an
     * ad.
     */
    public List<ValtaVioModel> ads = new ArrayList<>();

    public ValtaVioCard(Activity activity, PrisaNoIconAdBinding binding, String source, String language) {
        this.activity = activity;
        this.binding = binding;
        this.source = source;
        // The card is the adapter's listener, so a tap on an ad arrives in onAdClick.
        this.adapter = new ValtaVioAdapter(0, this);
        // The ads show in the card's language, not the one the adapter read when it was built.
        this.adapter.language = language;
        binding.sponsoredIconAdRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.sponsoredIconAdRecyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list hides the row.
     */
    public final void setAds(List<ValtaVioModel> ads) {
        if (ads == null || ads.isEmpty()) {
            // Cleared as well, so an impression check after hiding finds no ads to log.
            this.ads = new ArrayList<>();
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // The card keeps its own copy, so a later change to the caller's list cannot shift the
        // positions used for logging.
        this.ads = new ArrayList<>(ads);
        binding.getRoot().setVisibility(View.VISIBLE);
        // The differ gets a separate new list. AsyncListDiffer ignores a resubmitted instance that
        // is the same as the current list.
        adapter.differ.submitList(new ArrayList<>(ads));
    }

    // Logs a view for each ad that is at least half on screen.
    public final void trackImpressions() {
        ValtaVioKt.trackVisibleAdClicks(binding.sponsoredIconAdRecyclerView, 51, 100, 51, 100, position -> {
            // Skips positions that the current ads list does not have, such as after the list has
            // shrunk.
            if (position >= 0 && position < ads.size()) {
                trackEvent("spr_i_vw", ads.get(position));
            }
            // The callback is a Kotlin function returning Unit, so Java has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAdClick(ValtaVioModel adModel) {
        trackEvent("spr_i_click", adModel);
        // Without an activity the click is still logged, but it is not handled.
        if (activity != null) {
            ValtaVioKt.handleAdClick(adModel, activity);
        }
    }

    public final void trackEvent(String event, ValtaVioModel model) {
        if (model != null) {
            // Java string joining writes a null source as "null" in the event name.
            BranerenUtils.logEventWithContext(event + "_" + source + "_" + model.getId(), activity);
        }
    }
}
