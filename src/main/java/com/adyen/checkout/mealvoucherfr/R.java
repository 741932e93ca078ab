package com.adyen.checkout.mealvoucherfr;

public final class R {

    public static final class id {
        public static final int editText_mealVoucherFRCardNumber = 2131362253;
        public static final int editText_mealVoucherFRExpiryDate = 2131362254;
        public static final int editText_mealVoucherFRSecurityCode = 2131362255;
        public static final int textInputLayout_mealVoucherFRCardNumber = 2131363203;
        public static final int textInputLayout_mealVoucherFRExpiryDate = 2131363204;
        public static final int textInputLayout_mealVoucherFRSecurityCode = 2131363205;

        private id() {
        }
    }

    public static final class layout {
        public static final int meal_voucher_fr_view = 2131558703;

        private layout() {
        }
    }

    public static final class string {
        public static final int checkout_meal_voucher_fr_card_number_hint = 2131886402;
        public static final int checkout_meal_voucher_fr_expiry_date_hint = 2131886403;
        public static final int checkout_meal_voucher_fr_expiry_date_not_valid = 2131886404;
        public static final int checkout_meal_voucher_fr_expiry_date_not_valid_too_far_in_future = 2131886405;
        public static final int checkout_meal_voucher_fr_expiry_date_not_valid_too_old = 2131886406;
        public static final int checkout_meal_voucher_fr_number_not_valid = 2131886407;
        public static final int checkout_meal_voucher_fr_pin_not_valid = 2131886408;
        public static final int checkout_meal_voucher_fr_security_code_hint = 2131886409;

        private string() {
        }
    }

    public static final class style {
        public static final int AdyenCheckout_MealVoucherFR = 2131951740;
        public static final int AdyenCheckout_MealVoucherFR_CardNumberInput = 2131951741;
        public static final int AdyenCheckout_MealVoucherFR_ExpiryDateInput = 2131951742;
        public static final int AdyenCheckout_MealVoucherFR_SecurityCodeInput = 2131951743;

        private style() {
        }
    }

    private R() {
    }
}
