package com.allazo.shardnotifications;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int accent = 2131034137;
        public static int background = 2131034142;
        public static int card_background = 2131034157;
        public static int ok = 2131034866;
        public static int primary = 2131034867;
        public static int primary_dark = 2131034868;
        public static int text_primary = 2131034889;
        public static int text_secondary = 2131034890;
        public static int warn = 2131034893;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_gem = 2131165327;
        public static int ic_launcher_background = 2131165329;
    }
    public static final class id {
        private id() {}
        public static int btnBack = 2131230818;
        public static int btnBrowseNotifications = 2131230819;
        public static int btnDelete = 2131230820;
        public static int btnDeleteAll = 2131230821;
        public static int btnNotifAccess = 2131230822;
        public static int btnOpen = 2131230823;
        public static int btnStorageAccess = 2131230824;
        public static int etSearch = 2131230907;
        public static int ivIcon = 2131230958;
        public static int rvApps = 2131231098;
        public static int rvFolders = 2131231099;
        public static int rvNotifications = 2131231100;
        public static int switchExclude = 2131231162;
        public static int tvAppLabel = 2131231212;
        public static int tvAppPackage = 2131231213;
        public static int tvCaptureCount = 2131231214;
        public static int tvEmpty = 2131231215;
        public static int tvFolderCount = 2131231216;
        public static int tvFolderName = 2131231217;
        public static int tvFolderPath = 2131231218;
        public static int tvNotifStatus = 2131231219;
        public static int tvNotifSubText = 2131231220;
        public static int tvNotifText = 2131231221;
        public static int tvNotifTitle = 2131231222;
        public static int tvStorageStatus = 2131231223;
        public static int tvTime = 2131231224;
        public static int tvTitle = 2131231225;
    }
    public static final class layout {
        private layout() {}
        public static int activity_browse = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_notification_list = 2131427358;
        public static int item_app = 2131427377;
        public static int item_app_folder = 2131427378;
        public static int item_notification = 2131427379;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
    }
    public static final class style {
        private style() {}
        public static int Theme_ShardNotifications = 2131755636;
    }
}
