// Stand-in for Material's BottomSheetBehavior.BottomSheetCallback under its obfuscated name: a real
// callback that ignores state changes and slides unless a subclass overrides them.
package com.google.android.material.bottomsheet;

import android.view.View;

public class qKw7xn25CG61VD12bShC extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
