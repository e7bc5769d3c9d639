/*
 * Holds a fixed notification tag and a list of seven quiz ids as static state. It exposes a Helper
 * instance whose startScheduler reads the quiz notification days from RemoteConfigStore.
 */
package app.seltalor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.support.RemoteConfigStore;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class SeltaLorManager {
   public static final String notifManagerTag;
   public static List<Integer> quizIds;
   public static final SeltaLorManager.Helper instance = new SeltaLorManager.Helper((DefaultConstructorMarker)null);

   static {
      notifManagerTag = "QUIZ_NOTIF_MANAGER";
      quizIds = ArraysKt.toList(new Integer[]{102, 103, 104, 105, 106, 107, 101});
   }

   public static final class Helper {
      public Helper() {
      }

      public Helper(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Only calls RemoteConfigStore.getQuizNotificationDays(); the returned value is not stored
       * or passed on.
       */
      public final void startScheduler() {
         RemoteConfigStore.getQuizNotificationDays();
      }
   }
}
