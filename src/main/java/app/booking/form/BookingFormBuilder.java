/*
 * Builds the ordered list of booking form rows from the BookingOption constants, dropping some of
 * them by flag, by description or by a remote config switch.
 */
package app.booking.form;

import java.util.ArrayList;

public final class BookingFormBuilder {
    /**
     * Walks the constants in declaration order and leaves out ConfirmBert when hideExtras is true.
     */
    public static final ArrayList<BookingFormItem> buildFormItems(String description, boolean hideExtras) {
        ArrayList<BookingFormItem> formItems = new ArrayList<>();
        Object[] options = (Object[])BookingOption.values();
        int index = 0;

        for(int count = options.length; index < count; ++index) {
            Object element = options[index];
            BookingOption option = (BookingOption)element;
            if (option != BookingOption.ConfirmBert || !hideExtras) {
                int isDescriptionEmpty;
                // A non-empty description makes TravelInsurance a true row, added only when
                // hideExtras is false and skipped otherwise. A null or empty description falls
                // through to the plain case, so description null with hideExtras true still yields
                // a false TravelInsurance row.
                if (option == BookingOption.TravelInsurance) {
                    if (description != null && description.length() != 0) {
                        isDescriptionEmpty = 0;
                    } else {
                        isDescriptionEmpty = 1;
                    }

                    if (isDescriptionEmpty == 0) {
                        if (!hideExtras) {
                            // The description is written onto the enum constant itself, so every
                            // later reader of that constant sees it.
                            option.setDescription(description);
                            formItems.add(new BookingFormItem(true, option));
                        }
                        continue;
                    }
                }

                if (option != BookingOption.GST) {
                    formItems.add(new BookingFormItem(false, option));
                } else if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("to_show_booking_detail_form_gst_field")) {
                    formItems.add(new BookingFormItem(false, option));
                }
            }
        }

        return formItems;
    }
}
