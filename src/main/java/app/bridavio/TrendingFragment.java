/*
 * Displays trends for a PNR using a view model shared at activity level and built by a
 * Dagger-injected factory. onCreate injects the factory and onCreateView inflates the binding.
 * onViewCreated then wires the list and registers two LiveData observers on the view lifecycle.
 * The first observer asks the view model to load trends when PNR details arrive and none have been
 * shown yet; the second hides the progress bar and either fills the adapter or shows the empty
 * text. The hasData flag is the state the two observers share.
 */
package app.bridavio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pnr.adapter.TrendingAdapter;
import app.databinding.TrainTrendsFragmentBinding;
import app.pnr.viewmodel.BridaVioViewModel;

import in.braneren.trainmanandroidapp.CL_Trend;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows train trends for the PNR held in the activity's BridaVioViewModel. Trends are requested
 * once PNR details arrive and are listed, with a text view shown when there are none.
 */
public final class TrendingFragment extends Fragment {

  /**
   * Becomes true in the trends observer once a non-empty list arrives; while it is false, each
   * non-null PNR emission calls loadTrends again.
   */
  public boolean hasData = false;

  /**
   * Assigned in onCreateView; each reader throws UninitializedPropertyAccessException through
   * Intrinsics if it is still null.
   */
  public TrainTrendsFragmentBinding binding;

  public TrendingAdapter adapter;

  public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

  /**
   * Scoped to the activity, so fragments of that activity using this factory share one
   * BridaVioViewModel. First access needs viewModelFactory to be injected and throws before
   * onCreate.
   */
  public final Lazy viewModel$delegate =
      LazyKt.lazy(
          (Function0<BridaVioViewModel>)
              new Function0<BridaVioViewModel>() {
                @Override
                public BridaVioViewModel invoke() {
                  // requireActivity throws when the fragment is not attached, so the first
                  // getViewModel call has to come after attach.
                  FragmentActivity it = TrendingFragment.this.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(it, "requireActivity()");
                  ViewModelProvider.Factory viewModelFactory =
                      TrendingFragment.this.getViewModelFactory();
                  ViewModelProvider vmProvider = new ViewModelProvider(it, viewModelFactory);
                  Class<BridaVioViewModel> vmClass = BridaVioViewModel.class;
                  // The provider returns the instance already held in the activity's store for
                  // this class, and uses the factory only when none exists yet.
                  return vmProvider.get(vmClass);
                }
              });

  public final BridaVioViewModel getViewModel() {
    return (BridaVioViewModel) this.viewModel$delegate.getValue();
  }

  @Inject public ViewModelProvider.Factory viewModelFactory;

  @Override
  // from: androidx.fragment.app.Fragment
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so viewModelFactory is set before any later lifecycle
    // step reads it through the lazy view model.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  /**
   * Returns the injected factory, or throws an exception naming viewModelFactory when injection
   * has not run; the return null after the throw is never reached.
   */
  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
    if (factory != null) {
      return factory;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    return null;
  }

  @Override
  // from: androidx.fragment.app.Fragment
  public void onStart() {
    super.onStart();
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflates with the fragment's own inflater and no parent, so the root comes back unattached
    // and the fragment manager adds it to the container.
    TrainTrendsFragmentBinding inflatedBinding = TrainTrendsFragmentBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
    this.binding = inflatedBinding;
    TrainTrendsFragmentBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("trendingFragmentBinding");
      currentBinding = null;
    }
    return currentBinding.getRoot();
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // setupRecycler runs first because it assigns emptyView, progressBar and adapter, which the
    // trends observer uses; until then those helpers quietly do nothing.
    setupRecycler();
    observeData();
  }

  public final void setupRecycler() {
    TrainTrendsFragmentBinding trainTrendsFragmentBinding = this.binding;
    TrainTrendsFragmentBinding trainTrendsFragmentBinding2 = null;
    if (trainTrendsFragmentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("trendingFragmentBinding");
      trainTrendsFragmentBinding = null;
    }
    // The title text doubles as the empty-state view, shown when trends are null or empty.
    this.emptyView = trainTrendsFragmentBinding.titleText;


    TrainTrendsFragmentBinding trainTrendsFragmentBinding3 = this.binding;
    if (trainTrendsFragmentBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("trendingFragmentBinding");
      trainTrendsFragmentBinding3 = null;
    }
    this.progressBar = trainTrendsFragmentBinding3.progressBar;

    Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    // A new adapter is built on each onViewCreated. When the view is recreated, LiveData
    // redelivers its latest trends value to the new observer, which refills the adapter even
    // though hasData stays true and loadTrends is not called again.
    this.adapter = new TrendingAdapter(requireContext);
    TrainTrendsFragmentBinding trainTrendsFragmentBinding4 = this.binding;
    if (trainTrendsFragmentBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("trendingFragmentBinding");
    } else {
      trainTrendsFragmentBinding2 = trainTrendsFragmentBinding4;
    }
    RecyclerView recyclerView = trainTrendsFragmentBinding2.recyclerView;
    if (this.adapter != null && recyclerView.getContext() != null) {
      Context context = recyclerView.getContext();
      // A LinearLayoutManager built from a context alone stacks items in a vertical list.
      recyclerView.setLayoutManager(
          new LinearLayoutManager(context)
      );
      recyclerView.setAdapter(this.adapter);
    }
  }


  public final void observeData() {
    BridaVioViewModel pnrViewModel = getViewModel();
    if (pnrViewModel != null) {
      LiveData pnrData = pnrViewModel.getPnrDetailedData();
      if (pnrData != null) {
        LiveData $this$observe$iv = pnrData;
        // Both observers are bound to the view lifecycle owner, so they are removed when the view
        // is destroyed, and a fresh pair is registered in the next onViewCreated.
        LifecycleOwner owner$iv = getViewLifecycleOwner();
        final class PnrDetailedObserver extends Lambda implements Function1 {

          PnrDetailedObserver() {
            super(1);
          }

          public final void handlePnrDetailed(CL_PNRDetailed data) {
            // Example: the first PNR emission with hasData false calls loadTrends. A later PNR
            // refresh, arriving after a 3-item trends list was shown, does nothing.
            if (data != null && !getHasData(TrendingFragment.this)) {
              BridaVioViewModel vm = viewModelOf(TrendingFragment.this);
              if (vm != null) {
                vm.loadTrends();
              }
            }
          }

          @Override
          public Object invoke(Object p1) {
            handlePnrDetailed((CL_PNRDetailed) p1);
            return Unit.INSTANCE;
          }
        }

        Function1 function1 = new PnrDetailedObserver();
        $this$observe$iv.observe(owner$iv, o -> TrendingFragment.observeDetailed(function1, o));
      }
    }

    BridaVioViewModel trendViewModel = getViewModel();
    if (trendViewModel != null) {
      LiveData trendsData = trendViewModel.getTrends();
      if (trendsData != null) {
        LiveData $this$observe$iv2 = trendsData;
        LifecycleOwner owner$iv2 = getViewLifecycleOwner();
        final class TrendsObserver extends Lambda implements Function1 {
          TrendsObserver() {
            super(1);
          }

          @Override
          public Object invoke(Object p1) {
            // Casting to ArrayList selects the typed overload below; a value of any other type
            // would throw ClassCastException here.
            invoke((ArrayList) p1);
            return Unit.INSTANCE;
          }

          public final void invoke(ArrayList<CL_Trend> trendsResponse) {
            // The progress bar is hidden on every emission, whether the list is null, empty or
            // filled.
            setLoading(false);

            if (trendsResponse != null) {

              // Example: a list of 3 trends hides the empty view, sets hasData and hands all 3 to
              // the adapter. An empty or null list shows the empty text and leaves hasData and the
              // adapter's current items unchanged.
              if (!trendsResponse.isEmpty()) {
                hideEmptyView();
                hasData = true;
                if (adapter != null) {
                  adapter.setItems(trendsResponse);
                }
              } else {
                showEmptyView();
              }

            } else {
             showEmptyView();
            }
          }
        }

        Function1 function2 = new TrendsObserver();
        $this$observe$iv2.observe(owner$iv2, o -> TrendingFragment.observeTrends(function2, o));
      }
    }
  }

  // ===== Small helpers =====
  public final void setLoading(boolean show) {
    // Both branches check progressBar for null, so calls made before setupRecycler have no effect.
    if (show) {
      if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    } else {
      if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
  }

  public final void hideEmptyView() {
    if (emptyView != null) emptyView.setVisibility(View.GONE);
  }

  public final void showEmptyView() {
    if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
  }

  // ===== Observer callbacks =====
  private static void observeDetailed(Function1 owner, Object value) {
    // Static bridge used by the Observer lambda: it checks the function is non-null, invokes it
    // with the emitted value and drops the Unit result.
    Intrinsics.checkNotNullParameter(owner, "$tmp0");
    owner.invoke(value);
  }

  private static void observeTrends(Function1 owner, Object value) {
    Intrinsics.checkNotNullParameter(owner, "$tmp0");
    owner.invoke(value);
  }

  // ===== Accessors used by the observers =====
  private static BridaVioViewModel viewModelOf(TrendingFragment owner) {
    return owner.getViewModel();
  }

  /**
   * Lets the local observer classes read hasData through the outer fragment instance.
   */
  private static boolean getHasData(TrendingFragment owner) {
    return owner.hasData;
  }

  /**
   * Both are taken from the binding in setupRecycler and stay null until it runs.
   */
  public TextView emptyView;
  public ProgressBar progressBar;
}
