package com.pelnelor.app;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int app_name;
        
        static {
            string.app_name = 2131820572;
        }
    }

    public static final class color {
        private color() {}

        public static int accent;
        public static int bg;
        public static int primary;
        public static int primary_dark;
        public static int text_primary;
        public static int text_secondary;
        public static int white;
        
        static {
            color.accent = 2131099673;
            color.bg = 2131099682;
            color.primary = 2131100401;
            color.primary_dark = 2131100402;
            color.text_primary = 2131100423;
            color.text_secondary = 2131100424;
            color.white = 2131100427;
        }
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_fg;
        
        static {
            drawable.ic_launcher_fg = 2131230864;
        }
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher;
        
        static {
            mipmap.ic_launcher = 2131689472;
        }
    }

    public static final class style {
        private style() {}

        public static int MineRow;
        public static int Theme_Kxkz;
        
        static {
            style.MineRow = 2131886390;
            style.Theme_Kxkz = 2131886632;
        }
    }

    public static final class id {
        private id() {}

        public static int bottomNav;
        public static int btnClaim;
        public static int btnCopy;
        public static int btnDraw;
        public static int btnSubmit;
        public static int btnWithdraw;
        public static int cbAge;
        public static int cbAgree;
        public static int etAccount;
        public static int etAmount;
        public static int etIdCard;
        public static int etInviteCode;
        public static int etNickname;
        public static int etPassword;
        public static int etPhone;
        public static int etRealName;
        public static int fragmentContainer;
        public static int ivWheel;
        public static int loading;
        public static int nav_draw;
        public static int nav_mine;
        public static int nav_tasks;
        public static int recycler;
        public static int refresh;
        public static int registerFields;
        public static int rowAgreement;
        public static int rowDelete;
        public static int rowLogout;
        public static int rowPrivacy;
        public static int rowRealName;
        public static int rowSdk;
        public static int rowSettings;
        public static int rowTeam;
        public static int rowWallet;
        public static int spChannel;
        public static int tvAgreement;
        public static int tvBalance;
        public static int tvContent;
        public static int tvEmpty;
        public static int tvInviteCode;
        public static int tvJackpot;
        public static int tvMyCode;
        public static int tvNickname;
        public static int tvPhone;
        public static int tvPrivacy;
        public static int tvRecords;
        public static int tvResult;
        public static int tvReward;
        public static int tvRule;
        public static int tvStatus;
        public static int tvSwitchMode;
        public static int tvTaskName;
        public static int tvTeam;
        public static int tvTitle;
        public static int webView;
        
        static {
            id.bottomNav = 2131296350;
            id.btnClaim = 2131296355;
            id.btnCopy = 2131296356;
            id.btnDraw = 2131296357;
            id.btnSubmit = 2131296358;
            id.btnWithdraw = 2131296359;
            id.cbAge = 2131296365;
            id.cbAgree = 2131296366;
            id.etAccount = 2131296444;
            id.etAmount = 2131296445;
            id.etIdCard = 2131296446;
            id.etInviteCode = 2131296447;
            id.etNickname = 2131296448;
            id.etPassword = 2131296449;
            id.etPhone = 2131296450;
            id.etRealName = 2131296451;
            id.fragmentContainer = 2131296469;
            id.ivWheel = 2131296503;
            id.loading = 2131296516;
            id.nav_draw = 2131296577;
            id.nav_mine = 2131296578;
            id.nav_tasks = 2131296579;
            id.recycler = 2131296639;
            id.refresh = 2131296640;
            id.registerFields = 2131296641;
            id.rowAgreement = 2131296649;
            id.rowDelete = 2131296650;
            id.rowLogout = 2131296651;
            id.rowPrivacy = 2131296652;
            id.rowRealName = 2131296653;
            id.rowSdk = 2131296654;
            id.rowSettings = 2131296655;
            id.rowTeam = 2131296656;
            id.rowWallet = 2131296657;
            id.spChannel = 2131296697;
            id.tvAgreement = 2131296770;
            id.tvBalance = 2131296771;
            id.tvContent = 2131296772;
            id.tvEmpty = 2131296773;
            id.tvInviteCode = 2131296774;
            id.tvJackpot = 2131296775;
            id.tvMyCode = 2131296776;
            id.tvNickname = 2131296777;
            id.tvPhone = 2131296778;
            id.tvPrivacy = 2131296779;
            id.tvRecords = 2131296780;
            id.tvResult = 2131296781;
            id.tvReward = 2131296782;
            id.tvRule = 2131296783;
            id.tvStatus = 2131296784;
            id.tvSwitchMode = 2131296785;
            id.tvTaskName = 2131296786;
            id.tvTeam = 2131296787;
            id.tvTitle = 2131296788;
            id.webView = 2131296803;
        }
    }

    public static final class array {
        private array() {}

        public static int channels;
        
        static {
            array.channels = 2130903040;
        }
    }

    public static final class layout {
        private layout() {}

        public static int activity_agreement;
        public static int activity_login;
        public static int activity_main;
        public static int activity_real_name;
        public static int activity_settings;
        public static int activity_task_detail;
        public static int activity_team;
        public static int activity_wallet;
        public static int fragment_draw;
        public static int fragment_mine;
        public static int fragment_tasks;
        public static int item_task;
        
        static {
            layout.activity_agreement = 2131492892;
            layout.activity_login = 2131492893;
            layout.activity_main = 2131492894;
            layout.activity_real_name = 2131492895;
            layout.activity_settings = 2131492896;
            layout.activity_task_detail = 2131492897;
            layout.activity_team = 2131492898;
            layout.activity_wallet = 2131492899;
            layout.fragment_draw = 2131492916;
            layout.fragment_mine = 2131492917;
            layout.fragment_tasks = 2131492918;
            layout.item_task = 2131492921;
        }
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config;
        
        static {
            xml.network_security_config = 2132017152;
        }
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav;
        
        static {
            menu.bottom_nav = 2131623936;
        }
    }
}
