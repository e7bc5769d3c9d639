/*
 * Groups unrelated helpers on a Companion singleton: Compose text and brush styling, booking money
 * and PNR handling, and text or image choices that depend on theme or language. The methods keep
 * no state of their own. Each result comes from its arguments and from the helpers it calls, such
 * as ThemeResolver, LanguageHelper and BranerenUtils.
 */
package app.model;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.support.LanguageHelper;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.ThemeResolver;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.teldeZa.models.OfferTextConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingData;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/* compiled from: TmUtils.kt */
public final class TmUtils {
    /**
     * Single instance through which every helper here is called.
     */
    public static final Companion Companion = new Companion(null);

    /* compiled from: TmUtils.kt */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds one AnnotatedString with one styled span per segment, in list order, and closes
         * the replaceable group it opens before returning. For segments "Flat" and "10% off" the
         * text is "Flat 10% off " with two spans. An empty list gives empty text. A segment whose
         * font size or font weight is null throws.
         */
        public final AnnotatedString getTextFromOfferTextConfig(List<OfferTextConfig> offerText, Composer composer, int $changed) {
            Intrinsics.checkNotNullParameter(offerText, "offerText");
            composer.startReplaceableGroup(757033554);
            // Tracing events are sent only while a trace is active; the start here is matched by
            // the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(757033554, $changed, -1, "in.braneren.trainmanandroidapp.TmUtils.Companion.getTextFromOfferTextConfig (TmUtils.kt:108)");
            }
            AnnotatedString.Builder offerText$Builder = new AnnotatedString.Builder(0, 1, null);
            Iterator<OfferTextConfig> it = offerText.iterator();
            while (it.hasNext()) {
                OfferTextConfig offerTextConfigTest = it.next();
                // String.valueOf turns a null color into the text "null" before it is parsed.
                long color = ExtensionsKt.parseColor(Color.Companion, String.valueOf(offerTextConfigTest.getColor()));
                Integer fontSize = offerTextConfigTest.getFontSize();
                Intrinsics.checkNotNull(fontSize);
                long fontSize2 = TextUnitKt.xvepTbJpDDbNQL6JMFCE(fontSize);
                FontWeight.Companion companion = FontWeight.Companion;
                Integer fontWeight = offerTextConfigTest.getFontWeight();
                Intrinsics.checkNotNull(fontWeight);
                FontWeight fontWeight2 = new FontWeight(fontWeight.intValue());
                // The index returned by pushStyle is the one passed to pop, so each span covers
                // exactly this segment's text.
                int pushStyle = offerText$Builder.pushStyle(new SpanStyle(color, fontSize2, fontWeight2, null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
                try {
                    // Every segment, including the last, is followed by a space.
                    offerText$Builder.append(offerTextConfigTest.getText() + " ");
                    Unit unit = Unit.INSTANCE;
                } finally {
                    // Popping in finally closes the style even if append throws, so the builder's
                    // style stack stays balanced.
                    offerText$Builder.pop(pushStyle);
                }
            }
            AnnotatedString annotatedText = offerText$Builder.toAnnotatedString();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Must pair with startReplaceableGroup above on every return path.
            composer.endReplaceableGroup();
            return annotatedText;
        }

        /**
         * Builds the brush through Brush.Companion.WexanDBwYVK6yMxDvq50 from the three getColors
         * entries, in list order.
         */
        public final Brush defaultTextStyle() {
            return Brush.Companion.WexanDBwYVK6yMxDvq50(Brush.Companion, getColors(), 0L, 0L, 0, 14, null);
        }

        public final List<Color> getColors() {
            // Returns a new list of the same three fixed colors on each call.
            return CollectionsKt.listOf(new Color[]{Color.m5rlUb3XzK43WfqV5DT5(ColorKt.Color(4284049083L)), Color.m5rlUb3XzK43WfqV5DT5(ColorKt.Color(4282560736L)), Color.m5rlUb3XzK43WfqV5DT5(ColorKt.Color(4284148467L))});
        }

        /**
         * Subtracts total_amount from the amount without discount as doubles, then floors to two
         * decimals. new BigDecimal(double) keeps the exact binary value, so 100.0 minus 89.9 gives
         * 10.0999999…, which floors to 10.09. FLOOR rounds toward negative infinity, so -1.234
         * becomes -1.24. A null total_amount throws.
         */
        public final BigDecimal getDiscountAmount(IrctcBookingPaymentOptions paymentOption) {
            Intrinsics.checkNotNullParameter(paymentOption, "paymentOption");
            double withoutDiscountTotalAmount = paymentOption.getWithout_discount_total_amount();
            Number totalAmount = paymentOption.getTotal_amount();
            Intrinsics.checkNotNullExpressionValue(totalAmount, "paymentOption.total_amount");
            double discountAmount = withoutDiscountTotalAmount - totalAmount.doubleValue();
            BigDecimal bd = new BigDecimal(discountAmount);
            bd = bd.setScale(2, RoundingMode.FLOOR);
            Intrinsics.checkNotNullExpressionValue(bd, "bd.setScale(2, RoundingMode.FLOOR)");
            return bd;
        }

        /**
         * Builds one string for each booking whose pnr_number is non-null and passes the check,
         * then saves the whole list. A null booking list saves nothing, while an empty list saves
         * an empty list. The context must not be null.
         */
        public final void sharePnrNumbers(ArrayList<IrctcBookingData> irctcBookingData, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<String> pnrList = new ArrayList<>();
            if (irctcBookingData != null) {
                Iterator<IrctcBookingData> it = irctcBookingData.iterator();
                while (it.hasNext()) {
                    IrctcBookingData trainBookingData = it.next();
                    CharSequence pnrNumber = trainBookingData.pnr_number;
                    if (pnrNumber != null) {
                        String trimmedForList = null;
                        String trimmedPnr;
                        if (pnrNumber != null) {
                            Intrinsics.checkNotNullExpressionValue(pnrNumber, "pnr_number");
                            // Trims characters up to ' ' from both ends
                            int end = pnrNumber.length() - 1;
                            // start moves forward over characters at or below ' ' until it finds a
                            // visible one, then end moves back the same way. For "  ", start
                            // reaches 2 while end is 1, so the result is "".
                            int start = 0;
                            boolean startFound = false;
                            while (start <= end) {
                                boolean isBlank = Intrinsics.compare(pnrNumber.charAt(!startFound ? start : end), 32) <= 0;
                                if (!startFound) {
                                    if (!isBlank) {
                                        startFound = true;
                                        continue;
                                    }
                                    start++;
                                    continue;
                                }
                                if (!isBlank) {
                                    break;
                                }
                                end--;
                            }
                            // Makes end exclusive, as subSequence requires.
                            end++;
                            trimmedPnr = pnrNumber.subSequence(start, end).toString();
                        } else {
                            trimmedPnr = null;
                        }
                        // Only entries whose trimmed number passes BranerenUtils.isValidDateString
                        // are kept.
                        if (BranerenUtils.isValidDateString(trimmedPnr)) {
                            StringBuilder builder = new StringBuilder();
                            CharSequence pnrNumberForList = trainBookingData.pnr_number;
                            if (pnrNumberForList != null) {
                                Intrinsics.checkNotNullExpressionValue(pnrNumberForList, "pnr_number");
                                // Trims characters up to ' ' from both ends
                                int end = pnrNumberForList.length() - 1;
                                int start = 0;
                                boolean startFound = false;
                                while (start <= end) {
                                    boolean isBlank = Intrinsics.compare(pnrNumberForList.charAt(!startFound ? start : end), 32) <= 0;
                                    if (!startFound) {
                                        if (!isBlank) {
                                            startFound = true;
                                            continue;
                                        }
                                        start++;
                                        continue;
                                    }
                                    if (!isBlank) {
                                        break;
                                    }
                                    end--;
                                }
                                end++;
                                trimmedForList = pnrNumberForList.subSequence(start, end).toString();
                            }
                            // Each entry is the trimmed number, a '-', and the raw untrimmed
                            // number, so " 123 " becomes "123- 123 ".
                            pnrList.add(builder.append(trimmedForList).append('-').append(trainBookingData.pnr_number).toString());
                        }
                    }
                }
                // Runs once after the loop, not once per booking.
                BranerenUtils.saveBookedPnrs(pnrList, context);
            }
        }

        /**
         * Returns null when context is null. Otherwise it returns the light-mode URL unless the
         * resolved theme is DARK, in which case it returns the dark-mode URL. That dark URL
         * replaces the light one even when it is null, so a dark theme with no dark URL yields
         * null.
         */
        public final String getThemeImageUrl(GenericImageUrlDataModel images, Context context) {
            String darkMode;
            if (context == null) {
                return null;
            }
            String lightMode = images != null ? images.getLightMode() : null;
            ThemeResolver.Theme theme = ThemeResolver.INSTANCE.resolveTheme(context);
            if (theme == ThemeResolver.Theme.DARK) {
                if (images != null) {
                    darkMode = images.getDarkMode();
                } else {
                    darkMode = null;
                }
                lightMode = darkMode;
            }
            return lightMode;
        }

        public final String getLocalizedText(LanguageSpecificText localizedText) {
            // Uses Hindi text when LanguageHelper.isHindi() is true and English text otherwise; a
            // null argument gives null.
            return LanguageHelper.isHindi() ? localizedText != null ? localizedText.getHindiText() : null : localizedText != null ? localizedText.getEnglishText() : null;
        }
    }
}
