/*
 * Holds typed references to every view of an ads layout so callers can reach them directly; it
 * inflates nothing and binds no data itself. A concrete subclass maps the layout's views and
 * passes each one to the constructor in parameter order, and the constructor stores them in final
 * fields. Six of the fields are bindings for included layouts rather than plain views. For
 * example, headerSection carries its own rootLayout, titleText and divider one level down.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import in.braneren.trainmanandroidapp.custom_ui.TMBannerAdView;

public abstract class AdsLayoutBinding extends ViewDataBinding {
  /**
   * Ad slot backed by the Google Mobile Ads AdManagerAdView; the layout also holds a separate
   * bannerAdView of the app's own TMBannerAdView type.
   */
  @NonNull
  public final AdManagerAdView adManagerView;

  @NonNull
  public final TMBannerAdView bannerAdView;

  @NonNull
  public final SectionHeaderBinding headerSection;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final PnrSearchedTicketBinding contentSection;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final LinearLayout linearFooter;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BaseZalteBexFeatureBinding sectionTop;

  @NonNull
  public final SearchInputBinding sectionBottom;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PnrOfferBaseBinding sectionList;

  @NonNull
  public final LoadingCardBinding sectionCard;

  @NonNull
  public final AbstractZalteBexAppBarBinding sectionFooter;

  /**
   * Parameters arrive in a fixed order that must match the subclass's call. Swapping two views of
   * the same type, such as the two LinearLayouts or the two plain Views, would still compile but
   * store each view in the wrong field. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public AdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adManagerView, TMBannerAdView bannerAdView,
      SectionHeaderBinding headerSection, View headerDivider,
      PnrSearchedTicketBinding contentSection, View footerDivider,
      RelativeLayout relativeContainer, LinearLayout linearContainer, CardView cardContainer,
      ShimmerFrameLayout shimmerContainer, LinearLayout linearFooter,
      NestedScrollView scrollContainer, BaseZalteBexFeatureBinding sectionTop,
      SearchInputBinding sectionBottom, FrameLayout frameContainer,
      PnrOfferBaseBinding sectionList, LoadingCardBinding sectionCard,
      AbstractZalteBexAppBarBinding sectionFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adManagerView = adManagerView;
    this.bannerAdView = bannerAdView;
    this.headerSection = headerSection;
    this.headerDivider = headerDivider;
    this.contentSection = contentSection;
    this.footerDivider = footerDivider;
    this.relativeContainer = relativeContainer;
    this.linearContainer = linearContainer;
    this.cardContainer = cardContainer;
    this.shimmerContainer = shimmerContainer;
    this.linearFooter = linearFooter;
    this.scrollContainer = scrollContainer;
    this.sectionTop = sectionTop;
    this.sectionBottom = sectionBottom;
    this.frameContainer = frameContainer;
    this.sectionList = sectionList;
    this.sectionCard = sectionCard;
    this.sectionFooter = sectionFooter;
  }
}
