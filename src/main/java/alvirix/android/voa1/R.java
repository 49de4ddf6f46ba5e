package alvirix.android.voa1;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon128=0x7f020001;
        public static final int lesson=0x7f020002;
        public static final int line=0x7f020003;
        public static final int pause=0x7f020004;
        public static final int play=0x7f020005;
    }
    public static final class id {
        public static final int action_settings=0x7f090006;
        public static final int ads=0x7f090003;
        public static final int btnPlay=0x7f090001;
        public static final int lstItemMain=0x7f090004;
        public static final int seekBar=0x7f090000;
        public static final int txtContain=0x7f090005;
        public static final int txtContent=0x7f090002;
    }
    public static final class layout {
        public static final int activity_child=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int main_list_item=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int mp31=0x7f040000;
        public static final int mp310=0x7f040001;
        public static final int mp311=0x7f040002;
        public static final int mp312=0x7f040003;
        public static final int mp313=0x7f040004;
        public static final int mp314=0x7f040005;
        public static final int mp315=0x7f040006;
        public static final int mp316=0x7f040007;
        public static final int mp317=0x7f040008;
        public static final int mp318=0x7f040009;
        public static final int mp319=0x7f04000a;
        public static final int mp32=0x7f04000b;
        public static final int mp320=0x7f04000c;
        public static final int mp33=0x7f04000d;
        public static final int mp34=0x7f04000e;
        public static final int mp35=0x7f04000f;
        public static final int mp36=0x7f040010;
        public static final int mp37=0x7f040011;
        public static final int mp38=0x7f040012;
        public static final int mp39=0x7f040013;
        public static final int voa1=0x7f040014;
        public static final int voa10=0x7f040015;
        public static final int voa11=0x7f040016;
        public static final int voa12=0x7f040017;
        public static final int voa13=0x7f040018;
        public static final int voa14=0x7f040019;
        public static final int voa15=0x7f04001a;
        public static final int voa16=0x7f04001b;
        public static final int voa17=0x7f04001c;
        public static final int voa18=0x7f04001d;
        public static final int voa19=0x7f04001e;
        public static final int voa2=0x7f04001f;
        public static final int voa20=0x7f040020;
        public static final int voa21=0x7f040021;
        public static final int voa22=0x7f040022;
        public static final int voa23=0x7f040023;
        public static final int voa24=0x7f040024;
        public static final int voa25=0x7f040025;
        public static final int voa26=0x7f040026;
        public static final int voa27=0x7f040027;
        public static final int voa28=0x7f040028;
        public static final int voa29=0x7f040029;
        public static final int voa3=0x7f04002a;
        public static final int voa30=0x7f04002b;
        public static final int voa4=0x7f04002c;
        public static final int voa5=0x7f04002d;
        public static final int voa6=0x7f04002e;
        public static final int voa7=0x7f04002f;
        public static final int voa8=0x7f040030;
        public static final int voa9=0x7f040031;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int lesson1=0x7f060003;
        public static final int lesson10=0x7f06000c;
        public static final int lesson11=0x7f06000d;
        public static final int lesson12=0x7f06000e;
        public static final int lesson13=0x7f06000f;
        public static final int lesson14=0x7f060010;
        public static final int lesson15=0x7f060011;
        public static final int lesson16=0x7f060012;
        public static final int lesson17=0x7f060013;
        public static final int lesson18=0x7f060014;
        public static final int lesson19=0x7f060015;
        public static final int lesson2=0x7f060004;
        public static final int lesson20=0x7f060016;
        public static final int lesson21=0x7f060017;
        public static final int lesson3=0x7f060005;
        public static final int lesson4=0x7f060006;
        public static final int lesson5=0x7f060007;
        public static final int lesson6=0x7f060008;
        public static final int lesson7=0x7f060009;
        public static final int lesson8=0x7f06000a;
        public static final int lesson9=0x7f06000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int txtnotreadyet=0x7f070004;
        public static final int txtreaded=0x7f070002;
        public static final int txtreading=0x7f070003;
    }
}
