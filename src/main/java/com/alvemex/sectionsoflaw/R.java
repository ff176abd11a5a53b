package com.alvemex.sectionsoflaw;

public final class R {
    public static final class anim {
        public static final int slide_in_left=0x7f040000;
        public static final int slide_out_left=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_1=0x7f020001;
        public static final int bravabex=0x7f020002;
        public static final int item_press_1=0x7f020003;
        public static final int item_press_2=0x7f020004;
        public static final int list_selector_1=0x7f020005;
        public static final int list_selector_2=0x7f020006;
        public static final int logo=0x7f020007;
        public static final int splash=0x7f020008;
    }
    public static final class id {
        public static final int action_settings=0x7f09001e;
        public static final int btnCancel=0x7f090011;
        public static final int btnExit=0x7f09000f;
        public static final int details=0x7f09001b;
        public static final int dialogBody=0x7f09000c;
        public static final int dialogTitle=0x7f090008;
        public static final int gap1=0x7f090017;
        public static final int gap3=0x7f09001a;
        public static final int image1=0x7f090007;
        public static final int imageView1=0x7f090000;
        public static final int language=0x7f09001c;
        public static final int linear1=0x7f09000b;
        public static final int linearList1=0x7f090013;
        public static final int linearList2=0x7f090014;
        public static final int listAllSection=0x7f090003;
        public static final int listMain=0x7f090002;
        public static final int progressBar1=0x7f090019;
        public static final int scrollView1=0x7f090005;
        public static final int splashBar=0x7f090016;
        public static final int text11=0x7f09000d;
        public static final int text12=0x7f09000e;
        public static final int text13=0x7f090010;
        public static final int text14=0x7f090012;
        public static final int text2=0x7f090009;
        public static final int text3=0x7f09000a;
        public static final int txtBravabex=0x7f09001d;
        public static final int txtHeader=0x7f090001;
        public static final int txtItemName=0x7f090015;
        public static final int txtLaw=0x7f090006;
        public static final int txtSection=0x7f090004;
        public static final int txtSplash=0x7f090018;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int all_section=0x7f030001;
        public static final int each_section=0x7f030002;
        public static final int exit_dialog=0x7f030003;
        public static final int item=0x7f030004;
        public static final int splash_screen=0x7f030005;
        public static final int splash_screen_bravabex=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
