package bookings.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import g0.i2jkdvdMG02Ph7M3qZ4t;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MyBookingsV2FragmentUi {
    public final MyBookingsV2ViewModel viewModel;

    /**
     * Draws the top bar: a back arrow, the title and, on tab 1 when there are upcoming bookings, a
     * chip showing the current date filter that opens a filter menu. backPressed is always called
     * with true. filterUpdated receives the chosen option, and the menu then closes itself.
     * selectedFilter must be non-null whenever the chip is drawn, because its label is read
     * directly.
     */
    public final void AppBar(String text, Modifier modifier, int selectedTab, DateRangeFilter selectedFilter,
            Function1<? super Boolean, Unit> backPressed, Function1<? super DateRangeFilter, Unit> filterUpdated,
            Composer composer, int changed) {
        Composer startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(576849449);
        if (ComposerKt.x()) {
            ComposerKt.I(576849449, changed, -1,
                    "com.example.railapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.AppBar (MyBookingsV2FragmentUi.kt:120)");
        }
        Modifier surfaceModifier = SizeKt.y16ucfmlvSJtvNtQx38P(SizeKt.h(i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(
                BackgroundKt.WexanDBwYVK6yMxDvq50(modifier,
                ColorResources_androidKt.ZDlzPmLD4e98BCm404bC(R.color.ghost_white_background,
                startRestartGroup, 0), null, 2, null), 1.0F), null, false, 3, null), 0.0F, 1, null);
        // The same 32dp radius serves both bottom corners of the surface. The top corners stay
        // square so the bar sits flush with the top edge.
        float cornerSize = 32;
        float bottomCorner = Dp.y8gHik9grzakt3PHzDLq(cornerSize);
        // Content of the app bar surface: back button, title and, on tab 1, the date filter chip and its menu.
        final class AppBarContent extends Lambda implements Function2 {
            public static final void setFilterMenuShown(MutableState<Boolean> state, boolean shown) {
                state.setValue(shown);
            }

            public final void content(Composer composer2, int changed2) {
                if ((changed2 & 0xb) == 2 && composer2.d()) {
                    composer2.l();
                } else {
                    if (ComposerKt.x()) {
                        ComposerKt.I(365242982, changed2, -1,
                                "com.example.railapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.AppBar.<anonymous> (MyBookingsV2FragmentUi.kt:129)");
                    }
                    composer2.xvepTbJpDDbNQL6JMFCE(-492369756);
                    // The menu's open flag is created once, starting false, so the menu is closed
                    // when the bar first appears. Later passes reuse the remembered flag, so the
                    // open/closed choice is not reset on each redraw.
                    Object rememberedValue = composer2.lYLMVnxNO9ZXK165x0aC();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.ZDlzPmLD4e98BCm404bC()) {
                        rememberedValue = SnapshotStateKt.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
                        composer2.r(rememberedValue);
                    }
                    composer2.v();
                    MutableState<Boolean> mutableState = (MutableState<Boolean>) rememberedValue;
                    Alignment.Companion companion2 = Alignment.Companion;
                    Alignment.Vertical centerVertically = companion2.m5rlUb3XzK43WfqV5DT5();
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Horizontal start = arrangement.xvepTbJpDDbNQL6JMFCE();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Full-width inner row, 80dp high, on the dialog colour, laid over the
                    // ghost-white surface background.
                    Modifier rowModifier = BackgroundKt
                            .WexanDBwYVK6yMxDvq50(SizeKt.SF0bjlBVpZQNUUl6OUzm(SizeKt.h(modifierCompanion,
                            companion2.GJX8bf3bPROxde7wxeVF(), false, 2, null), Dp.y8gHik9grzakt3PHzDLq(80)),
                            ColorResources_androidKt.ZDlzPmLD4e98BCm404bC(R.color.dialog_color,
                            composer2, 0), null, 2, null);
                    // Copies the call's arguments into locals so the click lambdas below use the
                    // values from this call.
                    int tab = selectedTab;
                    MyBookingsV2FragmentUi ui = MyBookingsV2FragmentUi.this;
                    Function1<? super Boolean, Unit> onBack = backPressed;
                    int flags = changed;
                    String title = text;
                    DateRangeFilter filter = selectedFilter;
                    composer2.xvepTbJpDDbNQL6JMFCE(693286680);
                    // Outer row: the back-and-title group on one side and the filter chip on the
                    // other, both centred vertically.
                    MeasurePolicy rowPolicy = RowKt.ZDlzPmLD4e98BCm404bC(start, centerVertically, composer2, 54);
                    composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
                    Density density = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                    LayoutDirection layoutDirection = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                    ViewConfiguration viewConfiguration = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                    ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = companion3.ZDlzPmLD4e98BCm404bC();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.pMdIRV1uyTNWXDM0VTdG(rowModifier);
                    if (!(composer2.f() instanceof Applier)) {
                        ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
                    }
                    composer2.c();
                    if (composer2.y16ucfmlvSJtvNtQx38P()) {
                        composer2.a(constructor);
                    } else {
                        composer2.p();
                    }
                    composer2.e();
                    Composer updater = Updater.ZDlzPmLD4e98BCm404bC(composer2);
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater, rowPolicy, companion3.WexanDBwYVK6yMxDvq50());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, companion3.pMdIRV1uyTNWXDM0VTdG());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, companion3.LEeq4qrHU5M8V3lU4Nz5());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, companion3.QglxIKBL2OnJG1owdFq0());
                    composer2.cwKx34ZsrV2tSMUV0KxI();
                    materializerOf.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
                    composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
                    composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    Alignment.Vertical centerVertically2 = companion2.m5rlUb3XzK43WfqV5DT5();
                    composer2.xvepTbJpDDbNQL6JMFCE(693286680);
                    MeasurePolicy rowPolicy2 = RowKt.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), centerVertically2, composer2, 48);
                    composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
                    Density density2 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                    LayoutDirection layoutDirection2 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                    ViewConfiguration viewConfiguration2 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                    Function0<ComposeUiNode> constructor2 = companion3.ZDlzPmLD4e98BCm404bC();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf2 = LayoutKt.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
                    if (!(composer2.f() instanceof Applier)) {
                        ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
                    }
                    composer2.c();
                    if (composer2.y16ucfmlvSJtvNtQx38P()) {
                        composer2.a(constructor2);
                    } else {
                        composer2.p();
                    }
                    composer2.e();
                    Composer updater2 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, rowPolicy2, companion3.WexanDBwYVK6yMxDvq50());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, companion3.pMdIRV1uyTNWXDM0VTdG());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, companion3.LEeq4qrHU5M8V3lU4Nz5());
                    Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, companion3.QglxIKBL2OnJG1owdFq0());
                    composer2.cwKx34ZsrV2tSMUV0KxI();
                    materializerOf2.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
                    composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
                    composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
                    Painter backIcon = PainterResources_androidKt.WexanDBwYVK6yMxDvq50(R.drawable.ic_arrow_left_new_design,
                            composer2, 0);
                    // The 32dp start padding is only on the leading side, so the arrow keeps its
                    // distance from the screen edge.
                    Modifier backIconModifier = SizeKt.j(PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion,
                            Dp.y8gHik9grzakt3PHzDLq(32), 0.0F, 0.0F, 0.0F, 14, null), null, false,
                            3, null);
                    composer2.xvepTbJpDDbNQL6JMFCE(1157296644);
                    // The back lambda is rebuilt only when onBack changes. Otherwise the
                    // remembered one is reused, so a new callback is never missed and an unchanged
                    // one does not allocate.
                    boolean backChanged = composer2.y(onBack);
                    Object rememberedValue2 = composer2.lYLMVnxNO9ZXK165x0aC();
                    if (backChanged || rememberedValue2 == companion.ZDlzPmLD4e98BCm404bC()) {
                        rememberedValue2 = (Function0<Unit>) () -> {
                            // Always reports true; callers receive no other value from this bar.
                            onBack.invoke(Boolean.TRUE);
                            return Unit.INSTANCE;
                        };
                        composer2.r(rememberedValue2);
                    }
                    composer2.v();
                    ImageKt.ZDlzPmLD4e98BCm404bC(backIcon, null,
                            ClickableKt.xvepTbJpDDbNQL6JMFCE(backIconModifier, false, null, null, (Function0) rememberedValue2, 7, null),
                            null, null, 0.0F, null, composer2, 56, 120);
                    long titleColor = ColorResources_androidKt.ZDlzPmLD4e98BCm404bC(R.color.text_dark_grey,
                            composer2, 0);
                    FontWeight.Companion fontWeightCompanion = FontWeight.Companion;
                    FontWeight titleWeight = fontWeightCompanion.m5rlUb3XzK43WfqV5DT5();
                    FontFamily titleFontFamily = AppTypography.getFontFamily();
                    // Title at 18sp in the app font family, padded 20dp from the arrow.
                    long titleSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(18);
                    TextStyle titleStyle = new TextStyle(0L, titleSize, titleWeight, null, null, titleFontFamily, null, 0L, null, null, null, 0L,
                            null, null, null, null, 0L, null, 262105, null);
                    TextKt.LEeq4qrHU5M8V3lU4Nz5(title,
                            PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.j(modifierCompanion, null, false, 3, null),
                            Dp.y8gHik9grzakt3PHzDLq(20), 0.0F, 0.0F, 0.0F, 14, null), titleColor, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer2, flags & 0xe | 0x30, 0, 32760);
                    composer2.v();
                    composer2.v();
                    composer2.w();
                    composer2.v();
                    composer2.v();
                    composer2.xvepTbJpDDbNQL6JMFCE(937256089);
                    // The chip appears only on tab 1 with at least one upcoming booking. Tab 0 or
                    // an empty list shows no chip, and the menu then cannot be opened from this
                    // bar.
                    if (tab == 1 && ui.getViewModel().getUpcomingBookings().size() != 0) {
                        // A 20dp end margin and 118dp width keep the chip a fixed size whatever
                        // label it shows.
                        Modifier filterModifier = SizeKt.f(PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0F, 0.0F,
                                Dp.y8gHik9grzakt3PHzDLq(20), 0.0F, 11, null),
                                Dp.y8gHik9grzakt3PHzDLq(118));
                        float borderWidth = Dp.y8gHik9grzakt3PHzDLq(1);
                        // 1dp dark-grey outline with 8dp rounded corners.
                        RoundedCornerShape borderShape = RoundedCornerShapeKt.LEeq4qrHU5M8V3lU4Nz5(Dp.y8gHik9grzakt3PHzDLq(8));
                        Modifier borderedModifier = BorderKt.lYLMVnxNO9ZXK165x0aC(filterModifier, borderWidth,
                                ColorResources_androidKt.ZDlzPmLD4e98BCm404bC(R.color.text_dark_grey,
                                composer2, 0), borderShape);
                        composer2.xvepTbJpDDbNQL6JMFCE(1157296644);
                        // The toggle lambda is tied to this state object and is rebuilt only if
                        // the state instance changes.
                        boolean stateChanged = composer2.y(mutableState);
                        Object rememberedValue3 = composer2.lYLMVnxNO9ZXK165x0aC();
                        if (stateChanged || rememberedValue3 == companion.ZDlzPmLD4e98BCm404bC()) {
                            rememberedValue3 = (Function0<Unit>) () -> {
                                // Each tap flips the flag, so a second tap on the chip closes an
                                // open menu.
                                updateFilterMenuShown(mutableState, !isFilterMenuShown(mutableState));
                                return Unit.INSTANCE;
                            };
                            composer2.r(rememberedValue3);
                        }
                        composer2.v();
                        Modifier clickableModifier = ClickableKt.xvepTbJpDDbNQL6JMFCE(borderedModifier, false, null, null,
                                (Function0) rememberedValue3, 7, null);
                        float verticalPadding = Dp.y8gHik9grzakt3PHzDLq(6);
                        // The padding comes after the click modifier, so the 12dp and 6dp inner
                        // spacing is part of the tappable area.
                        Modifier paddedModifier = PaddingKt.FA951qTbjCXvEAJ7JpTV(clickableModifier,
                                Dp.y8gHik9grzakt3PHzDLq(12), verticalPadding);
                        Alignment.Vertical centerVertically3 = companion2.m5rlUb3XzK43WfqV5DT5();
                        Arrangement.Horizontal start3 = arrangement.xvepTbJpDDbNQL6JMFCE();
                        composer2.xvepTbJpDDbNQL6JMFCE(693286680);
                        MeasurePolicy rowPolicy3 = RowKt.ZDlzPmLD4e98BCm404bC(start3, centerVertically3, composer2, 54);
                        composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
                        Density density3 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                        LayoutDirection layoutDirection3 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                        ViewConfiguration viewConfiguration3 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                        Function0<ComposeUiNode> constructor3 = companion3.ZDlzPmLD4e98BCm404bC();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf3 = LayoutKt.pMdIRV1uyTNWXDM0VTdG(paddedModifier);
                        if (!(composer2.f() instanceof Applier)) {
                            ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
                        }
                        composer2.c();
                        if (composer2.y16ucfmlvSJtvNtQx38P()) {
                            composer2.a(constructor3);
                        } else {
                            composer2.p();
                        }
                        composer2.e();
                        Composer updater3 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, rowPolicy3, companion3.WexanDBwYVK6yMxDvq50());
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, density3, companion3.pMdIRV1uyTNWXDM0VTdG());
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, layoutDirection3, companion3.LEeq4qrHU5M8V3lU4Nz5());
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, viewConfiguration3, companion3.QglxIKBL2OnJG1owdFq0());
                        composer2.cwKx34ZsrV2tSMUV0KxI();
                        materializerOf3.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
                        composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
                        composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
                        // The label comes from the selectedFilter passed in, not from the view
                        // model, so the chip shows whatever the caller last passed.
                        String filterLabel = filter.getLabel();
                        long labelColor = ColorResources_androidKt.ZDlzPmLD4e98BCm404bC(R.color.text_dark_grey,
                                composer2, 0);
                        FontWeight labelWeight = fontWeightCompanion.QglxIKBL2OnJG1owdFq0();
                        FontFamily labelFontFamily = AppTypography.getFontFamily();
                        // Chip label at 12sp, smaller than the 18sp title, followed by the
                        // settings icon.
                        long labelSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(12);
                        TextKt.LEeq4qrHU5M8V3lU4Nz5(filterLabel, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                null,
                                new TextStyle(0L, labelSize, labelWeight, null, null, labelFontFamily, null, 0L, null, null, null,
                                0L, null, null, null, null, 0L, null, 262105, null), composer2, 0, 0, 32762);
                        ImageKt.ZDlzPmLD4e98BCm404bC(PainterResources_androidKt.WexanDBwYVK6yMxDvq50(R.drawable.ic_settings,
                                composer2, 0), null, null, null, null, 0.0F, null, composer2, 56, 124);
                        composer2.v();
                        composer2.v();
                        composer2.w();
                        composer2.v();
                        composer2.v();
                    }
                    composer2.v();
                    composer2.v();
                    composer2.v();
                    composer2.w();
                    composer2.v();
                    composer2.v();
                    // The menu is drawn after the row, outside it, and only while the flag is
                    // true.
                    if (isFilterMenuShown(mutableState)) {
                        MyBookingsV2FragmentUi ui2 = MyBookingsV2FragmentUi.this;
                        // Options are read from the view model on every pass, so changes to that
                        // list show up the next time the menu is drawn.
                        ArrayList<DateRangeFilter> filterOptions = ui2.getViewModel().getFilterOptions();
                        Function1<? super DateRangeFilter, Unit> onFilterUpdated = filterUpdated;
                        composer2.xvepTbJpDDbNQL6JMFCE(511388516);
                        // Rebuilt when either the state or the filterUpdated callback changes, so
                        // a selection always reaches the current callback.
                        boolean filterChanged = composer2.y(mutableState) | composer2.y(onFilterUpdated);
                        Object rememberedValue4 = composer2.lYLMVnxNO9ZXK165x0aC();
                        if (filterChanged || rememberedValue4 == companion.ZDlzPmLD4e98BCm404bC()) {
                            rememberedValue4 = (Function1<DateRangeFilter, Unit>) newFilter -> {
                                // The new filter is reported before the menu closes. If the
                                // callback throws, the flag stays true and the menu remains open.
                                onFilterUpdated.invoke(newFilter);
                                updateFilterMenuShown(mutableState, false);
                                return Unit.INSTANCE;
                            };
                            composer2.r(rememberedValue4);
                        }
                        composer2.v();
                        MyBookingsV2FragmentUi.FilterMenu(ui2, filterOptions, (Function1) rememberedValue4, composer2, 520);
                    }
                    if (ComposerKt.x()) {
                        ComposerKt.H();
                    }
                }
            }

            /**
             * Arity 2 matches Function2: the composer and the change flags.
             */
            public AppBarContent() {
                super(2);
            }

            /**
             * Reads the snapshot state, so drawing code that calls this is redrawn when the flag
             * changes.
             */
            public static final boolean isFilterMenuShown(MutableState<Boolean> state) {
                return state.getValue().booleanValue();
            }

            public static final void updateFilterMenuShown(MutableState state, boolean shown) {
                setFilterMenuShown(state, shown);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                // changedArg must be a Number; anything else fails the cast.
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // Surface with square top corners, 32dp rounded bottom corners and 4dp elevation. The
        // bar's content is drawn inside it.
        SurfaceKt.ZDlzPmLD4e98BCm404bC(surfaceModifier,
                RoundedCornerShapeKt.xvepTbJpDDbNQL6JMFCE(0.0F, 0.0F,
                Dp.y8gHik9grzakt3PHzDLq(cornerSize), bottomCorner, 3, null), 0L, 0L, null,
                Dp.y8gHik9grzakt3PHzDLq(4),
                (Function2) ComposableLambdaKt.pMdIRV1uyTNWXDM0VTdG(startRestartGroup, 365242982, true, new AppBarContent()),
                startRestartGroup, 1769472, 28);
        if (ComposerKt.x()) {
            ComposerKt.H();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.h();
        // When null, no restart is registered and this bar is not redrawn on its own.
        if (endRestartGroup != null) {
            // Recomposes the app bar with the same arguments.
            final class AppBarRestart extends Lambda implements Function2 {
                public AppBarRestart() {
                    super(2);
                }

                public final void recompose(Composer composer2, int changed2) {
                    // Re-enters AppBar with the arguments of the last call, so a redraw from here
                    // shows the same title, tab, filter and callbacks.
                    MyBookingsV2FragmentUi.this.AppBar(text, modifier, selectedTab, selectedFilter, backPressed, filterUpdated, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new AppBarRestart());
        }
    }

    /**
     * Badge kinds for a booking. NO_INFO is the value for a booking with neither badge.
     */
    public enum BookingBadge {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION;

        BookingBadge() {
        }
    }

    /**
     * Date ranges offered in the filter menu. Each value's getLabel text is what the chip and
     * callers display.
     */
    public enum DateRangeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        DateRangeFilter() {
        }

        /**
         * Maps each range to its display text. The default branch cannot be reached for the three
         * declared constants. A constant added without a case here throws
         * NoWhenBranchMatchedException at runtime instead of failing to compile.
         */
        public final String getLabel() {
            String label;
            switch (this) {
                case ONE_MONTH:
                    label = "Last 1 Months";
                    break;
                case THREE_MONTH:
                    label = "Last 3 Months";
                    break;
                case SHOW_ALL:
                    label = "Show All";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return label;
        }
    }
}
