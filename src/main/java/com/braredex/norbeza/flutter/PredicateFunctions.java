/*
 * Lets Java code run a Kotlin one-argument lambda as a yes/no test.
 */
package com.braredex.norbeza.flutter;

import kotlin.jvm.functions.Function1;

/**
 * Calls a Kotlin predicate (a Function1 returning Boolean) from Java.
 */
final class PredicateFunctions {

    private PredicateFunctions() {
    }

    static boolean test(Function1 function, Object argument) {
        Object result = function.invoke(argument);
        // A null or non-Boolean result counts as false, so only Boolean.TRUE passes.
        return result instanceof Boolean && (Boolean) result;
    }
}
