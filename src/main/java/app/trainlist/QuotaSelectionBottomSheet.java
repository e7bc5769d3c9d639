/*
 * Shows a bottom sheet where the user picks one quota from a two-column grid and reports the
 * chosen quota code to the host. The quota list and the preselected index travel as fragment
 * arguments, written by Factory.newInstance and read back in onCreate. onAttach requires the host
 * context to be a SelectionListener. Once the view exists, onViewCreated wires the grid and the
 * apply, close and reset controls; apply and reset both end in applySelection.
 */
package app.trainlist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.QuotaData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.trainlist2.QuotaSelectorAdapter;

public final class QuotaSelectionBottomSheet extends BottomSheetDialogFragment {
   public static final QuotaSelectionBottomSheet.Factory Factory = new QuotaSelectionBottomSheet.Factory();
   /**
    * Host context, set in onAttach; receives the selected quota code.
    */
   public QuotaSelectionBottomSheet.SelectionListener result;
   public QuotaSelectorAdapter adapter;
   public ArrayList<QuotaData> quotas;
   /**
    * Stays null when the fragment has no arguments, which leaves the grid without an adapter.
    */
   public Integer selectedIndex;
   public Map<Integer, View> viewCache;

   /**
    * Reset restores the adapter's default choice and then applies it at once, so resetting also
    * reports that quota and closes the sheet.
    */
   public static final void onResetClicked(QuotaSelectionBottomSheet fragment, View view) {
      QuotaSelectorAdapter adapter = fragment.adapter;
      if (adapter != null) {
         adapter.selectDefault();
      }
      fragment.applySelection();
   }

   /**
    * Uses the adapter's selected position as an index into quotas and reports that entry's code.
    * Without an adapter nothing happens; with one, the dialog is closed even when nothing was
    * reported because the list, the entry or its code is null or no listener is set.
    */
   public final void applySelection() {
      QuotaSelectorAdapter adapter = this.adapter;
      if (adapter != null) {
         int selectedPosition = adapter.getSelectedPosition();
         ArrayList<QuotaData> quotas = this.quotas;
         if (quotas != null) {
            QuotaData quotaData = quotas.get(selectedPosition);
            if (quotaData != null) {
               String quotaCode = quotaData.getQuotaCode();
               if (quotaCode != null) {
                  QuotaSelectionBottomSheet.SelectionListener result = this.result;
                  if (result != null) {
                     result.onQuotaSelected(quotaCode);
                  }
               }
            }
         }
         Dialog dialog = this.getDialog();
         if (dialog != null) {
            dialog.dismiss();
         }
      }
   }

   public final void setupRecycler() {
      RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.quotaRecyclerView);
      recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
      // The adapter is built only when both the index and the list are present; otherwise the grid
      // gets a null adapter and shows no items.
      QuotaSelectorAdapter quotaAdapter = null;
      Integer selectedIndex = this.selectedIndex;
      if (selectedIndex != null) {
         int index = selectedIndex.intValue();
         ArrayList<QuotaData> quotas = this.quotas;
         if (quotas != null) {
            Context context = this.requireContext();
            quotaAdapter = new QuotaSelectorAdapter(context, quotas, index);
         }
      }
      this.adapter = quotaAdapter;
      ((RecyclerView) this._$_findCachedViewById(R.id.quotaRecyclerView)).setAdapter(this.adapter);
   }

   /**
    * Called from onViewCreated because each lookup needs getView to return the inflated root.
    */
   public final void setupListeners() {
      this.setupRecycler();
      ((Button) this._$_findCachedViewById(R.id.select_quota_apply_btn)).setOnClickListener(view -> onApplyClicked(this, view));
      ((ImageView) this._$_findCachedViewById(R.id.closeIV)).setOnClickListener(view -> onCloseClicked(this, view));
      ((TextView) this._$_findCachedViewById(R.id.resetTV)).setOnClickListener(view -> onResetClicked(this, view));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Fails with ClassCastException when the host does not implement SelectionListener, so
      // result is set before any click can report a quota.
      if (!(context instanceof QuotaSelectionBottomSheet.SelectionListener)) {
         throw new ClassCastException(context + "must implement QuotaSelectionBottomSheet.Result");
      }
      this.result = (QuotaSelectionBottomSheet.SelectionListener) context;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle bundle = this.getArguments();
      if (bundle != null) {
         this.quotas = bundle.getParcelableArrayList("ARG_PARAM_QUOTA");
         // getInt yields 0 when the key is absent, so such a bundle preselects the first quota.
         this.selectedIndex = bundle.getInt("ARG_PARAM_SELECTED_INDEX");
      }

      // Style 0 is the normal dialog style; only the theme is customised.
      this.setStyle(0, R.style.CustomBottomSheetDialogTheme);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setupListeners();
   }

   public QuotaSelectionBottomSheet() {
      this.viewCache = new LinkedHashMap<>();
   }

   public static final void onApplyClicked(QuotaSelectionBottomSheet fragment, View view) {
      fragment.applySelection();
   }

   public static final void onCloseClicked(QuotaSelectionBottomSheet fragment, View view) {
      Dialog dialog = fragment.getDialog();
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   // Looks a view up once and keeps it for later calls
   public View _$_findCachedViewById(int viewId) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(viewId);
      // On a miss the view is searched under the root and cached only when found, so an unknown id
      // is searched again on every call and yields null.
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(viewId);
            if (view != null) {
               cache.put(viewId, view);
               return view;
            }
         }
         view = null;
      }
      return view;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment framework adds the returned view itself.
      return inflater.inflate(R.layout.select_quota_layout, parent, false);
   }

   public static final class Factory {
      public Factory() {
      }

      /**
       * Stores the list and index under the keys onCreate reads back, so the sheet can rebuild its
       * state from its arguments.
       */
      public final QuotaSelectionBottomSheet newInstance(ArrayList<QuotaData> quotas, int currentIndex) {
         QuotaSelectionBottomSheet sheet = new QuotaSelectionBottomSheet();
         Bundle args = new Bundle();
         args.putParcelableArrayList("ARG_PARAM_QUOTA", quotas);
         args.putInt("ARG_PARAM_SELECTED_INDEX", currentIndex);
         sheet.setArguments(args);
         return sheet;
      }
   }

   public interface SelectionListener {
      void onQuotaSelected(String quotaCode);
   }
}
