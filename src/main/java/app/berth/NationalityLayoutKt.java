/*
 * Draws the nationality section of an add/edit-traveller form in Jetpack Compose and keeps the
 * view model's save flag in step with it. NationalityLayout reads the traveller's nationality code
 * and the loaded country list from the view model, turns the code into a country name, and keeps
 * four values across calls in composer slots: the shown country name, whether the list is open,
 * the passport text and the error text. Tapping the section opens a drop-down built from the
 * country list, and picking an entry through CountryItemClick changes the shown name and writes
 * that country's code back to the traveller. For any country name other than India a passport
 * field appears, and its PassportChangeListener checks the length against limits from the booking
 * config, sets the error text and flips getSaveEnabled; for India the flag is set TRUE instead.
 * The small functions at the bottom read or write the held state objects, or forward to ones that
 * do.
 */
package app.berth;

import app.di6.AddEditTravellerViewModel;

import androidx.compose.ui.platform.y_2;

import h.a0_2;
import h.c0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import io.AppTypography;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.ui.graphics.ColorFilter;

import m1.o_2;

import p.b2_2;
import p.s1_2;
import p.u1_2;

import app.ui3.TextFieldWithoutLabelPadding;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.i0_2;
import v.l1_2;
import v.y1_2;

import kotlin.collections.CollectionsKt;

import z0.k_2;
import z0.w_2;

/**
 * Holds the layout function, its state get/set helpers and the two classes built once per country
 * entry in the drop-down.
 */
public final class NationalityLayoutKt {
   /**
    * viewModel may be null: with a null model the nationality stays unset, no list is loaded, the
    * name shown is "India", no passport field appears and the save flag is never written. $changed
    * goes to the trace call and, with its lowest bit set, to the restart registered at the end.
    */
   public static final void NationalityLayout(final AddEditTravellerViewModel viewModel, v.rNbefBm4csEueC8IfO0e $composer, final int $changed) {
      // The composer returned here replaces the parameter for the rest of the call; the number
      // 467640998 is the same one passed to the trace call just below.
      $composer = $composer.AVMVmQOLFDkRwO472xlc(467640998);
      // The trace entry is recorded only when x() reports true; the matching H() call sits just
      // before the restart is registered at the end.
      if (v.z3SohYzXxOU0CVeRfaND.x()) {
         v.z3SohYzXxOU0CVeRfaND.I(467640998, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.NationalityLayout (NationalityLayout.kt:33)");
      }

      androidx.compose.runtime.MutableState<IrctcBookingTravellerDetailObject> travellerForm;
      IrctcBookingTravellerDetailObject traveller;
      String nationality;
      // Any null link in this chain (model, state holder, traveller) leaves nationality null,
      // which the next block treats as missing.
      if (viewModel != null && (travellerForm = viewModel.getTraveller()) != null && (traveller = travellerForm.getValue()) != null) {
         nationality = traveller.nationality;
      } else {
         nationality = null;
      }

      // A traveller without a nationality defaults to India
      if (nationality == null) {
         androidx.compose.runtime.MutableState<IrctcBookingTravellerDetailObject> defaultTravellerForm;
         IrctcBookingTravellerDetailObject defaultTraveller;
         // The traveller is fetched again here; if it is still null nothing is written and the
         // code stays unset.
         if (viewModel != null && (defaultTravellerForm = viewModel.getTraveller()) != null) {
            defaultTraveller = defaultTravellerForm.getValue();
         } else {
            defaultTraveller = null;
         }

         if (defaultTraveller != null) {
            // Writes "IN" into the traveller object held by the view model, so later reads through
            // getTraveller() see it as well, not just this screen.
            defaultTraveller.nationality = "IN";
         }
      }

      androidx.compose.runtime.MutableState<IrctcCountryListResponse> countryOptions;
      IrctcCountryListResponse countryResponse;
      ArrayList<IrctcCountryListResponse.Country> countryList;
      // countryList stays null until the view model holds a response; the tap handler below asks
      // for the list in that case.
      if (viewModel != null && (countryOptions = viewModel.getCountryResponse()) != null && (countryResponse = countryOptions.getValue()) != null) {
         countryList = countryResponse.countryList;
      } else {
         countryList = null;
      }

      // Name of the country whose code matches the traveller's nationality
      String selectedCountry = "India";
      // The code match ignores case, so "in" and "IN" find the same entry; the first match wins
      // and the loop stops. Example: nationality "np" and an entry with code "NP" make
      // selectedCountry that entry's country field. With no list or no match, "India" is kept even
      // when the code names another country.
      if (countryList != null) {
         Iterator<IrctcCountryListResponse.Country> iterator = viewModel.getCountryResponse().getValue().countryList.iterator();

         while (iterator.hasNext()) {
            IrctcCountryListResponse.Country country = iterator.next();
            if (kotlin.text.StringsKt.equals(country.countryCode, viewModel.getTraveller().getValue().nationality, true)) {
               country.countryCode.trim();
               selectedCountry = country.country;
               break;
            }
         }
      }

      // Each held value follows one pattern: read the next slot, and only when it equals the
      // companion's empty marker build a new holder with l1_2 and store it with r; later calls get
      // the stored holder back. So countryName takes selectedCountry only on the first call; after
      // that only CountryItemClick changes it, even if the traveller's code changes.
      $composer.xvepTbJpDDbNQL6JMFCE(-492369756);
      Object countryNameValue = $composer.lYLMVnxNO9ZXK165x0aC();
      v.rNbefBm4csEueC8IfO0e.VxRXsyOxXfCDNa9IUTN5 composerCompanion = v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC;
      if (countryNameValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
         countryNameValue = l1_2.lYLMVnxNO9ZXK165x0aC(selectedCountry, null, 2, null);
         $composer.r(countryNameValue);
      }

      $composer.v();
      final i0_2<String> countryName = (i0_2<String>) countryNameValue;
      $composer.xvepTbJpDDbNQL6JMFCE(-492369756);
      Object dropdownExpandedValue = $composer.lYLMVnxNO9ZXK165x0aC();
      if (dropdownExpandedValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
         // The list starts closed.
         dropdownExpandedValue = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
         $composer.r(dropdownExpandedValue);
      }

      $composer.v();
      final i0_2<Boolean> dropdownExpanded = (i0_2<Boolean>) dropdownExpandedValue;
      $composer.xvepTbJpDDbNQL6JMFCE(-492369756);
      Object passportTextValue = $composer.lYLMVnxNO9ZXK165x0aC();
      if (passportTextValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
         // Starts empty; only PassportChangeListener writes it afterwards.
         passportTextValue = l1_2.lYLMVnxNO9ZXK165x0aC("", null, 2, null);
         $composer.r(passportTextValue);
      }

      $composer.v();
      final i0_2<String> passportText = (i0_2<String>) passportTextValue;
      $composer.xvepTbJpDDbNQL6JMFCE(-492369756);
      Object errorTextValue = $composer.lYLMVnxNO9ZXK165x0aC();
      if (errorTextValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
         // Empty text means no error; the error row near the end is drawn only while this is
         // non-empty.
         errorTextValue = l1_2.lYLMVnxNO9ZXK165x0aC("", null, 2, null);
         $composer.r(errorTextValue);
      }

      $composer.v();
      final i0_2<String> errorText = (i0_2<String>) errorTextValue;
      g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

      // Opens or closes the country list, loading the countries first if needed
      final class ToggleDropdownAction extends hu.c_2 implements kotlin.jvm.functions.Function0 {
         /**
          * Runs on a tap anywhere in the clickable section. The error flag is raised to true here,
          * and the drop-down content sets it back to false while it is being drawn.
          */
         public final void onClick() {
            if (viewModel != null) {
               viewModel.setErrorFlag(true);
            }

            androidx.compose.runtime.MutableState<IrctcCountryListResponse> clickCountryOptions;
            IrctcCountryListResponse clickCountryResponse;
            ArrayList<IrctcCountryListResponse.Country> clickCountryList;
            if (viewModel != null && (clickCountryOptions = viewModel.getCountryResponse()) != null && (clickCountryResponse = clickCountryOptions.getValue()) != null) {
               clickCountryList = clickCountryResponse.countryList;
            } else {
               clickCountryList = null;
            }

            // When no list is loaded yet it asks the view model to fetch one, but the toggle below
            // still runs at once, so the menu can open with only its header and gain entries when
            // it is drawn again after the response arrives.
            if (clickCountryList == null) {
               if (viewModel != null) {
                  viewModel.getCountryListAndSelect();
               }
            }

            // Flips the held flag, so a second tap closes the list again.
            NationalityLayoutKt.access$setBooleanState(dropdownExpanded, !NationalityLayoutKt.access$getBooleanState(dropdownExpanded));
         }

         public ToggleDropdownAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            onClick();
            return Unit.INSTANCE;
         }
      }

      // The padding is added after the click handler, so taps on the padding still toggle the
      // list.
      g0.VFGsL1HFGzQl0udxEw7m clickableModifier = androidx.compose.foundation.ClickableKt.clickable$default(f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null), false, null, null, new ToggleDropdownAction(), 7, null);
      float horizontalPadding = 20;
      // The value 20 is used for both horizontal sides and 12 for both vertical sides, each passed
      // through the same x1 conversion.
      float paddingStart = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
      float paddingEnd = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
      float verticalPadding = 12;
      g0.VFGsL1HFGzQl0udxEw7m columnModifier = t_2.yluVGtbtEmdg5UfKe5jx(clickableModifier, paddingStart, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding), paddingEnd, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding));
      // Opens the column holding everything below; its closing calls (v, v, w, v, v) come only
      // near the end of the function, so the title, drop-down, country row, underline, passport
      // field and error text are all its children.
      $composer.xvepTbJpDDbNQL6JMFCE(-483455358);
      h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
      h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW verticalArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
      g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
      w_2 columnMeasurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(verticalArrangement, alignment.FA951qTbjCXvEAJ7JpTV(), $composer, 0);
      $composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
      x1.qlNx0DiGYsDzmM5nyJ1I columnDensity = $composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
      x1.d_2 columnLayoutDirection = $composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
      androidx.compose.ui.platform.l1_2 columnViewConfiguration = $composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
      b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
      kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> columnFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
      gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier);
      if (!($composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
         v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
      }

      // When y16ucfmlvSJtvNtQx38P() is true a new node comes from columnFactory, otherwise p() is
      // called; the four y1_2 calls then write the measure policy, density, layout direction and
      // view configuration, each paired with its own nodeCompanion setter. The row and underline
      // blocks below repeat this sequence.
      $composer.c();
      if ($composer.y16ucfmlvSJtvNtQx38P()) {
         $composer.a(columnFactory);
      } else {
         $composer.p();
      }

      $composer.e();
      v.rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer);
      y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
      $composer.cwKx34ZsrV2tSMUV0KxI();
      // The content derived from the column's modifier runs with the same composer before the
      // column's children are emitted.
      columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer)), $composer, 0);
      $composer.xvepTbJpDDbNQL6JMFCE(2058660585);
      $composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
      h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
      o_2.VxRXsyOxXfCDNa9IUTN5 fontWeightCompanion = o_2.b;
      o_2 titleWeight = fontWeightCompanion.m5rlUb3XzK43WfqV5DT5();
      m1.tY6WRyGSOJOQ0LFRnxcW titleFontFamily = AppTypography.getFontFamily();
      // The title uses size 16, the app font family and text_dark_grey.
      long titleFontSize = x1.f_2.xvepTbJpDDbNQL6JMFCE(16);
      long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, $composer, 0);
      h1.t_2 titleStyle = new h1.t_2(titleColor, titleFontSize, titleWeight, null, null, titleFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null);
      g0.VFGsL1HFGzQl0udxEw7m titleModifier = f0_2.h(modifierCompanion, null, false, 3, null);
      // The title is always the fixed string "Nationality"; the chosen country is shown in the row
      // further down.
      b2_2.LEeq4qrHU5M8V3lU4Nz5("Nationality", titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, $composer, 54, 0, 32764);
      // The menu is placed with the offset built from 30 and 70 and drawn on the dialog_color
      // background.
      long dropdownOffset = x1.TfRe8DuI2Jil8lf3GEkp.ZDlzPmLD4e98BCm404bC(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(30), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(70));
      g0.VFGsL1HFGzQl0udxEw7m dropdownModifier = androidx.compose.foundation.BackgroundKt.background$default(f0_2.SF0bjlBVpZQNUUl6OUzm(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(600)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dialog_color, $composer, 0), null, 2, null);
      // Read once per call and handed to the menu; changes made by the click handlers show up on
      // the next call.
      boolean expanded = getBooleanState(dropdownExpanded);
      $composer.xvepTbJpDDbNQL6JMFCE(1157296644);
      // The dismiss action is rebuilt only when y() reports dropdownExpanded as changed or the
      // slot is still empty; otherwise the stored instance is reused.
      boolean expandedChanged = $composer.y(dropdownExpanded);
      Object dismissAction = $composer.lYLMVnxNO9ZXK165x0aC();
      if (expandedChanged || dismissAction == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
         final class DismissDropdownAction extends hu.c_2 implements kotlin.jvm.functions.Function0 {
            public DismissDropdownAction() {
               super(0);
            }

            public final void onDismiss() {
               // Only closes the list; the shown country and the traveller are left untouched.
               NationalityLayoutKt.access$setBooleanState(dropdownExpanded, false);
            }

            @Override
            public Object invoke() {
               onDismiss();
               return Unit.INSTANCE;
            }
         }

         dismissAction = new DismissDropdownAction();
         $composer.r(dismissAction);
      }

      $composer.v();

      // Content of the country drop-down: a header followed by one item per country
      final class DropdownContent extends hu.c_2 implements gu.c_2 {
         public final void content(h.a_2 $this$DropdownMenu, v.rNbefBm4csEueC8IfO0e composer, int changed) {
            // When the bits of changed under the 0x51 mask equal exactly 16 and d() is true, only
            // l() runs and nothing is redrawn; CountryItemContent uses the same test.
            if ((changed & 0x51) == 16 && composer.d()) {
               composer.l();
            } else {
               if (v.z3SohYzXxOU0CVeRfaND.x()) {
                  v.z3SohYzXxOU0CVeRfaND.I(-641444674, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.NationalityLayout.<anonymous>.<anonymous> (NationalityLayout.kt:90)");
               }

               if (viewModel != null) {
                  // Drawing the menu content lowers the error flag again, undoing the true set by
                  // the tap handler.
                  viewModel.setErrorFlag(false);
               }

               long headerColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, composer, 0);
               long headerFontSize = x1.f_2.xvepTbJpDDbNQL6JMFCE(24);
               m1.tY6WRyGSOJOQ0LFRnxcW headerFontFamily = AppTypography.getFontFamily();
               o_2 headerWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
               int headerTextAlign = androidx.compose.ui.text.style.TextAlign.Companion.getCenter();
               // Header style: size 24, centred text, no colour in the style itself; the colour
               // comes from headerColor passed to the text call.
               h1.t_2 headerStyle = new h1.t_2(0L, headerFontSize, headerWeight, null, null, headerFontFamily, null, 0L, null, null, null, 0L, null, null, androidx.compose.ui.text.style.TextAlign.box(headerTextAlign), null, 0L, null, 245721, null);
               g0.VFGsL1HFGzQl0udxEw7m headerModifier = f0_2.h(f0_2.y16ucfmlvSJtvNtQx38P(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 0.0F, 1, null), null, false, 3, null);
               float headerPadding = 2;
               // The "Select Nationality" header is drawn before any entries, so an empty or
               // missing list still shows it.
               b2_2.LEeq4qrHU5M8V3lU4Nz5("Select Nationality", t_2.y8gHik9grzakt3PHzDLq(headerModifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(headerPadding), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(headerPadding), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(10), 4, null), headerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, headerStyle, composer, 54, 0, 32760);
               androidx.compose.runtime.MutableState<IrctcCountryListResponse> menuCountryOptions;
               IrctcCountryListResponse menuCountryResponse;
               Iterable menuCountries;
               // The list is read again here rather than reusing countryList from the top, so
               // entries loaded after the first call appear in the menu.
               if (viewModel != null && (menuCountryOptions = viewModel.getCountryResponse()) != null && (menuCountryResponse = menuCountryOptions.getValue()) != null) {
                  menuCountries = menuCountryResponse.countryList;
               } else {
                  menuCountries = null;
               }

               // Each country gets one item: a new CountryItemClick handles the tap and
               // CountryItemContent draws the label, and every item uses the same key -1672016438.
               if (menuCountries != null) {
                  for (IrctcCountryListResponse.Country country : (Iterable<IrctcCountryListResponse.Country>) menuCountries) {
                     p.upSjVUx8xoBZkN32Z002.pMdIRV1uyTNWXDM0VTdG(new CountryItemClick(country, viewModel, dropdownExpanded, countryName), null, false, null, null, (gu.c_2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1672016438, true, new CountryItemContent(country)), composer, 196608, 30);
                  }
               }

               if (v.z3SohYzXxOU0CVeRfaND.x()) {
                  v.z3SohYzXxOU0CVeRfaND.H();
               }
            }
         }

         public DropdownContent() {
            super(3);
         }

         @Override
         public Object t(Object scope, Object composer, Object changed) {
            content((h.a_2) scope, (v.rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
         }
      }

      // Passes the held expanded value, the dismiss action, the styled modifier and offset, and
      // the content keyed -641444674, the same number used by the trace call inside
      // DropdownContent.
      p.upSjVUx8xoBZkN32Z002.ZDlzPmLD4e98BCm404bC(expanded, (kotlin.jvm.functions.Function0) dismissAction, dropdownModifier, dropdownOffset, null, (gu.c_2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -641444674, true, new DropdownContent()), $composer, 199680, 16);
      // Row with the chosen country name followed by the down-arrow icon, built with the same node
      // sequence as the column.
      g0.VFGsL1HFGzQl0udxEw7m rowModifier = f0_2.j(modifierCompanion, null, false, 3, null);
      $composer.xvepTbJpDDbNQL6JMFCE(693286680);
      w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), alignment.GJX8bf3bPROxde7wxeVF(), $composer, 0);
      $composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
      x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = $composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
      x1.d_2 rowLayoutDirection = $composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
      androidx.compose.ui.platform.l1_2 rowViewConfiguration = $composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
      kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> rowFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
      gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
      if (!($composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
         v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
      }

      $composer.c();
      if ($composer.y16ucfmlvSJtvNtQx38P()) {
         $composer.a(rowFactory);
      } else {
         $composer.p();
      }

      $composer.e();
      v.rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer);
      y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
      $composer.cwKx34ZsrV2tSMUV0KxI();
      rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer)), $composer, 0);
      $composer.xvepTbJpDDbNQL6JMFCE(2058660585);
      $composer.xvepTbJpDDbNQL6JMFCE(-678309503);
      d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
      // Reads the held name: "India" by default, or the name matched to the traveller's code on
      // the first call, until an entry is picked.
      String selectedCountryName = getCountryName(countryName);
      h1.t_2 countryTextStyle = new h1.t_2(0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null);
      m1.tY6WRyGSOJOQ0LFRnxcW countryFontFamily = AppTypography.getFontFamily();
      long countryTextColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, $composer, 0);
      o_2 countryWeight = fontWeightCompanion.QglxIKBL2OnJG1owdFq0();
      g0.VFGsL1HFGzQl0udxEw7m countryTextModifier = t_2.y8gHik9grzakt3PHzDLq(f0_2.h(modifierCompanion, null, false, 3, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), 0.0F, 0.0F, 12, null);
      // Colour, weight and font family are passed as separate arguments; the style only supplies
      // the size 14.
      b2_2.LEeq4qrHU5M8V3lU4Nz5(selectedCountryName, countryTextModifier, countryTextColor, 0L, null, countryWeight, countryFontFamily, 0L, null, null, 0L, 0, false, 0, null, countryTextStyle, $composer, 1769520, 0, 32664);
      androidx.compose.ui.graphics.painter.Painter arrowPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_down_arrow_v, $composer, 0);
      // The arrow is tinted text_dark_grey, the same colour as the country text.
      ColorFilter arrowTint = ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, $composer, 0), 0, 2, null);
      androidx.compose.foundation.ImageKt.Image(arrowPainter, null, t_2.y8gHik9grzakt3PHzDLq(f0_2.j(modifierCompanion, null, false, 3, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(14), 0.0F, 0.0F, 12, null), null, null, 0.0F, arrowTint, $composer, 440, 56);
      // Closes the row opened above; the column stays open.
      $composer.v();
      $composer.v();
      $composer.w();
      $composer.v();
      $composer.v();
      // An empty row whose only drawing is its text_view_underline background, placed after a top
      // padding of 6 as the line under the country row.
      g0.VFGsL1HFGzQl0udxEw7m underlineModifier = androidx.compose.foundation.BackgroundKt.background$default(f0_2.SF0bjlBVpZQNUUl6OUzm(t_2.y8gHik9grzakt3PHzDLq(f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), 0.0F, 0.0F, 13, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_view_underline, $composer, 0), null, 2, null);
      $composer.xvepTbJpDDbNQL6JMFCE(693286680);
      w_2 underlineMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), alignment.GJX8bf3bPROxde7wxeVF(), $composer, 0);
      $composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
      x1.qlNx0DiGYsDzmM5nyJ1I underlineDensity = $composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
      x1.d_2 underlineLayoutDirection = $composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
      androidx.compose.ui.platform.l1_2 underlineViewConfiguration = $composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
      kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> underlineFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
      gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> underlineContent = k_2.pMdIRV1uyTNWXDM0VTdG(underlineModifier);
      if (!($composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
         v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
      }

      $composer.c();
      if ($composer.y16ucfmlvSJtvNtQx38P()) {
         $composer.a(underlineFactory);
      } else {
         $composer.p();
      }

      $composer.e();
      v.rNbefBm4csEueC8IfO0e underlineUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer);
      y1_2.LEeq4qrHU5M8V3lU4Nz5(underlineUpdater, underlineMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(underlineUpdater, underlineDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(underlineUpdater, underlineLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
      y1_2.LEeq4qrHU5M8V3lU4Nz5(underlineUpdater, underlineViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
      $composer.cwKx34ZsrV2tSMUV0KxI();
      underlineContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer)), $composer, 0);
      $composer.xvepTbJpDDbNQL6JMFCE(2058660585);
      $composer.xvepTbJpDDbNQL6JMFCE(-678309503);
      // The underline row is closed right after it is opened because it has no children.
      $composer.v();
      $composer.v();
      $composer.w();
      $composer.v();
      $composer.v();
      // Groups the passport branch; it is closed by the v() right after the if/else.
      $composer.xvepTbJpDDbNQL6JMFCE(-509423565);
      // The passport number is only asked for travellers who are not Indian nationals
      if (!kotlin.text.StringsKt.equals(getCountryName(countryName), "india", true)) {
         androidx.lifecycle.MutableLiveData<Boolean> newTravellerFlag;
         if (viewModel != null) {
            newTravellerFlag = viewModel.getSaveEnabled();
         } else {
            newTravellerFlag = null;
         }

         // Example: after a valid entry the passport text is non-empty and the error is empty, so
         // this write is skipped and the TRUE set by the listener stands.
         if (newTravellerFlag != null && (getPassportText(passportText).length() == 0 || getErrorText(errorText).length() > 0)) {
            // This runs each time the non-India branch is composed. The flag is FALSE here
            // while the passport is empty or shows an error. Within this branch, only the change
            // listener below sets it TRUE, for a length within limits.
            newTravellerFlag.setValue(Boolean.FALSE);
         }

         // The field shows the held text, so a typed character appears only once the listener has
         // stored it.
         String passport = getPassportText(passportText);
         h1.t_2 passportTextStyle = new h1.t_2(0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null);
         n.i_2 keyboardOptions = new n.i_2(0, false, n1.f_2.ZDlzPmLD4e98BCm404bC.WexanDBwYVK6yMxDvq50(), 0, 11, null);
         g0.VFGsL1HFGzQl0udxEw7m passportModifier = androidx.compose.foundation.BackgroundKt.background$default(t_2.y8gHik9grzakt3PHzDLq(f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), 0.0F, 0.0F, 13, null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, $composer, 0), null, 2, null);
         u1_2 textFieldDefaults = u1_2.ZDlzPmLD4e98BCm404bC;
         long unfocusedLabelColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.item_unselected, $composer, 0);
         long backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, $composer, 0);
         long focusedLabelColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.orange_primary, $composer, 0);
         long cursorColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.orange_primary, $composer, 0);
         // Colours for the field: text_dark_grey text, white background, orange_primary cursor and
         // focused label, item_unselected unfocused label, and orange_primary and
         // text_view_underline in two further colour slots.
         s1_2 textFieldColors = textFieldDefaults.xvepTbJpDDbNQL6JMFCE(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, $composer, 0), 0L, backgroundColor, cursorColor, 0L, androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.orange_primary, $composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_view_underline, $composer, 0), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabelColor, unfocusedLabelColor, 0L, 0L, 0L, 0L, $composer, 0, 0, 48, 1998738);

         // Checks the entered passport length against the limits of the booking config
         final class PassportChangeListener extends hu.c_2 implements kotlin.jvm.functions.Function1 {
            public final void onPassportChanged(String passportNoEntered) {
               // An empty entry skips validation: the text is stored, the error cleared and saving
               // disabled.
               boolean entered = passportNoEntered.length() > 0;
               androidx.lifecycle.MutableLiveData<Boolean> flag = null;
               if (entered) {
                  try {
                     TrainListAvailabilityIrctcResponse.BookingConfig minConfig;
                     String minPassportLength;
                     String minLengthText;
                     // Both limits are read from the booking config on every edit as strings and
                     // trimmed before parsing.
                     if (viewModel != null && (minConfig = viewModel.getBookingConfig()) != null && (minPassportLength = minConfig.minPassportLength) != null) {
                        minLengthText = minPassportLength.trim();
                     } else {
                        minLengthText = null;
                     }

                     // A missing config, a missing limit or non-numeric text throws here or in
                     // parseInt; the catch below then disables saving and leaves the error text as
                     // it was, and the entry is still stored after the try.
                     kotlin.jvm.internal.Intrinsics.checkNotNull(minLengthText);
                     int minLength = Integer.parseInt(minLengthText);
                     TrainListAvailabilityIrctcResponse.BookingConfig maxConfig;
                     String maxPassportLength;
                     String maxLengthText;
                     if (viewModel != null && (maxConfig = viewModel.getBookingConfig()) != null && (maxPassportLength = maxConfig.maxPassportLength) != null) {
                        maxLengthText = maxPassportLength.trim();
                     } else {
                        maxLengthText = null;
                     }

                     kotlin.jvm.internal.Intrinsics.checkNotNull(maxLengthText);
                     int maxLength = Integer.parseInt(maxLengthText);
                     // The length is counted after trimming, but the untrimmed entry is what gets
                     // stored. Example: limits 7 and 9, entry " K1234567 " trims to 8 characters,
                     // passes, and passportNumber receives it with its spaces.
                     int length = passportNoEntered.trim().length();
                     if (length >= minLength && length <= maxLength) {
                        IrctcBookingTravellerDetailObject travellerObject;
                        if (viewModel != null) {
                           // The passport goes to getTravellerObject(), a different accessor from
                           // the getTraveller() state that holds the nationality.
                           travellerObject = viewModel.getTravellerObject();
                        } else {
                           travellerObject = null;
                        }

                        if (travellerObject != null) {
                           travellerObject.passportNumber = passportNoEntered;
                        }

                        NationalityLayoutKt.access$setErrorText(errorText, "");
                        androidx.lifecycle.MutableLiveData<Boolean> validFlag;
                        if (viewModel != null) {
                           validFlag = viewModel.getSaveEnabled();
                        } else {
                           validFlag = null;
                        }

                        if (validFlag != null) {
                           validFlag.setValue(Boolean.TRUE);
                        }
                     } else {
                        // Out of range, for example 6 characters with a minimum of 7: the message
                        // is set, passportNumber is not touched and saving is disabled.
                        NationalityLayoutKt.access$setErrorText(errorText, "Passport entered is invalid");
                        androidx.lifecycle.MutableLiveData<Boolean> invalidFlag;
                        if (viewModel != null) {
                           invalidFlag = viewModel.getSaveEnabled();
                        } else {
                           invalidFlag = null;
                        }

                        if (invalidFlag != null) {
                           invalidFlag.setValue(Boolean.FALSE);
                        }
                     }
                  } catch (Exception exception) {
                     // Covers any parse or null failure above; saving is disabled but no error
                     // message is shown.
                     if (viewModel != null) {
                        flag = viewModel.getSaveEnabled();
                     }

                     if (flag != null) {
                        flag.setValue(Boolean.FALSE);
                     }
                  }

                  // Stored on every non-empty path, valid or not, so the field always echoes what
                  // was typed.
                  NationalityLayoutKt.access$setPassportText(passportText, passportNoEntered);
               } else {
                  NationalityLayoutKt.access$setPassportText(passportText, passportNoEntered);
                  NationalityLayoutKt.access$setErrorText(errorText, "");
                  if (viewModel != null) {
                     flag = viewModel.getSaveEnabled();
                  }

                  if (flag != null) {
                     flag.setValue(Boolean.FALSE);
                  }
               }
            }

            public PassportChangeListener() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               onPassportChanged((String) value);
               return Unit.INSTANCE;
            }
         }

         // Shows the held passport text and sends every edit through a fresh
         // PassportChangeListener; NationalityLayoutSingletons supplies a shared lambda for one of
         // the field's slots.
         TextFieldWithoutLabelPadding.textField(passport, new PassportChangeListener(), passportModifier, false, false, passportTextStyle, (kotlin.jvm.functions.Function2) NationalityLayoutSingletons.INSTANCE.getLambda1(), null, null, null, false, null, keyboardOptions, null, true, 0, null, null, (androidx.compose.material.TextFieldColors) textFieldColors, (androidx.compose.runtime.Composer) $composer, 1572864, 24576, 241560);
      } else {
         androidx.lifecycle.MutableLiveData<Boolean> newTravellerFlag;
         if (viewModel != null) {
            newTravellerFlag = viewModel.getSaveEnabled();
         } else {
            newTravellerFlag = null;
         }

         if (newTravellerFlag != null) {
            // India needs no passport, so saving is enabled on every call of this branch,
            // replacing any FALSE left by the passport check when the user switches back to India.
            newTravellerFlag.setValue(Boolean.TRUE);
         }
      }

      $composer.v();
      // Shown only while errorText is non-empty; only PassportChangeListener sets or clears it.
      if (getErrorText(errorText).length() > 0) {
         GenericErrorLayoutKt.GenericErrorLayout(getErrorText(errorText), null, $composer, 48);
      }

      // Closes the column opened near the top, after its last child, the error row.
      $composer.v();
      $composer.v();
      $composer.w();
      $composer.v();
      $composer.v();
      if (v.z3SohYzXxOU0CVeRfaND.x()) {
         v.z3SohYzXxOU0CVeRfaND.H();
      }

      // h() may return null, and then nothing is registered; otherwise a RestartAction is stored
      // that calls this function again with the same viewModel and $changed with bit 1 set.
      a1_2 scopeUpdater = $composer.h();
      if (scopeUpdater != null) {
         final class RestartAction extends hu.c_2 implements kotlin.jvm.functions.Function2 {
            public RestartAction() {
               super(2);
            }

            public final void recompose(v.rNbefBm4csEueC8IfO0e composer, int force) {
               NationalityLayoutKt.NationalityLayout(viewModel, composer, $changed | 1);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               recompose((v.rNbefBm4csEueC8IfO0e) composer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }
         }

         scopeUpdater.ZDlzPmLD4e98BCm404bC(new RestartAction());
      }
   }

   /**
    * Boxes the flag into the held Boolean state; used for dropdownExpanded.
    */
   public static final void setBooleanState(i0_2<Boolean> state, boolean value) {
      state.setValue(value);
   }

   /**
    * The access$ functions only call their plain counterparts; the nested listener and item
    * classes use these forms.
    */
   public static final void access$setErrorText(i0_2 state, String value) {
      setErrorText(state, value);
   }

   public static final String access$getCountryName(i0_2 state) {
      return getCountryName(state);
   }

   public static final void setErrorText(i0_2<String> state, String value) {
      state.setValue(value);
   }

   /**
    * Unboxes, so a holder containing null would throw a NullPointerException; the holder created
    * above starts at FALSE.
    */
   public static final boolean getBooleanState(i0_2<Boolean> state) {
      return state.getValue().booleanValue();
   }

   public static final void access$setPassportText(i0_2 state, String value) {
      setPassportText(state, value);
   }

   public static final String getCountryName(i0_2<String> state) {
      return state.getValue();
   }

   public static final void setPassportText(i0_2<String> state, String value) {
      state.setValue(value);
   }

   /**
    * The holder starts at "" and is only written with the listener's string argument, so callers
    * call length() on the result directly.
    */
   public static final String getPassportText(i0_2<String> state) {
      return state.getValue();
   }

   public static final String getErrorText(i0_2<String> state) {
      return state.getValue();
   }

   /**
    * Only reached through access$setCountryName from CountryItemClick.
    */
   public static final void setCountryName(i0_2<String> state, String value) {
      state.setValue(value);
   }

   public static final void access$setBooleanState(i0_2 state, boolean value) {
      setBooleanState(state, value);
   }

   public static final boolean access$getBooleanState(i0_2 state) {
      return getBooleanState(state);
   }

   public static final void access$setCountryName(i0_2 state, String value) {
      setCountryName(state, value);
   }

   // Selects a country from the drop-down and stores its code as the traveller's nationality
   public static final class CountryItemClick extends hu.c_2 implements kotlin.jvm.functions.Function0 {
      /**
       * The entry this item stands for, plus the view model and the two held states it writes when
       * picked; all four are fixed at construction.
       */
      public final IrctcCountryListResponse.Country country;
      public final AddEditTravellerViewModel viewModel;
      public final i0_2<Boolean> dropdownExpanded;
      public final i0_2<String> countryName;

      /**
       * Order: close the list, store the display name, log an event built from that name, then
       * write the code onto the traveller.
       */
      public final void onClick() {
         NationalityLayoutKt.access$setBooleanState(dropdownExpanded, false);
         NationalityLayoutKt.access$setCountryName(countryName, country.country);
         // Event name example: country "Sri Lanka" is trimmed, split on single spaces and joined
         // with "_", giving "Sri_Lanka_NATIONALITY_ADDTRAVLLER"; two spaces in a row leave an
         // empty piece and so "__" in the name.
         BranerenUtils.logEventWithContext(CollectionsKt.joinToString(kotlin.text.StringsKt.split(kotlin.text.StringsKt.trim(NationalityLayoutKt.access$getCountryName(countryName)).toString(), new String[]{" "}, false, 0), "_", "", "", -1, "...", null) + "_NATIONALITY_ADDTRAVLLER", Braneren.getAppContext());
         // The code, not the name, is what lands on the traveller; the India check in the layout
         // works on the name held in countryName.
         viewModel.getTraveller().getValue().nationality = country.countryCode;
      }

      /**
       * A new instance is made for every country on each draw of the menu content.
       */
      public CountryItemClick(IrctcCountryListResponse.Country country, AddEditTravellerViewModel viewModel, i0_2<Boolean> dropdownExpanded, i0_2<String> countryName) {
         super(0);
         this.country = country;
         this.viewModel = viewModel;
         this.dropdownExpanded = dropdownExpanded;
         this.countryName = countryName;
      }

      @Override
      public Object invoke() {
         onClick();
         return Unit.INSTANCE;
      }
   }

   /**
    * Draws one drop-down item's label for its country entry.
    */
   public static final class CountryItemContent extends hu.c_2 implements gu.c_2 {
      public final IrctcCountryListResponse.Country country;

      public final void content(c0_2 $this$DropdownMenuItem, v.rNbefBm4csEueC8IfO0e composer, int changed) {
         if ((changed & 0x51) == 16 && composer.d()) {
            composer.l();
         } else {
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
               v.z3SohYzXxOU0CVeRfaND.I(-1672016438, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.NationalityLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NationalityLayout.kt:109)");
            }

            // The label comes from the Country's toString(), while the row and the logged event
            // use its country field.
            String label = country.toString();
            b2_2.LEeq4qrHU5M8V3lU4Nz5(label, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, composer, 0), 0L, null, o_2.b.QglxIKBL2OnJG1owdFq0(), null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 196608, 0, 65498);
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
               v.z3SohYzXxOU0CVeRfaND.H();
            }
         }
      }

      public CountryItemContent(IrctcCountryListResponse.Country country) {
         // The 3 passed to super matches the three arguments t receives: scope, composer and
         // changed.
         super(3);
         this.country = country;
      }

      @Override
      public Object t(Object scope, Object composer, Object changed) {
         content((c0_2) scope, (v.rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
      }
   }
}
