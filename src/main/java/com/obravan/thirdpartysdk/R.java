package com.obravan.thirdpartysdk;

public final class R {
    public static final class style {
    	public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int Transparent = 0x7f080002;
        public static final int progressbar_horizontal_light = 0x7f080003;
    }
    
    public static final class layout {
        public static final int wonder_update_dialog = 0x7f03005e;
    }
    
    public static final class color {
        public static final int translucent_black = 0x7f060000;
    }
    
    public static final class id {
        public static final int wonder_update_frame = 0x7f0a01a9;
        public static final int wonder_update_wifi_indicator = 0x7f0a01aa;
        public static final int wonder_update_id_close = 0x7f0a01ab;
        public static final int wonder_update_content = 0x7f0a01ac;
        public static final int wonder_update_id_check = 0x7f0a01ad;
        public static final int wonder_update_progress_bar = 0x7f0a01ae;
        public static final int wonder_update_id_cancel = 0x7f0a01af;
        public static final int wonder_update_id_ok = 0x7f0a01b0;
    }
    
    public static final class drawable {
        public static final int wonder_update_dialog_bg = 0x7f020165;
        public static final int wonder_update_title_bg = 0x7f020166;
        public static final int wonder_update_close_bg_normal = 0x7f020163;
        public static final int wonder_update_close_bg_tap = 0x7f020164;
        public static final int wonder_update_button_close_bg_selector = 0x7f02015e;
        public static final int wonder_update_button_cancel_bg_tap = 0x7f02015c;
        public static final int wonder_update_button_cancel_bg_normal = 0x7f02015a;
        public static final int wonder_update_button_cancel_bg_selector = 0x7f02015b;
        public static final int wonder_update_button_cancel_bg_focused = 0x7f020159;
        public static final int wonder_update_button_ok_bg_tap = 0x7f020162;
        public static final int wonder_update_button_ok_bg_selector = 0x7f020161;
        public static final int wonder_update_button_ok_bg_normal = 0x7f020160;
        public static final int wonder_update_button_ok_bg_focused = 0x7f02015f;
        public static final int wonder_update_btn_check_on_holo_light = 0x7f020157;
        public static final int wonder_update_btn_check_off_holo_light = 0x7f020154;
        public static final int wonder_update_wifi_disable = 0x7f020167;
        public static final int wonder_update_btn_check_on_focused_holo_light = 0x7f020156;
        public static final int wonder_update_btn_check_off_pressed_holo_light = 0x7f020155;
        public static final int wonder_update_btn_check_off_focused_holo_light = 0x7f020153;
        public static final int wonder_update_btn_check_on_pressed_holo_light = 0x7f020158;
        public static final int wonder_update_button_check_selector = 0x7f02015d;
        public static final int close = 0x7f02001b;
    }
    
    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int WUBreak_Network = 0x7f070001;
        public static final int WUAppUpdate = 0x7f070009;
        public static final int WUDialog_InstallAPK = 0x7f07000d;
        public static final int WUUpdateContent = 0x7f070004;
        public static final int WUToast_IsUpdating = 0x7f07000c;
        public static final int WUUpdateNow = 0x7f070008;
        public static final int WUUpdateSize = 0x7f070005;
        public static final int WUTargetSize = 0x7f070006;
        public static final int WUGprsCondition = 0x7f070007;
        public static final int WUNewVersion = 0x7f070003;
        public static final int WUIgnore = 0x7f07000b;
        public static final int WUNotNow = 0x7f07000a;
        public static final int WUUpdateTitle = 0x7f070002;
    }
}
