/*
 * Supplies BookingFormItem objects through Dagger's Factory interface; get and create each build a
 * new item, while the provider itself is one shared instance.
 */
package app.trainlist;

import dagger.internal.Factory;

public final class BookingProvider implements Factory<BookingFormItem> {
    @Override
    public BookingFormItem get() {
        return create();
    }
    public static BookingProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static BookingFormItem create() {
        return new BookingFormItem();
    }

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first loaded.
         */
        public static final BookingProvider instance = new BookingProvider();

        public static BookingProvider getInstance() {
            return instance;
        }
    }

}
