/*
 * Stateless constraint block that SheetContentLambda passes to constrainAs for the reference it
 * names contextRowRef. invoke casts its one argument to ConstrainScope and runs constrain.
 */
package app.postbooking.zenlevio;

import b2.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class ParentBottomConstraints extends Lambda implements Function1 {
   public static final ParentBottomConstraints INSTANCE = new ParentBottomConstraints();

   // Links the reference's anchors to the matching anchors of the parent.
   public final void constrain(ConstrainScope $this$constrainAs) {
      Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
      // Makes the same three parent links as ChildConstraints.constrain, with its first link moved
      // to the end. The mask 2 in each call marks the 0.0F slot as defaulted.
      ConstrainScope.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50($this$constrainAs.m5rlUb3XzK43WfqV5DT5(), $this$constrainAs.getParent().WexanDBwYVK6yMxDvq50(), 0.0F, 2, null);
      ConstrainScope.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50($this$constrainAs.xvepTbJpDDbNQL6JMFCE(), $this$constrainAs.getParent().pMdIRV1uyTNWXDM0VTdG(), 0.0F, 2, null);
      ConstrainScope.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5($this$constrainAs.WexanDBwYVK6yMxDvq50(), $this$constrainAs.getParent().ZDlzPmLD4e98BCm404bC(), 0.0F, 2, null);
   }

   public ParentBottomConstraints() {
      super(1);
   }

   @Override
   public Object invoke(Object scope) {
      constrain((ConstrainScope) scope);
      return Unit.INSTANCE;
   }
}
