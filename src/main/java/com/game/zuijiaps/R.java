package com.game.zuijiaps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent=0x7f010000;
        public static final int colorPrimary=0x7f010001;
        public static final int colorPrimaryDark=0x7f010002;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=0x7f020000;
    }
    public static final class drawable {
        private drawable() {}

        public static final int bg_splash=0x7f030000;
        public static final int ic_launcher=0x7f030001;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_splash=0x7f040000;
    }
    public static final class string {
        private string() {}

        public static final int app_name=0x7f050000;
        public static final int com_game_channel=0x7f050001;
        public static final int com_game_name=0x7f050002;
        public static final int com_game_pvc=0x7f050003;
        public static final int com_game_token=0x7f050004;
        public static final int com_game_version=0x7f050005;
        public static final int com_pakage_num=0x7f050006;
        public static final int domain_host=0x7f050007;
        public static final int pgame_sdk_error_default=0x7f050008;
        public static final int qy_game_id=0x7f050009;
    }
    public static final class style {
        private style() {}

        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
