/*
 * Loads games through a fetcher, groups them by category and hands the result to a weakly held
 * view, so pending requests do not keep a discarded view alive. loadGames shows the loader; its
 * callback then either rebuilds categories and hides the loader, or only hides the loader on
 * error. Both branches skip all work if the view has been collected. buildCategories refills the
 * categories list in place, and the view reads it through getCategories after onCategoriesLoaded.
 * onCategoriesRefresh simply repeats loadGames.
 */
package app.games;

import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.models.ZalmeraCategory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.games2.ZalmeraAllGamesCallback;
import app.games2.ZalmeraCategoriesListener;
import app.games2.ZalmeraGamesFetcher;
import app.games2.ZalmeraViewCallbacks;

public class GamesPresenter implements ZalmeraCategoriesListener {
    /**
     * getCategories returns this same instance, so a rebuild clears and refills the list the view
     * already holds.
     */
    public ArrayList<ZalmeraCategory> categories = new ArrayList<>();
    /**
     * Public and non-final, so a different fetcher can be assigned before loadGames runs.
     */
    public ZalmeraGamesFetcher gamesFetcher = new GamesFetcher();
    public WeakReference<ZalmeraViewCallbacks> viewRef;

    public GamesPresenter(ZalmeraViewCallbacks zalmeraViewCallbacks) {
        this.viewRef = new WeakReference<>(zalmeraViewCallbacks);
    }

    public final void buildCategories(GameInfoModel.ZalmeraAllGamesApiResponse zalmeraAllGamesApiResponse) {
        // HashMap key order is unspecified, so category order in the list can differ between
        // loads.
        HashMap hashMap = groupByCategory(zalmeraAllGamesApiResponse.games);
        this.categories.clear();
        for (Object next : hashMap.keySet()) {
            ArrayList arrayList = (ArrayList) hashMap.get(next);
            this.categories.add(new ZalmeraCategory((String) next, arrayList));
        }
        // Relies on the caller having checked getView for null, as onGamesLoaded does.
        getView().onCategoriesLoaded();
    }

    public final void loadGames() {
        ZalmeraAllGamesCallback callback = new ZalmeraAllGamesCallback() {
            @Override
            public void onError(Exception exc) {
                if (GamesPresenter.this.getView() != null) {
                    GamesPresenter.this.getView().hideLoader();
                }
            }

            @Override
            public void onGamesLoaded(GameInfoModel.ZalmeraAllGamesApiResponse zalmeraAllGamesApiResponse) {
                if (GamesPresenter.this.getView() != null) {
                    GamesPresenter.this.buildCategories(zalmeraAllGamesApiResponse);
                    GamesPresenter.this.getView().hideLoader();
                }
            }
        };
        // This dereferences the view without a null check, so loadGames must run while the view
        // exists. showLoader comes before the fetch and hideLoader after either outcome.
        getView().showLoader();
        this.gamesFetcher.fetchAllGames(callback);
    }

    // Groups games by their first English category name.
    public final HashMap<String, ArrayList<GameInfoModel>> groupByCategory(ArrayList<GameInfoModel> arrayList) {
        HashMap<String, ArrayList<GameInfoModel>> hashMap = new HashMap<>();
        Iterator<GameInfoModel> it = arrayList.iterator();
        while (it.hasNext()) {
            GameInfoModel next = it.next();
            // Each game needs at least one English category, since get(0) throws on an empty list.
            // For example, A(Puzzle), B(Arcade), C(Puzzle) give Puzzle to [A, C] and Arcade to
            // [B], each group in input order.
            String str = next.categories.en.get(0);
            if (hashMap.containsKey(str)) {
                hashMap.get(str).add(next);
            } else {
                ArrayList<GameInfoModel> group = new ArrayList<>();
                group.add(next);
                hashMap.put(str, group);
            }
        }
        return hashMap;
    }

    @Override
    public ArrayList<ZalmeraCategory> getCategories() {
        return this.categories;
    }

    public ZalmeraViewCallbacks getView() {
        // Returns null once the view has been garbage-collected.
        return this.viewRef.get();
    }

    @Override
    public void onCategoriesRefresh() {
        // Earlier fetches are not cancelled, so each outstanding one still delivers its own
        // callback.
        loadGames();
    }
}
