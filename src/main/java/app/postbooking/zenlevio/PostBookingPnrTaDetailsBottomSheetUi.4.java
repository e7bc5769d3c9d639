package app.postbooking.zenlevio;

import android.text.Spanned;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;

import io.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m.sXQ8rdnOYSC64YYZ0VlA;

import p.b2_2;

import app.model.TmUtils;

/**
 * Compose UI for the trip assurance details bottom sheet shown after booking. It holds the sheet
 * data and the state the sheet reads.
 */
public final class PostBookingPnrTaDetailsBottomSheetUi {

	/**
	 * May be null. In that case header draws the icon, the animation and the backgrounds but none
	 * of the three texts.
	 */
	public AssureTripBottomSheetData assureTripBottomSheetData;
	public final ZenleVioListener conditionsState;
	public MutableState<RegisterAndValidatePnrData> pnrDataState;
	public MutableState<Boolean> isLoading;

	/**
	 * Draws the sheet header in two parts. The first is a red bar with a timer icon and an
	 * optional top note. The second is a card with a repeating animation beside an optional title
	 * and subtitle. All texts come from assureTripBottomSheetData, and a null anywhere along the
	 * path drops only that one text. The value i carries the caller's change flags into the
	 * restart group.
	 */
	public final void header(final Modifier modifier, Composer composer, final int i) {
		Composer composer2 = composer.startRestartGroup(-957477533);
		// Trace calls run only while a trace is being recorded. This start is matched by
		// traceEventEnd just before the restart group ends.
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-957477533, i, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.header (PostBookingPnrTADetailsBottomSheetUI.kt:391)");
		}
		Modifier fillModifier = SizeKt.y16ucfmlvSJtvNtQx38P(modifier, 0.0f, 1, null);
		composer2.startReplaceableGroup(-483455358);
		Arrangement arrangement = Arrangement.INSTANCE;
		Arrangement.Vertical top = arrangement.getTop();
		Alignment.Companion alignment = Alignment.Companion;
		MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer2, 0);
		composer2.startReplaceableGroup(-1323940314);
		// Reading these composition locals makes this node recompose when density, layout
		// direction or view configuration change.
		Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		ComposeUiNode.Companion companion = ComposeUiNode.Companion;
		Function0<ComposeUiNode> constructor = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(fillModifier);
		// Fails fast when the composer has no applier to attach nodes to.
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		// On the first pass a layout node is created; on later passes the existing node is reused.
		// For that reason the sequence of nodes and groups must be the same on every pass.
		if (composer2.getInserting()) {
			composer2.createNode(constructor);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor2 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, columnMeasurePolicy, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, density, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, layoutDirection, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, viewConfiguration, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-1163856341);
		ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
		Modifier.Companion modifierCompanion = Modifier.Companion;
		float spacing12 = 12;
		Modifier paddedModifier = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0f, 0.0f, Dp.y8gHik9grzakt3PHzDLq(spacing12), 0.0f, 11, null);
		long balanceRed = ColorResources_androidKt.colorResource(R.color.balance_red, composer2, 0);
		float spacing8 = 8;
		float cornerRadius = Dp.y8gHik9grzakt3PHzDLq(spacing8);
		Modifier backgroundModifier = BackgroundKt.LEeq4qrHU5M8V3lU4Nz5(paddedModifier, balanceRed, sXQ8rdnOYSC64YYZ0VlA.xvepTbJpDDbNQL6JMFCE(Dp.y8gHik9grzakt3PHzDLq(spacing8), cornerRadius, 0.0f, 0.0f, 12, null));
		float spacing16 = 16;
		Modifier align = columnScope.align(PaddingKt.GJX8bf3bPROxde7wxeVF(backgroundModifier, Dp.y8gHik9grzakt3PHzDLq(spacing16), 0.0f, 2, null), alignment.cwKx34ZsrV2tSMUV0KxI());
		Alignment.Vertical rowAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
		composer2.startReplaceableGroup(693286680);
		MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, composer2, 48);
		composer2.startReplaceableGroup(-1323940314);
		Density density2 = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection2 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration2 = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		Function0<ComposeUiNode> constructor3 = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized2 = LayoutKt.materializerOf(align);
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		// The timer row follows the same create-or-reuse rule as the outer column.
		if (composer2.getInserting()) {
			composer2.createNode(constructor3);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor4 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, rowMeasurePolicy, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, density2, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, layoutDirection2, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, viewConfiguration2, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized2.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-678309503);
		RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
		ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_timer_white_outlined, composer2, 0), "", null, null, null, 0.0f, null, composer2, 56, 124);
		TmUtils.Companion companion2 = TmUtils.Companion;
		AssureTripBottomSheetData data = assureTripBottomSheetData;
		String localizedText = companion2.getLocalizedText(data != null ? data.getTopNote() : null);
		// The group keyed -1467076288 wraps the optional note. This keeps the composer's slot
		// table aligned whether or not the note is shown, and it must end before the row node
		// closes.
		composer2.startReplaceableGroup(-1467076288);
		// When there is no data or no top note, the red bar shows only the timer icon.
		if (localizedText != null) {
			float spacing4 = 4;
			Modifier modifierPadding = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(spacing4), Dp.y8gHik9grzakt3PHzDLq(spacing4), 0.0f, 0.0f, 12, null);
			FontFamily fontFamily = AppTypography.getFontFamily();
			long fontSize = TextUnitKt.getSp(14);
			FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
			long textColor = ColorResources_androidKt.colorResource(R.color.pureWhite, composer2, 0);
			b2_2.LEeq4qrHU5M8V3lU4Nz5(localizedText, modifierPadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 48, 0, 32764);
			Unit unit = Unit.INSTANCE;
		}
		// Groups and nodes close in reverse order of opening. Adding or removing a start anywhere
		// above needs a matching end at the same depth, or the slot table falls out of step.
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		Modifier fillModifier2 = SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0f, 1, null);
		float cornerRadius2 = Dp.y8gHik9grzakt3PHzDLq(spacing12);
		Modifier cardModifier = PaddingKt.FA951qTbjCXvEAJ7JpTV(ExtensionsKt.drawGradientBackground(ClipKt.clip(fillModifier2, sXQ8rdnOYSC64YYZ0VlA.xvepTbJpDDbNQL6JMFCE(Dp.y8gHik9grzakt3PHzDLq(spacing12), cornerRadius2, 0.0f, 0.0f, 12, null)), companion2.getColors(), 273.0f), Dp.y8gHik9grzakt3PHzDLq(spacing8), Dp.y8gHik9grzakt3PHzDLq(14));
		composer2.startReplaceableGroup(693286680);
		MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer2, 0);
		composer2.startReplaceableGroup(-1323940314);
		Density density3 = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection3 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration3 = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		Function0<ComposeUiNode> constructor5 = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized3 = LayoutKt.materializerOf(cardModifier);
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		// The card row follows the same create-or-reuse rule; its children are the animation and
		// the text column.
		if (composer2.getInserting()) {
			composer2.createNode(constructor5);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor6 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, rowMeasurePolicy2, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, density3, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, layoutDirection3, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, viewConfiguration3, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized3.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-678309503);
		// The remembered composition survives recomposition, so the raw resource is not reloaded
		// on every pass.
		LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.ZDlzPmLD4e98BCm404bC(LottieCompositionSpec.RawRes.pMdIRV1uyTNWXDM0VTdG(R.raw.trip_assurance_anim)), null, null, null, null, null, composer2, 0, 62);
		// Integer.MAX_VALUE iterations keep the animation repeating for as long as the card stays
		// in composition.
		State progress = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(compositionOf(compositionResult), false, false, null, 0.0f, Integer.MAX_VALUE, null, false, composer2, 196616, 222);
		Modifier sizeModifier = SizeKt.c(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(56), Dp.y8gHik9grzakt3PHzDLq(60));
		// Reading progress here subscribes this scope to the animation state, so the card
		// recomposes as the animation advances.
		LottieAnimationKt.LottieAnimation(compositionOf(compositionResult), ((Number) progress.getValue()).floatValue(), sizeModifier, false, false, false, null, false, null, null, null, false, composer2, 392, 0, 4088);
		Modifier modifierPadding2 = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(spacing16), 0.0f, 0.0f, 0.0f, 14, null);
		composer2.startReplaceableGroup(-483455358);
		MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer2, 0);
		composer2.startReplaceableGroup(-1323940314);
		Density density4 = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection4 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration4 = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		Function0<ComposeUiNode> constructor7 = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized4 = LayoutKt.materializerOf(modifierPadding2);
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		// The text column inside the card follows the same create-or-reuse rule.
		if (composer2.getInserting()) {
			composer2.createNode(constructor7);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor8 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, columnMeasurePolicy2, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, density4, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, layoutDirection4, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, viewConfiguration4, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized4.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-1163856341);
		AssureTripBottomSheetData data1 = assureTripBottomSheetData;
		GenericWidgetTextDataModule header;
		LanguageSpecificText title;
		// A null data object or a null header leaves the title null, and then no title text is
		// drawn.
		if (data1 != null && (header = data1.getHeader()) != null) {
			title = header.getTitle();
		} else {
			title = null;
		}
		String localizedText2 = companion2.getLocalizedText(title);
		composer2.startReplaceableGroup(1674760958);
		if (localizedText2 != null) {
			Spanned spanned = ExtensionsKt.toSpanned(localizedText2);
			AnnotatedString annotatedString;
			if (spanned != null) {
				annotatedString = ExtensionsKt.toAnnotatedString(spanned);
			} else {
				annotatedString = null;
			}
			// Throws NullPointerException if a title is present but its span conversion gives
			// null. A title that exists must therefore always convert to an annotated string.
			Intrinsics.checkNotNull(annotatedString);
			FontFamily fontFamily = AppTypography.getFontFamily();
			long fontSize = TextUnitKt.getSp(18);
			FontWeight fontWeight = FontWeight.Companion.m5rlUb3XzK43WfqV5DT5();
			long textColor = ColorResources_androidKt.colorResource(R.color.pureWhite, composer2, 0);
			b2_2.pMdIRV1uyTNWXDM0VTdG(annotatedString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, new TextStyle(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 0, 0, 65534);
			Unit unit = Unit.INSTANCE;
		}
		composer2.endReplaceableGroup();
		AssureTripBottomSheetData data2 = assureTripBottomSheetData;
		GenericWidgetTextDataModule header2;
		LanguageSpecificText subtitle;
		if (data2 != null && (header2 = data2.getHeader()) != null) {
			subtitle = header2.getSubtitle();
		} else {
			subtitle = null;
		}
		String localizedText3 = companion2.getLocalizedText(subtitle);
		// The subtitle adds no group of its own, so the group ended right after it is the one
		// keyed -1163856341. Any group added here must also be closed inside this branch.
		if (localizedText3 != null) {
			Spanned spanned = ExtensionsKt.toSpanned(localizedText3);
			AnnotatedString annotatedString;
			if (spanned != null) {
				annotatedString = ExtensionsKt.toAnnotatedString(spanned);
			} else {
				annotatedString = null;
			}
			// Same rule as the title: a subtitle that is present but converts to a null span
			// throws here.
			Intrinsics.checkNotNull(annotatedString);
			FontFamily fontFamily = AppTypography.getFontFamily();
			long fontSize = TextUnitKt.getSp(14);
			FontWeight fontWeight = FontWeight.Companion.lYLMVnxNO9ZXK165x0aC();
			long textColor = ColorResources_androidKt.colorResource(R.color.pureWhite, composer2, 0);
			b2_2.pMdIRV1uyTNWXDM0VTdG(annotatedString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, new TextStyle(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 0, 0, 65534);
			Unit unit = Unit.INSTANCE;
		}
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		// These ends close the text column, the card row and finally the outer column. Their order
		// mirrors the starts from the outer column down to the text column.
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		// endRestartGroup closes the group opened with key -957477533 and returns null when this
		// scope needs no restart; in that case nothing is registered, and header only reruns when
		// its caller recomposes.
		ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
		if (scopeUpdateScope != null) {
			// Re-runs header with the same arguments when this scope is recomposed
			final class HeaderRestartLambda extends Lambda implements Function2 {
				public HeaderRestartLambda() {
					super(2);
				}

				public final void content(Composer composer3, int i2) {
					// Passes the same modifier and the caller's flags with the lowest bit set, so
					// a restart redraws header with the arguments its parent gave it.
					PostBookingPnrTaDetailsBottomSheetUi.this.header(modifier, composer3, i | 1);
				}

				@Override
				public Object invoke(Object obj, Object obj2) {
					content((Composer) obj, ((Number) obj2).intValue());
					return Unit.INSTANCE;
				}
			}
			scopeUpdateScope.updateScope(new HeaderRestartLambda());
		}
	}
}
