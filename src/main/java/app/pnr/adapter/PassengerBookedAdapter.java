/*
 * Binds one row per passenger in a RecyclerView, filling name, age, status, berth and a confirmed,
 * cancelled or chances outcome from either booking passenger details or PNR ticket records. It
 * also attaches a Compose assurance call-to-action to every row. onBindViewHolder picks the data
 * source: an empty non-null ticket list goes through bindPassengerDetail and bindDetailStatus, and
 * a non-empty one goes through resolveStatus and bindTicketStatus. Both paths end in
 * bindAssuranceCompose, and showConfirmed and showCancelled give both status paths the same look.
 * The fields assuranceText, ctaVisible and confirmationHidden are read only at bind time, so their
 * changes reach the screen only when rows are rebound.
 */
package app.pnr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import g0.VFGsL1HFGzQl0udxEw7m;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;

import p.b2_2;

import kotlin.text.StringsKt;

import app.model.TmUtils;

import kotlin.Unit;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

public final class PassengerBookedAdapter extends RecyclerView.Adapter<PassengerBookedAdapter.PassengerViewHolder> {
    /**
     * Row source when non-null: getItemCount uses its size ahead of tickets, and bind paths index
     * it by adapter position.
     */
    public ArrayList<IrctcBookingDetailsObject.PassengerDetail> passengers;
    /**
     * PNR ticket records indexed by the same position as passengers; null skips both detail
     * branches of onBindViewHolder, while an empty list selects the passenger-detail path.
     */
    public ArrayList<CL_PNRDetailed_Ticket> tickets;
    /**
     * Used for every color lookup in showConfirmed, showCancelled and the ticket chance colors, so
     * it must stay valid while rows bind.
     */
    public Context context;
    public final Callback interaction;
    /**
     * Starts empty and is replaced only by updateZenleVio; the Compose content reads it on each
     * composition, not when setContent is called.
     */
    public String assuranceText;
    /**
     * Drives the visibility of every row's assurance layout on bind; false until updateZenleVio
     * sets it.
     */
    public boolean ctaVisible;
    /**
     * Once set by markConfirmationHidden it is never cleared here; bindTicketStatus then stops
     * writing the chances text.
     */
    public boolean confirmationHidden;

    public PassengerBookedAdapter(Callback interaction, ArrayList<IrctcBookingDetailsObject.PassengerDetail> passengers, ArrayList<CL_PNRDetailed_Ticket> ticketResponseObjects, Context context) {
        this.interaction = interaction;
        this.passengers = passengers;
        this.tickets = ticketResponseObjects;
        this.context = context;
        this.assuranceText = "";
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the holder
        // looks up its child views once here.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(in.braneren.trainmanandroidapp.R.layout.layout_pnr_passenger_info, viewGroup, false);

        return new PassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PassengerViewHolder passengerViewHolder, int position) {
        // True only for a non-null, empty ticket list; a null list makes both branches below fail,
        // so that row gets only the assurance CTA.
        boolean ticketsEmpty = tickets != null && tickets.size() == 0;

        if (ticketsEmpty) {
            // a missing passenger list fails here on unboxing
            Integer passengerCount = passengers != null ? passengers.size() : null;
            // With zero passengers, control falls through, the ticket branch is skipped since
            // tickets is empty, and only the CTA is bound.
            if (passengerCount > 0) {
                IrctcBookingDetailsObject.PassengerDetail passengerItem = passengers != null ? passengers.get(position) : null;
                // bindPassengerDetail writes name, age, status text and berth, then
                // bindDetailStatus sets the outcome views from the same passenger's status.
                bindPassengerDetail(passengerViewHolder, position);
                this.bindDetailStatus(passengerViewHolder, passengerItem);
                // This path returns early, so the CTA is bound here and not again by the call at
                // the end of the method.
                this.bindAssuranceCompose(passengerViewHolder);
                return;
            }
        }

        if (tickets != null && tickets.size() > 0) {
            // The row count follows passengers when that list is non-null, so this position is a
            // passenger index. A position past the tickets list binds a null ticket.
            CL_PNRDetailed_Ticket passenger = position < tickets.size() ? tickets.get(position) : null;

            // When passengers is non-null, getItemCount equals its size, so this test holds; the
            // else branch is reached when rows are counted from tickets.
            if (passengers != null && passengers.size() > position) {
                IrctcBookingDetailsObject.PassengerDetail passengerItem = passengers.get(position);
                passengerViewHolder.getNameView().setText(passengerItem.passengerName);
                passengerViewHolder.getAgeView().setText(passengerItem.passengerAge + "yrs");
                passengerViewHolder.getAgeView().setVisibility(View.VISIBLE);
                passengerViewHolder.getVerticalLine().setVisibility(View.VISIBLE);
            } else {
                // Positions are zero-based, so position 0 is shown as "Passenger 1"; age and its
                // divider are hidden since no age is known.
                passengerViewHolder.getNameView().setText("Passenger " + (position + 1));
                passengerViewHolder.getAgeView().setVisibility(View.GONE);
                passengerViewHolder.getVerticalLine().setVisibility(View.GONE);
            }
            passengerViewHolder.getStatusView().setText(this.resolveStatus(passenger));
            // A null ticket passes null to the berth label lookup, so rows past the tickets list
            // still get a berth text from that utility.
            passengerViewHolder.getBerthView().setText(BranerenUtils.berthCodeToLabel(passenger == null ? null : passenger.getBerthType()));
            this.bindTicketStatus(passengerViewHolder, passenger);
        }

        // Reached after the ticket branch, and also when tickets is null, where it is the only
        // thing bound.
        this.bindAssuranceCompose(passengerViewHolder);
    }

    public final void bindPassengerDetail(final PassengerViewHolder viewHolder, int position) {
        // Positions at or past the list size leave every view as the recycled holder last had it.
        if (this.passengers != null && this.passengers.size() > position) {
            final IrctcBookingDetailsObject.PassengerDetail passenger = passengers.get(position);
            viewHolder.getNameView().setText(passenger.passengerName);
            viewHolder.getAgeView().setText(passenger.passengerAge + "yrs");
            viewHolder.getAgeView().setVisibility(View.VISIBLE);
            viewHolder.getVerticalLine().setVisibility(View.VISIBLE);
            // Status text is the raw current status, unlike the ticket path, which may shorten a
            // confirmed booking status via resolveStatus.
            viewHolder.getStatusView().setText(passenger.currentStatus);
            viewHolder.getBerthView().setText(BranerenUtils.berthCodeToLabel(passenger.currentBerthCode));
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (this.passengers != null) {
            count = this.passengers.size();
        } else if (this.tickets != null) {
            count = this.tickets.size();
        }
        return count;
    }

    /**
     * Splits on every comma and keeps the first two parts only when there are exactly three;
     * "CNF,B2,34" gives "CNF,B2", while "CNF,B2" or "CNF,B2,34,X" gives "".
     */
    public final String firstTwoFields(String s) {
        List parts = StringsKt.split(s, new String[]{","}, false, 0);
        if (parts.size() != 3) {
            return "";
        }
        return parts.get(0) + "," + parts.get(1);
    }

    /**
     * Confirmed statuses ("confirm" or "cnf", any case) show the first two booking-status fields,
     * falling back to the current status when firstTwoFields returns blank; everything else shows
     * the current status, or null for a null ticket.
     */
    public final String resolveStatus(CL_PNRDetailed_Ticket tic) {
        boolean isConfirmed =
                (tic != null && tic.getCurrentStatus() != null && StringsKt.equals(tic.getCurrentStatus(), "confirm", true)) ||
                        (tic != null && tic.getCurrentStatus() != null && StringsKt.equals(tic.getCurrentStatus(), "cnf", true));

        if (isConfirmed) {
            String bookingStatus = tic.getBookingStatus();
            String confirmedTwoFields = firstTwoFields(bookingStatus);

            // Example: current status "CNF" with booking status "CNF,S4,12" yields "CNF,S4"; with
            // booking status "CNF" it yields "CNF".
            return (confirmedTwoFields == null || StringsKt.isBlank(confirmedTwoFields))
                    ? tic.getCurrentStatus()
                    : confirmedTwoFields;
        }

        return tic == null ? null : tic.getCurrentStatus();
    }

    public final void bindTicketStatus(PassengerViewHolder passengerViewHolder, CL_PNRDetailed_Ticket t) {
        // Unlike resolveStatus, a ticket also counts as confirmed when its confirmation-change
        // display value is "confirm" or "cnf", ignoring case.
        boolean isConfirmed =
                (t != null && t.getCurrentStatus() != null && StringsKt.equals(t.getCurrentStatus(), "confirm", true)) ||
                        (t != null && t.getCurrentStatus() != null && StringsKt.equals(t.getCurrentStatus(), "cnf", true)) ||
                        (t != null && t.getConfirmationChangeToDisplay() != null && StringsKt.equals(t.getConfirmationChangeToDisplay(), "confirm", true)) ||
                        (t != null && t.getConfirmationChangeToDisplay() != null && StringsKt.equals(t.getConfirmationChangeToDisplay(), "cnf", true));

        if (isConfirmed) {
            showConfirmed(passengerViewHolder);
            return;
        }

        // Whole-value matches ignoring case: "CAN" or "mod" match, but longer values such as
        // "Cancelled" do not and fall into the chances branch.
        boolean isCanx =
                (t != null && t.getCurrentStatus() != null && StringsKt.equals(t.getCurrentStatus(), "Can", true)) ||
                        (t != null && t.getCurrentStatus() != null && StringsKt.equals(t.getCurrentStatus(), "Mod", true));

        if (!isCanx) {
            // A null ticket that is neither confirmed nor cancelled changes none of the status
            // views, so the row keeps what the recycled holder showed before.
            if (t != null) {
                passengerViewHolder.getPercentageView().setText(t.getConfirmationChangeToDisplay());
                // Percentage and status text share the ticket's chance color, which the ticket
                // computes from this adapter's context.
                passengerViewHolder.getPercentageView().setTextColor(t.getConfirmationChanceColorCodewithContext(this.context));
                passengerViewHolder.getStatusView().setTextColor(t.getConfirmationChanceColorCodewithContext(this.context));
                passengerViewHolder.getPercentageView().setVisibility(View.VISIBLE);
                passengerViewHolder.getChancesView().setVisibility(View.VISIBLE);
                passengerViewHolder.getConfirmIcon().setVisibility(View.GONE);
                passengerViewHolder.getConfirmView().setVisibility(View.GONE);
                // When hidden, the chances view is still made visible but its text is not
                // rewritten, so it keeps its earlier text.
                if (!this.confirmationHidden) {
                    passengerViewHolder.getChancesView().setText(t.getConfirmationChanceStatusWithPercentContext(this.context));
                }
            }
        } else {
            showCancelled(passengerViewHolder);
        }
    }

    /**
     * Mirrors bindTicketStatus for booking passenger details, which have no chance data: matching
     * uses only currentStatus, and the remaining case shows placeholders.
     */
    public final void bindDetailStatus(PassengerViewHolder viewHolder, IrctcBookingDetailsObject.PassengerDetail passenger) {
        boolean isConfirmed =
                (passenger != null && passenger.currentStatus != null && StringsKt.equals(passenger.currentStatus, "confirm", true)) ||
                        (passenger != null && passenger.currentStatus != null && StringsKt.equals(passenger.currentStatus, "cnf", true));

        if (isConfirmed) {
            showConfirmed(viewHolder);
            return;
        }

        boolean isCan =
                (passenger != null && passenger.currentStatus != null && StringsKt.equals(passenger.currentStatus, "Can", true)) ||
                        (passenger != null && passenger.currentStatus != null && StringsKt.equals(passenger.currentStatus, "Mod", true));

        if (isCan) {
            showCancelled(viewHolder);
            return;
        }

        // Neither confirmed nor cancelled, including a null passenger: "--" with an empty chances
        // line, hiding the confirmed views that a recycled row may still show.
        viewHolder.getPercentageView().setText("--");
        viewHolder.getPercentageView().setVisibility(View.VISIBLE);
        viewHolder.getChancesView().setVisibility(View.VISIBLE);
        viewHolder.getChancesView().setText("");
        viewHolder.getConfirmIcon().setVisibility(View.GONE);
        viewHolder.getConfirmView().setVisibility(View.GONE);
    }

    /**
     * Shared by both status paths; the status text turns the success color along with the
     * "Confirmed" label, and berth is made visible again in case a cancelled row hid it.
     */
    public final void showConfirmed(PassengerViewHolder viewHolder) {
        viewHolder.getConfirmView().setText("Confirmed");

        viewHolder.getConfirmView().setTextColor(ContextCompat.getColor(this.context, in.braneren.trainmanandroidapp.R.color.green_success));
        viewHolder.getStatusView().setTextColor(ContextCompat.getColor(this.context, in.braneren.trainmanandroidapp.R.color.green_success));

        viewHolder.getConfirmView().setVisibility(View.VISIBLE);
        viewHolder.getConfirmIcon().setVisibility(View.VISIBLE);
        viewHolder.getBerthView().setVisibility(View.VISIBLE);
        viewHolder.getPercentageView().setVisibility(View.GONE);
        viewHolder.getChancesView().setVisibility(View.GONE);
    }

    /**
     * The confirm icon is INVISIBLE, not GONE, so it keeps its space in the layout, while berth,
     * percentage and chances are removed.
     */
    public final void showCancelled(PassengerViewHolder viewHolder) {
        viewHolder.getConfirmView().setText("Cancelled");

        viewHolder.getConfirmView().setTextColor(ContextCompat.getColor(this.context, in.braneren.trainmanandroidapp.R.color.red));
        viewHolder.getStatusView().setTextColor(ContextCompat.getColor(this.context, in.braneren.trainmanandroidapp.R.color.red));

        viewHolder.getBerthView().setVisibility(View.GONE);
        viewHolder.getConfirmView().setVisibility(View.VISIBLE);
        viewHolder.getConfirmIcon().setVisibility(View.INVISIBLE);
        viewHolder.getPercentageView().setVisibility(View.GONE);
        viewHolder.getChancesView().setVisibility(View.GONE);
    }

    /**
     * Draws the CTA row: a bordered row holding fieldText in gradient-colored text followed by an
     * arrow image, and registers a lambda that redraws it with the same text.
     */
    public final void ZenleVioCta(final String fieldText, rNbefBm4csEueC8IfO0e composer, final int changed) {
        int dirty = changed;
        rNbefBm4csEueC8IfO0e restartComposer = composer.AVMVmQOLFDkRwO472xlc(-1855290243);
        // When the low bits of changed are clear, 4 or 2 is ORed in from the result of checking
        // fieldText; with changed 64 this gives 68 or 66.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.y(fieldText) ? 4 : 2) | changed;
        }
        // Only 66 of those passes this test: 66 & 0xb is 2, while 68 & 0xb is 0, so the 4 result
        // always takes the drawing branch.
        if ((dirty & 0xb) == 2 && restartComposer.d()) {
            restartComposer.l();
        } else {
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(-1855290243, dirty, -1,
                        "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.adapter.TrainBridaVioPassengerBookedByUsAdapter.zenleVioPerUserCTA (TrainBridaVioPassengerBookedByUsAdapter.kt:165)");
            }
            // One vertical gradient from TmUtils colors is used for both the border and the text
            // style below, so the two always share the same colors.
            Brush gradient = Brush.Companion.verticalGradient$default(Brush.Companion,
                    TmUtils.Companion.getColors(), 0.0F, 0.0F, 0, 14, null);
            VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            // The border has width 1, a 6 radius RoundedCornerShape and the gradient brush,
            // applied on top of a modifier built from the companion with 20.
            VFGsL1HFGzQl0udxEw7m rowModifier = t_2.GJX8bf3bPROxde7wxeVF(androidx.compose.foundation.BorderKt.border(f0_2.SF0bjlBVpZQNUUl6OUzm(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1),
                    gradient, RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6))),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), 0.0F, 2, null);
            g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();
            restartComposer.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(), verticalAlignment,
                    restartComposer, 48);
            restartComposer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = restartComposer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = restartComposer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = restartComposer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> skippableContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
            if (!(restartComposer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            restartComposer.c();
            if (restartComposer.y16ucfmlvSJtvNtQx38P()) {
                restartComposer.a(nodeFactory);
            } else {
                restartComposer.p();
            }
            restartComposer.e();
            rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(restartComposer);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            restartComposer.cwKx34ZsrV2tSMUV0KxI();
            skippableContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(restartComposer)), restartComposer, 0);
            restartComposer.xvepTbJpDDbNQL6JMFCE(2058660585);
            restartComposer.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            // Text style carrying the gradient brush, font size 9 and the app font family; the
            // other arguments are left at their defaults.
            h1.t_2 textStyle = new h1.t_2(gradient, 0.0F, f_2.xvepTbJpDDbNQL6JMFCE(9), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null,
                    io.AppTypography.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null,
                    null, 0L, null, null, null, null, null, 8388530, null);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(fieldText,
                    t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), 0.0F, 0.0F,
                    13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, restartComposer,
                    dirty & 0xe | 0x30, 0, 32764);
            // The arrow image gets an empty content description, so it adds no spoken label of its
            // own.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_arrow_right_ta_gradient,
                    restartComposer, 0), "", null, null, null, 0.0F, null, restartComposer, 56, 124);
            restartComposer.v();
            restartComposer.v();
            restartComposer.w();
            restartComposer.v();
            restartComposer.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        }
        // A non-null scope gets a lambda that calls this method again with the same text and
        // changed | 1; for 64 that is 65, whose low bits 65 & 0xe are still 0.
        a1_2 scope = restartComposer.h();
        if (scope != null) {
            scope.ZDlzPmLD4e98BCm404bC(new kotlin.jvm.functions.Function2() {
                public final void invoke(rNbefBm4csEueC8IfO0e composer2, int i2) {
                    PassengerBookedAdapter.this.ZenleVioCta(fieldText, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((rNbefBm4csEueC8IfO0e) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The lambda reads assuranceText each time it runs, so a rebind after updateZenleVio shows the
     * new text; visibility and the click handler are reset on every bind.
     */
    public final void bindAssuranceCompose(PassengerViewHolder vh) {
        ComposeView layout = vh.getAssuranceLayout();
        layout.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-639992730, true, new kotlin.jvm.functions.Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((rNbefBm4csEueC8IfO0e) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(rNbefBm4csEueC8IfO0e composer, int i) {
                // 11 equals 0xb, the same mask ZenleVioCta uses for its own test.
                if ((i & 11) == 2 && composer.d()) {
                    composer.l();
                    return;
                }
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(-639992730, i, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.adapter.TrainBridaVioPassengerBookedByUsAdapter.postBookTaUiUpdate.<anonymous>.<anonymous> (TrainBridaVioPassengerBookedByUsAdapter.kt:151)");
                }
                // 64 is 0x40, and 0x40 & 0xe is 0. ZenleVioCta therefore always works out the
                // text bits itself.
                PassengerBookedAdapter.this.ZenleVioCta(PassengerBookedAdapter.this.assuranceText, composer, 64);
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.H();
                }
            }
        }));
        layout.setVisibility(this.ctaVisible ? View.VISIBLE : View.GONE);
        // Each click logs the event with the layout's own context before asking the Callback to
        // start the assurance flow.
        layout.setOnClickListener(v -> {
            BranerenUtils.logEventWithContext("nbta_passenger_detail_click", layout.getContext());
            interaction.onAssureTripRequested();
        });
    }

    /**
     * Returns at once when visibility is unchanged, so a new message with the same visibility is
     * dropped; for example, calling it twice with true keeps the first text.
     */
    public final void updateZenleVio(boolean visible, LanguageSpecificText message) {
        if (visible == this.ctaVisible) {
            return;
        }

        this.ctaVisible = visible;
        // String.valueOf turns a null localized result into the text "null" instead of failing.
        this.assuranceText = String.valueOf(TmUtils.Companion.getLocalizedText(message));
        // A full rebind is needed because both values are read only in bindAssuranceCompose during
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without notifying the adapter, so rows already on screen keep their chances
     * text until they are next bound.
     */
    public final void markConfirmationHidden() {
        if (!this.confirmationHidden) {
            this.confirmationHidden = true;
        }
    }

    /**
     * Caches every child view once at creation so binds avoid repeated lookups; each cast fails at
     * creation if the layout holds a different view type under that id.
     */
    public static final class PassengerViewHolder extends RecyclerView.ViewHolder {
        public ImageView confirmIcon;
        public TextView statusView;
        public TextView confirmView;
        public TextView chancesView;
        public TextView percentageView;
        public TextView berthView;
        public TextView nameView;
        public TextView ageView;
        public View verticalLine;
        public ComposeView assuranceLayout;

        public PassengerViewHolder(View ItemView) {
            super(ItemView);

            View nameChild = ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.passenger_name);
            this.nameView = (TextView) nameChild;

            View statusChild = ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.tv_ticket_status);
            this.statusView = (TextView) statusChild;

            View berthChild = ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.tv_berth);
            this.berthView = (TextView) berthChild;

            View confirmIconChild = ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.iv_confirm_icon);
            this.confirmIcon = (ImageView) confirmIconChild;

            View confirmChild = ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.tv_confirm);
            this.confirmView = (TextView) confirmChild;

            View lineChild = ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.vertical_line);
            // Kept as a plain View because binds only toggle its visibility alongside the age
            // text.
            this.verticalLine = lineChild;

            View ageChild = ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.tv_age);
            this.ageView = (TextView) ageChild;

            this.chancesView = (TextView) ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.tv_confirmation_chances);

            this.percentageView = (TextView) ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.tv_confirm_percentage);

            // This ComposeView hosts the CTA content set by bindAssuranceCompose on every bind.
            this.assuranceLayout = (ComposeView) ItemView.findViewById(in.braneren.trainmanandroidapp.R.id.passenger_trip_assurance_compose_layout);
        }

        public final TextView getAgeView() {
            return this.ageView;
        }

        public final TextView getBerthView() {
            return this.berthView;
        }

        public final ImageView getConfirmIcon() {
            return this.confirmIcon;
        }

        public final TextView getPercentageView() {
            return this.percentageView;
        }

        public final TextView getConfirmView() {
            return this.confirmView;
        }

        public final TextView getChancesView() {
            return this.chancesView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ComposeView getAssuranceLayout() {
            return this.assuranceLayout;
        }

        public final TextView getStatusView() {
            return this.statusView;
        }

        public final View getVerticalLine() {
            return this.verticalLine;
        }
    }

    /**
     * Implemented by the host screen; invoked once per tap on a row's assurance layout, after the
     * click event is logged.
     */
    public interface Callback {
        void onAssureTripRequested();
    }
}
