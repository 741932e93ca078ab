/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate; test passes the function and its
 * argument to PredicateFunctions.test and returns that result.
 */
package com.braredex.norbeza.flutter;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
   public final Function1 function;

   public FunctionPredicate(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean test(Object o) {
      return PredicateFunctions.test(this.function, o);
   }
}
