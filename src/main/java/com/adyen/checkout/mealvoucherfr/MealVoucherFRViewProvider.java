/*
 * Declares no members, so it holds no state and offers no behavior.
 */
package com.adyen.checkout.mealvoucherfr;

public final class MealVoucherFRViewProvider {

}
