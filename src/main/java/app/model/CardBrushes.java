/*
 * A stateless singleton, reached through INSTANCE, that makes Compose brushes.
 */
package app.model;

import androidx.compose.ui.graphics.Brush;

/**
 * Brushes of the payment cards. The default border is the app's gradient, in TmUtils' colours; a
 * card that needs attention draws its own.
 */
public final class CardBrushes {
    public static final CardBrushes INSTANCE = new CardBrushes();

    private CardBrushes() {
    }

    public final Brush getDefaultBorder() {
        // Builds a new Brush on each call from the colours TmUtils returns at that moment.
        return Brush.Companion.horizontalGradient$default(Brush.Companion, TmUtils.Companion.getColors(), 0.0F, 0.0F, 0, 14, null);
    }
}
