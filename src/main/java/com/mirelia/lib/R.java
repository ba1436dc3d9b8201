package com.mirelia.lib;

public final class R {
    public static final class attr {
        public static int backgroundColor=0x7f010002;
        public static int cropEnabled=0x7f01000e;
        public static int cropMode=0x7f010001;
        public static int fontPath=0x7f010010;
        public static int frameColor=0x7f010004;
        public static int frameStrokeWeight=0x7f01000c;
        public static int guideColor=0x7f010006;
        public static int guideShowMode=0x7f010007;
        public static int guideStrokeWeight=0x7f01000d;
        public static int handleColor=0x7f010005;
        public static int handleShowMode=0x7f010008;
        public static int handleSize=0x7f010009;
        public static int imgSrc=0x7f010000;
        public static int initialFrameScale=0x7f01000f;
        public static int minFrameSize=0x7f01000b;
        public static int overlayColor=0x7f010003;
        public static int touchPadding=0x7f01000a;
    }
    public static final class color {
        public static int gelap=0x7f050002;
        public static int text_color_blue=0x7f050000;
        public static int text_color_blue_dark=0x7f050001;
    }
    public static final class dimen {
        public static int activity_horizontal_margin=0x7f060009;
        public static int activity_vertical_margin=0x7f06000a;
        public static int button_font_size=0x7f06000c;
        public static int button_padding=0x7f060012;
        public static int item_text_large=0x7f060013;
        public static int item_text_medium=0x7f060014;
        public static int item_text_small=0x7f060015;
        public static int item_text_very_small=0x7f060016;
        public static int layout_padding=0x7f06000b;
        public static int listview_margin=0x7f060011;
        public static int my_button_space=0x7f060001;
        public static int my_layout_padding=0x7f060000;
        public static int my_text_size=0x7f060002;
        public static int my_text_size_extra_small=0x7f060004;
        public static int my_text_size_large=0x7f060005;
        public static int my_text_size_small=0x7f060003;
        public static int my_view_margin=0x7f060006;
        public static int my_view_margin_extra_small=0x7f060008;
        public static int my_view_margin_small=0x7f060007;
        public static int text_font_size=0x7f06000d;
        public static int title_bottom_margin=0x7f06000f;
        public static int title_font_size=0x7f06000e;
        public static int view_top_margin=0x7f060010;
    }
    public static final class drawable {
        public static int button_drawable1=0x7f020000;
        public static int button_drawable2=0x7f020001;
        public static int button_drawable_biru=0x7f020002;
        public static int button_drawable_hijau=0x7f020003;
        public static int button_drawable_merah=0x7f020004;
        public static int button_drawable_orange=0x7f020005;
        public static int button_drawable_ungu=0x7f020006;
        public static int default_img=0x7f020007;
        public static int dir=0x7f020008;
        public static int file=0x7f020009;
        public static int list_back=0x7f02000a;
        public static int progress_layout=0x7f02000b;
        public static int up=0x7f02000c;
    }
    public static final class id {
        public static int btnCancel=0x7f040010;
        public static int btnMapType=0x7f040018;
        public static int btnOK=0x7f040011;
        public static int circle=0x7f040008;
        public static int imgBig=0x7f04000d;
        public static int imgGambar=0x7f040013;
        public static int lsvFile=0x7f040015;
        public static int lytMap=0x7f040012;
        public static int lytNoData=0x7f040016;
        public static int lytPage=0x7f04001a;
        public static int not_show=0x7f04000b;
        public static int ratio_16_9=0x7f040004;
        public static int ratio_1_1=0x7f040003;
        public static int ratio_3_4=0x7f040002;
        public static int ratio_4_3=0x7f040001;
        public static int ratio_9_16=0x7f040005;
        public static int ratio_custom=0x7f040007;
        public static int ratio_fit_image=0x7f040000;
        public static int ratio_free=0x7f040006;
        public static int rlMain=0x7f04000c;
        public static int scrollView1=0x7f040019;
        public static int show_always=0x7f040009;
        public static int show_on_touch=0x7f04000a;
        public static int txtBaseAddress=0x7f04000f;
        public static int txtNama=0x7f040014;
        public static int txtNoData=0x7f040017;
        public static int viewPager=0x7f04000e;
    }
    public static final class layout {
        public static int layout_floating_image=0x7f030000;
        public static int layout_floating_image_container=0x7f030001;
        public static int layout_floating_image_fragment=0x7f030002;
        public static int layout_get_base_address=0x7f030003;
        public static int layout_map=0x7f030004;
        public static int list_file=0x7f030005;
        public static int lyt_file_picker=0x7f030006;
        public static int lyt_no_data=0x7f030007;
        public static int lyt_route=0x7f030008;
        public static int util_paging_empty=0x7f030009;
    }
    public static final class string {
        public static int action_settings=0x7f070001;
        /** Custom font path
 */
        public static int font_path=0x7f070002;
        public static int hello_world=0x7f070000;
    }
    public static final class style {
        /** Base application theme.
 */
        public static int AppBaseTheme=0x7f080000;
        /** Application theme.
 */
        public static int AppTheme=0x7f080001;
    }
    public static final class styleable {
        /** Attributes that can be used with a CropImageView.
 */
        public static final int[] CropImageView={
0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        /**
         *<p>This symbol is the offset where the
         *<code>backgroundColor</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_backgroundColor=2;
        /**
         *<p>This symbol is the offset where the
         *<code>cropEnabled</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_cropEnabled=14;
        /**
         *<p>This symbol is the offset where the
         *<code>cropMode</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_cropMode=1;
        /**
         *<p>This symbol is the offset where the
         *<code>frameColor</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_frameColor=4;
        /**
         *<p>This symbol is the offset where the
         *<code>frameStrokeWeight</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_frameStrokeWeight=12;
        /**
         *<p>This symbol is the offset where the
         *<code>guideColor</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_guideColor=6;
        /**
         *<p>This symbol is the offset where the
         *<code>guideShowMode</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_guideShowMode=7;
        /**
         *<p>This symbol is the offset where the
         *<code>guideStrokeWeight</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_guideStrokeWeight=13;
        /**
         *<p>This symbol is the offset where the
         *<code>handleColor</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_handleColor=5;
        /**
         *<p>This symbol is the offset where the
         *<code>handleShowMode</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_handleShowMode=8;
        /**
         *<p>This symbol is the offset where the
         *<code>handleSize</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_handleSize=9;
        /**
         *<p>This symbol is the offset where the
         *<code>imgSrc</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_imgSrc=0;
        /**
         *<p>This symbol is the offset where the
         *<code>initialFrameScale</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_initialFrameScale=15;
        /**
         *<p>This symbol is the offset where the
         *<code>minFrameSize</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_minFrameSize=11;
        /**
         *<p>This symbol is the offset where the
         *<code>overlayColor</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_overlayColor=3;
        /**
         *<p>This symbol is the offset where the
         *<code>touchPadding</code>
         *attribute's value can be found in the {@link #CropImageView} array.
         
*/
        public static final int CropImageView_touchPadding=10;
        /** Attributes that can be used with a GButton.
 */
        public static final int[] GButton={
0x7f010010
        };
        /**
         *<p>This symbol is the offset where the
         *<code>fontPath</code>
         *attribute's value can be found in the {@link #GButton} array.
         
*/
        public static final int GButton_fontPath=0;
        /** Attributes that can be used with a GJTextView.
 */
        public static final int[] GJTextView={
0x7f010010
        };
        /**
         *<p>This symbol is the offset where the
         *<code>fontPath</code>
         *attribute's value can be found in the {@link #GJTextView} array.
         
*/
        public static final int GJTextView_fontPath=0;
        /** Attributes that can be used with a GTextView.
 */
        public static final int[] GTextView={
0x7f010010
        };
        /**
         *<p>This symbol is the offset where the
         *<code>fontPath</code>
         *attribute's value can be found in the {@link #GTextView} array.
         
*/
        public static final int GTextView_fontPath=0;
    };
}
