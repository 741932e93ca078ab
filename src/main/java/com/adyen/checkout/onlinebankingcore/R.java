package com.adyen.checkout.onlinebankingcore;

public final class R {

    public static final class color {
        public static final int termsAndConditionsColor = 2131100617;

        private color() {}
    }

    public static final class dimen {
        public static final int issuersSpinner_side_margin = 2131165444;
        public static final int termsAndConditions_margin = 2131166226;
        public static final int termsAndConditions_minHeight = 2131166227;
        public static final int termsAndConditions_paddingEnd = 2131166228;
        public static final int termsAndConditions_paddingStart = 2131166229;
        public static final int termsAndConditions_text_size = 2131166230;

        private dimen() {}
    }

    public static final class id {
        public static final int autoCompleteTextView_onlineBanking = 2131361966;
        public static final int textInputLayout_onlineBanking = 2131363207;
        public static final int textview_termsAndConditions = 2131363298;

        private id() {}
    }

    public static final class layout {
        public static final int online_banking_view = 2131558819;

        private layout() {}
    }

    public static final class string {
        public static final int checkout_online_banking_hint = 2131886411;
        public static final int checkout_online_banking_terms_and_conditions_text = 2131886412;

        private string() {}
    }

    public static final class style {
        public static final int AdyenCheckout_OnlineBanking = 2131951744;
        public static final int AdyenCheckout_OnlineBanking_TermsAndConditionsInputLayout = 2131951745;
        public static final int AdyenCheckout_OnlineBanking_TermsAndConditionsTextView = 2131951746;

        private style() {}
    }

    private R() {}
}
