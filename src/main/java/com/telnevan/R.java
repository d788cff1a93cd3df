package com.telnevan;

public final class R {

    public static final class attr {
    }
    public static final class drawable {
        public static final int button_shape=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int read=0x7f020003;
        public static final int splash=0x7f020004;
        public static final int write=0x7f020005;
    }
    public static final class layout {
        public static final int activity_frag=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_serial_communication=0x7f030002;
        public static final int activity_splash=0x7f030003;
        public static final int activity_stmserial_lib=0x7f030004;
        public static final int frag_read=0x7f030005;
        public static final int frag_write=0x7f030006;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int add_list=0x7f060024;
        public static final int app_name=0x7f060000;
        public static final int baudrate_summary=0x7f060019;
        public static final int baudrate_title=0x7f060018;
        public static final int break_summary=0x7f060023;
        public static final int break_title=0x7f060022;
        public static final int button_write=0x7f060003;
        public static final int choose_file=0x7f060029;
        public static final int databits_summary=0x7f06001b;
        public static final int databits_title=0x7f06001a;
        public static final int display_setting_header_summary=0x7f060007;
        public static final int display_setting_header_title=0x7f060006;
        public static final int display_setting_title=0x7f060008;
        public static final int display_summary=0x7f06000e;
        public static final int display_title=0x7f06000d;
        public static final int email_setting_title=0x7f060014;
        public static final int email_summary=0x7f060016;
        public static final int email_title=0x7f060015;
        public static final int file_path_hint=0x7f06002a;
        public static final int flowcontrol_summary=0x7f060021;
        public static final int flowcontrol_title=0x7f060020;
        public static final int fontsize_summary=0x7f06000a;
        public static final int fontsize_title=0x7f060009;
        public static final int hello_world=0x7f060001;
        public static final int linefeedcode_setting_title=0x7f06000f;
        public static final int parity_summary=0x7f06001d;
        public static final int parity_title=0x7f06001c;
        public static final int read_entries_prompt=0x7f06002c;
        public static final int read_hint=0x7f060028;
        public static final int readbtn_desc=0x7f060026;
        public static final int readlinefeedcode_summary=0x7f060011;
        public static final int readlinefeedcode_title=0x7f060010;
        public static final int serial_setting_title=0x7f060017;
        public static final int stopbits_summary=0x7f06001f;
        public static final int stopbits_title=0x7f06001e;
        public static final int terminal_setting_header_summary=0x7f060005;
        public static final int terminal_setting_header_title=0x7f060004;
        public static final int typeface_summary=0x7f06000c;
        public static final int typeface_title=0x7f06000b;
        public static final int upload_button=0x7f06002b;
        public static final int write_hint=0x7f060025;
        public static final int writebtn_desc=0x7f060027;
        public static final int writelinefeedcode_summary=0x7f060013;
        public static final int writelinefeedcode_title=0x7f060012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int PagerTabStripText=0x7f080002;
    }
    public static final class array {
        public static final int baudrate_entries=0x7f07000a;
        public static final int baudrate_entryvalues=0x7f07000b;
        public static final int break_entries=0x7f070014;
        public static final int break_entryvalues=0x7f070015;
        public static final int databits_entries=0x7f07000c;
        public static final int databits_entryvalues=0x7f07000d;
        public static final int display_entries=0x7f070004;
        public static final int display_entryvalues=0x7f070005;
        public static final int flowcontrol_entries=0x7f070012;
        public static final int flowcontrol_entryvalues=0x7f070013;
        public static final int fontsize_entries=0x7f070000;
        public static final int fontsize_entryvalues=0x7f070001;
        public static final int parity_entries=0x7f07000e;
        public static final int parity_entryvalues=0x7f07000f;
        public static final int read_entries=0x7f070016;
        public static final int readlinefeedcode_entries=0x7f070006;
        public static final int readlinefeedcode_entryvalues=0x7f070007;
        public static final int stopbits_entries=0x7f070010;
        public static final int stopbits_entryvalues=0x7f070011;
        public static final int typeface_entries=0x7f070002;
        public static final int typeface_entryvalues=0x7f070003;
        public static final int writelinefeedcode_entries=0x7f070008;
        public static final int writelinefeedcode_entryvalues=0x7f070009;
    }
    public static final class menu {
        public static final int serial_communication=0x7f090000;
        public static final int stmserial_lib=0x7f090001;
    }
    public static final class id {
        public static final int LinearLayout=0x7f0a0008;
        public static final int action_settings=0x7f0a000f;
        public static final int btWrite=0x7f0a0006;
        public static final int btnread=0x7f0a0003;
        public static final int btnwrite=0x7f0a0002;
        public static final int buttonFile=0x7f0a000b;
        public static final int buttonUpload=0x7f0a000e;
        public static final int etFilePath=0x7f0a000d;
        public static final int etWrite=0x7f0a0005;
        public static final int imageButtonWrite=0x7f0a000c;
        public static final int linearLayout1=0x7f0a0004;
        public static final int pager_tab_strip=0x7f0a0001;
        public static final int splashscreen=0x7f0a000a;
        public static final int svText=0x7f0a0007;
        public static final int tvSerial=0x7f0a0009;
        public static final int viewPager=0x7f0a0000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class xml {
        public static final int device_filter=0x7f040000;
        public static final int pref_disp_inner=0x7f040001;
        public static final int pref_header=0x7f040002;
        public static final int pref_inner=0x7f040003;
    }
}
