package com.miririo.lib_service;

public final class R {

    public static final class string {
        public static final int service_book_default_name = 2131952102;
        public static final int service_error_bill_not_exist = 2131952103;
        public static final int service_error_budget_not_exist = 2131952104;
        public static final int service_error_common = 2131952105;
        public static final int service_error_plan_not_exist = 2131952106;
        public static final int service_error_target_not_exist = 2131952107;

        private string() {
        }
    }
}
