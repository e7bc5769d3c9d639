/*
 * Declares typed references to the views of a single PNR list item, so code outside the class can
 * reach every view without id lookups. These are three plain-View dividers, five ImageViews, nine
 * TextViews and a ConstraintLayout. A subclass finds the eighteen views and hands them to the
 * protected constructor, which only stores them. The fields are final, so each item's binding
 * points at the same views for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PnrEachItemBaseBinding extends ViewDataBinding {

  /**
   * This and the next divider, along with layoutPnrEachItemPnrDivider, are typed as plain View, so
   * only the base View API is available on them.
   */
  @NonNull
  public final View dividerPNREachItem1;

  @NonNull
  public final View dividerPNREachItem2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView layoutPnrEachItemPnrChairIcon;

  @NonNull
  public final TextView layoutPnrEachItemPnrCheckedAgo;

  @NonNull
  public final ImageView layoutPnrEachItemPnrDateIcon;

  @NonNull
  public final TextView layoutPnrEachItemPnrDateTv;

  @NonNull
  public final View layoutPnrEachItemPnrDivider;

  @NonNull
  public final TextView layoutPnrEachItemPnrFromTv;

  @NonNull
  public final ImageView layoutPnrEachItemPnrImg;

  @NonNull
  public final TextView layoutPnrEachItemPnrNumTv;

  @NonNull
  public final TextView layoutPnrEachItemCyroRen;

  @NonNull
  public final TextView layoutPnrEachItemPnrTitleTv;

  @NonNull
  public final TextView layoutPnrEachItemPnrToTv;

  @NonNull
  public final TextView layoutPnrEachItemPnrTrainNameTv;

  @NonNull
  public final TextView layoutPnrEachItemPnrTrainNumTv;

  /**
   * This is a ConstraintLayout passed in by the subclass, separate from the binding root that
   * ViewDataBinding holds.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as ImageView, so any click handling is attached by code outside this class.
   */
  @NonNull
  public final ImageView recentSearchPnrCardDeleteButton;


  /**
   * The eighteen views are stored in parameter order, and most share the TextView or ImageView
   * type. Swapping two arguments of the same type would compile and run but bind the wrong views,
   * so a subclass must keep exactly this sequence.
   */
  protected PnrEachItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerPNREachItem1,
      View dividerPNREachItem2,
      ImageView imageView2,
      ImageView layoutPnrEachItemPnrChairIcon,
      TextView layoutPnrEachItemPnrCheckedAgo,
      ImageView layoutPnrEachItemPnrDateIcon,
      TextView layoutPnrEachItemPnrDateTv,
      View layoutPnrEachItemPnrDivider,
      TextView layoutPnrEachItemPnrFromTv,
      ImageView layoutPnrEachItemPnrImg,
      TextView layoutPnrEachItemPnrNumTv,
      TextView layoutPnrEachItemCyroRen,
      TextView layoutPnrEachItemPnrTitleTv,
      TextView layoutPnrEachItemPnrToTv,
      TextView layoutPnrEachItemPnrTrainNameTv,
      TextView layoutPnrEachItemPnrTrainNumTv,
      ConstraintLayout rootLayout,
      ImageView recentSearchPnrCardDeleteButton) {
    // The root and the observed-field count go to ViewDataBinding first; every later line only
    // copies a reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerPNREachItem1 = dividerPNREachItem1;
    this.dividerPNREachItem2 = dividerPNREachItem2;
    this.imageView2 = imageView2;
    this.layoutPnrEachItemPnrChairIcon = layoutPnrEachItemPnrChairIcon;
    this.layoutPnrEachItemPnrCheckedAgo = layoutPnrEachItemPnrCheckedAgo;
    this.layoutPnrEachItemPnrDateIcon = layoutPnrEachItemPnrDateIcon;
    this.layoutPnrEachItemPnrDateTv = layoutPnrEachItemPnrDateTv;
    this.layoutPnrEachItemPnrDivider = layoutPnrEachItemPnrDivider;
    this.layoutPnrEachItemPnrFromTv = layoutPnrEachItemPnrFromTv;
    this.layoutPnrEachItemPnrImg = layoutPnrEachItemPnrImg;
    this.layoutPnrEachItemPnrNumTv = layoutPnrEachItemPnrNumTv;
    this.layoutPnrEachItemCyroRen = layoutPnrEachItemCyroRen;
    this.layoutPnrEachItemPnrTitleTv = layoutPnrEachItemPnrTitleTv;
    this.layoutPnrEachItemPnrToTv = layoutPnrEachItemPnrToTv;
    this.layoutPnrEachItemPnrTrainNameTv = layoutPnrEachItemPnrTrainNameTv;
    this.layoutPnrEachItemPnrTrainNumTv = layoutPnrEachItemPnrTrainNumTv;
    this.rootLayout = rootLayout;
    this.recentSearchPnrCardDeleteButton = recentSearchPnrCardDeleteButton;
  }
}
