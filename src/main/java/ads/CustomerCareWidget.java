/*
 * Shows the home page customer-care entry and opens a support bottom sheet when it is tapped. The
 * constructor checks isCustomerCareOpen(false) and, only when it passes, creates the sheet, makes
 * the view visible and wires its click to show the sheet with the "HOME_PAGE" tag. onDetach
 * dismisses that sheet.
 */
package ads;

import android.content.Context;
import android.view.View;

import helpsupport.SupportBottomSheet;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class CustomerCareWidget {
    /**
     * Stays null when customer care was closed at construction, which is why onDetach checks it
     * before dismissing.
     */
    public SupportBottomSheet presenter;

    public CustomerCareWidget(Context context, View root) {
        if (BranerenUtils.isCustomerCareOpen(false)) {
            this.presenter = new SupportBottomSheet(context);
            View view = root.findViewById(R.id.homepageCustomerCareNumberRoot);
            if (BranerenUtils.isCustomerCareOpen(false)) {
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        CustomerCareWidget.getPresenter(CustomerCareWidget.this).show("HOME_PAGE");
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Call when the host view goes away; it does nothing if no sheet was ever created.
     */
    public void onDetach() {
        SupportBottomSheet supportBottomSheet = this.presenter;
        if (supportBottomSheet != null) {
            supportBottomSheet.dismiss();
        }
    }

    /**
     * Static accessor that the click listener uses to reach the sheet from the anonymous class.
     */
    public static SupportBottomSheet getPresenter(CustomerCareWidget widget) {
        return widget.presenter;
    }
}
