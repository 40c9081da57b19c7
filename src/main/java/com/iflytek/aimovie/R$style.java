package com.iflytek.aimovie;

/**
 * Style and theme IDs, type byte 0x0b, entries 0x00 to 0x3f (0 to 63). A theme given to setTheme
 * has to be applied before the views are inflated, because theme attributes are read during
 * inflation.
 */
public final class R$style {
     public static final int CustomDialog2=0x7f0b0004;
    public static final int MActProp=0x7f0b002d;
    public static final int MActPropItem=0x7f0b002c;
    public static final int MActValue=0x7f0b002e;
    public static final int MActivityAnimation=0x7f0b0008;
    public static final int MActivityAnimation2=0x7f0b0003;
    public static final int MAnimBottom=0x7f0b0006;
    public static final int MAppTheme=0x7f0b0000;
    public static final int MButtonStyleBlue=0x7f0b0038;
    public static final int MButtonStyleBlueSmart=0x7f0b0039;
    public static final int MButtonStyleGray=0x7f0b0037;
    public static final int MButtonStyleOlivedrab=0x7f0b0035;
    public static final int MButtonStyleOrangered=0x7f0b0034;
    public static final int MButtonStyleTurquoise=0x7f0b0036;
    public static final int MChooseSeatSel=0x7f0b0026;
    public static final int MChooseSeatTip=0x7f0b0025;
    public static final int MCinemaProp=0x7f0b001f;
    public static final int MCircleTip=0x7f0b000a;
    public static final int MDefaultGridView=0x7f0b000f;
    public static final int MDefaultListView=0x7f0b000d;
    public static final int MDefaultListViewEx=0x7f0b000e;
    public static final int MFilmGridView=0x7f0b0010;
    public static final int MFilmItemTextBlock=0x7f0b000b;
    public static final int MGridItemPanel=0x7f0b001a;
    public static final int MHotFilmItem=0x7f0b001b;
    public static final int MHotFilmProp=0x7f0b001e;
    public static final int MHotFilmPropName=0x7f0b001d;
    public static final int MHotFilmTitle=0x7f0b001c;
    public static final int MListItemContent=0x7f0b0016;
    public static final int MListItemPanel=0x7f0b0015;
    public static final int MMyDialogStyleBottom=0x7f0b0007;
    public static final int MNoAnimationTheme=0x7f0b0001;
    public static final int MNothingForText=0x7f0b003d;
    public static final int MNothingLayout=0x7f0b003c;
    public static final int MOrderActInfo=0x7f0b002b;
    public static final int MOrderDetailContent=0x7f0b0029;
    public static final int MOrderDetailProp=0x7f0b0028;
    public static final int MOrderDetailStress=0x7f0b002a;
    public static final int MOrderDetailTitle=0x7f0b0027;
    public static final int MPriceCell=0x7f0b0020;
    public static final int MPriceIntegral=0x7f0b0022;
    public static final int MPriceMember=0x7f0b0023;
    public static final int MPriceOriginal=0x7f0b0021;
    public static final int MRatingBar=0x7f0b003e;
    public static final int MRatingBarBig=0x7f0b003f;
    public static final int MRoot=0x7f0b0009;
    public static final int MSeatStateTip=0x7f0b0024;
    public static final int MSeparatorLine=0x7f0b0019;
    public static final int MSettingItem=0x7f0b0033;
    public static final int MSettingPanel=0x7f0b0032;
    public static final int MSettingTitle=0x7f0b0031;
    public static final int MSpinnerDefault=0x7f0b003b;
    public static final int MStressestButton=0x7f0b003a;
    /**
     * A dot cannot appear in a Java identifier and is written as an underscore. An underscore in a
     * style name here may therefore stand for a dot in the resource file.
     */
    public static final int MStyled_Scrollbar=0x7f0b0005;
    public static final int MTextBlock=0x7f0b000c;
    public static final int MTextItem=0x7f0b0018;
    public static final int MTextNormal=0x7f0b002f;
    public static final int MTextTitle=0x7f0b0017;
    public static final int MTheme_CustomDialog=0x7f0b0002;
    public static final int MTitle=0x7f0b0013;
    public static final int MTitleForAct=0x7f0b0030;
    public static final int MTitleText=0x7f0b0014;
    public static final int Mlayout_fill=0x7f0b0012;
    public static final int Mlayout_wrap=0x7f0b0011;
}
