/*
 * Builds the ViewDataBinding subclass that matches a layout key and its tagged root view, for
 * androidx data binding. A static table, filled once at class initialization, turns each of 100
 * incoming layout ids into an internal number from 1 to 100. Both getDataBinder overloads return
 * null for ids the table lacks. The single-view path sends numbers 1–50 and 51–100 to two switch
 * methods, which check the root's literal "layout/<name>_0" tag, then construct the binding or
 * throw on a mismatch. The View[] overload covers seven layouts, getLayoutId turns a tag back into
 * an id through the same table, and collectDependencies names two further mappers.
 */
package in.braneren.trainmanandroidapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.ActivityTeldeZaMainV2Binding;
import app.databinding.OnBoardingBinding;
import app.databinding.BookingStatusBinding;
import app.databinding.HomePageBinding;
import app.databinding.PnrCardBinding;
import app.databinding.BridaVioBinding;
import databinding.PnrSearchAdditionalInfoHolderBinding;
import databinding.SponsoredAdLayoutBinding;
import app.databinding.TaOvalConnectBinding;
import databinding.UniversalNewAppbarBackiconBinding;
import databinding.ActivityTrainFilterBinding;
import app.databinding.ZalteBexActivityBinding;
import databinding.FragmentOnBoardingHelpSupportDailogBinding;
import databinding.JourneyCardV3TrainDetailsBeforeJourneyLayoutBinding;
import app.databinding.LayoutPnrNoInfoBinding;
import app.databinding.ZalteBexAppBarBinding;
import app.databinding.ValtaVioViewBinding;
import app.databinding.TaProgressInfoContainerBinding;
import app.databinding.UserDetailsFragmentBinding;
import app.databinding.ActivityTrainListIrctcV2Binding;
import app.databinding.ActivityBriteNorBindingImpl;
import app.databinding.FragmentOnBoardingParentBinding;
import app.databinding.PrisaNoV3Binding;
import app.databinding.PnrQueryBottomSheetBinding;
import app.databinding.ZalteBexFeatureBinding;
import app.databinding.SingleImageBinding;
import app.databinding.TaFullTrackFooterBinding;
import app.databinding.BridaVioBinding2;
import app.databinding.FragmentTrainBridaVioV2BindingImpl;
import databinding.JourneyCardV3TrainDetailsLayoutBinding;
import databinding.LayoutPnrReturnTicketBinding;
import databinding.PnrSearchMainSearchHolderBinding;
import databinding.SponsoredBannerAdItemBinding;
import databinding.TaTrackBtnComponentBinding;
import databinding.AvlCardLayoutBinding;
import app.databinding.TaFullTrackBinding;
import app.databinding.TrainTrendsBinding;
import app.databinding.PnrEachItemBinding;
import app.databinding.PnrItemInfoHolderBinding;
import app.databinding.ZalteBexOfferBinding;
import app.databinding.SponsoredAdsBinding;
import app.databinding.TaTrackDeepLinkBinding;
import app.databinding.PromoCardBinding;
import app.databinding.FragmentUserReviewBottomSheetBinding;
import app.databinding.LayoutFaqBinding;
import app.databinding.LayoutRefundBreakupBinding;
import app.databinding.PnrSearchedTicketViewBinding;
import app.databinding.SublayoutBridaVioImportantNoteHeaderBinding;
import app.databinding.TaTrackMainTitleHolderBinding;
import app.databinding.ShareBarBinding;
import app.databinding.PrisaNoMoreOptionItemLayoutBinding;
import app.databinding.LayoutFcsDordaTixInfoBannerBinding;
import app.databinding.NeedHelpLayoutBinding;
import app.databinding.PnrTrainTrendsItemLayoutBinding;
import app.databinding.Ta3xRefundFormParentContainerBinding;
import app.databinding.TaTrackShowDetailHolderBinding;
import app.databinding.ContinueUrBookingItemHolderBinding;
import app.databinding.PrisaNoV3BannerAdBinding;
import app.databinding.LayoutPnrCancelTicketBinding;
import app.databinding.NoTrainFoundTrainListLayoutBinding;
import app.databinding.RefundStatusBottomSheetBindingImpl;
import app.databinding.TaFillFormParentContainerBinding;
import app.databinding.TaTrackSubHeadItemBinding;
import app.databinding.ContinueUrBookingParentContainerBinding;
import app.databinding.PrisaNoV3IconAdLayoutBinding;
import app.databinding.TrainNoteLayoutBinding;
import app.databinding.OnBoardingDialogBinding;
import databinding.SeatAvlCnfDialogBinding;
import app.databinding.TaBookedBannerBinding;
import app.databinding.TaCompTrackStatusBinding;
import app.databinding.DepartedTrainsBinding;
import app.databinding.PrisaNoBindingImpl;
import app.databinding.TrendsBindingImpl;
import app.databinding.OtpVerificationBindingImpl;
import app.databinding.PhoneLoginBindingImpl;
import app.databinding.FlightTicketBindingImpl;
import app.databinding.TrainCardBindingImpl;
import app.databinding.PaymentDetailsBinding;
import app.databinding.LoadingBinding;
import app.databinding.TrainProgressBinding;
import databinding.LayoutPnrDetailTrainInfoV2Binding;
import app.databinding.RatingCardViewBinding;
import app.databinding.TrustedBannerBinding;
import app.databinding.TaListingBannerBinding;
import app.databinding.FareBreakupBinding;
import app.databinding.TicketFareBinding;
import app.databinding.TrainRunningStatusBinding;
import app.databinding.ShareTrainBinding;
import app.databinding.TaStatusBinding;
import app.databinding.SpeedCheckBinding;
import app.databinding.TaListingSheetBinding2;
import databinding.TrainListAppBarLayoutBinding;
import app.databinding.ComposeBinding;
import app.databinding.PrisaNoBindingImpl2;
import app.databinding.TicketCateringBindingImpl;
import app.databinding.PnrBottomSheetBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.TaOvalBindingImpl;
import app.databinding.TrainListingOfferBinding;
import app.databinding.TrainDetailsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables, so any number of instances behave
 * alike. The JVM finishes class initialization, and with it the static block that fills the table,
 * before any member is used, so callers need no set-up step.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and both
   * getDataBinder overloads and getLayoutId read 0 as "not a layout of this mapper". The numbers
   * are also dense and in order, because the dispatch index (n - 1) / 50 in the single-view
   * getDataBinder expects 1–50 to be handled wholly by createBindingPartOne and 51–100 wholly by
   * createBindingPartTwo.
   */
  private static final int LAYOUT_ACTIVITYHOMELANDINGMAINV2 = 1;

  private static final int LAYOUT_ACTIVITYIRCTCBOOKINGPENDINGV2 = 2;

  private static final int LAYOUT_ACTIVITYLINKIRCTC = 3;

  private static final int LAYOUT_ACTIVITYONBOARDING = 4;

  /**
   * Number 5 is keyed by activity_zaltebex, not by a layout named after this constant. It is one
   * of the seven numbers that also have a case in the View[] getDataBinder, and its binding is
   * built from an array in both paths.
   */
  private static final int LAYOUT_ACTIVITYPNRSEARCH = 5;

  /**
   * From 6 through 37 every number is bound through the single-view path alone; the View[]
   * overload returns null for them even when the id is in the table.
   */
  private static final int LAYOUT_ACTIVITYSUBMITREFUNDDETAILS = 6;

  private static final int LAYOUT_ACTIVITYTATRACKSTATUS = 7;

  private static final int LAYOUT_ACTIVITYTRAINFILTER = 8;

  private static final int LAYOUT_ACTIVITYTRAINLISTIRCTCV2 = 9;

  private static final int LAYOUT_ACTIVITYTRAINPNRDETAILV2 = 10;

  private static final int LAYOUT_AVLCARDLAYOUT = 11;

  private static final int LAYOUT_BOTTOMBARUSERRATINGLAYOUT = 12;

  private static final int LAYOUT_BOTTOMNAVIGATIONTRAINLISTLAYOUT = 13;

  private static final int LAYOUT_CONTINUEURBOOKINGITEMHOLDER = 14;

  private static final int LAYOUT_CONTINUEURBOOKINGPARENTCONTAINER = 15;

  private static final int LAYOUT_DEPARTEDTRAINSLABELLAYOUT = 16;

  private static final int LAYOUT_DETERMINATEHORIZONTALPROGRESSLAYOUT = 17;

  private static final int LAYOUT_FAREBREAKUPPENDINGPAGE = 18;

  private static final int LAYOUT_FCSLISTINGLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTCONFIRMTRAINDETAILSDIALOG = 20;

  private static final int LAYOUT_FRAGMENTHOMEV2 = 21;

  private static final int LAYOUT_FRAGMENTONBOARDINGHELPSUPPORTDAILOG = 22;

  private static final int LAYOUT_FRAGMENTONBOARDINGPARENT = 23;

  private static final int LAYOUT_FRAGMENTTRAINPNRDETAILSV2 = 24;

  private static final int LAYOUT_FRAGMENTTRAINTRENDS = 25;

  private static final int LAYOUT_FRAGMENTUSERREVIEWBOTTOMSHEET = 26;

  private static final int LAYOUT_JOURNEYCARDMOREOPTIONITEMLAYOUT = 27;

  private static final int LAYOUT_JOURNEYCARDV3BANNERAD = 28;

  private static final int LAYOUT_JOURNEYCARDV3ICONADLAYOUT = 29;

  private static final int LAYOUT_JOURNEYCARDV3MAINLAYOUT = 30;

  private static final int LAYOUT_JOURNEYCARDV3RUNNINGSTATUSLAYOUT = 31;

  private static final int LAYOUT_JOURNEYCARDV3RUNNINGSTATUSSUMMARYLAYOUT = 32;

  private static final int LAYOUT_JOURNEYCARDV3TICKETDETAILSLAYOUT = 33;

  private static final int LAYOUT_JOURNEYCARDV3TOPBAR = 34;

  private static final int LAYOUT_JOURNEYCARDV3TRAINDETAILSBEFOREJOURNEYLAYOUT = 35;

  private static final int LAYOUT_JOURNEYCARDV3TRAINDETAILSDURINGJOURNEYLAYOUT = 36;

  private static final int LAYOUT_JOURNEYCARDV3TRAINDETAILSLAYOUT = 37;

  /**
   * Number 38 falls in the first block, so the single-view path reaches it through
   * createBindingPartOne, which wraps its root into a one-element array before construction.
   */
  private static final int LAYOUT_LAYOUTEACHPNRITEMINFOHOLDER = 38;

  private static final int LAYOUT_LAYOUTFAQ = 39;

  private static final int LAYOUT_LAYOUTFCSFREECANCELLATIONINFOBANNER = 40;

  private static final int LAYOUT_LAYOUTPNRCANCELTICKET = 41;

  private static final int LAYOUT_LAYOUTPNRCHARTINFO = 42;

  private static final int LAYOUT_LAYOUTPNRDETAILTABLAYOUT = 43;

  private static final int LAYOUT_LAYOUTPNRDETAILTRAININFOV2 = 44;

  private static final int LAYOUT_LAYOUTPNRDETAILSAPPBAR = 45;

  private static final int LAYOUT_LAYOUTPNRECATERING = 46;

  private static final int LAYOUT_LAYOUTPNRMOREOPTIONS = 47;

  private static final int LAYOUT_LAYOUTPNRNOINFO = 48;

  private static final int LAYOUT_LAYOUTPNRQUERYEACHITEM = 49;

  /**
   * 50 is the last number in the first block: (50 - 1) / 50 = 0 selects createBindingPartOne,
   * which is why that method's cases stop here.
   */
  private static final int LAYOUT_LAYOUTPNRRETURNTICKET = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 routes it to createBindingPartTwo. A number 101
   * would give (101 - 1) / 50 = 2, which has no case in the dispatch switch, so the single-view
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_LAYOUTPNRTICKETEACHITEM = 51;

  private static final int LAYOUT_LAYOUTREFUNDBREAKUP = 52;

  private static final int LAYOUT_NEEDHELPLAYOUT = 53;

  private static final int LAYOUT_NOTRAINFOUNDTRAINLISTLAYOUT = 54;

  private static final int LAYOUT_ONBOARDINGDIALOG = 55;

  private static final int LAYOUT_OTPVERIFICATIONFRAGMENTLAYOUT = 56;

  private static final int LAYOUT_PNRBOOKINGDETAILSFEEDBACKLAYOUT = 57;

  private static final int LAYOUT_PNRDETAIL3XTA = 58;

  private static final int LAYOUT_PNRINFOBTMSHEETFRAGMENT = 59;

  /**
   * Numbers 60 and 62 through 65 are in the second block yet also have cases in the View[]
   * overload. A change to one of their binding constructors therefore has to be matched in both
   * getDataBinder paths.
   */
  private static final int LAYOUT_PNRSEARCHADDITIONALINFOHOLDER = 60;

  /**
   * 61 lies between the array-built numbers but its binding takes a single View, and the View[]
   * overload has no case for it.
   */
  private static final int LAYOUT_PNRSEARCHAPPBAR = 61;

  private static final int LAYOUT_PNRSEARCHFEATUREHOLDER = 62;

  private static final int LAYOUT_PNRSEARCHMAINSEARCHHOLDER = 63;

  private static final int LAYOUT_PNRSEARCHOFFERHOLDER = 64;

  private static final int LAYOUT_PNRSEARCHEDTICKETVIEW = 65;

  private static final int LAYOUT_PNRTRAINTRENDSITEMLAYOUT = 66;

  private static final int LAYOUT_REFUNDSTATUSBOTTOMSHEET = 67;

  private static final int LAYOUT_SEATAVLCNFDIALOG = 68;

  private static final int LAYOUT_SIGNUPFRAGMENTLAYOUT = 69;

  private static final int LAYOUT_SIGNUPSIGNINBOTTOMSHEETLAYOUT = 70;

  private static final int LAYOUT_SPEEDCHECKACTIVITYLAYOUT = 71;

  private static final int LAYOUT_SPLASHSCREENLAYOUT = 72;

  private static final int LAYOUT_SPONSOREDADLAYOUT = 73;

  private static final int LAYOUT_SPONSOREDADVIEW = 74;

  private static final int LAYOUT_SPONSOREDBANNERADGENERICITEM = 75;

  private static final int LAYOUT_SPONSOREDBANNERADITEM = 76;

  private static final int LAYOUT_SPONSOREDBANNERADLAYOUT = 77;

  private static final int LAYOUT_SUBLAYOUTPNRDETAILSIMPORTANTNOTEHEADER = 78;

  private static final int LAYOUT_TA3XREFUNDFORMPARENTCONTAINER = 79;

  private static final int LAYOUT_TAFILLFORMPARENTCONTAINER = 80;

  private static final int LAYOUT_TAFULLTRACKBOOKEDBANNER = 81;

  private static final int LAYOUT_TAFULLTRACKFLIGHTINFOVH = 82;

  private static final int LAYOUT_TALISTINGBANNERITEM = 83;

  private static final int LAYOUT_TALISTINGBTMSHEETDIALOG = 84;

  private static final int LAYOUT_TAOVAL = 85;

  private static final int LAYOUT_TAOVALCONNECT = 86;

  private static final int LAYOUT_TAPROGRESSINFOCONTAINER = 87;

  private static final int LAYOUT_TATRACKBOTTOMFOOTERITEM = 88;

  private static final int LAYOUT_TATRACKBTNCOMPONENT = 89;

  private static final int LAYOUT_TATRACKINTENTHOLDER = 90;

  private static final int LAYOUT_TATRACKMAINTITLEHOLDER = 91;

  private static final int LAYOUT_TATRACKSHOWDETAILHOLDER = 92;

  private static final int LAYOUT_TATRACKSUBHEADITEM = 93;

  private static final int LAYOUT_TATRACKTITLEHOLDER = 94;

  private static final int LAYOUT_TRAINCARD = 95;

  private static final int LAYOUT_TRAINDETAILPENDINGPAGE = 96;

  private static final int LAYOUT_TRAINLISTAPPBARLAYOUT = 97;

  private static final int LAYOUT_TRAINLISTPAGEOFFERLAYOUT = 98;

  private static final int LAYOUT_UNIVERSALNEWAPPBARBACKICON = 99;

  /**
   * 100 is the highest number. It equals both the count of puts in the static block and the
   * initial capacity given to the table, so the table holds every entry without regrowing.
   */
  private static final int LAYOUT_USERDETAILSFRAGMENT = 100;

  /**
   * Maps each incoming layout id to its internal number. SparseIntArray keeps keys sorted and
   * finds them by binary search, and get returns 0 for an absent key, which every reader here
   * treats as an unknown layout. Being static, one table serves every instance of the mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Each put pairs one layout name with one internal number, and each name appears once. A
    // repeated key would replace the earlier pairing and leave one internal number unreachable.
    // The order of the puts does not matter, because SparseIntArray sorts keys as they are
    // inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_landing_main_v2, LAYOUT_ACTIVITYHOMELANDINGMAINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_irctc_booking_pending_v2, LAYOUT_ACTIVITYIRCTCBOOKINGPENDINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_irctc, LAYOUT_ACTIVITYLINKIRCTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    // This put pairs activity_zaltebex with number 5. The tag checks for that number compare
    // against "layout/activity_zaltebex_0", so the constant's name plays no part in matching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zaltebex, LAYOUT_ACTIVITYPNRSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_refund_details, LAYOUT_ACTIVITYSUBMITREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tatrack_status, LAYOUT_ACTIVITYTATRACKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_filter, LAYOUT_ACTIVITYTRAINFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_list_irctc_v2, LAYOUT_ACTIVITYTRAINLISTIRCTCV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_pnr_detail_v2, LAYOUT_ACTIVITYTRAINPNRDETAILV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avl_card_layout, LAYOUT_AVLCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar_user_rating_layout, LAYOUT_BOTTOMBARUSERRATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_train_list_layout, LAYOUT_BOTTOMNAVIGATIONTRAINLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continue_ur_booking_item_holder, LAYOUT_CONTINUEURBOOKINGITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continue_ur_booking_parent_container, LAYOUT_CONTINUEURBOOKINGPARENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.departed_trains_label_layout, LAYOUT_DEPARTEDTRAINSLABELLAYOUT);
    // The double underscore in determinate__horizontal_progress_layout is carried into the tag
    // string compared for number 17, so the root's tag must contain it exactly for the binding to
    // be built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.determinate__horizontal_progress_layout, LAYOUT_DETERMINATEHORIZONTALPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fare_breakup_pending_page, LAYOUT_FAREBREAKUPPENDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fcs_listing_layout, LAYOUT_FCSLISTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_train_details_dialog, LAYOUT_FRAGMENTCONFIRMTRAINDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v2, LAYOUT_FRAGMENTHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_help_support_dailog, LAYOUT_FRAGMENTONBOARDINGHELPSUPPORTDAILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_parent, LAYOUT_FRAGMENTONBOARDINGPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_pnr_details_v2, LAYOUT_FRAGMENTTRAINPNRDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_trends, LAYOUT_FRAGMENTTRAINTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_review_bottom_sheet, LAYOUT_FRAGMENTUSERREVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_more_option_item_layout, LAYOUT_JOURNEYCARDMOREOPTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_banner_ad, LAYOUT_JOURNEYCARDV3BANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_icon_ad_layout, LAYOUT_JOURNEYCARDV3ICONADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_main_layout, LAYOUT_JOURNEYCARDV3MAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_running_status_layout, LAYOUT_JOURNEYCARDV3RUNNINGSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_running_status_summary_layout, LAYOUT_JOURNEYCARDV3RUNNINGSTATUSSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_ticket_details_layout, LAYOUT_JOURNEYCARDV3TICKETDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_topbar, LAYOUT_JOURNEYCARDV3TOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_train_details_before_journey_layout, LAYOUT_JOURNEYCARDV3TRAINDETAILSBEFOREJOURNEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_train_details_during_journey_layout, LAYOUT_JOURNEYCARDV3TRAINDETAILSDURINGJOURNEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journey_card_v3_train_details_layout, LAYOUT_JOURNEYCARDV3TRAINDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_each_pnr_item_info_holder, LAYOUT_LAYOUTEACHPNRITEMINFOHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq, LAYOUT_LAYOUTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fcs_free_cancellation_info_banner, LAYOUT_LAYOUTFCSFREECANCELLATIONINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_cancel_ticket, LAYOUT_LAYOUTPNRCANCELTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_chart_info, LAYOUT_LAYOUTPNRCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_detail_tab_layout, LAYOUT_LAYOUTPNRDETAILTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_detail_train_info_v2, LAYOUT_LAYOUTPNRDETAILTRAININFOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_details_app_bar, LAYOUT_LAYOUTPNRDETAILSAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_e_catering, LAYOUT_LAYOUTPNRECATERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_more_options, LAYOUT_LAYOUTPNRMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_no_info, LAYOUT_LAYOUTPNRNOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_query_each_item, LAYOUT_LAYOUTPNRQUERYEACHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_return_ticket, LAYOUT_LAYOUTPNRRETURNTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pnr_ticket_each_item, LAYOUT_LAYOUTPNRTICKETEACHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refund_breakup, LAYOUT_LAYOUTREFUNDBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.need_help_layout, LAYOUT_NEEDHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_train_found_train_list_layout, LAYOUT_NOTRAINFOUNDTRAINLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_dialog, LAYOUT_ONBOARDINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_verification_fragment_layout, LAYOUT_OTPVERIFICATIONFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_booking_details_feedback_layout, LAYOUT_PNRBOOKINGDETAILSFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_detail_3x_ta, LAYOUT_PNRDETAIL3XTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_info_btm_sheet_fragment, LAYOUT_PNRINFOBTMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_search_additional_info_holder, LAYOUT_PNRSEARCHADDITIONALINFOHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_search_app_bar, LAYOUT_PNRSEARCHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_search_feature_holder, LAYOUT_PNRSEARCHFEATUREHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_search_main_search_holder, LAYOUT_PNRSEARCHMAINSEARCHHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_search_offer_holder, LAYOUT_PNRSEARCHOFFERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_searched_ticket_view, LAYOUT_PNRSEARCHEDTICKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pnr_train_trends_item_layout, LAYOUT_PNRTRAINTRENDSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_status_bottom_sheet, LAYOUT_REFUNDSTATUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seat_avl_cnf_dialog, LAYOUT_SEATAVLCNFDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_fragment_layout, LAYOUT_SIGNUPFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signupsignin_bottom_sheet_layout, LAYOUT_SIGNUPSIGNINBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_check_activity_layout, LAYOUT_SPEEDCHECKACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_layout, LAYOUT_SPLASHSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsored_ad_layout, LAYOUT_SPONSOREDADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsored_ad_view, LAYOUT_SPONSOREDADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsored_banner_ad_generic_item, LAYOUT_SPONSOREDBANNERADGENERICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsored_banner_ad_item, LAYOUT_SPONSOREDBANNERADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsored_banner_ad_layout, LAYOUT_SPONSOREDBANNERADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sublayout_pnr_details_important_note_header, LAYOUT_SUBLAYOUTPNRDETAILSIMPORTANTNOTEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_3x_refund_form_parent_container, LAYOUT_TA3XREFUNDFORMPARENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_fill_form_parent_container, LAYOUT_TAFILLFORMPARENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_full_track_booked_banner, LAYOUT_TAFULLTRACKBOOKEDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_full_track_flight_info_vh, LAYOUT_TAFULLTRACKFLIGHTINFOVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_listing_banner_item, LAYOUT_TALISTINGBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_listing_btm_sheet_dialog, LAYOUT_TALISTINGBTMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_oval, LAYOUT_TAOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_oval_connect, LAYOUT_TAOVALCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_progress_info_container, LAYOUT_TAPROGRESSINFOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_track_bottom_footer_item, LAYOUT_TATRACKBOTTOMFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_track_btn_component, LAYOUT_TATRACKBTNCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_track_intent_holder, LAYOUT_TATRACKINTENTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_track_main_title_holder, LAYOUT_TATRACKMAINTITLEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_track_show_detail_holder, LAYOUT_TATRACKSHOWDETAILHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_track_sub_head_item, LAYOUT_TATRACKSUBHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ta_track_title_holder, LAYOUT_TATRACKTITLEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_card, LAYOUT_TRAINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_detail_pending_page, LAYOUT_TRAINDETAILPENDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_list_app_bar_layout, LAYOUT_TRAINLISTAPPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_list_page_offer_layout, LAYOUT_TRAINLISTPAGEOFFERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.universal_new_appbar_backicon, LAYOUT_UNIVERSALNEWAPPBARBACKICON);
    // After this last put the table holds 100 entries, matching its capacity. Both getDataBinder
    // overloads and getLayoutId only read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_details_fragment, LAYOUT_USERDETAILSFRAGMENT);
  }

  /**
   * Handles layouts whose binding is constructed from several root views. It returns null when
   * views is null or empty, or when layoutId is not in the table. For a known id it reads only the
   * first view's tag, builds a binding for the seven numbers it has cases for, and returns null
   * for every other number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array yields null instead of an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Example: the key put for pnr_searched_ticket_view yields 65, which passes the > 0 test. A
    // key not in the table yields 0 and falls to the final return null without touching the views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag chooses the case; tags on later views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag is an error, not a miss: the caller gets an
        // exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      // Numbers in the table that have no case here, such as 11 or 61, leave the switch and reach
      // return null; those layouts are built only by the single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPNRSEARCH: {
          // equals is called on the literal, so a tag of any type can arrive. A tag that is not
          // this exact String, including one with another suffix, falls through to the exception,
          // whose message shows the received tag through its toString.
          if ("layout/activity_zaltebex_0".equals(tag)) {
            // The whole array is handed over, so the binding receives every root view, not just
            // the first one whose tag was checked.
            return new ZalteBexActivityBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for activity_zaltebex is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEACHPNRITEMINFOHOLDER: {
          if ("layout/layout_each_pnr_item_info_holder_0".equals(tag)) {
            return new PnrEachItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_each_pnr_item_info_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PNRSEARCHADDITIONALINFOHOLDER: {
          if ("layout/pnr_search_additional_info_holder_0".equals(tag)) {
            return new PnrSearchAdditionalInfoHolderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pnr_search_additional_info_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PNRSEARCHFEATUREHOLDER: {
          if ("layout/pnr_search_feature_holder_0".equals(tag)) {
            return new ZalteBexFeatureBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pnr_search_feature_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PNRSEARCHMAINSEARCHHOLDER: {
          if ("layout/pnr_search_main_search_holder_0".equals(tag)) {
            return new PnrSearchMainSearchHolderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pnr_search_main_search_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PNRSEARCHOFFERHOLDER: {
          if ("layout/pnr_search_offer_holder_0".equals(tag)) {
            return new ZalteBexOfferBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pnr_search_offer_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PNRSEARCHEDTICKETVIEW: {
          if ("layout/pnr_searched_ticket_view_0".equals(tag)) {
            return new PnrSearchedTicketViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pnr_searched_ticket_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id absent from the table and for a known id with no case above; the two
    // results look the same to the caller.
    return null;
  }

  /**
   * Builds bindings for internal numbers 1 to 50 from one root view. It expects a number from the
   * table, not a raw layout id, plus the tag already read from that view. It returns null for a
   * number outside 1–50 and throws IllegalArgumentException when the tag is not the layout's exact
   * string. Called directly with a null tag, it skips the null check in getDataBinder, and the
   * call ends in IllegalArgumentException with "Received: null" instead.
   */
  public final ViewDataBinding createBindingPartOne(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Every number from 1 to 50 has a case, so on the path from getDataBinder each call returns a
    // binding or throws. The trailing return null is left for direct calls with a number outside
    // the block.
    switch(internalId) {
      case  LAYOUT_ACTIVITYHOMELANDINGMAINV2: {
        // Example: a root tagged "layout/activity_home_landing_main_v2_0" gets
        // ActivityTeldeZaMainV2Binding. The same root tagged with any other value throws, and the
        // message names activity_home_landing_main_v2 and the received tag.
        if ("layout/activity_home_landing_main_v2_0".equals(tag)) {
          return new ActivityTeldeZaMainV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_landing_main_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRCTCBOOKINGPENDINGV2: {
        // The binding class built for a layout need not echo the layout's name:
        // activity_irctc_booking_pending_v2 yields BookingStatusBinding. The internal number picks
        // the case, and the tag only confirms it.
        if ("layout/activity_irctc_booking_pending_v2_0".equals(tag)) {
          return new BookingStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_irctc_booking_pending_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKIRCTC: {
        if ("layout/activity_link_irctc_0".equals(tag)) {
          return new ActivityBriteNorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_irctc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new OnBoardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPNRSEARCH: {
        if ("layout/activity_zaltebex_0".equals(tag)) {
          // ZalteBexActivityBinding is constructed from a View[] in the other getDataBinder
          // overload as well, so the single root is wrapped in a one-element array to reach that
          // same constructor.
          return new ZalteBexActivityBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_zaltebex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITREFUNDDETAILS: {
        if ("layout/activity_submit_refund_details_0".equals(tag)) {
          return new PaymentDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_refund_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTATRACKSTATUS: {
        if ("layout/activity_tatrack_status_0".equals(tag)) {
          return new TaFullTrackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tatrack_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINFILTER: {
        if ("layout/activity_train_filter_0".equals(tag)) {
          return new ActivityTrainFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINLISTIRCTCV2: {
        if ("layout/activity_train_list_irctc_v2_0".equals(tag)) {
          return new ActivityTrainListIrctcV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_list_irctc_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINPNRDETAILV2: {
        // Number 10 constructs BridaVioBinding2, while number 47 constructs BridaVioBinding. These
        // are separate classes, so changing the class named in one case leaves the other case as
        // it was.
        if ("layout/activity_train_pnr_detail_v2_0".equals(tag)) {
          return new BridaVioBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_pnr_detail_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_AVLCARDLAYOUT: {
        // AvlCardLayoutBinding is imported from the databinding package rather than
        // app.databinding, as several other bindings in this mapper are; a moved class needs its
        // import changed here.
        if ("layout/avl_card_layout_0".equals(tag)) {
          return new AvlCardLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for avl_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMBARUSERRATINGLAYOUT: {
        if ("layout/bottom_bar_user_rating_layout_0".equals(tag)) {
          return new PromoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_bar_user_rating_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMNAVIGATIONTRAINLISTLAYOUT: {
        if ("layout/bottom_navigation_train_list_layout_0".equals(tag)) {
          return new ShareBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_navigation_train_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUEURBOOKINGITEMHOLDER: {
        if ("layout/continue_ur_booking_item_holder_0".equals(tag)) {
          return new ContinueUrBookingItemHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for continue_ur_booking_item_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUEURBOOKINGPARENTCONTAINER: {
        if ("layout/continue_ur_booking_parent_container_0".equals(tag)) {
          return new ContinueUrBookingParentContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for continue_ur_booking_parent_container is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPARTEDTRAINSLABELLAYOUT: {
        if ("layout/departed_trains_label_layout_0".equals(tag)) {
          return new DepartedTrainsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for departed_trains_label_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DETERMINATEHORIZONTALPROGRESSLAYOUT: {
        if ("layout/determinate__horizontal_progress_layout_0".equals(tag)) {
          return new LoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for determinate__horizontal_progress_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FAREBREAKUPPENDINGPAGE: {
        if ("layout/fare_breakup_pending_page_0".equals(tag)) {
          return new TicketFareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fare_breakup_pending_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FCSLISTINGLAYOUT: {
        if ("layout/fcs_listing_layout_0".equals(tag)) {
          return new ComposeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fcs_listing_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMTRAINDETAILSDIALOG: {
        if ("layout/fragment_confirm_train_details_dialog_0".equals(tag)) {
          return new TrainDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_train_details_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEV2: {
        if ("layout/fragment_home_v2_0".equals(tag)) {
          return new HomePageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGHELPSUPPORTDAILOG: {
        // The literal must match the root's tag character for character, including the spelling
        // dailog that also appears in the layout name.
        if ("layout/fragment_on_boarding_help_support_dailog_0".equals(tag)) {
          return new FragmentOnBoardingHelpSupportDailogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_help_support_dailog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGPARENT: {
        if ("layout/fragment_on_boarding_parent_0".equals(tag)) {
          return new FragmentOnBoardingParentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAINPNRDETAILSV2: {
        if ("layout/fragment_train_pnr_details_v2_0".equals(tag)) {
          return new FragmentTrainBridaVioV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_train_pnr_details_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAINTRENDS: {
        if ("layout/fragment_train_trends_0".equals(tag)) {
          return new TrainTrendsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_train_trends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERREVIEWBOTTOMSHEET: {
        if ("layout/fragment_user_review_bottom_sheet_0".equals(tag)) {
          return new FragmentUserReviewBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_review_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDMOREOPTIONITEMLAYOUT: {
        if ("layout/journey_card_more_option_item_layout_0".equals(tag)) {
          return new PrisaNoMoreOptionItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_more_option_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3BANNERAD: {
        if ("layout/journey_card_v3_banner_ad_0".equals(tag)) {
          return new PrisaNoV3BannerAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_banner_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3ICONADLAYOUT: {
        if ("layout/journey_card_v3_icon_ad_layout_0".equals(tag)) {
          return new PrisaNoV3IconAdLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_icon_ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3MAINLAYOUT: {
        // Numbers 30 and 33 construct two distinct classes, PrisaNoBindingImpl and
        // PrisaNoBindingImpl2; the tag of each root decides which one is made.
        if ("layout/journey_card_v3_main_layout_0".equals(tag)) {
          return new PrisaNoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3RUNNINGSTATUSLAYOUT: {
        if ("layout/journey_card_v3_running_status_layout_0".equals(tag)) {
          return new TrainProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_running_status_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3RUNNINGSTATUSSUMMARYLAYOUT: {
        if ("layout/journey_card_v3_running_status_summary_layout_0".equals(tag)) {
          return new TrainRunningStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_running_status_summary_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3TICKETDETAILSLAYOUT: {
        if ("layout/journey_card_v3_ticket_details_layout_0".equals(tag)) {
          return new PrisaNoBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_ticket_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3TOPBAR: {
        if ("layout/journey_card_v3_topbar_0".equals(tag)) {
          return new PnrCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_topbar is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3TRAINDETAILSBEFOREJOURNEYLAYOUT: {
        if ("layout/journey_card_v3_train_details_before_journey_layout_0".equals(tag)) {
          return new JourneyCardV3TrainDetailsBeforeJourneyLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_train_details_before_journey_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3TRAINDETAILSDURINGJOURNEYLAYOUT: {
        if ("layout/journey_card_v3_train_details_during_journey_layout_0".equals(tag)) {
          return new PrisaNoV3Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_train_details_during_journey_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNEYCARDV3TRAINDETAILSLAYOUT: {
        // 37 is the last of the journey card layouts whose binding takes one View; the next case,
        // 38, uses the array form.
        if ("layout/journey_card_v3_train_details_layout_0".equals(tag)) {
          return new JourneyCardV3TrainDetailsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journey_card_v3_train_details_layout is invalid. Received: " + tag);
      }
      // Wrapped in a one-element array for the same reason as activity_zaltebex above.
      case  LAYOUT_LAYOUTEACHPNRITEMINFOHOLDER: {
        if ("layout/layout_each_pnr_item_info_holder_0".equals(tag)) {
          return new PnrEachItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_each_pnr_item_info_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAQ: {
        if ("layout/layout_faq_0".equals(tag)) {
          return new LayoutFaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFCSFREECANCELLATIONINFOBANNER: {
        if ("layout/layout_fcs_free_cancellation_info_banner_0".equals(tag)) {
          return new LayoutFcsDordaTixInfoBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fcs_free_cancellation_info_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRCANCELTICKET: {
        if ("layout/layout_pnr_cancel_ticket_0".equals(tag)) {
          return new LayoutPnrCancelTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_cancel_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRCHARTINFO: {
        if ("layout/layout_pnr_chart_info_0".equals(tag)) {
          return new TrainNoteLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_chart_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRDETAILTABLAYOUT: {
        if ("layout/layout_pnr_detail_tab_layout_0".equals(tag)) {
          return new TrendsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_detail_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRDETAILTRAININFOV2: {
        if ("layout/layout_pnr_detail_train_info_v2_0".equals(tag)) {
          return new LayoutPnrDetailTrainInfoV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_detail_train_info_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRDETAILSAPPBAR: {
        if ("layout/layout_pnr_details_app_bar_0".equals(tag)) {
          return new ShareTrainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_details_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRECATERING: {
        if ("layout/layout_pnr_e_catering_0".equals(tag)) {
          return new TicketCateringBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_e_catering is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRMOREOPTIONS: {
        if ("layout/layout_pnr_more_options_0".equals(tag)) {
          return new BridaVioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_more_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRNOINFO: {
        if ("layout/layout_pnr_no_info_0".equals(tag)) {
          return new LayoutPnrNoInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_no_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPNRQUERYEACHITEM: {
        if ("layout/layout_pnr_query_each_item_0".equals(tag)) {
          return new PnrQueryBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_query_each_item is invalid. Received: " + tag);
      }
      // Case 50 closes the first block. A case added to this switch for a number above 50 would
      // never be reached from getDataBinder, which sends 51 and above to createBindingPartTwo.
      case  LAYOUT_LAYOUTPNRRETURNTICKET: {
        if ("layout/layout_pnr_return_ticket_0".equals(tag)) {
          return new LayoutPnrReturnTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_return_ticket is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1–50, since each number in that range either returns or
    // throws above.
    return null;
  }

  /**
   * The layout id for a root tag of the form "layout/<name>_0", or 0 when the tag names no layout of
   * this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/train_card_0" passes all three tests. "layout/train_card" fails endsWith
    // and "train_card_0" fails startsWith, so both return 0 before any reflection runs. A null tag
    // also returns 0 here.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // For "layout/train_card_0", 19 characters long, substring(7, 17) gives "train_card".
      // getField finds the public field of that name on the same class whose constants fill the
      // table, and getInt(null) reads it as a static int, giving the key the table was filled
      // with.
      int layoutId = R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
      // A name that resolves to a field but is not one of this mapper's 100 layouts gets 0 from
      // the table, so the method reports 0 rather than an id it cannot bind.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException both land here, so a
      // malformed or foreign tag yields 0 instead of an exception.
      return 0;
    }
  }

  /**
   * Reads the InnerBrLookup table. The one registered id, BR._all, gives "_all", and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's class initialization, so its table is built on
    // demand rather than when this mapper is loaded.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder class: the JVM initializes it, running its static block, only when sKeys is
   * first touched. That initialization happens once, even when several threads make their first
   * call at the same time.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Returns a fresh list on every call, holding a new instance of each of two mappers: the
   * androidx base-adapters mapper and a second library's mapper. Capacity 2 matches the two adds,
   * and the list keeps the order in which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root entry point. An unknown layoutId returns null before the view is read. For a known
   * one, view must be non-null and tagged, or the call ends in a NullPointerException or the
   * RuntimeException below. The tag read here is passed on, so the part methods do not read it
   * again.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: the key put for train_card gives 95, and the key put for layout_faq gives 39.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Raised before dispatch, so neither part method ever sees a null tag on this path.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids
      int binderIndex = (localizedLayoutId - 1) / 50;
      // Worked through: 95 gives (95 - 1) / 50 = 1 and goes to part two, and 39 gives 38 / 50 = 0
      // and goes to part one. The edge numbers 50 and 51 give 0 and 1. Because the table's numbers
      // run only from 1 to 100, the index is always 0 or 1, and the two cases cover every number
      // the table holds.
      switch(binderIndex) {
        case 0: {
          return createBindingPartOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingPartTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for ids absent from the table, because every internal number maps to index 0 or
    // 1, and each part method has a case for every number in its block.
    return null;
  }

  /**
   * Counterpart to createBindingPartOne for numbers 51 to 100, with the same contract: a table
   * number and an already read tag go in, and a binding or IllegalArgumentException comes out.
   * Numbers outside the block give null, and a null tag passed in directly ends in
   * IllegalArgumentException.
   */
  public final ViewDataBinding createBindingPartTwo(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each number from 51 to 100 has a case below, so on the path from getDataBinder the trailing
    // return null is not reached.
    switch(internalId) {
      case  LAYOUT_LAYOUTPNRTICKETEACHITEM: {
        if ("layout/layout_pnr_ticket_each_item_0".equals(tag)) {
          return new PnrItemInfoHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pnr_ticket_each_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREFUNDBREAKUP: {
        if ("layout/layout_refund_breakup_0".equals(tag)) {
          return new LayoutRefundBreakupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_refund_breakup is invalid. Received: " + tag);
      }
      case  LAYOUT_NEEDHELPLAYOUT: {
        if ("layout/need_help_layout_0".equals(tag)) {
          return new NeedHelpLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for need_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTRAINFOUNDTRAINLISTLAYOUT: {
        if ("layout/no_train_found_train_list_layout_0".equals(tag)) {
          return new NoTrainFoundTrainListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_train_found_train_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGDIALOG: {
        if ("layout/onboarding_dialog_0".equals(tag)) {
          return new OnBoardingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_OTPVERIFICATIONFRAGMENTLAYOUT: {
        if ("layout/otp_verification_fragment_layout_0".equals(tag)) {
          return new OtpVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for otp_verification_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRBOOKINGDETAILSFEEDBACKLAYOUT: {
        if ("layout/pnr_booking_details_feedback_layout_0".equals(tag)) {
          return new RatingCardViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pnr_booking_details_feedback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRDETAIL3XTA: {
        if ("layout/pnr_detail_3x_ta_0".equals(tag)) {
          return new TaStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pnr_detail_3x_ta is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRINFOBTMSHEETFRAGMENT: {
        if ("layout/pnr_info_btm_sheet_fragment_0".equals(tag)) {
          return new PnrBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pnr_info_btm_sheet_fragment is invalid. Received: " + tag);
      }
      // The binding takes a View[], so the single root is wrapped as in part one. The same holds
      // for the feature, main search, offer and searched ticket holders below. These five and
      // layout_each_pnr_item_info_holder are the layouts, besides activity_zaltebex, with cases
      // in the View[] overload.
      case  LAYOUT_PNRSEARCHADDITIONALINFOHOLDER: {
        if ("layout/pnr_search_additional_info_holder_0".equals(tag)) {
          return new PnrSearchAdditionalInfoHolderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pnr_search_additional_info_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRSEARCHAPPBAR: {
        // The app bar for number 61 passes its single view straight to the constructor, unlike the
        // holders on either side of it.
        if ("layout/pnr_search_app_bar_0".equals(tag)) {
          return new ZalteBexAppBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pnr_search_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRSEARCHFEATUREHOLDER: {
        if ("layout/pnr_search_feature_holder_0".equals(tag)) {
          return new ZalteBexFeatureBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pnr_search_feature_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRSEARCHMAINSEARCHHOLDER: {
        if ("layout/pnr_search_main_search_holder_0".equals(tag)) {
          return new PnrSearchMainSearchHolderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pnr_search_main_search_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRSEARCHOFFERHOLDER: {
        if ("layout/pnr_search_offer_holder_0".equals(tag)) {
          return new ZalteBexOfferBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pnr_search_offer_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_PNRSEARCHEDTICKETVIEW: {
        if ("layout/pnr_searched_ticket_view_0".equals(tag)) {
          return new PnrSearchedTicketViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pnr_searched_ticket_view is invalid. Received: " + tag);
      }
      // From 66 to the end of this switch, each case again passes the single view straight to its
      // binding's constructor.
      case  LAYOUT_PNRTRAINTRENDSITEMLAYOUT: {
        if ("layout/pnr_train_trends_item_layout_0".equals(tag)) {
          return new PnrTrainTrendsItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pnr_train_trends_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REFUNDSTATUSBOTTOMSHEET: {
        if ("layout/refund_status_bottom_sheet_0".equals(tag)) {
          return new RefundStatusBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for refund_status_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SEATAVLCNFDIALOG: {
        if ("layout/seat_avl_cnf_dialog_0".equals(tag)) {
          return new SeatAvlCnfDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seat_avl_cnf_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPFRAGMENTLAYOUT: {
        if ("layout/signup_fragment_layout_0".equals(tag)) {
          return new PhoneLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for signup_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPSIGNINBOTTOMSHEETLAYOUT: {
        if ("layout/signupsignin_bottom_sheet_layout_0".equals(tag)) {
          return new TrustedBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for signupsignin_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SPEEDCHECKACTIVITYLAYOUT: {
        if ("layout/speed_check_activity_layout_0".equals(tag)) {
          return new SpeedCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speed_check_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREENLAYOUT: {
        if ("layout/splash_screen_layout_0".equals(tag)) {
          return new SplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSOREDADLAYOUT: {
        if ("layout/sponsored_ad_layout_0".equals(tag)) {
          return new SponsoredAdLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sponsored_ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSOREDADVIEW: {
        if ("layout/sponsored_ad_view_0".equals(tag)) {
          return new ValtaVioViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sponsored_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSOREDBANNERADGENERICITEM: {
        if ("layout/sponsored_banner_ad_generic_item_0".equals(tag)) {
          return new SingleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sponsored_banner_ad_generic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSOREDBANNERADITEM: {
        if ("layout/sponsored_banner_ad_item_0".equals(tag)) {
          return new SponsoredBannerAdItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sponsored_banner_ad_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSOREDBANNERADLAYOUT: {
        if ("layout/sponsored_banner_ad_layout_0".equals(tag)) {
          return new SponsoredAdsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sponsored_banner_ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBLAYOUTPNRDETAILSIMPORTANTNOTEHEADER: {
        if ("layout/sublayout_pnr_details_important_note_header_0".equals(tag)) {
          return new SublayoutBridaVioImportantNoteHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sublayout_pnr_details_important_note_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TA3XREFUNDFORMPARENTCONTAINER: {
        if ("layout/ta_3x_refund_form_parent_container_0".equals(tag)) {
          return new Ta3xRefundFormParentContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_3x_refund_form_parent_container is invalid. Received: " + tag);
      }
      case  LAYOUT_TAFILLFORMPARENTCONTAINER: {
        if ("layout/ta_fill_form_parent_container_0".equals(tag)) {
          return new TaFillFormParentContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_fill_form_parent_container is invalid. Received: " + tag);
      }
      case  LAYOUT_TAFULLTRACKBOOKEDBANNER: {
        if ("layout/ta_full_track_booked_banner_0".equals(tag)) {
          return new TaBookedBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_full_track_booked_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_TAFULLTRACKFLIGHTINFOVH: {
        if ("layout/ta_full_track_flight_info_vh_0".equals(tag)) {
          return new FlightTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_full_track_flight_info_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_TALISTINGBANNERITEM: {
        if ("layout/ta_listing_banner_item_0".equals(tag)) {
          return new TaListingBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_listing_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TALISTINGBTMSHEETDIALOG: {
        // TaListingSheetBinding2 is a separate class from any similarly named binding; the tag
        // "layout/ta_listing_btm_sheet_dialog_0" alone confirms this case.
        if ("layout/ta_listing_btm_sheet_dialog_0".equals(tag)) {
          return new TaListingSheetBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_listing_btm_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TAOVAL: {
        if ("layout/ta_oval_0".equals(tag)) {
          return new TaOvalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_oval is invalid. Received: " + tag);
      }
      case  LAYOUT_TAOVALCONNECT: {
        if ("layout/ta_oval_connect_0".equals(tag)) {
          return new TaOvalConnectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_oval_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_TAPROGRESSINFOCONTAINER: {
        if ("layout/ta_progress_info_container_0".equals(tag)) {
          return new TaProgressInfoContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_progress_info_container is invalid. Received: " + tag);
      }
      case  LAYOUT_TATRACKBOTTOMFOOTERITEM: {
        if ("layout/ta_track_bottom_footer_item_0".equals(tag)) {
          return new TaFullTrackFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_track_bottom_footer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TATRACKBTNCOMPONENT: {
        if ("layout/ta_track_btn_component_0".equals(tag)) {
          return new TaTrackBtnComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_track_btn_component is invalid. Received: " + tag);
      }
      case  LAYOUT_TATRACKINTENTHOLDER: {
        if ("layout/ta_track_intent_holder_0".equals(tag)) {
          return new TaTrackDeepLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_track_intent_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_TATRACKMAINTITLEHOLDER: {
        if ("layout/ta_track_main_title_holder_0".equals(tag)) {
          return new TaTrackMainTitleHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_track_main_title_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_TATRACKSHOWDETAILHOLDER: {
        if ("layout/ta_track_show_detail_holder_0".equals(tag)) {
          return new TaTrackShowDetailHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_track_show_detail_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_TATRACKSUBHEADITEM: {
        if ("layout/ta_track_sub_head_item_0".equals(tag)) {
          return new TaTrackSubHeadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_track_sub_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TATRACKTITLEHOLDER: {
        if ("layout/ta_track_title_holder_0".equals(tag)) {
          return new TaCompTrackStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ta_track_title_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINCARD: {
        if ("layout/train_card_0".equals(tag)) {
          return new TrainCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for train_card is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINDETAILPENDINGPAGE: {
        if ("layout/train_detail_pending_page_0".equals(tag)) {
          return new FareBreakupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for train_detail_pending_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINLISTAPPBARLAYOUT: {
        if ("layout/train_list_app_bar_layout_0".equals(tag)) {
          return new TrainListAppBarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for train_list_app_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAINLISTPAGEOFFERLAYOUT: {
        if ("layout/train_list_page_offer_layout_0".equals(tag)) {
          return new TrainListingOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for train_list_page_offer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UNIVERSALNEWAPPBARBACKICON: {
        if ("layout/universal_new_appbar_backicon_0".equals(tag)) {
          return new UniversalNewAppbarBackiconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for universal_new_appbar_backicon is invalid. Received: " + tag);
      }
      // Case 100 is the last number the table holds. A layout added after it needs its own
      // constant, a put in the static block, and a case reachable through the dispatch index,
      // which for 101 would be 2 and currently has no case.
      case  LAYOUT_USERDETAILSFRAGMENT: {
        if ("layout/user_details_fragment_0".equals(tag)) {
          return new UserDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_details_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51–100, since each number in that range either returns or
    // throws above.
    return null;
  }
}
