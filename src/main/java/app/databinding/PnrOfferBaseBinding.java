/*
 * Holds final references to the views of an offer block: an ad card, a divider, the root and image
 * container layouts, the offer image and a shimmer container. A subclass passes the views in the
 * constructor's parameter order. The base forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class PnrOfferBaseBinding extends ViewDataBinding {
  public final CardView nativeAdCard;

  public final View divider;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout offerImageContainer;

  public final ImageView offerImage;

  public final ShimmerFrameLayout shimmerContainer;

  public PnrOfferBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView nativeAdCard, View divider, ConstraintLayout rootLayout,
      ConstraintLayout offerImageContainer, ImageView offerImage, ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdCard = nativeAdCard;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.offerImageContainer = offerImageContainer;
    this.offerImage = offerImage;
    this.shimmerContainer = shimmerContainer;
  }
}
