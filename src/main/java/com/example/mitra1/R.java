package com.example.mitra1;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class drawable {
        public static final int bg = 2130837504;
        public static final int bg1 = 2130837505;
        public static final int help = 2130837506;
        public static final int hostels = 2130837507;
        public static final int ic_launcher = 2130837508;
        public static final int police = 2130837509;
        public static final int pu = 2130837510;
    }

    public static final class id {
        public static final int action_decline = 2131230751;
        public static final int action_more = 2131230752;
        public static final int action_update = 2131230750;
        public static final int btn_dec = 2131230726;
        public static final int btn_sms = 2131230724;
        public static final int button1 = 2131230742;
        public static final int editNum1 = 2131230739;
        public static final int editNum2 = 2131230740;
        public static final int editNum3 = 2131230741;
        public static final int editPwd = 2131230746;
        public static final int editPwd_dec = 2131230725;
        public static final int editText1 = 2131230743;
        public static final int editText2 = 2131230744;
        public static final int editText3 = 2131230745;
        public static final int editText4 = 2131230747;
        public static final int editText5 = 2131230748;
        public static final int editText6 = 2131230749;
        public static final int imageView1 = 2131230731;
        public static final int imageView2 = 2131230733;
        public static final int imageView3 = 2131230735;
        public static final int imageView4 = 2131230737;
        public static final int img_pp = 2131230720;
        public static final int img_pwd_pu = 2131230722;
        public static final int listData = 2131230738;
        public static final int ln_help = 2131230732;
        public static final int ln_hostel = 2131230736;
        public static final int ln_instit = 2131230734;
        public static final int ln_police = 2131230730;
        public static final int textView1 = 2131230723;
        public static final int txtAddr = 2131230728;
        public static final int txtName = 2131230727;
        public static final int txtNum = 2131230729;
        public static final int txt_pwd = 2131230721;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int decline = 2130903041;
        public static final int list_adapter = 2130903042;
        public static final int moreinfo = 2130903043;
        public static final int police_activity = 2130903044;
        public static final int updateinfo = 2130903045;
        public static final int userregister = 2130903046;
    }

    public static final class string {
        public static final int action_settings = 2131034113;
        public static final int app_name = 2131034112;
        public static final int hello_world = 2131034114;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }

    public static final class menu {
        public static final int main = 2131165184;
    }
}
