package com.lorlatix.gelinmeige;

/**
 * 资源管理
 * 
 */
public final class R {
	public static final class attr {
		public static final int bottonishave = 2130771969;

		public static final int leftishave = 2130771970;

		public static final int rightishave = 2130771971;

		public static final int topishave = 2130771968;
	}

	public static final class color {
		public static final int aliceblue = 2131099705;

		public static final int antiquewhite = 2131099695;

		public static final int aqua = 2131099791;

		public static final int aquamarine = 2131099760;

		public static final int azure = 2131099703;

		public static final int beige = 2131099700;

		public static final int bg_blue_press = 2131099838;

		public static final int bg_press_blue = 2131099832;

		public static final int bg_press_gray = 2131099833;

		public static final int bg_press_wathet_blue = 2131099834;

		public static final int bg_red_press = 2131099836;

		public static final int bg_white_press = 2131099835;

		public static final int bg_yellow_press = 2131099837;

		public static final int bisque = 2131099674;

		public static final int black = 2131099806;

		public static final int black_four_color = 2131099657;

		public static final int black_one_color = 2131099654;

		public static final int black_three_color = 2131099656;

		public static final int black_two_color = 2131099655;

		public static final int blanchedalmond = 2131099672;

		public static final int blue = 2131099802;

		public static final int blue_l = 2131099822;

		public static final int blue_m_txt = 2131099823;

		public static final int blueviolet = 2131099751;

		public static final int box_bg_color = 2131099650;

		public static final int box_bg_sel_color = 2131099651;

		public static final int box_border_color = 2131099648;

		public static final int brown = 2131099740;

		public static final int btn_blue_normal = 2131099810;

		public static final int btn_blue_pressed = 2131099811;

		public static final int btn_gray_normal = 2131099809;

		public static final int btn_gray_pressed_status = 2131099808;

		public static final int burlywood = 2131099713;

		public static final int cadetblue = 2131099774;

		public static final int chartreuse = 2131099761;

		public static final int chocolate = 2131099723;

		public static final int common_bg = 2131099812;

		public static final int coral = 2131099684;

		public static final int cornflowerblue = 2131099773;

		public static final int cornsilk = 2131099668;

		public static final int crimson = 2131099716;

		public static final int cyan = 2131099792;

		public static final int darkblue = 2131099804;

		public static final int darkcyan = 2131099798;

		public static final int darkgoldenrod = 2131099731;

		public static final int darkgray = 2131099738;

		public static final int darkgreen = 2131099801;

		public static final int darkgrey = 2131099739;

		public static final int darkkhaki = 2131099728;

		public static final int darkmagenta = 2131099749;

		public static final int darkolivegreen = 2131099775;

		public static final int darkorange = 2131099683;

		public static final int darkorchid = 2131099742;

		public static final int darkred = 2131099750;

		public static final int darksalmon = 2131099710;

		public static final int darkseagreen = 2131099747;

		public static final int darkslateblue = 2131099778;

		public static final int darkslategray = 2131099784;

		public static final int darkslategrey = 2131099785;

		public static final int darkturquoise = 2131099796;

		public static final int darkviolet = 2131099744;

		public static final int deeppink = 2131099688;

		public static final int deepskyblue = 2131099797;

		public static final int dimgray = 2131099770;

		public static final int dimgrey = 2131099771;

		public static final int dodgerblue = 2131099789;

		public static final int et_input_border_bg = 2131099827;

		public static final int firebrick = 2131099732;

		public static final int floralwhite = 2131099666;

		public static final int forestgreen = 2131099787;

		public static final int frame_stroke = 2131099825;

		public static final int fuchsia = 2131099689;

		public static final int gainsboro = 2131099715;

		public static final int ghostwhite = 2131099697;

		public static final int gold = 2131099678;

		public static final int goldenrod = 2131099718;

		public static final int gray = 2131099754;

		public static final int gray_ch = 2131099815;

		public static final int gray_h = 2131099816;

		public static final int gray_l = 2131099818;

		public static final int gray_l_hint_txt = 2131099821;

		public static final int gray_l_txt = 2131099820;

		public static final int gray_m = 2131099817;

		public static final int gray_xh = 2131099814;

		public static final int green = 2131099800;

		public static final int green_color = 2131099659;

		public static final int greenyellow = 2131099736;

		public static final int grey = 2131099756;

		public static final int hit_color = 2131099829;

		public static final int honeydew = 2131099704;

		public static final int hotpink = 2131099685;

		public static final int indianred = 2131099725;

		public static final int indigo = 2131099776;

		public static final int itembg = 2131099840;

		public static final int ivory = 2131099662;

		public static final int khaki = 2131099706;

		public static final int lavender = 2131099711;

		public static final int lavenderblush = 2131099670;

		public static final int lawngreen = 2131099762;

		public static final int lemonchiffon = 2131099667;

		public static final int lighgray = 2131099755;

		public static final int lightblue = 2131099737;

		public static final int lightcoral = 2131099707;

		public static final int lightcyan = 2131099712;

		public static final int lightgoldenrodyellow = 2131099693;

		public static final int lightgray = 2131099660;

		public static final int lightgreen = 2131099746;

		public static final int lightgrey = 2131099721;

		public static final int lightpink = 2131099680;

		public static final int lightsalmon = 2131099682;

		public static final int lightseagreen = 2131099788;

		public static final int lightskyblue = 2131099752;

		public static final int lightslategray = 2131099764;

		public static final int lightslategrey = 2131099765;

		public static final int lightsteelblue = 2131099734;

		public static final int lightyellow = 2131099663;

		public static final int lime = 2131099794;

		public static final int limegreen = 2131099783;

		public static final int linen = 2131099694;

		public static final int magenta = 2131099690;

		public static final int maroon = 2131099759;

		public static final int mediumaquamarine = 2131099772;

		public static final int mediumblue = 2131099803;

		public static final int mediumorchid = 2131099730;

		public static final int mediumpurple = 2131099745;

		public static final int mediumseagreen = 2131099782;

		public static final int mediumslateblue = 2131099763;

		public static final int mediumspringgreen = 2131099795;

		public static final int mediumturquoise = 2131099777;

		public static final int mediumvioletred = 2131099726;

		public static final int midnightblue = 2131099790;

		public static final int mintcream = 2131099698;

		public static final int mistyrose = 2131099673;

		public static final int moccasin = 2131099675;

		public static final int navajowhite = 2131099676;

		public static final int navy = 2131099805;

		public static final int oldlace = 2131099692;

		public static final int olive = 2131099757;

		public static final int olivedrab = 2131099768;

		public static final int orange = 2131099681;

		public static final int orangered = 2131099687;

		public static final int orchid = 2131099719;

		public static final int page_bg_color = 2131099649;

		public static final int palegoldenrod = 2131099708;

		public static final int palegreen = 2131099743;

		public static final int paleturquoise = 2131099735;

		public static final int palevioletred = 2131099717;

		public static final int papayawhip = 2131099671;

		public static final int peachpuff = 2131099677;

		public static final int peru = 2131099724;

		public static final int pink = 2131099679;

		public static final int plum = 2131099714;

		public static final int powderblue = 2131099733;

		public static final int province_line_border = 2131099831;

		public static final int purple = 2131099758;

		public static final int record_b_color = 2131099652;

		public static final int record_color = 2131099653;

		public static final int red = 2131099691;

		public static final int red_color = 2131099658;

		public static final int rosybrown = 2131099729;

		public static final int royalblue = 2131099780;

		public static final int saddlebrown = 2131099748;

		public static final int salmon = 2131099696;

		public static final int sandybrown = 2131099702;

		public static final int seagreen = 2131099786;

		public static final int seashell = 2131099669;

		public static final int second_text = 2131099824;

		public static final int second_underline_color = 2131099828;

		public static final int sienna = 2131099741;

		public static final int silver = 2131099727;

		public static final int skyblue = 2131099753;

		public static final int slateblue = 2131099769;

		public static final int slategray = 2131099766;

		public static final int slategrey = 2131099767;

		public static final int snow = 2131099665;

		public static final int springgreen = 2131099793;

		public static final int steelblue = 2131099779;

		public static final int tan = 2131099722;

		public static final int teal = 2131099799;

		public static final int text_color_add_family = 2131099830;

		public static final int thistle = 2131099720;

		public static final int tomato = 2131099686;

		public static final int top_bar_normal_bg = 2131099813;

		public static final int transparent = 2131099807;

		public static final int turquoise = 2131099781;

		public static final int underline_bg = 2131099826;

		public static final int violet = 2131099709;

		public static final int wheat = 2131099701;

		public static final int white = 2131099661;

		public static final int white_m = 2131099819;

		public static final int white_press = 2131099839;

		public static final int whitesmoke = 2131099699;

		public static final int yellow = 2131099664;
	}

	public static final class dimen {
		public static final int DIMEN_1PX = 2131165197;

		public static final int DIMEN_2PX = 2131165198;

		public static final int DIMEN_3PX = 2131165199;

		public static final int DIMEN_4PX = 2131165200;

		public static final int DIMEN_5PX = 2131165201;

		public static final int DIMEN_6PX = 2131165202;

		public static final int DIMEN_7PX = 2131165203;

		public static final int DIMEN_8PX = 2131165204;

		public static final int DIMEN_9PX = 2131165205;

		public static final int DIMEN_10PX = 2131165206;

		public static final int DIMEN_11PX = 2131165207;

		public static final int DIMEN_12PX = 2131165208;

		public static final int DIMEN_13PX = 2131165209;

		public static final int DIMEN_14PX = 2131165210;

		public static final int DIMEN_15PX = 2131165211;

		public static final int DIMEN_16PX = 2131165212;

		public static final int DIMEN_17PX = 2131165213;

		public static final int DIMEN_18PX = 2131165214;

		public static final int DIMEN_19PX = 2131165215;

		public static final int DIMEN_20PX = 2131165216;

		public static final int DIMEN_21PX = 2131165217;

		public static final int DIMEN_22PX = 2131165218;

		public static final int DIMEN_23PX = 2131165219;

		public static final int DIMEN_24PX = 2131165220;

		public static final int DIMEN_25PX = 2131165221;

		public static final int DIMEN_26PX = 2131165222;

		public static final int DIMEN_27PX = 2131165223;

		public static final int DIMEN_28PX = 2131165224;

		public static final int DIMEN_29PX = 2131165225;

		public static final int DIMEN_30PX = 2131165226;

		public static final int DIMEN_31PX = 2131165227;

		public static final int DIMEN_32PX = 2131165228;

		public static final int DIMEN_33PX = 2131165229;

		public static final int DIMEN_34PX = 2131165230;

		public static final int DIMEN_35PX = 2131165231;

		public static final int DIMEN_36PX = 2131165232;

		public static final int DIMEN_37PX = 2131165233;

		public static final int DIMEN_38PX = 2131165234;

		public static final int DIMEN_39PX = 2131165235;

		public static final int DIMEN_40PX = 2131165236;

		public static final int DIMEN_41PX = 2131165237;

		public static final int DIMEN_42PX = 2131165238;

		public static final int DIMEN_43PX = 2131165239;

		public static final int DIMEN_44PX = 2131165240;

		public static final int DIMEN_45PX = 2131165241;

		public static final int DIMEN_46PX = 2131165242;

		public static final int DIMEN_47PX = 2131165243;

		public static final int DIMEN_48PX = 2131165244;

		public static final int DIMEN_49PX = 2131165245;

		public static final int DIMEN_50PX = 2131165246;

		public static final int DIMEN_51PX = 2131165247;

		public static final int DIMEN_52PX = 2131165248;

		public static final int DIMEN_53PX = 2131165249;

		public static final int DIMEN_54PX = 2131165250;

		public static final int DIMEN_55PX = 2131165251;

		public static final int DIMEN_56PX = 2131165252;

		public static final int DIMEN_57PX = 2131165253;

		public static final int DIMEN_58PX = 2131165254;

		public static final int DIMEN_59PX = 2131165255;

		public static final int DIMEN_60PX = 2131165256;

		public static final int DIMEN_61PX = 2131165257;

		public static final int DIMEN_62PX = 2131165258;

		public static final int DIMEN_63PX = 2131165259;

		public static final int DIMEN_64PX = 2131165260;

		public static final int DIMEN_65PX = 2131165261;

		public static final int DIMEN_66PX = 2131165262;

		public static final int DIMEN_67PX = 2131165263;

		public static final int DIMEN_68PX = 2131165264;

		public static final int DIMEN_69PX = 2131165265;

		public static final int DIMEN_70PX = 2131165266;

		public static final int DIMEN_71PX = 2131165267;

		public static final int DIMEN_72PX = 2131165268;

		public static final int DIMEN_73PX = 2131165269;

		public static final int DIMEN_74PX = 2131165270;

		public static final int DIMEN_75PX = 2131165271;

		public static final int DIMEN_76PX = 2131165272;

		public static final int DIMEN_77PX = 2131165273;

		public static final int DIMEN_78PX = 2131165274;

		public static final int DIMEN_79PX = 2131165275;

		public static final int DIMEN_80PX = 2131165276;

		public static final int DIMEN_81PX = 2131165277;

		public static final int DIMEN_82PX = 2131165278;

		public static final int DIMEN_83PX = 2131165279;

		public static final int DIMEN_84PX = 2131165280;

		public static final int DIMEN_85PX = 2131165281;

		public static final int DIMEN_86PX = 2131165282;

		public static final int DIMEN_87PX = 2131165283;

		public static final int DIMEN_88PX = 2131165284;

		public static final int DIMEN_89PX = 2131165285;

		public static final int DIMEN_90PX = 2131165286;

		public static final int DIMEN_91PX = 2131165287;

		public static final int DIMEN_92PX = 2131165288;

		public static final int DIMEN_93PX = 2131165289;

		public static final int DIMEN_94PX = 2131165290;

		public static final int DIMEN_95PX = 2131165291;

		public static final int DIMEN_96PX = 2131165292;

		public static final int DIMEN_97PX = 2131165293;

		public static final int DIMEN_98PX = 2131165294;

		public static final int DIMEN_99PX = 2131165295;

		public static final int DIMEN_100PX = 2131165296;

		public static final int DIMEN_101PX = 2131165297;

		public static final int DIMEN_102PX = 2131165298;

		public static final int DIMEN_103PX = 2131165299;

		public static final int DIMEN_104PX = 2131165300;

		public static final int DIMEN_105PX = 2131165301;

		public static final int DIMEN_106PX = 2131165302;

		public static final int DIMEN_107PX = 2131165303;

		public static final int DIMEN_108PX = 2131165304;

		public static final int DIMEN_109PX = 2131165305;

		public static final int DIMEN_110PX = 2131165306;

		public static final int DIMEN_111PX = 2131165307;

		public static final int DIMEN_112PX = 2131165308;

		public static final int DIMEN_113PX = 2131165309;

		public static final int DIMEN_114PX = 2131165310;

		public static final int DIMEN_115PX = 2131165311;

		public static final int DIMEN_116PX = 2131165312;

		public static final int DIMEN_117PX = 2131165313;

		public static final int DIMEN_118PX = 2131165314;

		public static final int DIMEN_119PX = 2131165315;

		public static final int DIMEN_120PX = 2131165316;

		public static final int DIMEN_121PX = 2131165317;

		public static final int DIMEN_122PX = 2131165318;

		public static final int DIMEN_123PX = 2131165319;

		public static final int DIMEN_124PX = 2131165320;

		public static final int DIMEN_125PX = 2131165321;

		public static final int DIMEN_126PX = 2131165322;

		public static final int DIMEN_127PX = 2131165323;

		public static final int DIMEN_128PX = 2131165324;

		public static final int DIMEN_129PX = 2131165325;

		public static final int DIMEN_130PX = 2131165326;

		public static final int DIMEN_131PX = 2131165327;

		public static final int DIMEN_132PX = 2131165328;

		public static final int DIMEN_133PX = 2131165329;

		public static final int DIMEN_134PX = 2131165330;

		public static final int DIMEN_135PX = 2131165331;

		public static final int DIMEN_136PX = 2131165332;

		public static final int DIMEN_137PX = 2131165333;

		public static final int DIMEN_138PX = 2131165334;

		public static final int DIMEN_139PX = 2131165335;

		public static final int DIMEN_140PX = 2131165336;

		public static final int DIMEN_141PX = 2131165337;

		public static final int DIMEN_142PX = 2131165338;

		public static final int DIMEN_143PX = 2131165339;

		public static final int DIMEN_144PX = 2131165340;

		public static final int DIMEN_145PX = 2131165341;

		public static final int DIMEN_146PX = 2131165342;

		public static final int DIMEN_147PX = 2131165343;

		public static final int DIMEN_148PX = 2131165344;

		public static final int DIMEN_149PX = 2131165345;

		public static final int DIMEN_150PX = 2131165346;

		public static final int DIMEN_151PX = 2131165347;

		public static final int DIMEN_152PX = 2131165348;

		public static final int DIMEN_153PX = 2131165349;

		public static final int DIMEN_154PX = 2131165350;

		public static final int DIMEN_155PX = 2131165351;

		public static final int DIMEN_156PX = 2131165352;

		public static final int DIMEN_157PX = 2131165353;

		public static final int DIMEN_158PX = 2131165354;

		public static final int DIMEN_159PX = 2131165355;

		public static final int DIMEN_160PX = 2131165356;

		public static final int DIMEN_161PX = 2131165357;

		public static final int DIMEN_162PX = 2131165358;

		public static final int DIMEN_163PX = 2131165359;

		public static final int DIMEN_164PX = 2131165360;

		public static final int DIMEN_165PX = 2131165361;

		public static final int DIMEN_166PX = 2131165362;

		public static final int DIMEN_167PX = 2131165363;

		public static final int DIMEN_168PX = 2131165364;

		public static final int DIMEN_169PX = 2131165365;

		public static final int DIMEN_170PX = 2131165366;

		public static final int DIMEN_171PX = 2131165367;

		public static final int DIMEN_172PX = 2131165368;

		public static final int DIMEN_173PX = 2131165369;

		public static final int DIMEN_174PX = 2131165370;

		public static final int DIMEN_175PX = 2131165371;

		public static final int DIMEN_176PX = 2131165372;

		public static final int DIMEN_177PX = 2131165373;

		public static final int DIMEN_178PX = 2131165374;

		public static final int DIMEN_179PX = 2131165375;

		public static final int DIMEN_180PX = 2131165376;

		public static final int DIMEN_181PX = 2131165377;

		public static final int DIMEN_182PX = 2131165378;

		public static final int DIMEN_183PX = 2131165379;

		public static final int DIMEN_184PX = 2131165380;

		public static final int DIMEN_185PX = 2131165381;

		public static final int DIMEN_186PX = 2131165382;

		public static final int DIMEN_187PX = 2131165383;

		public static final int DIMEN_188PX = 2131165384;

		public static final int DIMEN_189PX = 2131165385;

		public static final int DIMEN_190PX = 2131165386;

		public static final int DIMEN_191PX = 2131165387;

		public static final int DIMEN_192PX = 2131165388;

		public static final int DIMEN_193PX = 2131165389;

		public static final int DIMEN_194PX = 2131165390;

		public static final int DIMEN_195PX = 2131165391;

		public static final int DIMEN_196PX = 2131165392;

		public static final int DIMEN_197PX = 2131165393;

		public static final int DIMEN_198PX = 2131165394;

		public static final int DIMEN_199PX = 2131165395;

		public static final int DIMEN_200PX = 2131165396;

		public static final int DIMEN_201PX = 2131165397;

		public static final int DIMEN_202PX = 2131165398;

		public static final int DIMEN_203PX = 2131165399;

		public static final int DIMEN_204PX = 2131165400;

		public static final int DIMEN_205PX = 2131165401;

		public static final int DIMEN_206PX = 2131165402;

		public static final int DIMEN_207PX = 2131165403;

		public static final int DIMEN_208PX = 2131165404;

		public static final int DIMEN_209PX = 2131165405;

		public static final int DIMEN_210PX = 2131165406;

		public static final int DIMEN_211PX = 2131165407;

		public static final int DIMEN_212PX = 2131165408;

		public static final int DIMEN_213PX = 2131165409;

		public static final int DIMEN_214PX = 2131165410;

		public static final int DIMEN_215PX = 2131165411;

		public static final int DIMEN_216PX = 2131165412;

		public static final int DIMEN_217PX = 2131165413;

		public static final int DIMEN_218PX = 2131165414;

		public static final int DIMEN_219PX = 2131165415;

		public static final int DIMEN_220PX = 2131165416;

		public static final int DIMEN_221PX = 2131165417;

		public static final int DIMEN_222PX = 2131165418;

		public static final int DIMEN_223PX = 2131165419;

		public static final int DIMEN_224PX = 2131165420;

		public static final int DIMEN_225PX = 2131165421;

		public static final int DIMEN_226PX = 2131165422;

		public static final int DIMEN_227PX = 2131165423;

		public static final int DIMEN_228PX = 2131165424;

		public static final int DIMEN_229PX = 2131165425;

		public static final int DIMEN_230PX = 2131165426;

		public static final int DIMEN_231PX = 2131165427;

		public static final int DIMEN_232PX = 2131165428;

		public static final int DIMEN_233PX = 2131165429;

		public static final int DIMEN_234PX = 2131165430;

		public static final int DIMEN_235PX = 2131165431;

		public static final int DIMEN_236PX = 2131165432;

		public static final int DIMEN_237PX = 2131165433;

		public static final int DIMEN_238PX = 2131165434;

		public static final int DIMEN_239PX = 2131165435;

		public static final int DIMEN_240PX = 2131165436;

		public static final int DIMEN_241PX = 2131165437;

		public static final int DIMEN_242PX = 2131165438;

		public static final int DIMEN_243PX = 2131165439;

		public static final int DIMEN_244PX = 2131165440;

		public static final int DIMEN_245PX = 2131165441;

		public static final int DIMEN_246PX = 2131165442;

		public static final int DIMEN_247PX = 2131165443;

		public static final int DIMEN_248PX = 2131165444;

		public static final int DIMEN_249PX = 2131165445;

		public static final int DIMEN_250PX = 2131165446;

		public static final int DIMEN_251PX = 2131165447;

		public static final int DIMEN_252PX = 2131165448;

		public static final int DIMEN_253PX = 2131165449;

		public static final int DIMEN_254PX = 2131165450;

		public static final int DIMEN_255PX = 2131165451;

		public static final int DIMEN_256PX = 2131165452;

		public static final int DIMEN_257PX = 2131165453;

		public static final int DIMEN_258PX = 2131165454;

		public static final int DIMEN_259PX = 2131165455;

		public static final int DIMEN_260PX = 2131165456;

		public static final int DIMEN_261PX = 2131165457;

		public static final int DIMEN_262PX = 2131165458;

		public static final int DIMEN_263PX = 2131165459;

		public static final int DIMEN_264PX = 2131165460;

		public static final int DIMEN_265PX = 2131165461;

		public static final int DIMEN_266PX = 2131165462;

		public static final int DIMEN_267PX = 2131165463;

		public static final int DIMEN_268PX = 2131165464;

		public static final int DIMEN_269PX = 2131165465;

		public static final int DIMEN_270PX = 2131165466;

		public static final int DIMEN_271PX = 2131165467;

		public static final int DIMEN_272PX = 2131165468;

		public static final int DIMEN_273PX = 2131165469;

		public static final int DIMEN_274PX = 2131165470;

		public static final int DIMEN_275PX = 2131165471;

		public static final int DIMEN_276PX = 2131165472;

		public static final int DIMEN_277PX = 2131165473;

		public static final int DIMEN_278PX = 2131165474;

		public static final int DIMEN_279PX = 2131165475;

		public static final int DIMEN_280PX = 2131165476;

		public static final int DIMEN_281PX = 2131165477;

		public static final int DIMEN_282PX = 2131165478;

		public static final int DIMEN_283PX = 2131165479;

		public static final int DIMEN_284PX = 2131165480;

		public static final int DIMEN_285PX = 2131165481;

		public static final int DIMEN_286PX = 2131165482;

		public static final int DIMEN_287PX = 2131165483;

		public static final int DIMEN_288PX = 2131165484;

		public static final int DIMEN_289PX = 2131165485;

		public static final int DIMEN_290PX = 2131165486;

		public static final int DIMEN_291PX = 2131165487;

		public static final int DIMEN_292PX = 2131165488;

		public static final int DIMEN_293PX = 2131165489;

		public static final int DIMEN_294PX = 2131165490;

		public static final int DIMEN_295PX = 2131165491;

		public static final int DIMEN_296PX = 2131165492;

		public static final int DIMEN_297PX = 2131165493;

		public static final int DIMEN_298PX = 2131165494;

		public static final int DIMEN_299PX = 2131165495;

		public static final int DIMEN_300PX = 2131165496;

		public static final int DIMEN_301PX = 2131165497;

		public static final int DIMEN_302PX = 2131165498;

		public static final int DIMEN_303PX = 2131165499;

		public static final int DIMEN_304PX = 2131165500;

		public static final int DIMEN_305PX = 2131165501;

		public static final int DIMEN_306PX = 2131165502;

		public static final int DIMEN_307PX = 2131165503;

		public static final int DIMEN_308PX = 2131165504;

		public static final int DIMEN_309PX = 2131165505;

		public static final int DIMEN_310PX = 2131165506;

		public static final int DIMEN_311PX = 2131165507;

		public static final int DIMEN_312PX = 2131165508;

		public static final int DIMEN_313PX = 2131165509;

		public static final int DIMEN_314PX = 2131165510;

		public static final int DIMEN_315PX = 2131165511;

		public static final int DIMEN_316PX = 2131165512;

		public static final int DIMEN_317PX = 2131165513;

		public static final int DIMEN_318PX = 2131165514;

		public static final int DIMEN_319PX = 2131165515;

		public static final int DIMEN_320PX = 2131165516;

		public static final int DIMEN_321PX = 2131165517;

		public static final int DIMEN_322PX = 2131165518;

		public static final int DIMEN_323PX = 2131165519;

		public static final int DIMEN_324PX = 2131165520;

		public static final int DIMEN_325PX = 2131165521;

		public static final int DIMEN_326PX = 2131165522;

		public static final int DIMEN_327PX = 2131165523;

		public static final int DIMEN_328PX = 2131165524;

		public static final int DIMEN_329PX = 2131165525;

		public static final int DIMEN_330PX = 2131165526;

		public static final int DIMEN_331PX = 2131165527;

		public static final int DIMEN_332PX = 2131165528;

		public static final int DIMEN_333PX = 2131165529;

		public static final int DIMEN_334PX = 2131165530;

		public static final int DIMEN_335PX = 2131165531;

		public static final int DIMEN_336PX = 2131165532;

		public static final int DIMEN_337PX = 2131165533;

		public static final int DIMEN_338PX = 2131165534;

		public static final int DIMEN_339PX = 2131165535;

		public static final int DIMEN_340PX = 2131165536;

		public static final int DIMEN_341PX = 2131165537;

		public static final int DIMEN_342PX = 2131165538;

		public static final int DIMEN_343PX = 2131165539;

		public static final int DIMEN_344PX = 2131165540;

		public static final int DIMEN_345PX = 2131165541;

		public static final int DIMEN_346PX = 2131165542;

		public static final int DIMEN_347PX = 2131165543;

		public static final int DIMEN_348PX = 2131165544;

		public static final int DIMEN_349PX = 2131165545;

		public static final int DIMEN_350PX = 2131165546;

		public static final int DIMEN_351PX = 2131165547;

		public static final int DIMEN_352PX = 2131165548;

		public static final int DIMEN_353PX = 2131165549;

		public static final int DIMEN_354PX = 2131165550;

		public static final int DIMEN_355PX = 2131165551;

		public static final int DIMEN_356PX = 2131165552;

		public static final int DIMEN_357PX = 2131165553;

		public static final int DIMEN_358PX = 2131165554;

		public static final int DIMEN_359PX = 2131165555;

		public static final int DIMEN_360PX = 2131165556;

		public static final int DIMEN_361PX = 2131165557;

		public static final int DIMEN_362PX = 2131165558;

		public static final int DIMEN_363PX = 2131165559;

		public static final int DIMEN_364PX = 2131165560;

		public static final int DIMEN_365PX = 2131165561;

		public static final int DIMEN_366PX = 2131165562;

		public static final int DIMEN_367PX = 2131165563;

		public static final int DIMEN_368PX = 2131165564;

		public static final int DIMEN_369PX = 2131165565;

		public static final int DIMEN_370PX = 2131165566;

		public static final int DIMEN_371PX = 2131165567;

		public static final int DIMEN_372PX = 2131165568;

		public static final int DIMEN_373PX = 2131165569;

		public static final int DIMEN_374PX = 2131165570;

		public static final int DIMEN_375PX = 2131165571;

		public static final int DIMEN_376PX = 2131165572;

		public static final int DIMEN_377PX = 2131165573;

		public static final int DIMEN_378PX = 2131165574;

		public static final int DIMEN_379PX = 2131165575;

		public static final int DIMEN_380PX = 2131165576;

		public static final int DIMEN_381PX = 2131165577;

		public static final int DIMEN_382PX = 2131165578;

		public static final int DIMEN_383PX = 2131165579;

		public static final int DIMEN_384PX = 2131165580;

		public static final int DIMEN_385PX = 2131165581;

		public static final int DIMEN_386PX = 2131165582;

		public static final int DIMEN_387PX = 2131165583;

		public static final int DIMEN_388PX = 2131165584;

		public static final int DIMEN_389PX = 2131165585;

		public static final int DIMEN_390PX = 2131165586;

		public static final int DIMEN_391PX = 2131165587;

		public static final int DIMEN_392PX = 2131165588;

		public static final int DIMEN_393PX = 2131165589;

		public static final int DIMEN_394PX = 2131165590;

		public static final int DIMEN_395PX = 2131165591;

		public static final int DIMEN_396PX = 2131165592;

		public static final int DIMEN_397PX = 2131165593;

		public static final int DIMEN_398PX = 2131165594;

		public static final int DIMEN_399PX = 2131165595;

		public static final int DIMEN_400PX = 2131165596;

		public static final int DIMEN_401PX = 2131165597;

		public static final int DIMEN_402PX = 2131165598;

		public static final int DIMEN_403PX = 2131165599;

		public static final int DIMEN_404PX = 2131165600;

		public static final int DIMEN_405PX = 2131165601;

		public static final int DIMEN_406PX = 2131165602;

		public static final int DIMEN_407PX = 2131165603;

		public static final int DIMEN_408PX = 2131165604;

		public static final int DIMEN_409PX = 2131165605;

		public static final int DIMEN_410PX = 2131165606;

		public static final int DIMEN_411PX = 2131165607;

		public static final int DIMEN_412PX = 2131165608;

		public static final int DIMEN_413PX = 2131165609;

		public static final int DIMEN_414PX = 2131165610;

		public static final int DIMEN_415PX = 2131165611;

		public static final int DIMEN_416PX = 2131165612;

		public static final int DIMEN_417PX = 2131165613;

		public static final int DIMEN_418PX = 2131165614;

		public static final int DIMEN_419PX = 2131165615;

		public static final int DIMEN_420PX = 2131165616;

		public static final int DIMEN_421PX = 2131165617;

		public static final int DIMEN_422PX = 2131165618;

		public static final int DIMEN_423PX = 2131165619;

		public static final int DIMEN_424PX = 2131165620;

		public static final int DIMEN_425PX = 2131165621;

		public static final int DIMEN_426PX = 2131165622;

		public static final int DIMEN_427PX = 2131165623;

		public static final int DIMEN_428PX = 2131165624;

		public static final int DIMEN_429PX = 2131165625;

		public static final int DIMEN_430PX = 2131165626;

		public static final int DIMEN_431PX = 2131165627;

		public static final int DIMEN_432PX = 2131165628;

		public static final int DIMEN_433PX = 2131165629;

		public static final int DIMEN_434PX = 2131165630;

		public static final int DIMEN_435PX = 2131165631;

		public static final int DIMEN_436PX = 2131165632;

		public static final int DIMEN_437PX = 2131165633;

		public static final int DIMEN_438PX = 2131165634;

		public static final int DIMEN_439PX = 2131165635;

		public static final int DIMEN_440PX = 2131165636;

		public static final int DIMEN_441PX = 2131165637;

		public static final int DIMEN_442PX = 2131165638;

		public static final int DIMEN_443PX = 2131165639;

		public static final int DIMEN_444PX = 2131165640;

		public static final int DIMEN_445PX = 2131165641;

		public static final int DIMEN_446PX = 2131165642;

		public static final int DIMEN_447PX = 2131165643;

		public static final int DIMEN_448PX = 2131165644;

		public static final int DIMEN_449PX = 2131165645;

		public static final int DIMEN_450PX = 2131165646;

		public static final int DIMEN_451PX = 2131165647;

		public static final int DIMEN_452PX = 2131165648;

		public static final int DIMEN_453PX = 2131165649;

		public static final int DIMEN_454PX = 2131165650;

		public static final int DIMEN_455PX = 2131165651;

		public static final int DIMEN_456PX = 2131165652;

		public static final int DIMEN_457PX = 2131165653;

		public static final int DIMEN_458PX = 2131165654;

		public static final int DIMEN_459PX = 2131165655;

		public static final int DIMEN_460PX = 2131165656;

		public static final int DIMEN_461PX = 2131165657;

		public static final int DIMEN_462PX = 2131165658;

		public static final int DIMEN_463PX = 2131165659;

		public static final int DIMEN_464PX = 2131165660;

		public static final int DIMEN_465PX = 2131165661;

		public static final int DIMEN_466PX = 2131165662;

		public static final int DIMEN_467PX = 2131165663;

		public static final int DIMEN_468PX = 2131165664;

		public static final int DIMEN_469PX = 2131165665;

		public static final int DIMEN_470PX = 2131165666;

		public static final int DIMEN_471PX = 2131165667;

		public static final int DIMEN_472PX = 2131165668;

		public static final int DIMEN_473PX = 2131165669;

		public static final int DIMEN_474PX = 2131165670;

		public static final int DIMEN_475PX = 2131165671;

		public static final int DIMEN_476PX = 2131165672;

		public static final int DIMEN_477PX = 2131165673;

		public static final int DIMEN_478PX = 2131165674;

		public static final int DIMEN_479PX = 2131165675;

		public static final int DIMEN_480PX = 2131165676;

		public static final int DIMEN_481PX = 2131165677;

		public static final int DIMEN_482PX = 2131165678;

		public static final int DIMEN_483PX = 2131165679;

		public static final int DIMEN_484PX = 2131165680;

		public static final int DIMEN_485PX = 2131165681;

		public static final int DIMEN_486PX = 2131165682;

		public static final int DIMEN_487PX = 2131165683;

		public static final int DIMEN_488PX = 2131165684;

		public static final int DIMEN_489PX = 2131165685;

		public static final int DIMEN_490PX = 2131165686;

		public static final int DIMEN_491PX = 2131165687;

		public static final int DIMEN_492PX = 2131165688;

		public static final int DIMEN_493PX = 2131165689;

		public static final int DIMEN_494PX = 2131165690;

		public static final int DIMEN_495PX = 2131165691;

		public static final int DIMEN_496PX = 2131165692;

		public static final int DIMEN_497PX = 2131165693;

		public static final int DIMEN_498PX = 2131165694;

		public static final int DIMEN_499PX = 2131165695;

		public static final int DIMEN_500PX = 2131165696;

		public static final int DIMEN_501PX = 2131165697;

		public static final int DIMEN_502PX = 2131165698;

		public static final int DIMEN_503PX = 2131165699;

		public static final int DIMEN_504PX = 2131165700;

		public static final int DIMEN_505PX = 2131165701;

		public static final int DIMEN_506PX = 2131165702;

		public static final int DIMEN_507PX = 2131165703;

		public static final int DIMEN_508PX = 2131165704;

		public static final int DIMEN_509PX = 2131165705;

		public static final int DIMEN_510PX = 2131165706;

		public static final int DIMEN_511PX = 2131165707;

		public static final int DIMEN_512PX = 2131165708;

		public static final int DIMEN_513PX = 2131165709;

		public static final int DIMEN_514PX = 2131165710;

		public static final int DIMEN_515PX = 2131165711;

		public static final int DIMEN_516PX = 2131165712;

		public static final int DIMEN_517PX = 2131165713;

		public static final int DIMEN_518PX = 2131165714;

		public static final int DIMEN_519PX = 2131165715;

		public static final int DIMEN_520PX = 2131165716;

		public static final int DIMEN_521PX = 2131165717;

		public static final int DIMEN_522PX = 2131165718;

		public static final int DIMEN_523PX = 2131165719;

		public static final int DIMEN_524PX = 2131165720;

		public static final int DIMEN_525PX = 2131165721;

		public static final int DIMEN_526PX = 2131165722;

		public static final int DIMEN_527PX = 2131165723;

		public static final int DIMEN_528PX = 2131165724;

		public static final int DIMEN_529PX = 2131165725;

		public static final int DIMEN_530PX = 2131165726;

		public static final int DIMEN_531PX = 2131165727;

		public static final int DIMEN_532PX = 2131165728;

		public static final int DIMEN_533PX = 2131165729;

		public static final int DIMEN_534PX = 2131165730;

		public static final int DIMEN_535PX = 2131165731;

		public static final int DIMEN_536PX = 2131165732;

		public static final int DIMEN_537PX = 2131165733;

		public static final int DIMEN_538PX = 2131165734;

		public static final int DIMEN_539PX = 2131165735;

		public static final int DIMEN_540PX = 2131165736;

		public static final int DIMEN_541PX = 2131165737;

		public static final int DIMEN_542PX = 2131165738;

		public static final int DIMEN_543PX = 2131165739;

		public static final int DIMEN_544PX = 2131165740;

		public static final int DIMEN_545PX = 2131165741;

		public static final int DIMEN_546PX = 2131165742;

		public static final int DIMEN_547PX = 2131165743;

		public static final int DIMEN_548PX = 2131165744;

		public static final int DIMEN_549PX = 2131165745;

		public static final int DIMEN_550PX = 2131165746;

		public static final int DIMEN_551PX = 2131165747;

		public static final int DIMEN_552PX = 2131165748;

		public static final int DIMEN_553PX = 2131165749;

		public static final int DIMEN_554PX = 2131165750;

		public static final int DIMEN_555PX = 2131165751;

		public static final int DIMEN_556PX = 2131165752;

		public static final int DIMEN_557PX = 2131165753;

		public static final int DIMEN_558PX = 2131165754;

		public static final int DIMEN_559PX = 2131165755;

		public static final int DIMEN_560PX = 2131165756;

		public static final int DIMEN_561PX = 2131165757;

		public static final int DIMEN_562PX = 2131165758;

		public static final int DIMEN_563PX = 2131165759;

		public static final int DIMEN_564PX = 2131165760;

		public static final int DIMEN_565PX = 2131165761;

		public static final int DIMEN_566PX = 2131165762;

		public static final int DIMEN_567PX = 2131165763;

		public static final int DIMEN_568PX = 2131165764;

		public static final int DIMEN_569PX = 2131165765;

		public static final int DIMEN_570PX = 2131165766;

		public static final int DIMEN_571PX = 2131165767;

		public static final int DIMEN_572PX = 2131165768;

		public static final int DIMEN_573PX = 2131165769;

		public static final int DIMEN_574PX = 2131165770;

		public static final int DIMEN_575PX = 2131165771;

		public static final int DIMEN_576PX = 2131165772;

		public static final int DIMEN_577PX = 2131165773;

		public static final int DIMEN_578PX = 2131165774;

		public static final int DIMEN_579PX = 2131165775;

		public static final int DIMEN_580PX = 2131165776;

		public static final int DIMEN_581PX = 2131165777;

		public static final int DIMEN_582PX = 2131165778;

		public static final int DIMEN_583PX = 2131165779;

		public static final int DIMEN_584PX = 2131165780;

		public static final int DIMEN_585PX = 2131165781;

		public static final int DIMEN_586PX = 2131165782;

		public static final int DIMEN_587PX = 2131165783;

		public static final int DIMEN_588PX = 2131165784;

		public static final int DIMEN_589PX = 2131165785;

		public static final int DIMEN_590PX = 2131165786;

		public static final int DIMEN_591PX = 2131165787;

		public static final int DIMEN_592PX = 2131165788;

		public static final int DIMEN_593PX = 2131165789;

		public static final int DIMEN_594PX = 2131165790;

		public static final int DIMEN_595PX = 2131165791;

		public static final int DIMEN_596PX = 2131165792;

		public static final int DIMEN_597PX = 2131165793;

		public static final int DIMEN_598PX = 2131165794;

		public static final int DIMEN_599PX = 2131165795;

		public static final int DIMEN_600PX = 2131165796;

		public static final int DIMEN_601PX = 2131165797;

		public static final int DIMEN_602PX = 2131165798;

		public static final int DIMEN_603PX = 2131165799;

		public static final int DIMEN_604PX = 2131165800;

		public static final int DIMEN_605PX = 2131165801;

		public static final int DIMEN_606PX = 2131165802;

		public static final int DIMEN_607PX = 2131165803;

		public static final int DIMEN_608PX = 2131165804;

		public static final int DIMEN_609PX = 2131165805;

		public static final int DIMEN_610PX = 2131165806;

		public static final int DIMEN_611PX = 2131165807;

		public static final int DIMEN_612PX = 2131165808;

		public static final int DIMEN_613PX = 2131165809;

		public static final int DIMEN_614PX = 2131165810;

		public static final int DIMEN_615PX = 2131165811;

		public static final int DIMEN_616PX = 2131165812;

		public static final int DIMEN_617PX = 2131165813;

		public static final int DIMEN_618PX = 2131165814;

		public static final int DIMEN_619PX = 2131165815;

		public static final int DIMEN_620PX = 2131165816;

		public static final int DIMEN_621PX = 2131165817;

		public static final int DIMEN_622PX = 2131165818;

		public static final int DIMEN_623PX = 2131165819;

		public static final int DIMEN_624PX = 2131165820;

		public static final int DIMEN_625PX = 2131165821;

		public static final int DIMEN_626PX = 2131165822;

		public static final int DIMEN_627PX = 2131165823;

		public static final int DIMEN_628PX = 2131165824;

		public static final int DIMEN_629PX = 2131165825;

		public static final int DIMEN_630PX = 2131165826;

		public static final int DIMEN_631PX = 2131165827;

		public static final int DIMEN_632PX = 2131165828;

		public static final int DIMEN_633PX = 2131165829;

		public static final int DIMEN_634PX = 2131165830;

		public static final int DIMEN_635PX = 2131165831;

		public static final int DIMEN_636PX = 2131165832;

		public static final int DIMEN_637PX = 2131165833;

		public static final int DIMEN_638PX = 2131165834;

		public static final int DIMEN_639PX = 2131165835;

		public static final int DIMEN_640PX = 2131165836;

		public static final int DIMEN_641PX = 2131165837;

		public static final int DIMEN_642PX = 2131165838;

		public static final int DIMEN_643PX = 2131165839;

		public static final int DIMEN_644PX = 2131165840;

		public static final int DIMEN_645PX = 2131165841;

		public static final int DIMEN_646PX = 2131165842;

		public static final int DIMEN_647PX = 2131165843;

		public static final int DIMEN_648PX = 2131165844;

		public static final int DIMEN_649PX = 2131165845;

		public static final int DIMEN_650PX = 2131165846;

		public static final int DIMEN_651PX = 2131165847;

		public static final int DIMEN_652PX = 2131165848;

		public static final int DIMEN_653PX = 2131165849;

		public static final int DIMEN_654PX = 2131165850;

		public static final int DIMEN_655PX = 2131165851;

		public static final int DIMEN_656PX = 2131165852;

		public static final int DIMEN_657PX = 2131165853;

		public static final int DIMEN_658PX = 2131165854;

		public static final int DIMEN_659PX = 2131165855;

		public static final int DIMEN_660PX = 2131165856;

		public static final int DIMEN_661PX = 2131165857;

		public static final int DIMEN_662PX = 2131165858;

		public static final int DIMEN_663PX = 2131165859;

		public static final int DIMEN_664PX = 2131165860;

		public static final int DIMEN_665PX = 2131165861;

		public static final int DIMEN_666PX = 2131165862;

		public static final int DIMEN_667PX = 2131165863;

		public static final int DIMEN_668PX = 2131165864;

		public static final int DIMEN_669PX = 2131165865;

		public static final int DIMEN_670PX = 2131165866;

		public static final int DIMEN_671PX = 2131165867;

		public static final int DIMEN_672PX = 2131165868;

		public static final int DIMEN_673PX = 2131165869;

		public static final int DIMEN_674PX = 2131165870;

		public static final int DIMEN_675PX = 2131165871;

		public static final int DIMEN_676PX = 2131165872;

		public static final int DIMEN_677PX = 2131165873;

		public static final int DIMEN_678PX = 2131165874;

		public static final int DIMEN_679PX = 2131165875;

		public static final int DIMEN_680PX = 2131165876;

		public static final int DIMEN_681PX = 2131165877;

		public static final int DIMEN_682PX = 2131165878;

		public static final int DIMEN_683PX = 2131165879;

		public static final int DIMEN_684PX = 2131165880;

		public static final int DIMEN_685PX = 2131165881;

		public static final int DIMEN_686PX = 2131165882;

		public static final int DIMEN_687PX = 2131165883;

		public static final int DIMEN_688PX = 2131165884;

		public static final int DIMEN_689PX = 2131165885;

		public static final int DIMEN_690PX = 2131165886;

		public static final int DIMEN_691PX = 2131165887;

		public static final int DIMEN_692PX = 2131165888;

		public static final int DIMEN_693PX = 2131165889;

		public static final int DIMEN_694PX = 2131165890;

		public static final int DIMEN_695PX = 2131165891;

		public static final int DIMEN_696PX = 2131165892;

		public static final int DIMEN_697PX = 2131165893;

		public static final int DIMEN_698PX = 2131165894;

		public static final int DIMEN_699PX = 2131165895;

		public static final int DIMEN_700PX = 2131165896;

		public static final int DIMEN_701PX = 2131165897;

		public static final int DIMEN_702PX = 2131165898;

		public static final int DIMEN_703PX = 2131165899;

		public static final int DIMEN_704PX = 2131165900;

		public static final int DIMEN_705PX = 2131165901;

		public static final int DIMEN_706PX = 2131165902;

		public static final int DIMEN_707PX = 2131165903;

		public static final int DIMEN_708PX = 2131165904;

		public static final int DIMEN_709PX = 2131165905;

		public static final int DIMEN_710PX = 2131165906;

		public static final int DIMEN_711PX = 2131165907;

		public static final int DIMEN_712PX = 2131165908;

		public static final int DIMEN_713PX = 2131165909;

		public static final int DIMEN_714PX = 2131165910;

		public static final int DIMEN_715PX = 2131165911;

		public static final int DIMEN_716PX = 2131165912;

		public static final int DIMEN_717PX = 2131165913;

		public static final int DIMEN_718PX = 2131165914;

		public static final int DIMEN_719PX = 2131165915;

		public static final int DIMEN_720PX = 2131165916;

		public static final int DIMEN_721PX = 2131165917;

		public static final int DIMEN_722PX = 2131165918;

		public static final int DIMEN_723PX = 2131165919;

		public static final int DIMEN_724PX = 2131165920;

		public static final int DIMEN_725PX = 2131165921;

		public static final int DIMEN_726PX = 2131165922;

		public static final int DIMEN_727PX = 2131165923;

		public static final int DIMEN_728PX = 2131165924;

		public static final int DIMEN_729PX = 2131165925;

		public static final int DIMEN_730PX = 2131165926;

		public static final int DIMEN_731PX = 2131165927;

		public static final int DIMEN_732PX = 2131165928;

		public static final int DIMEN_733PX = 2131165929;

		public static final int DIMEN_734PX = 2131165930;

		public static final int DIMEN_735PX = 2131165931;

		public static final int DIMEN_736PX = 2131165932;

		public static final int DIMEN_737PX = 2131165933;

		public static final int DIMEN_738PX = 2131165934;

		public static final int DIMEN_739PX = 2131165935;

		public static final int DIMEN_740PX = 2131165936;

		public static final int DIMEN_741PX = 2131165937;

		public static final int DIMEN_742PX = 2131165938;

		public static final int DIMEN_743PX = 2131165939;

		public static final int DIMEN_744PX = 2131165940;

		public static final int DIMEN_745PX = 2131165941;

		public static final int DIMEN_746PX = 2131165942;

		public static final int DIMEN_747PX = 2131165943;

		public static final int DIMEN_748PX = 2131165944;

		public static final int DIMEN_749PX = 2131165945;

		public static final int DIMEN_750PX = 2131165946;

		public static final int DIMEN_751PX = 2131165947;

		public static final int DIMEN_752PX = 2131165948;

		public static final int DIMEN_753PX = 2131165949;

		public static final int DIMEN_754PX = 2131165950;

		public static final int DIMEN_755PX = 2131165951;

		public static final int DIMEN_756PX = 2131165952;

		public static final int DIMEN_757PX = 2131165953;

		public static final int DIMEN_758PX = 2131165954;

		public static final int DIMEN_759PX = 2131165955;

		public static final int DIMEN_760PX = 2131165956;

		public static final int DIMEN_761PX = 2131165957;

		public static final int DIMEN_762PX = 2131165958;

		public static final int DIMEN_763PX = 2131165959;

		public static final int DIMEN_764PX = 2131165960;

		public static final int DIMEN_765PX = 2131165961;

		public static final int DIMEN_766PX = 2131165962;

		public static final int DIMEN_767PX = 2131165963;

		public static final int DIMEN_768PX = 2131165964;

		public static final int DIMEN_769PX = 2131165965;

		public static final int DIMEN_770PX = 2131165966;

		public static final int DIMEN_771PX = 2131165967;

		public static final int DIMEN_772PX = 2131165968;

		public static final int DIMEN_773PX = 2131165969;

		public static final int DIMEN_774PX = 2131165970;

		public static final int DIMEN_775PX = 2131165971;

		public static final int DIMEN_776PX = 2131165972;

		public static final int DIMEN_777PX = 2131165973;

		public static final int DIMEN_778PX = 2131165974;

		public static final int DIMEN_779PX = 2131165975;

		public static final int DIMEN_780PX = 2131165976;

		public static final int DIMEN_781PX = 2131165977;

		public static final int DIMEN_782PX = 2131165978;

		public static final int DIMEN_783PX = 2131165979;

		public static final int DIMEN_784PX = 2131165980;

		public static final int DIMEN_785PX = 2131165981;

		public static final int DIMEN_786PX = 2131165982;

		public static final int DIMEN_787PX = 2131165983;

		public static final int DIMEN_788PX = 2131165984;

		public static final int DIMEN_789PX = 2131165985;

		public static final int DIMEN_790PX = 2131165986;

		public static final int DIMEN_791PX = 2131165987;

		public static final int DIMEN_792PX = 2131165988;

		public static final int DIMEN_793PX = 2131165989;

		public static final int DIMEN_794PX = 2131165990;

		public static final int DIMEN_795PX = 2131165991;

		public static final int DIMEN_796PX = 2131165992;

		public static final int DIMEN_797PX = 2131165993;

		public static final int DIMEN_798PX = 2131165994;

		public static final int DIMEN_799PX = 2131165995;

		public static final int DIMEN_800PX = 2131165996;

		public static final int activity_horizontal_margin = 2131165997;

		public static final int text_size12 = 2131165184;

		public static final int text_size14 = 2131165185;

		public static final int text_size16 = 2131165186;

		public static final int text_size18 = 2131165187;

		public static final int text_size20 = 2131165188;

		public static final int text_size22 = 2131165189;

		public static final int text_size24 = 2131165190;

		public static final int text_size26 = 2131165191;

		public static final int text_size28 = 2131165192;

		public static final int text_size30 = 2131165193;

		public static final int text_size32 = 2131165194;

		public static final int text_size44 = 2131165195;

		public static final int text_size80 = 2131165196;

	}

	public static final class drawable {
		public static final int articlelist_item_rating_off = 2130837504;

		public static final int articlelist_item_rating_on = 2130837505;

		public static final int bg_edit_text = 2130837506;

		public static final int bg_middle_white_edit_text = 2130837507;

		public static final int bg_splash = 2130837508;

		public static final int bt_order_selector = 2130837509;

		public static final int btn_bg_gray = 2130837510;

		public static final int button_exit = 2130837511;

		public static final int button_login = 2130837512;

		public static final int circle_radiobutton = 2130837513;

		public static final int ck_sel = 2130837514;

		public static final int ck_unsel = 2130837515;

		public static final int custom_progress_bar = 2130837516;

		public static final int default_image = 2130837517;

		public static final int default_user_photo = 2130837518;

		public static final int delete = 2130837519;

		public static final int delete_gray = 2130837520;

		public static final int error_image = 2130837521;

		public static final int exit_sel = 2130837522;

		public static final int exit_unsel = 2130837523;

		public static final int h_line = 2130837524;

		public static final int head = 2130837525;

		public static final int header_more_list = 2130837526;

		public static final int home_btn_bg_d = 2130837527;

		public static final int ic_launcher = 2130837528;

		public static final int ico_ben = 2130837529;

		public static final int ico_cost = 2130837530;

		public static final int ico_home_sel = 2130837531;

		public static final int ico_info = 2130837532;

		public static final int ico_list = 2130837533;

		public static final int ico_next = 2130837534;

		public static final int icon = 2130837535;

		public static final int icon_0_n = 2130837536;

		public static final int icon_1_n = 2130837537;

		public static final int icon_2_n = 2130837538;

		public static final int icon_3_n = 2130837539;

		public static final int icon_4_n = 2130837540;

		public static final int icon_5_n = 2130837541;

		public static final int icon_down_arrow = 2130837542;

		public static final int icon_gcoding = 2130837543;

		public static final int icon_marka = 2130837544;

		public static final int im_back_car_down = 2130837545;

		public static final int im_back_car_up = 2130837546;

		public static final int im_home_page_dwon = 2130837547;

		public static final int im_home_page_up = 2130837548;

		public static final int im_my_location = 2130837549;

		public static final int im_near_down = 2130837550;

		public static final int im_near_up = 2130837551;

		public static final int itembg = 2130837552;

		public static final int ll_bg_border = 2130837553;

		public static final int ll_gradient = 2130837554;

		public static final int loading_0 = 2130837555;

		public static final int loading_1 = 2130837556;

		public static final int loading_2 = 2130837557;

		public static final int loading_3 = 2130837558;

		public static final int loading_4 = 2130837559;

		public static final int loading_5 = 2130837560;

		public static final int loading_6 = 2130837561;

		public static final int loading_7 = 2130837562;

		public static final int login_logo = 2130837563;

		public static final int login_sel = 2130837564;

		public static final int login_unsel = 2130837565;

		public static final int meitu = 2130837566;

		public static final int my_message_down = 2130837567;

		public static final int my_message_up = 2130837568;

		public static final int my_order_down = 2130837569;

		public static final int my_order_up = 2130837570;

		public static final int navigation_left_down = 2130837571;

		public static final int navigation_left_up = 2130837572;

		public static final int navigation_right_down = 2130837573;

		public static final int navigation_right_up = 2130837574;

		public static final int popup = 2130837575;

		public static final int pull_to_refresh_arrow = 2130837576;

		public static final int qq_logo = 2130837577;

		public static final int selector_checkbox_contact = 2130837578;

		public static final int selector_grab_single = 2130837579;

		public static final int selector_navagation_larrow = 2130837580;

		public static final int selector_navagation_rarrow = 2130837581;

		public static final int selector_rl_background = 2130837582;

		public static final int selector_tab_background = 2130837583;

		public static final int selector_text_color = 2130837584;

		public static final int start_half = 2130837585;

		public static final int tab_home_btn = 2130837586;

		public static final int tab_textcolor = 2130837587;

		public static final int title_back = 2130837588;

		public static final int upload_photo = 2130837589;

		public static final int weibo_logo = 2130837590;

		public static final int weixin_logo = 2130837591;

		public static final int white_bar_green = 2130837592;

		public static final int white_bar_small = 2130837593;

		public static final int withdraw_deposit_succ = 2130837594;
	}

	public static final class id {
		public static final int TextView01 = 2131492929;

		public static final int action_settings = 2131493085;

		public static final int address = 2131493009;

		public static final int appointment_time = 2131493007;

		public static final int arrow = 2131493077;

		public static final int awardAmount = 2131493026;

		public static final int bt_login = 2131492892;

		public static final int bt_loot = 2131492900;

		public static final int bt_submit = 2131492874;

		public static final int btn_address_save = 2131492977;

		public static final int btn_cancel = 2131492937;

		public static final int btn_config = 2131492941;

		public static final int btn_confirm = 2131492879;

		public static final int btn_exit = 2131492960;

		public static final int btn_finish = 2131492981;

		public static final int btn_get_code = 2131492869;

		public static final int btn_grab_single = 2131493035;

		public static final int btn_register = 2131492957;

		public static final int btn_submit = 2131492870;

		public static final int btn_wallet_amount = 2131493022;

		public static final int btn_withdraw_next = 2131492985;

		public static final int cb = 2131493030;

		public static final int ck_seal = 2131492888;

		public static final int dialog_cancel = 2131492988;

		public static final int dialog_confirm = 2131492987;

		public static final int et_0 = 2131492961;

		public static final int et_1 = 2131492962;

		public static final int et_2 = 2131492940;

		public static final int et_3 = 2131492963;

		public static final int et_account_name = 2131492864;

		public static final int et_address = 2131492952;

		public static final int et_balance = 2131492984;

		public static final int et_bank_card_again = 2131492866;

		public static final int et_bank_name = 2131492867;

		public static final int et_card_number = 2131492865;

		public static final int et_code = 2131492876;

		public static final int et_confrim_password = 2131492878;

		public static final int et_content = 2131492873;

		public static final int et_first_name = 2131492942;

		public static final int et_goots_address = 2131492976;

		public static final int et_goots_person = 2131492970;

		public static final int et_goots_phone = 2131492971;

		public static final int et_idnumber = 2131492945;

		public static final int et_last_name = 2131492943;

		public static final int et_newpassword = 2131492877;

		public static final int et_password = 2131492887;

		public static final int et_payment_password = 2131492944;

		public static final int et_phone_number = 2131492875;

		public static final int et_rental = 2131492994;

		public static final int et_title = 2131492872;

		public static final int et_username = 2131492886;

		public static final int et_verification_code = 2131492868;

		public static final int et_weight = 2131492991;

		public static final int fl_content = 2131492894;

		public static final int gd_options = 2131492989;

		public static final int ib_location = 2131492901;

		public static final int im_head_photo = 2131493002;

		public static final int im_idnumber_01 = 2131492953;

		public static final int im_idnumber_02 = 2131492954;

		public static final int im_idnumber_03 = 2131492955;

		public static final int im_idnumber_04 = 2131492956;

		public static final int im_left = 2131492897;

		public static final int im_photo = 2131493024;

		public static final int im_right = 2131492899;

		public static final int imageView1 = 2131492926;

		public static final int iv = 2131492998;

		public static final int iv_head_photo = 2131492904;

		public static final int iv_qq = 2131492968;

		public static final int iv_title_left = 2131493079;

		public static final int iv_title_right = 2131493082;

		public static final int iv_weibo = 2131492964;

		public static final int iv_weixin = 2131492966;

		public static final int lastUpdate = 2131493076;

		public static final int layout = 2131493073;

		public static final int ll1 = 2131492990;

		public static final int ll2 = 2131492993;

		public static final int ll_content = 2131492896;

		public static final int ll_goods_list = 2131493027;

		public static final int ll_info = 2131492999;

		public static final int ll_info_content = 2131492939;

		public static final int ll_temp = 2131493023;

		public static final int ll_title_left = 2131493078;

		public static final int ll_title_right = 2131493081;

		public static final int loadFull = 2131493066;

		public static final int loading = 2131493069;

		public static final int lv_adress = 2131492917;

		public static final int lv_bank = 2131492936;

		public static final int lv_list_order = 2131492885;

		public static final int lv_loot_goots = 2131492893;

		public static final int lv_message = 2131492902;

		public static final int lv_my_goots = 2131492938;

		public static final int lv_my_order = 2131492924;

		public static final int lv_reward = 2131492925;

		public static final int lv_transactions_list = 2131492969;

		public static final int mapView = 2131492895;

		public static final int more = 2131493068;

		public static final int noData = 2131493067;

		public static final int odd_numbers = 2131493003;

		public static final int orderItems = 2131493028;

		public static final int popwindow_listview = 2131493072;

		public static final int pre_time = 2131493016;

		public static final int progress_bar = 2131493084;

		public static final int progress_explain = 2131492996;

		public static final int progress_pb = 2131492995;

		public static final int pv_ge_evaluate = 2131492906;

		public static final int refreshing = 2131493074;

		public static final int rl = 2131493029;

		public static final int rl_bandle_bank_layout = 2131493020;

		public static final int rl_button = 2131492880;

		public static final int rl_cardback_pohto = 2131492915;

		public static final int rl_cardfront_photo = 2131492914;

		public static final int rl_city = 2131492948;

		public static final int rl_district = 2131492950;

		public static final int rl_face_photo = 2131492916;

		public static final int rl_feekback = 2131492958;

		public static final int rl_goots_area = 2131492974;

		public static final int rl_goots_city = 2131492883;

		public static final int rl_goots_province = 2131492881;

		public static final int rl_my_account = 2131492903;

		public static final int rl_my_address = 2131492922;

		public static final int rl_my_message = 2131492920;

		public static final int rl_my_order = 2131492921;

		public static final int rl_my_wallet = 2131492918;

		public static final int rl_province = 2131492946;

		public static final int rl_setting = 2131492923;

		public static final int rl_shared = 2131492959;

		public static final int rl_shop_photo = 2131492913;

		public static final int rl_title = 2131493032;

		public static final int rl_updata_password = 2131492911;

		public static final int rl_update_name = 2131492909;

		public static final int rl_update_pay_password = 2131492912;

		public static final int sellerUserName = 2131493025;

		public static final int share_qq_rl = 2131492967;

		public static final int share_weixin_rl = 2131492965;

		public static final int status = 2131493012;

		public static final int text1 = 2131493031;

		public static final int textView2 = 2131492927;

		public static final int time = 2131493005;

		public static final int tip = 2131493075;

		public static final int title = 2131492871;

		public static final int title_tv = 2131493080;

		public static final int tv = 2131492986;

		public static final int tv_Goots_address = 2131493019;

		public static final int tv_Goots_personal = 2131493018;

		public static final int tv_account_balance = 2131492928;

		public static final int tv_add_address = 2131493000;

		public static final int tv_address = 2131493010;

		public static final int tv_adress = 2131493017;

		public static final int tv_amount = 2131492980;

		public static final int tv_appointment_time = 2131493008;

		public static final int tv_available_amout = 2131492930;

		public static final int tv_bangle_bank = 2131493001;

		public static final int tv_bank = 2131492982;

		public static final int tv_bank_data = 2131492983;

		public static final int tv_bank_name = 2131492979;

		public static final int tv_brand = 2131493036;

		public static final int tv_cargo_address = 2131493054;

		public static final int tv_cargo_name = 2131493047;

		public static final int tv_cargo_price = 2131493049;

		public static final int tv_cargo_state = 2131493052;

		public static final int tv_cargo_time = 2131493048;

		public static final int tv_city = 2131492949;

		public static final int tv_create_on = 2131493065;

		public static final int tv_date = 2131493015;

		public static final int tv_deposit_amount = 2131492932;

		public static final int tv_deposit_amount_label = 2131492931;

		public static final int tv_des1 = 2131493045;

		public static final int tv_des2 = 2131493046;

		public static final int tv_describe = 2131493044;

		public static final int tv_description_label = 2131493061;

		public static final int tv_distance_reward = 2131493034;

		public static final int tv_district = 2131492951;

		public static final int tv_finish_state = 2131493021;

		public static final int tv_frozen_amount = 2131492933;

		public static final int tv_goots_area = 2131492975;

		public static final int tv_goots_city = 2131492973;

		public static final int tv_goots_province = 2131492972;

		public static final int tv_grade = 2131493064;

		public static final int tv_idnumber = 2131492907;

		public static final int tv_message_content = 2131493041;

		public static final int tv_missing_part = 2131493040;

		public static final int tv_model = 2131493037;

		public static final int tv_my_money = 2131492910;

		public static final int tv_my_wallet = 2131492919;

		public static final int tv_name = 2131492905;

		public static final int tv_number = 2131493014;

		public static final int tv_odd_numbers = 2131493004;

		public static final int tv_offline = 2131493070;

		public static final int tv_online = 2131493071;

		public static final int tv_orderItems = 2131493033;

		public static final int tv_order_id = 2131493053;

		public static final int tv_order_unit = 2131492997;

		public static final int tv_pended_withdraw_cash_amnt = 2131492935;

		public static final int tv_pended_withdraw_cash_amnt_lbl = 2131492934;

		public static final int tv_phone = 2131492908;

		public static final int tv_price = 2131493011;

		public static final int tv_province = 2131492947;

		public static final int tv_register = 2131492891;

		public static final int tv_seek_psd = 2131492890;

		public static final int tv_select01 = 2131492882;

		public static final int tv_select02 = 2131492884;

		public static final int tv_size = 2131493039;

		public static final int tv_status = 2131493013;

		public static final int tv_subscribe_time = 2131493051;

		public static final int tv_time = 2131493006;

		public static final int tv_time_pre = 2131493050;

		public static final int tv_title_right = 2131493083;

		public static final int tv_transaction_description = 2131493062;

		public static final int tv_transaction_price = 2131493038;

		public static final int tv_transaction_status = 2131493060;

		public static final int tv_transaction_status_label = 2131493059;

		public static final int tv_transaction_time = 2131493056;

		public static final int tv_transaction_time_label = 2131493055;

		public static final int tv_transaction_tpe = 2131493058;

		public static final int tv_type = 2131493042;

		public static final int tv_type_label = 2131493057;

		public static final int tv_type_name = 2131493063;

		public static final int tv_uni = 2131492992;

		public static final int tv_unit = 2131493043;

		public static final int tv_user_agreement = 2131492889;

		public static final int viewpager = 2131492898;

		public static final int webview = 2131492978;
	}

	public static final class style {

		public static final int AppBaseTheme = 2131361792;

		public static final int AppTheme = 2131361794;

		public static final int MyDialogStyle = 2131361818;

		public static final int bt_login_style = 2131361800;

		public static final int cb_style = 2131361801;

		public static final int customProgressBar = 2131361812;

		public static final int et_info_style = 2131361804;

		public static final int iv_my_info_style = 2131361810;

		public static final int iv_shared_icon_style = 2131361811;

		public static final int ll_cut_style = 2131361798;

		public static final int ll_info_style = 2131361802;

		public static final int ll_layout_info_style = 2131361799;

		public static final int maintabt = 2131361793;

		public static final int rl_my_info_style = 2131361806;

		public static final int rl_my_order_style = 2131361814;

		public static final int style_stitle_layout = 2131361795;

		public static final int style_title_layout = 2131361796;

		public static final int style_title_text = 2131361797;

		public static final int tv_edit_style = 2131361813;

		public static final int tv_info_style = 2131361803;

		public static final int tv_my_info_right_style = 2131361808;

		public static final int tv_my_info_style = 2131361807;

		public static final int tv_my_info_value_style = 2131361809;

		public static final int tv_my_order_contant_style = 2131361816;

		public static final int tv_my_order_right_style = 2131361817;

		public static final int tv_my_order_title_style = 2131361815;

		public static final int tv_seal_style = 2131361805;

	}

	public static final class raw {
		public static final int city = 2131034112;

		public static final int music2 = 2131034113;
	}

	public static final class anim {

		public static final int fade = 2130968576;

		public static final int hold = 2130968577;

		public static final int hyperspace_in = 2130968578;

		public static final int hyperspace_out = 2130968579;

		public static final int my_alpha_action = 2130968580;

		public static final int my_scale_action = 2130968581;

		public static final int push_left_in = 2130968582;

		public static final int push_left_out = 2130968583;

		public static final int push_up_in = 2130968584;

		public static final int push_up_out = 2130968585;

		public static final int scale_rotate = 2130968586;

		public static final int scale_translate = 2130968587;

		public static final int scale_translate_rotate = 2130968588;

		public static final int slide_down_out = 2130968589;

		public static final int slide_left = 2130968590;

		public static final int slide_right = 2130968591;

		public static final int slide_up_in = 2130968592;

		public static final int wave_scale = 2130968593;

		public static final int zoom_enter = 2130968594;

		public static final int zoom_exit = 2130968595;

	}

	public static final class array {
		/**
		 * 省市的信息
		 */
		public static final int cityes = 2131296256;
	}

	/**
	 * 布局文件
	 */
	public static final class layout {
		/**
		 * 绑定银行卡
		 */
		public static final int activity_bangle_bank = 2130903040;

		public static final int activity_feedback = 2130903041;

		/**
		 * 忘记密码
		 */
		public static final int activity_forgetpsd = 2130903042;

		public static final int activity_list_order = 2130903043;

		/**
		 * 登入界面
		 */
		public static final int activity_login = 2130903044;

		/**
		 * 生成订单界面
		 */
		public static final int activity_loot_order = 2130903045;

		/**
		 * 抢单界面
		 */
		public static final int activity_main = 2130903046;

		public static final int activity_message_center = 2130903047;

		public static final int activity_my_account = 2130903048;

		public static final int activity_my_address = 2130903049;

		public static final int activity_my_center = 2130903050;

		public static final int activity_my_order = 2130903051;

		public static final int activity_my_reward = 2130903052;

		public static final int activity_my_wallet = 2130903053;

		/**
		 * 我的订单详情
		 */
		public static final int activity_order_details = 2130903054;

		public static final int activity_pay_password_verify = 2130903055;

		/**
		 * 注册界面
		 */
		public static final int activity_register = 2130903056;

		/**
		 * 系统设置
		 */
		public static final int activity_setting = 2130903057;

		public static final int activity_settingpay_password = 2130903058;

		public static final int activity_shared = 2130903059;

		/**
		 * 启动界面
		 */
		public static final int activity_splash = 2130903060;

		public static final int activity_transaction_list = 2130903061;

		public static final int activity_upadete_goots_address = 2130903062;

		public static final int activity_update_message = 2130903063;

		/**
		 * 用户 协议
		 */
		public static final int activity_useragreement = 2130903064;

		public static final int activity_withdraw_deposit = 2130903065;

		public static final int activity_withdraw_deposit_one = 2130903066;

		public static final int bt_order_selector = 2130903067;

		public static final int dailog_confirm = 2130903068;

		public static final int dailog_confirm_exit = 2130903069;

		public static final int dailog_option = 2130903070;

		public static final int dialog_longining = 2130903071;

		public static final int foot_let_out_ge = 2130903072;

		public static final int foot_my_address = 2130903073;

		public static final int head_bandle_bank = 2130903074;

		public static final int head_loot_order = 2130903075;

		public static final int head_order_details = 2130903076;

		public static final int item_adress = 2130903077;

		/**
		 * 绑定银行卡的列表
		 */
		public static final int item_bandle_bank = 2130903078;

		public static final int item_grab_single = 2130903079;

		public static final int item_grid_option = 2130903080;

		public static final int item_listview = 2130903081;

		public static final int item_loot_list = 2130903082;

		public static final int item_loot_order_goots = 2130903083;

		/**
		 * 消息界面
		 */
		public static final int item_message_center = 2130903084;

		public static final int item_my_goots = 2130903085;

		/**
		 * 我的订单项
		 */
		public static final int item_my_order = 2130903086;

		public static final int item_my_transaction = 2130903087;

		public static final int item_reward = 2130903088;

		public static final int listview_footer = 2130903089;

		public static final int order_custom_dialog = 2130903090;

		public static final int popwindow_listview = 2130903091;

		public static final int pull_to_refresh_header = 2130903092;

		public static final int title = 2130903093;

		public static final int update = 2130903094;

	}

	public static final class menu {
		public static final int main = 2131427328;
	}

	/**
	 * 字符串
	 */
	public static final class string {
		public static final int __ = 2131230965;

		/**
		 * 关于我们
		 */
		public static final int about_us_text = 2131230877;

		public static final int account_balance_text = 2131230866;

		/**
		 * 登入界面用户名的提示语
		 */
		public static final int account_hint_text = 2131230807;

		/**
		 * 登入界面的用户名
		 */
		public static final int account_text = 2131230810;

		/**
		 * app名称
		 */
		public static final int app_name = 2131230797;

		public static final int action_settings = 2131230798;

		public static final int add_adress_text = 2131230873;

		/**
		 * 地址信息
		 */
		public static final int address_info_text = 2131230897;

		/**
		 * 地址
		 */
		public static final int address_text = 2131230903;

		public static final int after_update = 2131230998;

		public static final int albums = 2131230979;

		public static final int ambitus = 2131230801;

		public static final int amend_name = 2131230909;

		/**
		 * 修改支付密码
		 */
		public static final int amend_payment_pswd = 2131230911;

		/**
		 * 修改密码
		 */
		public static final int amend_pswd = 2131230910;

		public static final int amount_available = 2131230870;

		public static final int amount_deposit = 2131230871;

		public static final int amount_frozen = 2131230867;

		public static final int amount_zero_yuan = 2131230819;

		/**
		 * 预约时间
		 */
		public static final int appointment_time_text = 2131230935;

		/**
		 * 预约时间
		 */
		public static final int appointment_time_title_text = 2131230904;

		/**
		 * 预约时间的按钮
		 */
		public static final int appointment_timehint_text = 2131230936;

		public static final int area_text = 2131230896;

		/**
		 * 登入账号
		 */
		public static final int areally_register = 2131230847;

		public static final int award_money = 2131230966;

		public static final int back_brother = 2131230804;

		/**
		 * 订单背车牌照
		 */
		public static final int back_car = 2131230800;

		public static final int bandle_bank_text = 2131230908;

		/**
		 * 银行卡号输入框的提示信息
		 */
		public static final int bank_card_id_hinttext = 2131230950;

		public static final int bank_card_id_text = 2131230947;

		public static final int bank_card_id_text_again = 2131230948;

		public static final int bank_card_name_hinttext = 2131230951;

		/**
		 * 账号持有人姓名
		 */
		public static final int bank_card_name_text = 2131230949;

		public static final int bank_name_text = 2131230944;

		/**
		 * 空字符串
		 */
		public static final int blank_string = 2131230818;

		public static final int bluetooth = 2131230781;

		/**
		 * 品牌和类型
		 */
		public static final int brand_text = 2131230917;

		public static final int c_integral_text = 2131230928;

		public static final int c_let_text = 2131230929;

		public static final int camera = 2131230980;

		public static final int cancel = 2131230720;

		public static final int cancel_order_text = 2131230930;

		public static final int cancel_text = 2131230937;

		public static final int cancle = 2131231000;

		/**
		 * 卡身份证
		 */
		public static final int card_id_text = 2131230848;

		public static final int card_idhint_text = 2131230850;

		/**
		 * 提取现金
		 */
		public static final int cash_withdrawal_text = 2131230907;

		public static final int city = 2131230964;

		public static final int city_text = 2131230895;

		public static final int ckcel = 2131230977;

		/**
		 * 客户信息
		 */
		public static final int clientele_info_text = 2131230905;

		/**
		 * 客服电话
		 */
		public static final int conctons_telnumber = 2131230996;

		public static final int config_recycle_text = 2131230931;

		public static final int config_text = 2131230855;

		public static final int confirm = 2131230986;

		/**
		 *  确认密码
		 */
		public static final int confirm_passwrod = 2131230826;

		/**
		 * 注册界面确认注册
		 */
		public static final int confirm_register_text = 2131230846;

		/**
		 * 确定取消订单
		 */
		public static final int confirm_the_cancellation_of_the_order = 2131230995;

		public static final int content_isempty = 2131230973;

		public static final int content_notasmple = 2131230971;

		public static final int conversion_num_text = 2131230865;

		/**
		 * 扣款原因
		 */
		public static final int deduction_option = 2131230991;

		public static final int defect_text = 2131230919;

		/**
		 * 详细地址
		 */
		public static final int detail_address_text = 2131230934;

		public static final int details_address_text = 2131230899;

		/**
		 * 详细地址提示
		 */
		public static final int details_addresshint_text = 2131230898;

		public static final int douban = 2131230762;

		public static final int dropbox = 2131230772;

		public static final int email = 2131230757;

		public static final int evernote = 2131230764;

		public static final int facebook = 2131230753;

		public static final int facebookmessenger = 2131230790;

		public static final int feekBack_text = 2131230878;

		/**
		 * 忘记密码按钮
		 */
		public static final int find_pswd_text = 2131230853;

		public static final int finish = 2131230721;

		/**
		 * 完善资料
		 */
		public static final int finsh_text = 2131230946;

		public static final int flickr = 2131230770;

		public static final int foursquare = 2131230767;

		/**
		 * 回收各的详情
		 */
		public static final int garbagebin_details_text = 2131230932;

		public static final int ge_miss_defect_text = 2131230923;

		public static final int google_plus_client_inavailable = 2131230738;

		public static final int googleplus = 2131230766;

		public static final int goots_people_text = 2131230889;

		public static final int goots_peoplehint_text = 2131230890;

		/**
		 * 我要抢单
		 */
		public static final int grab_order_text = 2131230938;

		public static final int group_photo_stores_text = 2131230912;

		/**
		 * 帮助
		 */
		public static final int help_text = 2131230879;

		public static final int hint_content_null = 2131230982;

		public static final int hint_feedback_success = 2131230983;

		public static final int hint_input_content_text = 2131230886;

		/**
		 * 投诉建议的hint_text
		 */
		public static final int hint_input_title_text = 2131230885;

		public static final int hint_title_null = 2131230981;

		public static final int home_page = 2131230799;

		/**
		 * 身份证正面照
		 */
		public static final int id_card_front_text = 2131230913;

		/**
		 * 身份证反面照
		 */
		public static final int id_card_reverse_text = 2131230914;

		/**
		 * 我要抢单
		 */
		public static final int immediately_order_text = 2131230940;

		/**
		 * 再次输入密码
		 */
		public static final int input_confirm_paypassword_text = 2131230843;

		/**
		 * 忘记密码，验证身份，再次输入密码
		 */
		public static final int input_confirmpasswrod_text = 2131230837;

		public static final int input_minghint_text = 2131230844;

		/**
		 * 注册界面输入姓的提示语
		 */
		public static final int input_namehint_text = 2131230839;

		/**
		 * 新密码
		 */
		public static final int input_newpassword_text = 2131230835;

		/**
		 * 注册界面输入旧密码的提示语
		 */
		public static final int input_oldpassword_text = 2131230836;

		/**
		 * 注册界面输入交易密码的提示语
		 */
		public static final int input_paypassword_text = 2131230840;

		/**
		 * 忘记密码，验证身份，输入手机号
		 */
		public static final int input_phonehint_text = 2131230833;

		/**
		 * 注册界面 输入邀请码
		 */
		public static final int input_recodehint_text = 2131230838;

		public static final int input_register_phonehint_text = 2131230834;

		public static final int instagram = 2131230774;

		public static final int instagram_client_inavailable = 2131230741;

		public static final int install_start = 2131231001;

		public static final int instapager_email_or_password_incorrect = 2131230789;

		public static final int instapaper = 2131230784;

		public static final int instapaper_email = 2131230785;

		public static final int instapaper_login = 2131230787;

		public static final int instapaper_logining = 2131230788;

		public static final int instapaper_pwd = 2131230786;

		/**
		 * 积分兑换
		 */
		public static final int integral_conversion_text = 2131230863;

		public static final int kaixin = 2131230756;

		public static final int kakaostory = 2131230779;

		public static final int kakaostory_client_inavailable = 2131230745;

		public static final int kakaotalk = 2131230778;

		public static final int kakaotalk_client_inavailable = 2131230744;

		public static final int lastUpdateTime = 2131230954;

		public static final int line = 2131230780;

		public static final int line_client_inavailable = 2131230743;

		public static final int linkedin = 2131230765;

		public static final int list_friends = 2131230729;

		/**
		 * 订单列表
		 */
		public static final int list_order_text = 2131230941;

		public static final int load_full = 2131230955;

		public static final int lodinging = 2131230967;

		/**
		 * 登入
		 */
		public static final int login_text = 2131230814;

		/**
		 * 退出登入
		 */
		public static final int logout_text = 2131230881;

		/**
		 * 生成订单
		 */
		public static final int loot_order_text = 2131230939;

		public static final int loot_text = 2131230806;

		public static final int measure_text = 2131230918;

		public static final int message_center_text = 2131230874;

		public static final int ming_text = 2131230829;

		public static final int mingdao = 2131230777;

		public static final int mingdao_share_content = 2131230793;

		public static final int miss_defect_text = 2131230921;

		public static final int model_text = 2131230927;

		/**
		 * 更多可学下拉的提示语
		 */
		public static final int more = 2131230957;

		public static final int multi_share = 2131230725;

		public static final int my_account_text = 2131230906;

		/**
		 * 我的地址
		 */
		public static final int my_address_text = 2131230860;

		/**
		 * 我的积分
		 */
		public static final int my_c_step_text = 2131230864;

		public static final int my_integral_text = 2131230858;

		public static final int my_message = 2131230803;

		/**
		 * 我的消息
		 */
		public static final int my_message_text = 2131230861;

		/**
		 * 我的钱包
		 */
		public static final int my_money_text = 2131230859;

		public static final int my_order = 2131230802;

		/**
		 * 我的奖励
		 */
		public static final int my_reward_text = 2131230872;

		public static final int my_text = 2131230856;

		/**
		 * 个人中心
		 */
		public static final int myself_center_text = 2131230857;

		public static final int name = 2131230989;

		/**
		 * 注册时输入的姓
		 */
		public static final int name_text = 2131230827;

		/**
		 * 注册时输入的名字
		 */
		public static final int name_text1 = 2131230828;

		/**
		 * 网 易微博
		 */
		public static final int neteasemicroblog = 2131230761;

		/**
		 * 重置密码 新密码
		 */
		public static final int new_passwrod = 2131230825;

		public static final int next_step_text = 2131230920;

		public static final int no_data = 2131230956;

		public static final int not_a_identification = 2131230969;

		public static final int now_update = 2131230997;

		/**
		 * 验证图片的编码
		 */
		public static final int obation_code = 2131230832;

		public static final int offline = 2131230987;

		public static final int online = 2131230988;

		public static final int order_details_text = 2131230924;

		public static final int order_unit_text = 2131230902;

		public static final int password_hint_text = 2131230808;

		public static final int password_isempty = 2131230974;

		public static final int password_text = 2131230811;

		/**
		 * 注册界面输入 支付密码
		 */
		public static final int paypassword_text = 2131230841;

		public static final int paypassword_text_2 = 2131230842;

		public static final int pended_withdraw_cash_amount = 2131230869;

		public static final int phone_isempty = 2131230976;

		public static final int phone_number_text = 2131230891;

		/**
		 * //输入手机号
		 */
		public static final int phone_numberhint_text = 2131230893;

		public static final int phone_text = 2131230817;

		public static final int photo_is_not_total = 2131230970;

		/**
		 * 照片上传
		 */
		public static final int photo_upload_text = 2131230916;

		public static final int pinterest = 2131230769;

		public static final int pinterest_client_inavailable = 2131230740;

		public static final int please_check_your_network_is_normal = 2131231002;

		public static final int please_input_phone_number_text = 2131230892;

		public static final int please_input_your_name = 2131230990;

		public static final int please_ming = 2131230830;

		public static final int please_search_content = 2131230963;

		public static final int please_write = 2131230968;

		public static final int please_xing = 2131230831;

		public static final int pocket = 2131230783;

		/**
		 * 所在区域
		 */
		public static final int privince_text = 2131230894;

		/**
		 * 下拉可刷新下拉的提示语
		 */
		public static final int pull_to_refresh = 2131230952;

		public static final int qq = 2131230768;

		public static final int qq_client_inavailable = 2131230739;

		public static final int qzone = 2131230749;

		public static final int recode_text = 2131230824;

		public static final int recycling_center_text = 2131230862;

		/**
		 * 正在刷新下拉的提示语
		 */
		public static final int refreshing = 2131230731;

		public static final int register_account_text = 2131230813;

		public static final int register_susscess = 2131230972;

		/**
		 * 注册按钮
		 */
		public static final int register_text = 2131230845;

		/**
		 * 松手刷新下拉的提示语
		 */
		public static final int release_to_refresh = 2131230953;

		public static final int renren = 2131230755;

		/**
		 * 我要提现
		 */
		public static final int reward_money = 2131230875;

		/**
		 * 可用额度
		 */
		public static final int sample_balance = 2131230868;

		public static final int sava_text = 2131230900;

		/**
		 * 用户登入忘记密码
		 */
		public static final int seek_password_text = 2131230812;

		public static final int select_a_friend = 2131230733;

		public static final int select_image_source = 2131230978;

		public static final int select_one_plat_at_least = 2131230728;

		public static final int self_photo_text = 2131230915;

		/**
		 * 设置
		 */
		public static final int set_text = 2131230876;

		public static final int setting = 2131230854;

		public static final int shake2share = 2131230732;

		public static final int share = 2131230724;

		public static final int share_canceled = 2131230727;

		public static final int share_completed = 2131230726;

		public static final int share_failed = 2131230730;

		public static final int share_to = 2131230723;

		public static final int share_to_mingdao = 2131230794;

		public static final int share_to_qq = 2131230792;

		public static final int share_to_qzone = 2131230791;

		public static final int share_to_qzone_default = 2131230795;

		public static final int shared_qq_text = 2131230884;

		public static final int shared_text = 2131230880;

		public static final int shared_weibo_text = 2131230882;

		public static final int shared_weixin_text = 2131230883;

		public static final int sharing = 2131230722;

		public static final int shortmessage = 2131230758;

		public static final int sinaweibo = 2131230747;

		/**
		 * 搜 狐微博
		 */
		public static final int sohumicroblog = 2131230759;

		/**
		 * 搜 狐随身看
		 */
		public static final int sohusuishenkan = 2131230760;

		public static final int spin_prompt = 2131230805;

		public static final int state_text = 2131230926;

		public static final int store_address_text = 2131230849;

		public static final int store_addresshint_text = 2131230851;

		/**
		 * 提交
		 */
		public static final int submit_text = 2131230887;

		public static final int susscess = 2131230975;

		public static final int tencentweibo = 2131230748;

		public static final int the_weight_for_revision = 2131230992;

		/**
		 * 我的 时间
		 */
		public static final int time_text = 2131230901;

		public static final int time_text_pre = 2131230984;

		public static final int total_revision_for = 2131230993;

		/**
		 * 交易地址
		 */
		public static final int trading_address_text = 2131230933;

		/**
		 * 交易价格
		 */
		public static final int trading_price_text = 2131230925;

		public static final int transaction_description = 2131230823;

		/**
		 * 交易列表
		 */
		public static final int transaction_list = 2131230820;

		public static final int transaction_status = 2131230822;

		public static final int transaction_type = 2131230821;

		public static final int tumblr = 2131230771;

		public static final int tv_brand = 2131230959;

		public static final int tv_lack = 2131230961;

		public static final int tv_measure = 2131230960;

		public static final int tv_money = 2131230962;

		public static final int tv_name = 2131230958;

		/**
		 * twitter
		 */
		public static final int twitter = 2131230754;

		public static final int upadate_goots_address_text = 2131230888;

		public static final int update_seccuss = 2131230985;

		/**
		 * 注册界面上传验证的提示语
		 */
		public static final int upload_text = 2131230852;

		public static final int use_login_button = 2131230796;

		/**
		 * 用户 协议
		 */
		public static final int user_agreement_text = 2131230809;

		/**
		 * 用户交易协议
		 */
		public static final int user_deal_text = 2131230815;

		public static final int user_miss_defect_text = 2131230922;

		/**
		 * 注册协议
		 */
		public static final int user_register_deal_text = 2131230816;

		public static final int version_update = 2131230999;

		/**
		 * VKontakte
		 */
		public static final int vkontakte = 2131230773;

		public static final int wallet_amount_text = 2131230945;

		/**
		 * 提现
		 */
		public static final int wallet_withdrawal_text = 2131230942;

		public static final int website = 2131230735;

		public static final int wechat = 2131230750;

		public static final int wechat_client_inavailable = 2131230737;

		public static final int wechatfavorite = 2131230752;

		public static final int wechatmoments = 2131230751;

		public static final int weibo_oauth_regiseter = 2131230734;

		public static final int weibo_upload_content = 2131230736;

		public static final int whatsapp = 2131230782;

		public static final int whatsapp_client_inavailable = 2131230746;

		/**
		 * 提现金额
		 */
		public static final int withdrawal_hint_text = 2131230943;

		public static final int yixin = 2131230775;

		public static final int yixin_client_inavailable = 2131230742;

		public static final int yixinmoments = 2131230776;

		public static final int youdao = 2131230763;

		public static final int yuan = 2131230994;
	}

	public static final class styleable {
		public static final int TextLine_bottonishave = 1;

		public static final int TextLine_leftishave = 2;

		public static final int TextLine_rightishave = 3;

		public static final int TextLine_topishave = 0;

		public static final int[] TextLine = new int[] {
				R.attr.topishave, R.attr.bottonishave, R.attr.leftishave,
				R.attr.rightishave };

	}
}
