/*
 * Draws a row of two radio-style choices, berth required and berth not required, from an
 * AddEditTravellerViewModel and a Boolean callback. The one entry point builds nested row and
 * column layout nodes by hand through the Composer. It reads the view model's enabled, opted and
 * required flags, and keeps the chosen value in a remembered MutableState that it reads and writes
 * through the three static helpers at the end. A tap on either choice sends the negated value to
 * the callback and stores it, unless the view model reports the berth as required; every tap logs
 * an event. A restart lambda lets the runtime re-run the function with the same arguments.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import font.FontFamily;

import androidx.compose.foundation.ClickableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import io.AppTypography;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material.TextKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.di6.AddEditTravellerViewModel;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static members; nothing here keeps state between calls except what the Composer
 * stores in its slots.
 */
public final class BlowAgeBerthLayout {

    /**
     * Composable entry point called with the parent's Composer and change flags. berthState may be
     * null, which draws nothing, but berthCheckBoxClicked must not be null. The callback receives
     * the value a tap asks for, before the local state is updated.
     */
    public static final void BlowAgeBerthLayout(final AddEditTravellerViewModel berthState, final Function1<? super Boolean, Unit> berthCheckBoxClicked,
                                              Composer parentComposer, final int changed) {

        // Fails fast with the parameter name if a null callback is passed; berthState gets no such
        // check because null is a handled case.
        Intrinsics.checkNotNullParameter(berthCheckBoxClicked, "berthCheckBoxClicked");

        // Opens the restart group that every path closes at endRestartGroup below, including the
        // path where nothing is drawn, so the slot table stays balanced.
        Composer composer = parentComposer.startRestartGroup(-529142261);

        // Tracing runs only while a trace is active, and each traceEventStart here is paired with
        // the traceEventEnd after the drawing branch.
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-529142261, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.BlowAgeBerthLayout (BlowAgeBerthLayout.kt:20)");

        // Nothing is drawn unless berthState is non-null and isBerthEnabled() returns true; a
        // null state or a disabled field skips the whole row. The restart group is still ended and
        // the update scope is still registered below.
        if(Intrinsics.areEqual(berthState != null ? Boolean.valueOf(berthState.isBerthEnabled()) : null, Boolean.TRUE)){

            Modifier.Companion modifierCompanion = Modifier.Companion;

            Modifier wrappedModifier = SizeKt.h(modifierCompanion, null, false, 3, null);

            // The single value f gives the outer row the same 20 dp of padding on all four sides.
            float f = 20;
            Modifier m = PaddingKt.yluVGtbtEmdg5UfKe5jx(wrappedModifier, Dp.constructorImpl(f), Dp.constructorImpl(f), Dp.constructorImpl(f), Dp.constructorImpl(f));

            // Outer row holding both berth choices
            composer.startReplaceableGroup(693286680);

            // Lays children left to right from the start edge and aligns them to the top, both for
            // the outer row and for each choice row built later.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);

            composer.startReplaceableGroup(-1323940314);

            // Density, layout direction and view configuration are read from composition locals so
            // the new layout node matches its surroundings; the same three reads repeat for every
            // node below.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());

            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());

            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());

            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = uiNode.getConstructor();

            // Turns the padded modifier into a materializer that is applied to the node after its
            // core properties are set.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3MaterializerOf = LayoutKt.materializerOf(m);

            // Layout nodes can only be emitted into a composition whose applier is an Applier;
            // otherwise the runtime's invalidApplier call handles it.
            if(!(composer.getApplier() instanceof Applier))
                ComposablesKt.invalidApplier();

            // The reusable node opened here is closed by the endNode further down. Every
            // startReusableNode in this method has exactly one matching endNode in the same
            // branch.
            composer.startReusableNode();

            // On the first composition the node is created from the constructor; on later passes
            // the existing node at this slot is reused instead of being rebuilt.
            if(composer.getInserting()){
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // Reuse is turned off while the node's properties are set and turned back on right
            // after. This bracket repeats for each node.
            composer.disableReusing();

            // Wraps the composer so the following setImpl calls set the measure policy, density,
            // layout direction and view configuration on the node just created or reused.
            Composer rowComposer = Updater.constructorImpl(composer);

            Updater.setImpl(rowComposer, rowPolicy, uiNode.getSetMeasurePolicy());

            Updater.setImpl(rowComposer, density, uiNode.getSetDensity());

            Updater.setImpl(rowComposer, layoutDirection, uiNode.getSetLayoutDirection());

            Updater.setImpl(rowComposer, viewConfiguration, uiNode.getSetViewConfiguration());

            composer.enableReusing();

            // Applies the modifier to the node and then opens the content groups, which close in
            // reverse order at the end of the branch.
            function3MaterializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);

            composer.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

            // This group wraps only the remember slot so the slot's position is the same on every
            // pass.
            composer.startReplaceableGroup(-492369756);

            Object iNextSlot = composer.rememberedValue();

            // An Empty slot means this is the first composition at this position, so a new state
            // is created and stored. Later passes find the stored state and skip this block.
            if(iNextSlot == Composer.Companion.getEmpty()){

                // The starting value comes from isBerthOpted() once. Later values from berthState
                // are not read into this state while the slot is kept; only taps change it.
                final MutableState<Boolean> isBerthOpted = SnapshotStateKt.mutableStateOf$default((berthState == null) ? null : Boolean.valueOf(berthState.isBerthOpted()), null, 2, null);

                composer.updateRememberedValue(isBerthOpted);

                Object obj = isBerthOpted;
                iNextSlot = obj;
            }

            composer.endReplaceableGroup();

            // The cast holds because this slot only ever receives the MutableState created above.
            MutableState<Boolean> isBerthOpted = (MutableState<Boolean>) iNextSlot;
            // A Ref holder lets both anonymous click handlers read the required flag. It is null
            // only when berthState is null, which cannot happen inside this branch.
            Ref.ObjectRef<Boolean> isBerthRequired = new Ref.ObjectRef<>();
            isBerthRequired.element = (berthState == null) ? null : Boolean.valueOf(berthState.isBerthRequired());

            // Defaults put the filled icon on the required choice and the empty icon on the
            // not-required choice.
            int resId = R.drawable.ic_radio_button_fill;
            int resId1 = R.drawable.ic_radio_button_empty;

            // If the remembered value is null, neither choice row is emitted and only the empty
            // outer row remains.
            Boolean berthOpted = getBerthOpted(isBerthOpted);
            if(berthOpted != null){

                boolean isChecked = berthOpted;

                // Example: opted true keeps filled on required and empty on not required; opted
                // false swaps them, so exactly one choice looks selected.
                if(!isChecked){
                    resId = R.drawable.ic_radio_button_empty;
                    resId1 = R.drawable.ic_radio_button_fill;
                }

                // "Berth required" choice
                Modifier berthRequiredModifier = ClickableKt.clickable$default(SizeKt.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.5f), false, null, null, new Function0<Unit>() {
                    // isChecked is captured when this pass runs. A tap works from that value, not
                    // from any later value of the state.
                    public final void onClick() {
                        // A berth reported as required blocks changes: the callback and the state
                        // write are skipped, but the event below is still logged.
                        if(!Intrinsics.areEqual(isBerthRequired.element, Boolean.TRUE)){
                            // The callback runs before the state write, so the caller sees the new
                            // value first. Example: isChecked true sends false, and false is
                            // stored.
                            berthCheckBoxClicked.invoke(Boolean.valueOf(!isChecked));
                            BlowAgeBerthLayout.updateBerthOpted(isBerthOpted, !isChecked);
                        }

                        // Logged on every tap, whether or not the selection changed.
                        BranerenUtils.logEventWithContext("BERTHREQ_AGE_ADDTRAVELLER", Braneren.getAppContext());

                    }

                    // Function0 entry point the clickable modifier calls; it runs onClick and
                    // returns Unit.
                    @Override
                    public Unit invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }, 7, null);

                composer.startReplaceableGroup(693286680);

                // Each choice is its own row: an icon followed by a column of two lines of text.
                MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);

                composer.startReplaceableGroup(-1323940314);
                Density density2 = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection2 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration2 = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<ComposeUiNode> constructor2 = uiNode.getConstructor();
                // The clickable modifier goes on the choice row, so a tap anywhere on the icon or
                // the text fires the handler.
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3MaterializerOf2 = LayoutKt.materializerOf(berthRequiredModifier);

                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }

                composer.startReusableNode();

                if (composer.getInserting()) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }

                composer.disableReusing();

                Composer optionComposer = Updater.constructorImpl(composer);
                Updater.setImpl(optionComposer, rowPolicy2, uiNode.getSetMeasurePolicy());
                Updater.setImpl(optionComposer, density2, uiNode.getSetDensity());
                Updater.setImpl(optionComposer, layoutDirection2, uiNode.getSetLayoutDirection());
                Updater.setImpl(optionComposer, viewConfiguration2, uiNode.getSetViewConfiguration());
                composer.enableReusing();


                // Opens the choice row's content; the groups opened from here close at the
                // endReplaceableGroup and endNode run after the fare text.
                function3MaterializerOf2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);

                composer.startReplaceableGroup(-678309503);
                // The icon gets 2 dp of top padding so it lines up with the first line of text.
                ResourceIconKt.ResourceIcon(resId, PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.j(modifierCompanion, null, false, 3, null), 0.0f, Dp.constructorImpl(2), 0.0f, 0.0f, 13, null));

                float columnStart = Dp.constructorImpl(12);

                // The 12 dp start padding puts space between the icon and the text column.
                Modifier textMod = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, columnStart, 0.0f, 0.0f, 0.0f, 14, null);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density density3 = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection3 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration3 = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());


                Function0<ComposeUiNode> constructor3 = uiNode.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3MaterializerOf3 = LayoutKt.materializerOf(textMod);
                if(!(composer.getApplier() instanceof Applier))
                    ComposablesKt.invalidApplier();
                composer.startReusableNode();
                if(composer.getInserting())
                    composer.createNode(constructor3);
                else
                    composer.useNode();
                composer.disableReusing();

                Composer columnComposer = Updater.constructorImpl(composer);

                Updater.setImpl(columnComposer, columnPolicy, uiNode.getSetMeasurePolicy());
                Updater.setImpl(columnComposer, density3, uiNode.getSetDensity());
                Updater.setImpl(columnComposer, layoutDirection3, uiNode.getSetLayoutDirection());
                Updater.setImpl(columnComposer, viewConfiguration3, uiNode.getSetViewConfiguration());
                composer.enableReusing();

                function3MaterializerOf3.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);


                composer.startReplaceableGroup(-1163856341);
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

                // Title line: 14 sp in text_dark_grey, with the app typography's font family and 4
                // dp of start padding.
                String berthRequiredText = StringResources_androidKt.stringResource(R.string.berth_required_v2, composer, 0);

                long sp = TextUnitKt.getSp(14);

                FontFamily fontFamily = AppTypography.getFontFamily();

                long darkColor = ColorResources_androidKt.colorResource(R.color.text_dark_grey, composer, 0);
                // Only colour, size and font family are set; the remaining TextStyle arguments are
                // left at their defaults.
                TextStyle style = new TextStyle(darkColor, sp, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null);
                Modifier wrappedTextModifier = SizeKt.j(modifierCompanion, null, false, 3, null);
                float textStart = Dp.constructorImpl(4);
                Modifier paddedTextModifier = PaddingKt.y8gHik9grzakt3PHzDLq(wrappedTextModifier, textStart, 0.0f, 0.0f, 0.0f, 14, null);

                // Same holder as isBerthRequired under a second name. The not-required handler
                // reads it, so both handlers see one value.
                Ref.ObjectRef<Boolean> isBerthRequired2 = isBerthRequired;
                TextKt.Text(berthRequiredText, paddedTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style, composer, 48, 0, 32764);

                // Second line: 12 sp in light_grey, from the includes_full_ticket_fare string.
                String fullFareText = StringResources_androidKt.stringResource(R.string.includes_full_ticket_fare, composer, 0);
                long sp12 = TextUnitKt.getSp(12);
                FontFamily fontFamily2 = AppTypography.getFontFamily();
                long lightColor = ColorResources_androidKt.colorResource(R.color.light_grey, composer, 0);
                TextStyle style2 = new TextStyle(lightColor, sp12, null, null, null, fontFamily2, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null);
                TextKt.Text(fullFareText, PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.j(modifierCompanion, null, false, 3, null), Dp.constructorImpl(4), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style2, composer, 48, 0, 32764);
                // The closes run in reverse order of the opens: column content groups, the column
                // node, the column's setup groups, the row content groups, then the row node and
                // its setup groups.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // This endNode closes the required choice row. The not-required row then starts as
                // a sibling in the outer row.
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // "Berth not required" choice
                Modifier berthNotRequiredModifier = ClickableKt.clickable$default(SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0f, 1, null), false, null, null, new Function0<Unit>() {
                    // Same logic as the required handler: it reads the same captured isChecked and
                    // state, so a tap on either choice sends the same negated value.
                    public final void onClick() {
                        // Skips the callback and the state write when the berth is reported as
                        // required; logging still happens.
                        if(!Intrinsics.areEqual(isBerthRequired2.element, Boolean.TRUE)){
                            berthCheckBoxClicked.invoke(Boolean.valueOf(!isChecked));
                            BlowAgeBerthLayout.updateBerthOpted(isBerthOpted, !isChecked);
                        }

                        // Uses a different event name, so the log shows which choice was tapped.
                        BranerenUtils.logEventWithContext("NOBERTHREQ_AGE_ADDTRAVELLER", Braneren.getAppContext());
                    }

                    @Override
                    public Unit invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }, 7, null);

                // Repeats the choice row layout for the not-required option: the same row policy,
                // icon and column nesting.
                composer.startReplaceableGroup(693286680);

                MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);

                composer.startReplaceableGroup(-1323940314);
                Density density4 = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection4 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration4 = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<ComposeUiNode> constructor4 = uiNode.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3MaterializerOf4 = LayoutKt.materializerOf(berthNotRequiredModifier);

                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }

                composer.startReusableNode();

                if (composer.getInserting()) {
                    composer.createNode(constructor4);
                } else {
                    composer.useNode();
                }

                composer.disableReusing();

                Composer optionComposer2 = Updater.constructorImpl(composer);
                Updater.setImpl(optionComposer2, rowPolicy3, uiNode.getSetMeasurePolicy());
                Updater.setImpl(optionComposer2, density4, uiNode.getSetDensity());
                Updater.setImpl(optionComposer2, layoutDirection4, uiNode.getSetLayoutDirection());
                Updater.setImpl(optionComposer2, viewConfiguration4, uiNode.getSetViewConfiguration());
                composer.enableReusing();


                function3MaterializerOf4.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);

                composer.startReplaceableGroup(-678309503);
                // Takes resId1, the icon that is the opposite of the required choice's icon.
                ResourceIconKt.ResourceIcon(resId1, PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.j(modifierCompanion, null, false, 3, null), 0.0f, Dp.constructorImpl(2), 0.0f, 0.0f, 13, null));

                // Same 12 dp gap between the icon and the column as in the required row.
                Modifier noTextMod = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, Dp.constructorImpl(12), 0.0f, 0.0f, 0.0f, 14, null);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density density5 = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection5 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration5 = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());

                Function0<ComposeUiNode> constructor5 = uiNode.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3MaterializerOf5 = LayoutKt.materializerOf(noTextMod);
                if(!(composer.getApplier() instanceof Applier))
                    ComposablesKt.invalidApplier();

                composer.startReusableNode();
                if(composer.getInserting())
                    composer.createNode(constructor5);
                else
                    composer.useNode();

                composer.disableReusing();

                Composer columnComposer2 = Updater.constructorImpl(composer);
                Updater.setImpl(columnComposer2, columnPolicy2, uiNode.getSetMeasurePolicy());
                Updater.setImpl(columnComposer2, density5, uiNode.getSetDensity());
                Updater.setImpl(columnComposer2, layoutDirection5, uiNode.getSetLayoutDirection());
                Updater.setImpl(columnComposer2, viewConfiguration5, uiNode.getSetViewConfiguration());
                composer.enableReusing();
                function3MaterializerOf5.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                composer.startReplaceableGroup(-1163856341);
                // Title text taken from berth_not_required, in the same 14 sp dark style as the
                // other title.
                String berthNotRequiredText = StringResources_androidKt.stringResource(R.string.berth_not_required, composer, 0);

                long sp2 = TextUnitKt.getSp(14);
                FontFamily fontFamily3 = AppTypography.getFontFamily();
                long darkColor2 = ColorResources_androidKt.colorResource(R.color.text_dark_grey, composer, 0);
                TextStyle style3 = new TextStyle(darkColor2, sp2, null, null, null, fontFamily3, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null);
                Modifier wrappedTextModifier2 = SizeKt.j(modifierCompanion, null, false, 3, null);
                float textStart2 = 4;
                Modifier paddedTextModifier2 = PaddingKt.y8gHik9grzakt3PHzDLq(wrappedTextModifier2, Dp.constructorImpl(textStart2), 0.0f, 0.0f, 0.0f, 14, null);

                TextKt.Text(berthNotRequiredText, paddedTextModifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style3, composer, 48, 0, 32764);

                // The subtitle reuses textStart2, so both lines of this column start 4 dp in, like
                // the first choice.
                String halfFareText = StringResources_androidKt.stringResource(R.string.includes_half_ticket_fare, composer, 0);
                long sp3 = TextUnitKt.getSp(12);
                FontFamily fontFamily4 = AppTypography.getFontFamily();
                long lightColor2 = ColorResources_androidKt.colorResource(R.color.light_grey, composer, 0);
                TextStyle style4 = new TextStyle(lightColor2, sp3, null, null, null, fontFamily4, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null);
                TextKt.Text(halfFareText, PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.j(modifierCompanion, null, false, 3, null), Dp.constructorImpl(textStart2), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style4, composer, 48, 0, 32764);
                // Closes the not-required row's groups and nodes in the same reverse order as the
                // required row.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            }
            // Closes the outer row. This runs even when the opted value was null and no choice
            // rows were emitted.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }


        // Ends the trace event opened at the start whenever a trace is still active.
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();

        // Closes the restart group; when the runtime returns a scope, this group can be recomposed
        // on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();

        // A null scope means the runtime has no restart to register, so no lambda is made.
        if (scope != null) {
            // Restart lambda of arity 2 that calls BlowAgeBerthLayout again with the captured
            // berthState and callback.
            final class BerthLayoutUpdater extends Lambda implements Function2 {
                public BerthLayoutUpdater() {
                    super(2);
                }

                /**
                 * The runtime's changedParam is ignored; the original changed value with its
                 * lowest bit set is passed instead.
                 */
                public final void invoke(Composer composerParam, int changedParam) {
                    BlowAgeBerthLayout.BlowAgeBerthLayout(berthState, berthCheckBoxClicked, composerParam, changed | 1);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registered with the scope so a state change read in this group can trigger a re-run
            // of the function.
            Function2 updater = new BerthLayoutUpdater();
            scope.updateScope(updater);
        }
    }


    /**
     * Writing the state makes readers such as getBerthOpted see the new value on their next
     * composition, which swaps the icons.
     */
    public static final void setBerthOpted(MutableState<Boolean> state, Boolean value) {
        state.setValue(value);
    }

    /**
     * Takes a raw MutableState so the click handlers can call it, and forwards to setBerthOpted
     * unchanged.
     */
    public static final void updateBerthOpted(MutableState state, Boolean value) {
        setBerthOpted(state, value);
    }

    /**
     * Returns the current value, which may be null. A null value keeps both choice rows from being
     * drawn.
     */
    public static final Boolean getBerthOpted(MutableState<Boolean> state) {
        return state.getValue();
    }


}
