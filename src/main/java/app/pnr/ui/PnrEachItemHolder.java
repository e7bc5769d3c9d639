/*
 * Binds one saved PNR to a recycler card. bindPnr parses the stored JSON response into a
 * CL_PNRDetailed and fills the text views. It then applies freeze confirmations to the tickets,
 * builds the status HTML through BookingStatusMapper, and sets the bottom note strip last. The two
 * flags taNoteEligible and tripAssured are reset and recomputed from the ZenleVio data on every
 * bind. setBottomNoteData reads them to decide whether the ComposeView shows and which icon and
 * text it draws, and getBottomNoteText uses tripAssured to pick the post-opt or pre-opt strip text
 * of the PnrCard.
 */
package app.pnr.ui;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PnrEachItemBaseBinding;
import app.databinding.TicketInfoBaseBinding;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import androidx.compose.ui.draw.ClipKt;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.PnrCard;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.PnrCardBottomStrip;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.ZenleVioDictData;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;

import app.model.TmUtils;

import ticket.format.BookingStatusMapper;

import java.util.Collection;
import java.util.Date;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;

import org.json.JSONObject;

import p.b2_2;

import app.ui2.ExtensionsKt;

import io.AppTypography;

import kotlin.Unit;

import v.c1_2;
import v.y1_2;

import kotlin.collections.CollectionsKt;

import x1.f_2;

import z0.k_2;
import z0.w_2;

/**
 * Holder for one PNR card; it implements BookingStatusMapper so the shared TicketStatusText
 * helpers can take it as their mapper argument.
 */
public final class PnrEachItemHolder extends RecyclerView.ViewHolder implements BookingStatusMapper {
   /**
    * Inner card binding taken from the outer item binding. The text views and the delete button
    * come from it, while the bottom note ComposeView comes from the outer binding.
    */
   public PnrEachItemBaseBinding binding;
   public TextView pnrNumberView;
   public TextView trainNumberView;
   public TextView trainNameView;
   public TextView dateView;
   public TextView fromView;
   public TextView toView;
   public TextView statusView;
   public TextView checkedAgoView;
   public ComposeView bottomNoteView;
   public ImageView deleteButton;
   /**
    * Set in bindPnr through updateZenleVio and read by setBottomNoteData and the note content;
    * updateZenleVio never makes both true.
    */
   public boolean taNoteEligible;
   public boolean tripAssured;

   /**
    * Resolves each view once so that binds only set text. The nested binding and every view are
    * checked non-null, so a layout missing any of them fails at construction rather than at bind
    * time.
    */
   public PnrEachItemHolder(TicketInfoBaseBinding item) {
      super(item.getRoot());
      Intrinsics.checkNotNullParameter(item, "item");
      PnrEachItemBaseBinding eachItemBinding = item.pnrEachTicketLayout1;
      Intrinsics.checkNotNullExpressionValue(eachItemBinding, "item.pnrEachTicketLayout1");
      this.binding = eachItemBinding;
      TextView textView = this.binding.layoutPnrEachItemPnrNumTv;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemPnrNumTv");
      this.pnrNumberView = textView;
      textView = this.binding.layoutPnrEachItemPnrTrainNumTv;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemPnrTrainNumTv");
      this.trainNumberView = textView;
      textView = this.binding.layoutPnrEachItemPnrTrainNameTv;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemPnrTrainNameTv");
      this.trainNameView = textView;
      textView = this.binding.layoutPnrEachItemPnrDateTv;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemPnrDateTv");
      this.dateView = textView;
      textView = this.binding.layoutPnrEachItemPnrFromTv;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemPnrFromTv");
      this.fromView = textView;
      textView = this.binding.layoutPnrEachItemPnrToTv;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemPnrToTv");
      this.toView = textView;
      textView = this.binding.layoutPnrEachItemCyroRen;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemCyroRen");
      this.statusView = textView;
      textView = this.binding.layoutPnrEachItemPnrCheckedAgo;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutPnrEachItemPnrCheckedAgo");
      this.checkedAgoView = textView;
      ComposeView composeView = item.ticketViewBottomNoteComposeView;
      Intrinsics.checkNotNullExpressionValue(composeView, "item.ticketViewBottomNoteComposeView");
      this.bottomNoteView = composeView;
      ImageView imageView = this.binding.recentSearchPnrCardDeleteButton;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.recentSearchPnrCardDeleteButton");
      this.deleteButton = imageView;
      // Starts as false, so a card whose PNR carries no trip assurance data does not show the
      // bottom note.
      this.tripAssured = false;
   }

   /**
    * Static bridge so the Compose content class inside setBottomNoteData can reach
    * getBottomNoteText for a given holder.
    */
   public static final String bottomNoteOf(PnrEachItemHolder holder, PnrCard card) {
      return holder.getBottomNoteText(card);
   }

   /**
    * Chooses the card's post-opt strip text when the PNR is trip assured and the pre-opt strip
    * text otherwise; a null card or a missing strip passes null to getLocalizedText.
    */
   public final String getBottomNoteText(PnrCard card) {
      LanguageSpecificText text;
      if (this.tripAssured) {
         TmUtils.Companion companion = TmUtils.Companion;
         text = null;
         if (card != null) {
            PnrCardBottomStrip postOptStrip = card.getPnrCardPostOptBottomStrip();
            if (postOptStrip != null) {
               text = postOptStrip.getText();
            }
         }

         return String.valueOf(companion.getLocalizedText(text));
      } else {
         TmUtils.Companion companion = TmUtils.Companion;
         text = null;
         if (card != null) {
            PnrCardBottomStrip preOptStrip = card.getPnrCardPreOptBottomStrip();
            if (preOptStrip != null) {
               text = preOptStrip.getText();
            }
         }

         return String.valueOf(companion.getLocalizedText(text));
      }
   }

   /**
    * Hides the ComposeView when neither flag is set and otherwise installs new Compose content.
    * Both flags must already describe the current PNR, which bindPnr ensures by calling
    * updateZenleVio first. Example: isTripAssured null gives both flags false, so the note is
    * GONE.
    */
   public final void setBottomNoteData(final PnrCard pnrData) {
      if (!this.taNoteEligible && !this.tripAssured) {
         this.bottomNoteView.setVisibility(View.GONE);
      } else {
         this.bottomNoteView.setVisibility(View.VISIBLE);

         // Compose content of the bottom note strip: an icon followed by the note text on a gradient background.
         final class BottomNoteContent extends c_2 implements kotlin.jvm.functions.Function2 {
            public final void invoke(v.rNbefBm4csEueC8IfO0e composer, int changed) {
               // When the change bits masked with 0xb equal 2 and composer.d() is true, the body
               // is skipped through composer.l() instead of being drawn again.
               if ((changed & 0xb) == 2 && composer.d()) {
                  composer.l();
               } else {
                  if (v.z3SohYzXxOU0CVeRfaND.x()) {
                     v.z3SohYzXxOU0CVeRfaND.I(484719642, changed, -1, "in.braneren.trainmanandroidapp.zalteBexV2.viewHolder.PNREachItemHolder.setBottomNoteData.<anonymous> (PNREachItemHolder.kt:94)");
                  }

                  // Shared base modifier; topPadded, gradientStrip and stripModifier build on it
                  // in turn, and the icon and text modifiers below also start from it.
                  g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
                  g0.VFGsL1HFGzQl0udxEw7m topPadded = t_2.y8gHik9grzakt3PHzDLq(f0_2.yluVGtbtEmdg5UfKe5jx(modifier, 0.0F, 1, null), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(14), 0.0F, 0.0F, 13, null);
                  float smallGap = 8;
                  // Only the two bottom corners take a radius, from smallGap, and the gradient
                  // runs through the three ta_gradient_color resources in that order.
                  g0.VFGsL1HFGzQl0udxEw7m gradientStrip = (g0.VFGsL1HFGzQl0udxEw7m) ExtensionsKt.drawGradientBackground(ClipKt.clip(topPadded, RoundedCornerShapeKt.RoundedCornerShape$default(0.0F, 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallGap), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallGap), 3, null)), androidx.compose.ui.graphics.GraphicsKt.colorsOf(CollectionsKt.listOf(new Color[]{Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.ta_gradient_color_1, composer, 0)), Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.ta_gradient_color_2, composer, 0)), Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.ta_gradient_color_3, composer, 0))})), 0.0F);
                  float topPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(10);
                  float bottomPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4);
                  float largeGap = 16;
                  // Applies largeGap, topPadding and bottomPadding to the clipped gradient strip;
                  // this is the modifier handed to the materializer below, so the row draws inside
                  // it.
                  g0.VFGsL1HFGzQl0udxEw7m stripModifier = t_2.y8gHik9grzakt3PHzDLq(gradientStrip, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeGap), topPadding, 0.0F, bottomPadding, 4, null);
                  g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();
                  // Captured here so the row's children can read the holder's flag and the PnrCard
                  // passed to setBottomNoteData.
                  PnrEachItemHolder holder = PnrEachItemHolder.this;
                  PnrCard card = pnrData;
                  composer.xvepTbJpDDbNQL6JMFCE(693286680);
                  w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(), verticalAlignment, composer, 48);
                  composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                  x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
                  x1.d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
                  l1_2 viewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
                  b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
                  kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                  gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(stripModifier);
                  if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                     v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                  }

                  composer.c();
                  if (composer.y16ucfmlvSJtvNtQx38P()) {
                     composer.a(nodeFactory);
                  } else {
                     composer.p();
                  }

                  composer.e();
                  v.rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                  // The measure policy, density, layout direction and view configuration read from
                  // the composition locals above are each passed to the updater with the matching
                  // setter from nodeCompanion.
                  y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                  y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                  y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                  y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                  composer.cwKx34ZsrV2tSMUV0KxI();
                  materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                  composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                  composer.xvepTbJpDDbNQL6JMFCE(-678309503);
                  d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
                  // Trip-assured cards draw the ic_trip_assurance_white_background image sized
                  // with 12. Other cards draw the filled ArrowBack icon tinted pureWhite and sized
                  // with largeGap. Both icons get an empty content description.
                  if (holder.isTripAssured()) {
                     composer.xvepTbJpDDbNQL6JMFCE(1124812587);
                     androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_trip_assurance_white_background, composer, 0), "", f0_2.b(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12)), null, null, 0.0F, null, composer, 440, 120);
                     composer.v();
                  } else {
                     composer.xvepTbJpDDbNQL6JMFCE(1124812781);
                     p.f0_2.pMdIRV1uyTNWXDM0VTdG(androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.Filled.INSTANCE), "", f0_2.b(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeGap)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, composer, 0), composer, 432, 0);
                     composer.v();
                  }

                  // The text goes through bottomNoteOf, so it follows the same tripAssured flag as
                  // the icon: post-opt strip text beside the trip assurance image, pre-opt text
                  // beside the arrow.
                  String noteText = PnrEachItemHolder.bottomNoteOf(holder, card);
                  g0.VFGsL1HFGzQl0udxEw7m textModifier = t_2.y8gHik9grzakt3PHzDLq(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallGap), 0.0F, 0.0F, 0.0F, 14, null);
                  long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
                  m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
                  o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
                  // Drawn in pureWhite at font size 12 with the app's font family, set apart from
                  // the icon by smallGap through textModifier.
                  b2_2.LEeq4qrHU5M8V3lU4Nz5(noteText, textModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, composer, 0), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, null, null, composer, 1772592, 0, 65424);
                  composer.v();
                  composer.v();
                  composer.w();
                  composer.v();
                  composer.v();
                  if (v.z3SohYzXxOU0CVeRfaND.x()) {
                     v.z3SohYzXxOU0CVeRfaND.H();
                  }
               }
            }

            public BottomNoteContent() {
               super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
               invoke((v.rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }

         // Replaces the ComposeView content on every bind. The lambda is keyed 484719642, the same
         // key passed to the trace call inside invoke.
         this.bottomNoteView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(484719642, true, new BottomNoteContent()));
      }

   }

   /**
    * Order matters: the flags are reset and recomputed first, then come the text views, freeze
    * confirmations and status, and the bottom note comes last. Any exception is caught, which
    * stops the bind where it was thrown and leaves the views set so far in place.
    */
   public final void bindPnr(SavedPNRObject pnrSavedResponse, PnrCard pnrData) {
      Intrinsics.checkNotNullParameter(pnrSavedResponse, "pnrSavedResponse");
      String pnrNumber = pnrSavedResponse.getPnrNumber();

      CL_PNRDetailed pnrDetailedObj;
      try {
         JSONObject pnrResponse = pnrSavedResponse.getPnrResponse();
         Intrinsics.checkNotNullExpressionValue(pnrResponse, "pnrSavedResponse.pnrResponse");
         // May return null; every field read below then becomes null, and the ZenleVio and freeze
         // confirmation steps are skipped.
         pnrDetailedObj = CL_PNRDetailed.getPNRDetailedObjectFromJson(pnrResponse);
         this.taNoteEligible = false;
         this.tripAssured = false;
         if (pnrDetailedObj != null) {
            // Flags are cleared above and set only when the PNR carries trip assurance data, so
            // values from the previous bind do not remain. This must run before setBottomNoteData,
            // which reads them.
            ZenleVioDictData zenleVioDictData = pnrDetailedObj.getZenleVioDictData();
            if (zenleVioDictData != null) {
               this.updateZenleVio(zenleVioDictData);
            }
         }

         Date date = BranerenUtils.parseIsoDateTime(pnrDetailedObj != null ? pnrDetailedObj.pnrJourneyDate : null);
         String pnrBoardingPoint = pnrDetailedObj != null ? pnrDetailedObj.getPnrBoardingPoint() : null;
         String pnrReservationUpto = pnrDetailedObj != null ? pnrDetailedObj.getPnrReservationUpto() : null;
         String pnrTrainName = pnrDetailedObj != null ? pnrDetailedObj.getPnrTrainName() : null;
         String pnrTrainNum = pnrDetailedObj != null ? pnrDetailedObj.getPnrTrainNum() : null;
         String dateString = BranerenUtils.formatWeekdayDayMonthShort(date);
         this.pnrNumberView.setText(pnrNumber);
         this.fromView.setText(pnrBoardingPoint);
         this.toView.setText(pnrReservationUpto);
         this.trainNumberView.setText(pnrTrainNum);
         this.trainNameView.setText(pnrTrainName);
         this.dateView.setText(dateString);
         // The relative check time from the saved search timestamp is wrapped in parentheses and
         // parsed as HTML, so markup inside the returned string is rendered.
         this.checkedAgoView.setText(Html.fromHtml("(" + CL_PNRDetailed.getShorterLastCheckTimeStringWithTime(pnrSavedResponse.getSearchedTimeStamp()) + ")"));
         // Runs before getStatusHtml, which receives the same object with its tickets already
         // updated.
         if (pnrDetailedObj != null) {
            this.assignFreezeConfirmations(pnrDetailedObj);
         }

         String statusHtmlText = this.getStatusHtml(pnrDetailedObj);
         // A null or empty status string clears the status view instead of keeping the previous
         // card's status.
         if (statusHtmlText != null && statusHtmlText.length() != 0) {
            this.statusView.setText(Html.fromHtml(statusHtmlText));
         } else {
            this.statusView.setText("");
         }

         // Last step because it reads both flags set above; if anything earlier throws, the bottom
         // note keeps its previous state.
         this.setBottomNoteData(pnrData);
      } catch (Exception ignored) {
      }

   }

   /**
    * Works only when status_category is present and the chart flag equals "yes" ignoring case.
    * "YES" also qualifies, while "no" or a null chart leaves every ticket as it was.
    */
   public final void assignFreezeConfirmations(CL_PNRDetailed pnrDetailedObj) {
      if (pnrDetailedObj.status_category != null) {
         String pnrChart = pnrDetailedObj.getPnrChart();
         if (kotlin.text.StringsKt.equals(pnrChart, "yes", true)) {
            Collection ticketsList = pnrDetailedObj.pnrTicketsList;
            if (ticketsList != null && !ticketsList.isEmpty()) {
               // Each ticket takes the status category at its own position in the list.
               for (CL_PNRDetailed_Ticket ticket : pnrDetailedObj.pnrTicketsList) {
                  // An error for one ticket is swallowed so the loop goes on with the next.
                  try {
                     // indexOf returns the first position equal to the ticket, so tickets equal
                     // under equals all take the first one's category. If status_category is
                     // shorter, later tickets keep their value: with 3 tickets and 2 categories,
                     // the third is not set.
                     int index = pnrDetailedObj.pnrTicketsList.indexOf(ticket);
                     if (pnrDetailedObj.status_category.size() > index) {
                        ticket.setFreezeConfirmation(pnrDetailedObj.status_category.get(index));
                     }
                  } catch (Exception ignored) {
                  }
               }
            }
         }
      }

   }

   @Override
   public String mapBookingStatus(String status) {
      // Delegates to the shared helper with this holder as the mapper.
      return BookingStatusMapper.TicketStatusText.joinFirstTwo(this, status);
   }

   public String getStatusHtml(CL_PNRDetailed pnrDetailedObj) {
      // Builds the status HTML from the detailed PNR through the shared helper, passing this
      // holder as the BookingStatusMapper; bindPnr treats a null or empty result as no status.
      return BookingStatusMapper.TicketStatusText.buildStatusText(this, pnrDetailedObj);
   }

   public final ImageView getDeleteButton() {
      return this.deleteButton;
   }

   public final void updateZenleVio(ZenleVioDictData zenleVioDictData) {
      // Null flags count as neither. taNoteEligible needs isTripAssured exactly FALSE and
      // isTaAvlOnPnr exactly TRUE, and tripAssured needs isTripAssured exactly TRUE, so the two
      // are never both true. Example: FALSE and TRUE gives only taNoteEligible, while TRUE gives
      // only tripAssured, whatever isTaAvlOnPnr is.
      this.taNoteEligible = Intrinsics.areEqual(zenleVioDictData.isTripAssured(), Boolean.FALSE) && Intrinsics.areEqual(zenleVioDictData.isTaAvlOnPnr(), Boolean.TRUE);
      this.tripAssured = Intrinsics.areEqual(zenleVioDictData.isTripAssured(), Boolean.TRUE);
   }

   public final boolean isTaNoteEligible() {
      return this.taNoteEligible;
   }

   public final boolean isTripAssured() {
      return this.tripAssured;
   }
}
