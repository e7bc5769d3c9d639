/*
 * Builds the rows of the date-range menu from a list of ranges; invoke is the column-content entry
 * point and casts its raw arguments before delegating to content. Each loop pass creates a click
 * lambda and a row-content lambda for one range, and both are handed to the row builder together
 * with the composer. The only state shared across rows is the onSelect callback.
 */
package bookings;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Items of the date-range filter menu: one row per range, labelled with its text; a tap reports
 * that range.
 */
public final class RequestManagerModule$SelectFilterContent extends Lambda implements Function3 {
    public final List<RequestManagerModule.DateRangeFilter> $items;
    public final Function1<RequestManagerModule.DateRangeFilter, Unit> $onSelect;
    /**
     * Stored from the constructor; content reads the changed value passed to it instead.
     */
    public final int $changed;

    public RequestManagerModule$SelectFilterContent(List<? extends RequestManagerModule.DateRangeFilter> items,
            Function1<? super RequestManagerModule.DateRangeFilter, Unit> onSelect, int changed) {
        super(3);
        this.$items = (List<RequestManagerModule.DateRangeFilter>) items;
        this.$onSelect = (Function1<RequestManagerModule.DateRangeFilter, Unit>) onSelect;
        this.$changed = changed;
    }

    public final void content(Composer composer, int changed) {
        // Rows appear in list order; an empty list draws no rows and leaves the menu blank.
        for (final RequestManagerModule.DateRangeFilter item : this.$items) {
            final String label = item.getLabel();
            // Captures the loop's own item, so each row reports its own range and not the last one
            // in the list.
            Function0<Unit> onClick = () -> {
                $onSelect.invoke(item);
                return Unit.INSTANCE;
            };
            // Draws only the label; the row scope and the changed argument it receives are
            // ignored.
            Function3<Object, Object, Object, Object> itemContent = (rowScope, itemComposer, itemChanged) -> {
                Composer rowComposer = (Composer) itemComposer;
                FontFamily fontFamily = AppTypography.getFontFamily();
                FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
                // Text is 12sp in the app's font family with the weight above; the other arguments
                // are passed as they stand.
                TextStyle style = new TextStyle(0L, TextUnitKt.getSp(12), fontWeight, null, null, fontFamily, null, 0L,
                        null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
                // Passes the label, the text_dark_grey colour resolved through the row's composer,
                // and the style built above.
                p.b2_2.LEeq4qrHU5M8V3lU4Nz5(label, null, ColorResources_androidKt.colorResource(R.color.text_dark_grey,
                        rowComposer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style, rowComposer, 0,
                        0, 32762);
                return Unit.INSTANCE;
            };
            // Each row gets this range's click lambda and content lambda, with true as the third
            // argument and the menu's composer.
            p.upSjVUx8xoBZkN32Z002.pMdIRV1uyTNWXDM0VTdG(onClick, null, true, null, null, itemContent, composer, 0, 0);
        }
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        // The changed argument arrives boxed, so it is read through Number before being passed on.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
