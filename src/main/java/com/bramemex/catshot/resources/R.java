package com.bramemex.catshot.resources;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int colored_icon_small = 0x7f060068;
        public static final int small_icon_notification = 0x7f0600b1;
        public static final int uncolored_icon_small = 0x7f0600b4;
        public static final int kkw_24 = 0x7f06008f;
        public static final int kkw_36 = 0x7f060090;
        public static final int kkw_48 = 0x7f060091;

        private drawable() {}
    }
}
