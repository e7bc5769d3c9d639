/*
 * Supplies the Material shape set used by the theme: small and medium components get 4 dp rounded
 * corners, large components get square 0 dp corners.
 */
package io;

import androidx.compose.material.Shapes;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.unit.Dp;

public final class AppShapes {

    public static final Shapes shapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(4)), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(4)), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(0)));

    public static final Shapes getShapes() {
        return AppShapes.shapes;
    }
}
