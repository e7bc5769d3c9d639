/*
 * Composes one lazy-list item by forwarding the stored booking, both click callbacks and the index
 * to RequestManagerModule.bookingListItem, with change flags derived from $changedBits. The
 * z3SohYzXxOU0CVeRfaND calls bracket that call only when x() returns true.
 */
package bookings.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import kotlin.Unit;

import v.rNbefBm4csEueC8IfO0e;
import v.z3SohYzXxOU0CVeRfaND;

public final class BookingItemContent extends c_2 implements gu.c_2 {
           public final RequestManagerModule $manager;
           public final MyBookingItemData $bookingItem;
           public final kotlin.jvm.functions.Function1 $onClick;
           public final kotlin.jvm.functions.Function1 $onLongClick;
           public final int $index;
           public final int $changedBits;
        public BookingItemContent(RequestManagerModule manager, MyBookingItemData bookingItem, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onLongClick, int index, int changedBits) {
                              super(3);
                              this.$manager = manager;
                              this.$bookingItem = bookingItem;
                              this.$onClick = onClick;
                              this.$onLongClick = onLongClick;
                              this.$index = index;
                              this.$changedBits = changedBits;
                            }
        /**
         * A null $this$item throws before anything is composed. Skip example: changed = 16 gives
         * 16 & 81 = 16, so with composer.d() true only composer.l() runs; changed = 17 gives 17
         * and the item is composed.
         */
        public final void Content(androidx.compose.foundation.lazy.LazyItemScope $this$item, rNbefBm4csEueC8IfO0e composer, int changed) {
               Intrinsics.checkNotNullParameter($this$item, "$this$item");
               if (((changed & 81) ^ 16) == 0 && composer.d()) {
                   composer.l();
                        } else {
                   if (z3SohYzXxOU0CVeRfaND.x()) {
                                                    z3SohYzXxOU0CVeRfaND.I(-1120820458, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.mainLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyBookingsV2FragmentUi.kt:243)");
                               }
                   // Example: $changedBits = 0x1C70 gives (0x71 & 112) = 0x70, (14 & 896) = 0 and
                   // (0x71C00 & 7168) = 0x1C00, so the flags are 8 | 32768 | 0x70 | 0x1C00 =
                   // 0x9C78.
                   RequestManagerModule.bookingListItem(this.$manager, this.$bookingItem, this.$onClick, this.$onLongClick, this.$index, composer, 8 | 32768 | (($changedBits >> 6) & 112) | (($changedBits >> 9) & 896) | (($changedBits << 6) & 7168));
                   if (z3SohYzXxOU0CVeRfaND.x()) {
                                                             z3SohYzXxOU0CVeRfaND.H();
                                        }
                               }
                    }

        @Override
        public Object t(Object obj, Object p1, Object p2) {
                              // A wrong type throws ClassCastException, and the result is always
                              // Unit.INSTANCE.
                              Content((androidx.compose.foundation.lazy.LazyItemScope) obj, (rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                              return Unit.INSTANCE;
                            }
            }
