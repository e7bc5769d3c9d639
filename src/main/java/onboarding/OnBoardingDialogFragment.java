/*
 * Shows an onboarding dialog whose title, button texts, image and deep link come from content
 * fetched from the injected OnboardingRepository. Dagger fills the repository and injector in
 * onAttach, onCreateView inflates the binding and fetches the content, and onViewCreated copies
 * the texts into the views, wires the buttons and starts the image load. The views are reached
 * through Kotlin lazies whose initializers read the binding through the static getBinding
 * accessor, so each view is looked up once, on first use. The action button opens the deep link,
 * if any, and closes the dialog; the cancel text only closes it.
 */
package onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import app.databinding.FragmentOnBoardingDialogBinding;

import app.model.DeepLinkRouter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.onboarding.models.OnBoardingDialogContent;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import app.onboarding.OnboardingRepository;

import dagger.android.HasAndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class OnBoardingDialogFragment extends DialogFragment
        implements HasAndroidInjector {
    /**
     * Injected before super.onAttach; onCreateView calls it without a null check.
     */
    @Inject
    public OnboardingRepository onBoardingGeneralUtils;
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Set in onCreateView; the lazy view lookups return null while it is unset.
     */
    public FragmentOnBoardingDialogBinding binding;
    /**
     * Fetched once per view creation and may be null; each reader tolerates that, and loadImage
     * relies on its URL check to rule null out.
     */
    public OnBoardingDialogContent content;
    // Views are resolved lazily from the binding.
    public final Lazy actionButton$delegate = LazyKt.lazy(new ActionButtonLambda());
    /**
     * Kotlin's lazy runs its initializer once on the first getValue and caches the result even
     * when it is null, so touching a view before onCreateView sets the binding would keep null for
     * as long as this fragment instance lives.
     */
    public final Lazy cancelButton$delegate = LazyKt.lazy(new CancelButtonLambda());
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public final Lazy titleView$delegate = LazyKt.lazy(new TitleViewLambda());
    public final Lazy imageView$delegate = LazyKt.lazy(new ImageViewLambda());

    public OnBoardingDialogFragment() {
        super();
    }

    public static final void onActionButtonClick(OnBoardingDialogFragment this$0, View view) {
        this$0.openDeepLink();
    }

    /**
     * getDialog is re-read and null-checked before dismiss and before cancel, so either call is
     * skipped when there is no dialog.
     */
    public static final void onCancelClick(OnBoardingDialogFragment this$0, View view) {
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog dialog2 = this$0.getDialog();
        if (dialog2 != null) {
            dialog2.cancel();
        }
    }

    /**
     * Runs only when the content's deep link passes BranerenUtils.hasValue and a context is
     * attached. The router builds the intent first, then the dialog is dismissed, and the activity
     * starts only if an intent came back. With a null intent the dialog still closes and nothing
     * opens.
     */
    public final void openDeepLink() {
        OnBoardingDialogContent onBoardingDialogContent = this.content;
        Intent intent = null;
        if (BranerenUtils.hasValue(onBoardingDialogContent != null ? onBoardingDialogContent.getDeepLink() : null) && getContext() != null) {
            OnBoardingDialogContent onBoardingDialogContent2 = this.content;
            intent = DeepLinkRouter.buildIntentForUrl(onBoardingDialogContent2 != null ? onBoardingDialogContent2.getDeepLink() : null, getContext());
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            if (intent != null) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Calling the getters here forces the lazies, which works because onViewCreated runs after the
     * binding is set; a missing view just gets no listener.
     */
    public final void setClickListeners() {
        Button actionButton = getActionButton();
        if (actionButton != null) {
            actionButton.setOnClickListener(view -> onActionButtonClick(this, view));
        }
        TextView cancelButton = getCancelButton();
        if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> onCancelClick(this, view));
        }
    }

    /**
     * Lets the lazy initializer classes read this fragment's binding at the moment they first run,
     * not when they are constructed.
     */
    public static final FragmentOnBoardingDialogBinding getBinding(OnBoardingDialogFragment fragment) {
        return fragment.binding;
    }

    /**
     * The cast also succeeds for null, so this returns null when the binding was missing at first
     * access.
     */
    public final AppCompatButton getActionButton() {
        return (AppCompatButton) this.actionButton$delegate.getValue();
    }

    public final TextView getCancelButton() {
        return (TextView) this.cancelButton$delegate.getValue();
    }

    public final DispatchingAndroidInjector<Object> getAndroidInjector() {
        return this.androidInjector;
    }

    public final ImageView getImageView() {
        return (ImageView) this.imageView$delegate.getValue();
    }

    public final OnboardingRepository getOnBoardingGeneralUtils() {
        return this.onBoardingGeneralUtils;
    }

    public final TextView getTitleView() {
        return (TextView) this.titleView$delegate.getValue();
    }

    /**
     * A null or empty URL skips loading and leaves the image view as inflated. A non-empty URL can
     * only come from non-null content, so checkNotNull here cannot throw; Picasso then fetches the
     * image asynchronously into the view.
     */
    public final void loadImage() {
        OnBoardingDialogContent onBoardingDialogContent = this.content;
        CharSequence imageUrl = onBoardingDialogContent != null ? onBoardingDialogContent.getImageUrl() : null;
        if (!(imageUrl == null || imageUrl.length() == 0)) {
            Picasso instance = Picasso.get();
            OnBoardingDialogContent onBoardingDialogContent2 = this.content;
            Intrinsics.checkNotNull(onBoardingDialogContent2);
            instance.load(onBoardingDialogContent2.getImageUrl()).into(getImageView());
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection must precede super.onAttach so the repository exists before onCreateView uses
        // it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle affects the dialog only when called before it is created, which happens after
        // onCreate.
        setStyle(1, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOnBoardingDialogBinding fragmentOnBoardingDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.onboarding_dialog, container, false);
        this.binding = fragmentOnBoardingDialogBinding;
        // Content is fetched before any view is filled, so onViewCreated sees it; a null result
        // leaves every text null.
        this.content = getOnBoardingGeneralUtils().fetchOnboardingContent();
        if (fragmentOnBoardingDialogBinding != null) {
            return fragmentOnBoardingDialogBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView titleView = getTitleView();
        if (titleView != null) {
            OnBoardingDialogContent onBoardingDialogContent = this.content;
            // TextView shows null text as empty, so missing content leaves the title blank.
            titleView.setText(onBoardingDialogContent != null ? onBoardingDialogContent.getTitle() : null);
        }
        AppCompatButton actionButton = getActionButton();
        if (actionButton != null) {
            OnBoardingDialogContent onBoardingDialogContent2 = this.content;
            actionButton.setText(onBoardingDialogContent2 != null ? onBoardingDialogContent2.getActionButtonText() : null);
        }
        TextView cancelButton = getCancelButton();
        if (cancelButton != null) {
            OnBoardingDialogContent onBoardingDialogContent3 = this.content;
            cancelButton.setText(onBoardingDialogContent3 != null ? onBoardingDialogContent3.getCancelButtonText() : null);
        }
        setClickListeners();
        loadImage();
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return getAndroidInjector();
    }

    /**
     * Initializer for actionButton$delegate: returns the binding's action button, or null when the
     * binding is not yet set at first access.
     */
    public final class ActionButtonLambda extends c_2<AppCompatButton> implements Function0<AppCompatButton> {
        public ActionButtonLambda() {
            super(0);
        }

        @Override
        public final AppCompatButton invoke() {
            FragmentOnBoardingDialogBinding fragmentOnBoardingDialogBinding = OnBoardingDialogFragment.getBinding(OnBoardingDialogFragment.this);
            if (fragmentOnBoardingDialogBinding != null) {
                return fragmentOnBoardingDialogBinding.actionButton;
            }
            return null;
        }
    }


    /**
     * Same pattern for the title text view.
     */
    public final class TitleViewLambda extends  c_2<TextView> implements Function0<TextView>
    {
        public TitleViewLambda() {
            super(0);
        }


        @Override
        public final TextView invoke() {
            FragmentOnBoardingDialogBinding fragmentOnBoardingDialogBinding = OnBoardingDialogFragment.getBinding(OnBoardingDialogFragment.this);
            if (fragmentOnBoardingDialogBinding != null) {
                return fragmentOnBoardingDialogBinding.titleText;
            }
            return null;
        }
    }

    /**
     * Same pattern for the image view that loadImage targets.
     */
    public final class ImageViewLambda extends  c_2<ImageView> implements Function0<ImageView>
    {
        public ImageViewLambda() {
            super(0);
        }


        @Override
        public final ImageView invoke() {
            FragmentOnBoardingDialogBinding fragmentOnBoardingDialogBinding = OnBoardingDialogFragment.getBinding(OnBoardingDialogFragment.this);
            if (fragmentOnBoardingDialogBinding != null) {
                return fragmentOnBoardingDialogBinding.imageView;
            }
            return null;
        }
    }

    /**
     * Same pattern for the cancel text, which getCancelButton casts to TextView.
     */
    public final class CancelButtonLambda extends  c_2<TextView> implements Function0<TextView>
    {
        public CancelButtonLambda() {
            super(0);
        }


        @Override
        public final TextView invoke() {
            FragmentOnBoardingDialogBinding fragmentOnBoardingDialogBinding = OnBoardingDialogFragment.getBinding(OnBoardingDialogFragment.this);
            if (fragmentOnBoardingDialogBinding != null) {
                return fragmentOnBoardingDialogBinding.cancelButton;
            }
            return null;
        }
    }
}
