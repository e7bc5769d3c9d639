/*
 * Sets the bottom sheet's injected fields: injectMembers does nothing, so each field stays unset
 * until its static setter runs, and each setter writes the given object straight into the sheet.
 */
package app.gstdetails;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;


public final class GstDetailsBottomSheet_MembersInjector implements MembersInjector<GstDetailsBottomSheet> {

    // Injection is done through the static methods below.
    @Override
    public void injectMembers(GstDetailsBottomSheet gstDetailsBottomSheet) {
    }

    public static void injectAndroidInjector(GstDetailsBottomSheet gstDetailsBottomSheet, dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        // No check is made, so a null argument is stored unchanged.
        gstDetailsBottomSheet.androidInjector = androidInjector;
    }

    public static void injectViewModelFactory(GstDetailsBottomSheet gstDetailsBottomSheet, ViewModelProvider.Factory factory) {
        gstDetailsBottomSheet.viewModelFactory = factory;
    }
}
