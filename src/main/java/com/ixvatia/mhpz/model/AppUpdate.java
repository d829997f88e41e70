package com.ixvatia.mhpz.model;

/**
 * Start-up settings reply: the review switch and the start page (splash ad).
 */
public class AppUpdate {
    public SystemSetting system_setting;
    public PublicIntent start_page;

    public static class SystemSetting {
        /**
         * 1 while the app is under review: no splash ad is shown.
         */
        private int check_status;

        public int getCheck_status() {
            return check_status;
        }
    }
}
