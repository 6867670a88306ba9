/*
 * Runs the photo editing screen, working on the bitmap found in MainActivity.sourceBitmap.
 * onCreate binds the views, routes most clicks to onClick, builds the font, style, shadow and neon
 * adapters and the filter list, and renders a rounded-corner preview. onClick tells views apart by
 * id: it swaps panels with slide animations, picks an adjustment seek bar, aligns text, or shows a
 * filtered copy of originalBitmap in previewImage. Every text-sticker edit reads
 * stickerTextView.getCurrentSticker(), acts only when that is a TextSticker, then calls refresh
 * and invalidate. Static helpers taking the activity expose single fields, and saveToGallery
 * writes a JPEG to external storage.
 */
package com.melbera.valentinephotoeditor;

import subtools.EditorHost;
import subtools.SubToolAdapter;
import subtools.SubToolCatalog;
import subtools.SubToolGridAdapter;
import subtools.SubToolListener;

import app.editor.CanvasTouchDeselectListener;
import app.editor.CanvasTouchListener;
import app.editor.DialogCancelListener;
import app.editor.ImageGridAdapter;
import app.editor.MediaScanCompletedListener;
import app.editor.ResetImageClickListener;
import app.editor.SelectionTargetListener;
import app.editor.ShareClickListener;
import app.editor.HueSeekListener;
import app.editor.ContrastSeekListener;
import app.editor.SaturationSeekListener;
import app.editor.BrightnessSeekListener;
import app.editor.AdjustBrightnessSeekListener;
import app.editor.StickerAddItemClickListener;
import app.editor.StickerTextConfirmListener;
import app.editor.StickerView;
import app.editor.ToolItemClickListener;

import textstyle.ColorAdapter;
import textstyle.ColorItem;
import textstyle.FontAdapter;
import textstyle.FontClickListener;
import textstyle.FontItem;
import textstyle.StyleAdapter;
import textstyle.TextFonts;

import stickers.Sticker;
import stickers.TextSticker;

import filters.FilterEditor;
import filters.Filters;
import filters.Filters.FilterList;
import filters.Filters.FilterType;
import filters.SelectionTouchListener;

import adapters.ToolbarAdapter;
import config.ApiConfig;
import toolbar.ToolbarItems;
import touch.TouchBlocker;
import util.TextBuilder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;
import com.melbera.valentinephotoeditor.View.HorizontalListView;
import com.melbera.valentinephotoeditor.textdemonew.stickerview.StickerViewText;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * As the EditorHost, getContext returns the activity itself, getSourceBitmap returns
 * originalBitmap and setPreviewBitmap writes into previewImage. The activity is also the one
 * View.OnClickListener for nearly every button, label and panel, so any new clickable view needs
 * both a setOnClickListener(this) call and a matching case in onClick.
 */
public class FirstMainActivity extends BaseActivity implements View.OnClickListener, EditorHost {
    public static StickerView selectedStickerView;
    public ImageView addTextButton;
    public SubToolAdapter listAdapter;
    public ImageView stickerButton;
    public LinearLayout textStylePanel;
    public ImageView stickerGridButton;
    public ImageView textStyleIcon;
    public ImageView closeButton;
    public ImageView textColorIcon;
    public ImageView previewImage;
    public ImageView shadowIcon;
    public ImageView backButton;
    public LinearLayout textStyleButton;
    public ImageView resultImage;
    public LinearLayout textColorButton;
    /**
     * Taken by reference from MainActivity.sourceBitmap in onCreate. The filter buttons,
     * applyMask, the rounded preview and getSourceBitmap all read from it. Filter results go to
     * previewImage and are never assigned back here, so each filter starts again from the same
     * unfiltered image.
     */
    public Bitmap originalBitmap;
    public LinearLayout shadowPanelButton;
    public FrameLayout canvasFrame;
    public LinearLayout textColorPanel;
    public LinearLayout shadowPanel;
    public ImageView roundedPreview;
    public RecyclerView listRecycler;
    public SubToolListener subToolListener;
    public RecyclerView gridRecycler;
    public ImageView backIcon;
    /**
     * The sticker in edit mode. selectSticker turns edit mode off on the previous one before it
     * stores the new one, so switching through that method leaves one sticker in edit.
     * setActiveSticker stores a sticker without touching edit mode on either one.
     */
    public StickerView activeSticker;
    public FilterEditor filterEditor;
    /**
     * Drawable id kept for the static pair setStickerResource and getStickerResource.
     */
    public int stickerResource;
    public ImageView indicator0;
    public ColorAdapter neonColorAdapter;
    public ImageView indicator1;
    public ColorAdapter shadowColorAdapter;
    public ImageView indicator2;
    public StyleAdapter styleAdapter;
    public ImageView indicator3;
    public FontAdapter fontAdapter;
    public ImageView indicator4;
    public ImageView shapeButton;
    public ImageView indicator5;
    public ImageView overlayButton;
    public ImageView indicator6;
    public ImageView textButton;
    public ImageView indicator7;
    public ImageView effectButton;
    public ImageView indicator8;
    public ImageView stickerToolButton;
    public ImageView indicator9;
    public ImageView indicator10;
    public LinearLayout stickerPanelButton;
    public ImageView indicator11;
    public LinearLayout alignCenter;
    public ImageView indicator12;
    public LinearLayout alignLeft;
    public ImageView indicator13;
    public LinearLayout alignRight;
    /**
     * Filled in onCreate. Names are added to this instance's list, while types go into the static
     * FilterList.types shared by every instance, and onClick looks filters up by fixed positions
     * in that static list.
     */
    public FilterList filterList;
    public LinearLayout controlPanel;
    /**
     * Set by applyMask to the same object as originalBitmap just before compositing.
     */
    public Bitmap photoToMask;
    public LinearLayout effectPanel;
    /**
     * Last shape decoded by applyMask. An index outside 0 to 14 leaves the previous value in
     * place.
     */
    public Bitmap maskBitmap;
    public LinearLayout stickerPanel;
    public LinearLayout shareLayout;
    public LinearLayout overlayTool;
    public FrameLayout stickerContainer1;
    public LinearLayout filterTool;
    public ImageView toolIcon;
    public LinearLayout filterPanel;
    public LinearLayout backPanelLayout;
    public LinearLayout shapePanel;
    public HorizontalListView toolList;
    public LinearLayout overlayPanel;
    public ToolbarAdapter toolbarAdapter;
    public LinearLayout effectTool;
    /**
     * Holds the output of the rounded-corner drawing in onCreate. It stays null if that block
     * throws before createBitmap returns.
     */
    public Bitmap roundedBitmap;
    public DisplayMetrics displayMetrics;
    public Bitmap previewSource;
    /**
     * Allocated in onCreate before any sticker listener can write to it. StickerTouchListener
     * stores the centre of the touched, dragged or zoomed sticker's bounds here, in the sticker
     * view's coordinate space.
     */
    public PointF touchPoint;
    public LinearLayout mainPanel;
    public TextView labelBrightness;
    /**
     * Text of the text sticker. It starts null, becomes the default prompt in addStickerText and
     * showTextDialog, and takes the "edittext" extra in onActivityResult.
     */
    public String editText;
    public ImageView toggleButton;
    public TextView labelSaturation;
    public RecyclerView styleRecycler;
    public TextView labelContrast;
    public RecyclerView neonRecycler;
    public TextView labelHue;
    public RecyclerView shadowRecycler;
    public SeekBar brightnessSeek;
    public RecyclerView fontRecycler;
    public SeekBar contrastSeek;
    /**
     * Reassigned from stickerTextView.getCurrentSticker() at the start of every text edit. It
     * holds the last text sticker that was edited, not one selected in some other way.
     */
    public TextSticker currentTextSticker;
    public SeekBar saturationSeek;
    public StickerViewText stickerTextView;
    public SeekBar hueSeek;
    public ImageView filterButton;
    public LinearLayout adjustPanel;
    public LinearLayout shapeTool;
    public LinearLayout toolPanel;
    public LinearLayout subPanel;
    public LinearLayout mainToolbar;
    public SubToolGridAdapter gridAdapter;
    /**
     * Each of the four values starts at 50. onClick loads it into the matching seek bar when that
     * bar's label is chosen, so the bar reopens at the stored value rather than at its last
     * position.
     */
    public int brightnessValue = 50;
    public int saturationValue = 50;
    public int contrastValue = 50;
    public int hueValue = 50;
    public ArrayList<View> viewList = new ArrayList<>();
    /**
     * Filled with forty drawable ids by initViews. The sticker grid dialog in onClick hands this
     * list to ImageGridAdapter, so a grid position maps to the id at that index.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList<>();

    /**
     * Turns edit mode off on the previously active sticker, if there is one, and then on for the
     * new one. The order matters when the same sticker is passed again: it is switched off and
     * then back on, and ends in edit mode. The sticker argument must not be null, since setInEdit
     * is called on it.
     */
    public static void selectSticker(FirstMainActivity activity, StickerView sticker) {
        StickerView previous = activity.activeSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        activity.activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Renders canvasFrame and its children into a new ARGB_8888 bitmap the size of the frame. Any
     * sticker views inside the frame therefore appear in the result at their on-screen positions.
     */
    public static Bitmap captureCanvas(FirstMainActivity activity) {
        activity.canvasFrame.setDrawingCacheEnabled(true);
        // The frame must already be laid out, because Bitmap.createBitmap throws
        // IllegalArgumentException for a width or height of 0. The bitmap starts fully transparent,
        // so anything the frame does not draw stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(activity.canvasFrame.getWidth(), activity.canvasFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // draw runs the frame's full drawing pass onto the offscreen canvas, background and
        // children included. It does not depend on the frame being visible at that moment.
        activity.canvasFrame.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the angle unchanged and writes no field.
     */
    public static float passAngle(FirstMainActivity activity, float angle) {
        return angle;
    }

    /**
     * Stores the id and returns it, so the call can be used inside an expression.
     */
    public static int setStickerResource(FirstMainActivity activity, int resId) {
        activity.stickerResource = resId;
        return resId;
    }

    /**
     * Replaces activeSticker without changing edit mode on either sticker, unlike selectSticker.
     */
    public static StickerView setActiveSticker(FirstMainActivity activity, StickerView sticker) {
        activity.activeSticker = sticker;
        return sticker;
    }

    public static FrameLayout getStickerContainer(FirstMainActivity activity) {
        return activity.stickerContainer1;
    }

    /**
     * Stores the text and returns it, so the call can be used inside an expression.
     */
    public static String setEditText(FirstMainActivity activity, String text) {
        activity.editText = text;
        return text;
    }

    /**
     * Forwards to saveToGallery and returns its result: true only when the JPEG compression
     * reported success.
     */
    public static boolean saveBitmap(FirstMainActivity activity, Bitmap bitmap) {
        return activity.saveToGallery(bitmap);
    }

    public static ImageView getToolIcon(FirstMainActivity activity) {
        return activity.toolIcon;
    }

    public static ColorAdapter getNeonColorAdapter(FirstMainActivity activity) {
        return activity.neonColorAdapter;
    }

    public static StickerView getActiveSticker(FirstMainActivity activity) {
        return activity.activeSticker;
    }

    public static int getStickerResource(FirstMainActivity activity) {
        return activity.stickerResource;
    }

    public static String getEditText(FirstMainActivity activity) {
        return activity.editText;
    }

    public static StyleAdapter getStyleAdapter(FirstMainActivity activity) {
        return activity.styleAdapter;
    }

    public static ColorAdapter getShadowColorAdapter(FirstMainActivity activity) {
        return activity.shadowColorAdapter;
    }

    /**
     * Click handler for the font list. position indexes TextFonts.fontPaths, and the typeface is
     * loaded from assets on every click. Storing fontIndex on the sticker lets
     * StickerTouchListener highlight the same font when the sticker is touched again. refresh must
     * run before invalidate so the sticker redraws with the new typeface. Nothing happens when the
     * current sticker is not a text sticker.
     */
    public final void applyFont(View view, int position) {
        if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
            currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextFonts.fontPaths[position]);
            currentTextSticker.fontIndex = position;
            currentTextSticker.textPaint.setTypeface(typeface);
            currentTextSticker.refresh();
            stickerTextView.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the first layout pass already has
        // no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_editor);

        shareLayout = findViewById(R.id.shareLayout);
        stickerContainer1 = findViewById(R.id.stickerContainer1);
        toolIcon = findViewById(R.id.toolIcon);

        backPanelLayout = findViewById(R.id.backPanelLayout);
        backPanelLayout.setOnClickListener(this);
        toolList = findViewById(R.id.toolList);
        toggleButton = findViewById(R.id.toggleButton);
        toggleButton.setOnClickListener(this);

        // Later steps read this bitmap: previewImage in initViews, the filter editor and the
        // rounded preview. It must be set before any of them run.
        originalBitmap = MainActivity.sourceBitmap;

        // ToolbarItems.current selects which toolbar entry's icon is shown. The same index picks
        // the sticker container's gravity in initViews.
        toolIcon.setImageResource(ToolbarItems.items.get(ToolbarItems.current).iconRes);
        // TouchBlocker takes the touch events on the sticker container.
        stickerContainer1.setOnTouchListener(new TouchBlocker());
        toolbarAdapter = new ToolbarAdapter(this);
        toolList.setAdapter(toolbarAdapter);

        toolList.setOnItemClickListener(new ToolItemClickListener(this));

        // initViews must run after stickerContainer1 has been found, because it reads and rewrites
        // that view's layout params. It must also run before the sticker listener is attached,
        // because it binds adjustPanel, which onStickerClicked reads.
        initViews();
        controlPanel = findViewById(R.id.controlPanel);
        effectPanel = findViewById(R.id.effectPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        filterPanel = findViewById(R.id.filterPanel);
        shapePanel = findViewById(R.id.shapePanel);
        overlayPanel = findViewById(R.id.overlayPanel);
        styleRecycler = findViewById(R.id.styleRecycler);
        neonRecycler = findViewById(R.id.neonRecycler);
        shadowRecycler = findViewById(R.id.shadowRecycler);
        fontRecycler = findViewById(R.id.fontRecycler);
        stickerTextView = findViewById(R.id.stickerTextView);

        shapeButton = findViewById(R.id.shapeButton);
        shapeButton.setOnClickListener(this);
        overlayButton = findViewById(R.id.overlayButton);
        overlayButton.setOnClickListener(this);
        textButton = findViewById(R.id.textButton);
        textButton.setOnClickListener(this);
        effectButton = findViewById(R.id.effectButton);
        effectButton.setOnClickListener(this);
        stickerToolButton = findViewById(R.id.stickerToolButton);
        stickerToolButton.setOnClickListener(this);
        stickerPanelButton = findViewById(R.id.stickerPanelButton);
        stickerPanelButton.setOnClickListener(this);
        alignCenter = findViewById(R.id.alignCenter);
        alignLeft = findViewById(R.id.alignLeft);
        alignLeft.setOnClickListener(this);
        alignRight = findViewById(R.id.alignRight);
        alignRight.setOnClickListener(this);
        alignCenter.setOnClickListener(this);
        overlayTool = findViewById(R.id.overlayTool);
        overlayTool.setOnClickListener(this);
        filterTool = findViewById(R.id.filterTool);
        filterTool.setOnClickListener(this);
        effectTool = findViewById(R.id.effectTool);
        effectTool.setOnClickListener(this);
        filterButton = findViewById(R.id.filterButton);
        filterButton.setOnClickListener(this);
        shapeTool = findViewById(R.id.shapeTool);
        shapeTool.setOnClickListener(this);

        // Screen metrics are read once here and kept. touchPoint is created before any sticker
        // callback can fill it.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        touchPoint = new PointF();

        //text
        ArrayList<FontItem> fonts = TextFonts.fontItems(getApplicationContext());
        // The font list scrolls horizontally. Its item clicks go through FontClickListener to this
        // activity.
        FontClickListener fontClickListener = new FontClickListener(this);
        fontAdapter = new FontAdapter(fonts, this, fontClickListener);
        fontRecycler.setAdapter(fontAdapter);
        fontRecycler.setHasFixedSize(true);
        LinearLayoutManager fontLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontRecycler.setLayoutManager(fontLayoutManager);

        ArrayList<ColorItem> styles = TextFonts.styleItems();
        // A style entry's position becomes the sticker's colorIndex, and its colorRes becomes the
        // text paint colour in TextStyleListener.
        TextStyleListener textStyleListener = new TextStyleListener();
        styleAdapter = new StyleAdapter(styles, this, textStyleListener);
        styleRecycler.setAdapter(styleAdapter);
        styleRecycler.setHasFixedSize(true);
        LinearLayoutManager styleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        styleRecycler.setLayoutManager(styleLayoutManager);

        ArrayList<ColorItem> colors = TextFonts.colorItems();
        // The shadow list and the neon list each get their own list from TextFonts.colorItems().
        // Both listeners look the colour up again by position in a fresh colorItems() list, so the
        // adapter list and the lookup list must keep the same order.
        ShadowColorListener shadowColorListener = new ShadowColorListener();
        shadowColorAdapter = new ColorAdapter(colors, this, shadowColorListener);
        shadowRecycler.setAdapter(shadowColorAdapter);
        shadowRecycler.setHasFixedSize(true);
        LinearLayoutManager shadowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        shadowRecycler.setLayoutManager(shadowLayoutManager);

        //neon color
        ArrayList<ColorItem> neonColors = TextFonts.colorItems();
        NeonColorListener neonColorListener = new NeonColorListener();
        neonColorAdapter = new ColorAdapter(neonColors, this, neonColorListener);
        neonRecycler.setAdapter(neonColorAdapter);
        neonRecycler.setHasFixedSize(true);
        LinearLayoutManager neonLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        neonRecycler.setLayoutManager(neonLayoutManager);
        // Attached after all four adapters exist, because onStickerTouchedDown writes the
        // selection index of each one.
        stickerTextView.setStickerListener(new StickerTouchListener());

        //filters
        filterList = new FilterList();
        // The filters are added as name and type pairs. Counting from zero, Contrast is at 17 and
        // Highlight Shadow at 32, which onClick relies on. The static types list is appended to in
        // the same order on every run, so positions 17 to 32 name the same types even if it still
        // holds entries from an earlier instance.
        filterList.names.add("1977");
        FilterList.types.add(FilterType.I_1977);
        filterList.names.add("Amaro");
        FilterList.types.add(FilterType.I_AMARO);
        filterList.names.add("Brannan");
        FilterList.types.add(FilterType.I_BRANNAN);
        filterList.names.add("Earlybird");
        FilterList.types.add(FilterType.I_EARLYBIRD);
        filterList.names.add("Hefe");
        FilterList.types.add(FilterType.I_HEFE);
        filterList.names.add("Hudson");
        FilterList.types.add(FilterType.I_HUDSON);
        filterList.names.add("Inkwell");
        FilterList.types.add(FilterType.I_INKWELL);
        filterList.names.add("Lomo");
        FilterList.types.add(FilterType.I_LOMO);
        filterList.names.add("LordKelvin");
        FilterList.types.add(FilterType.I_LORDKELVIN);
        filterList.names.add("Nashville");
        FilterList.types.add(FilterType.I_NASHVILLE);
        filterList.names.add("Rise");
        FilterList.types.add(FilterType.I_RISE);
        filterList.names.add("Sierra");
        FilterList.types.add(FilterType.I_SIERRA);
        filterList.names.add("sutro");
        FilterList.types.add(FilterType.I_SUTRO);
        filterList.names.add("Toaster");
        FilterList.types.add(FilterType.I_TOASTER);
        filterList.names.add("Valencia");
        FilterList.types.add(FilterType.I_VALENCIA);
        filterList.names.add("Walden");
        FilterList.types.add(FilterType.I_WALDEN);
        filterList.names.add("Xproll");
        FilterList.types.add(FilterType.I_XPROII);
        filterList.names.add("Contrast");
        FilterList.types.add(FilterType.CONTRAST);
        filterList.names.add("Brightness");
        FilterList.types.add(FilterType.BRIGHTNESS);
        filterList.names.add("Sepia");
        FilterList.types.add(FilterType.SEPIA);
        filterList.names.add("Vignette");
        FilterList.types.add(FilterType.VIGNETTE);
        filterList.names.add("ToneCurve");
        FilterList.types.add(FilterType.TONE_CURVE);
        filterList.names.add("Lookup");
        FilterList.types.add(FilterType.LOOKUP_AMATORKA);
        filterList.names.add("SOBEL_EDGE_DETECTION");
        FilterList.types.add(FilterType.SOBEL_EDGE_DETECTION);
        filterList.names.add("SHARPEN");
        FilterList.types.add(FilterType.SHARPEN);
        filterList.names.add("GRAYSCALE");
        FilterList.types.add(FilterType.GRAYSCALE);
        filterList.names.add("FILTER_GROUP");
        FilterList.types.add(FilterType.FILTER_GROUP);
        filterList.names.add("Posterize");
        FilterList.types.add(FilterType.POSTERIZE);
        filterList.names.add("Invert");
        FilterList.types.add(FilterType.INVERT);
        filterList.names.add("Hue");
        FilterList.types.add(FilterType.HUE);
        filterList.names.add("Monochrome");
        FilterList.types.add(FilterType.MONOCHROME);
        filterList.names.add("Emboss");
        FilterList.types.add(FilterType.EMBOSS);
        filterList.names.add("Highlight Shadow");
        FilterList.types.add(FilterType.HIGHLIGHT_SHADOW);
        // Fourteen filter buttons, filterItem0 to filterItem13, all go to onClick, where each one
        // maps to a fixed position in FilterList.types.
        findViewById(R.id.filterItem0).setOnClickListener(this);
        findViewById(R.id.filterItem1).setOnClickListener(this);
        findViewById(R.id.filterItem2).setOnClickListener(this);
        findViewById(R.id.filterItem3).setOnClickListener(this);
        findViewById(R.id.filterItem4).setOnClickListener(this);
        findViewById(R.id.filterItem5).setOnClickListener(this);
        findViewById(R.id.filterItem6).setOnClickListener(this);
        findViewById(R.id.filterItem7).setOnClickListener(this);
        findViewById(R.id.filterItem8).setOnClickListener(this);
        findViewById(R.id.filterItem9).setOnClickListener(this);
        findViewById(R.id.filterItem10).setOnClickListener(this);
        findViewById(R.id.filterItem11).setOnClickListener(this);
        findViewById(R.id.filterItem12).setOnClickListener(this);
        findViewById(R.id.filterItem13).setOnClickListener(this);
        //Shape
        subPanel = findViewById(R.id.subPanel);
        // subPanel and mainPanel take part in the animateSwap pairs in onClick. They have no click
        // listener of their own.
        mainPanel = findViewById(R.id.mainPanel);

        //text shadow
        backIcon = findViewById(R.id.backIcon);
        // The text panels come in threes: a button that swaps subPanel out for the panel, the
        // panel itself, and an icon that swaps the panel back out for subPanel.
        backIcon.setOnClickListener(this);
        textStylePanel = findViewById(R.id.textStylePanel);
        textStylePanel.setOnClickListener(this);
        textStyleIcon = findViewById(R.id.textStyleIcon);
        textStyleIcon.setOnClickListener(this);
        textStyleButton = findViewById(R.id.textStyleButton);
        textStyleButton.setOnClickListener(this);
        textColorPanel = findViewById(R.id.textColorPanel);
        textColorPanel.setOnClickListener(this);
        textColorIcon = findViewById(R.id.textColorIcon);
        textColorIcon.setOnClickListener(this);
        textColorButton = findViewById(R.id.textColorButton);
        textColorButton.setOnClickListener(this);
        shadowPanel = findViewById(R.id.shadowPanel);
        shadowPanel.setOnClickListener(this);
        shadowIcon = findViewById(R.id.shadowIcon);
        shadowIcon.setOnClickListener(this);
        shadowPanelButton = findViewById(R.id.shadowPanelButton);
        shadowPanelButton.setOnClickListener(this);
        // One indicator per filter button. onClick shows the indicator of the chosen filter and
        // hides the other thirteen.
        indicator0 = findViewById(R.id.indicator0);
        indicator1 = findViewById(R.id.indicator1);
        indicator2 = findViewById(R.id.indicator2);
        indicator3 = findViewById(R.id.indicator3);
        indicator4 = findViewById(R.id.indicator4);
        indicator5 = findViewById(R.id.indicator5);
        indicator6 = findViewById(R.id.indicator6);
        indicator7 = findViewById(R.id.indicator7);
        indicator8 = findViewById(R.id.indicator8);
        indicator9 = findViewById(R.id.indicator9);
        indicator10 = findViewById(R.id.indicator10);
        indicator11 = findViewById(R.id.indicator11);
        indicator12 = findViewById(R.id.indicator12);
        indicator13 = findViewById(R.id.indicator13);

        //Filters
        filterEditor = new FilterEditor(this);
        // The editor loads originalBitmap and is reset before baseBitmap is assigned. Each filter
        // click later passes originalBitmap explicitly to applyFilter.
        filterEditor.renderer.loadImage(originalBitmap, false);
        filterEditor.reset();
        filterEditor.baseBitmap = originalBitmap;

        roundedPreview = findViewById(R.id.roundedPreview);
        // Draws the source image into a rounded rectangle to make the thumbnail that resets the
        // image when clicked.
        previewSource = originalBitmap;
        try {
            //Create an empty bitmap with the size of the source image.
            roundedBitmap = Bitmap.createBitmap(previewSource.getWidth(), previewSource.getHeight(), previewSource.getConfig());

            //Create a canvas bound to roundedBitmap. This is the canvas where the image will be rounded.
            Canvas canvas = new Canvas(roundedBitmap);

            //Create a Paint object for painting the canvas
            Paint roundedBitmapPainter = new Paint();

            //Create a BitmapShader object and initialize it with the image you want to round.
            BitmapShader shader = new BitmapShader(previewSource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // The shader paints the source image into whatever shape is drawn with this paint.
            // CLAMP only matters outside the image's bounds, and the rectangle below stays inside
            // them.
            roundedBitmapPainter.setAntiAlias(true);
            roundedBitmapPainter.setShader(shader);

            RectF rectangle = new RectF(0.0f, 0.0f, previewSource.getWidth(), previewSource.getHeight());
            // Measured in the bitmap's own pixels, not in screen pixels. On a 1080 by 1350 image,
            // each corner is cut with an 80 pixel radius, and pixels outside the rounded shape
            // stay transparent.
            int cornerRadius = 80;
            //Draw the rounded rectangle with the Paint bound to the source image.
            canvas.drawRoundRect(rectangle, cornerRadius, cornerRadius, roundedBitmapPainter);
            roundedPreview.setImageBitmap(roundedBitmap);
        } catch (Exception e) {
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
        // ResetImageClickListener gets the activity, so a tap on the thumbnail acts on the
        // activity's state.
        roundedPreview.setOnClickListener(new ResetImageClickListener(FirstMainActivity.this));

        gridRecycler = findViewById(R.id.gridRecycler);
        listRecycler = findViewById(R.id.listRecycler);
        // Only the list adapter receives the catalog's items. The grid adapter is built from the
        // activity alone.
        SubToolCatalog catalog = new SubToolCatalog(this);
        gridAdapter = new SubToolGridAdapter(FirstMainActivity.this);
        // The listener is created only when the field is still null. In a fresh onCreate it always
        // is.
        if (subToolListener == null) {
            subToolListener = new SubToolListener(FirstMainActivity.this);
        }
        listAdapter = new SubToolAdapter(FirstMainActivity.this, subToolListener, catalog.items);

        gridRecycler.setAdapter(gridAdapter);
        listRecycler.setAdapter(listAdapter);
        gridRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gridRecycler.setHasFixedSize(true);
        listRecycler.setHasFixedSize(true);
        // Touches on the grid go through SelectionTouchListener, which passes its results to a
        // SelectionTargetListener bound to this activity.
        gridRecycler.addOnItemTouchListener(new SelectionTouchListener(this, new SelectionTargetListener(this)));

        // Sharing is handled by ShareClickListener, which receives the activity.
        shareLayout.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Receives sticker events from stickerTextView. On touch-down it copies the sticker's stored
     * font, style, shadow and neon indices into the four adapters, so their highlighted items
     * match that sticker. The touch-down, drag-finished and zoom-finished events store the centre
     * of the sticker's bounds in touchPoint.
     */
    public class StickerTouchListener implements StickerViewText.StickerListener {

        @Override
        public void onStickerTouchedDown(Sticker sticker) {
            Log.d(" ", "onStickerTouchedDown");
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;

                // notifyDataSetChanged redraws the list so the moved highlight shows. Without it
                // the old highlight stays until the list rebinds.
                styleAdapter.selectedIndex = textSticker.colorIndex;
                styleAdapter.notifyDataSetChanged();

                fontAdapter.selectedFont = textSticker.fontIndex;
                fontAdapter.notifyDataSetChanged();

                shadowColorAdapter.selectedIndex = textSticker.shadowIndex;
                shadowColorAdapter.notifyDataSetChanged();

                neonColorAdapter.selectedIndex = textSticker.neonIndex;
                neonColorAdapter.notifyDataSetChanged();
            }

            passAngle(FirstMainActivity.this, sticker.getRotation());

            // getBounds gives the sticker's box. Its centre, for example (150, 90) for a box from
            // (100, 60) to (200, 120), becomes touchPoint.
            RectF stickerPoints = sticker.getBounds();

            touchPoint.x = stickerPoints.centerX();
            touchPoint.y = stickerPoints.centerY();
        }

        @Override
        public void onStickerAdded(Sticker sticker) {
            Log.d("", "onStickerAdded");
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
            Log.d("", "onStickerClicked");

            // A tap on a sticker while the adjust panel is showing slides that panel out and the
            // control panel in. When the adjust panel is hidden, the tap changes no panel.
            if (adjustPanel.getVisibility() == View.VISIBLE) {
                animateSwap(adjustPanel, controlPanel);
            }
        }

        @Override
        public void onStickerDeleted(Sticker sticker) {
            Log.d("", "onStickerDeleted");
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
            Log.d("", "onStickerDragFinished");

            // Updated only when the drag ends, so touchPoint trails the sticker while it is
            // moving.
            RectF stickerPoints = sticker.getBounds();

            touchPoint.x = stickerPoints.centerX();
            touchPoint.y = stickerPoints.centerY();
        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {
            Log.d(" ", "onStickerZoomFinished");
            passAngle(FirstMainActivity.this, sticker.getRotation());

            RectF stickerPoints = sticker.getBounds();

            touchPoint.x = stickerPoints.centerX();
            touchPoint.y = stickerPoints.centerY();
        }

        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
            // A double tap opens the text dialog. Its confirm listener receives the dialog's
            // EditText and the dialog.
            showTextDialog();
        }
    }

    /**
     * position indexes a new TextFonts.styleItems() list built on each click. The resolved colour
     * becomes the paint colour, and position is stored as colorIndex so the style list can
     * highlight it again on the next touch.
     */
    public class TextStyleListener implements StyleAdapter.StyleClickListener {

        @Override
        public void onStyleSelected(View view, int position) {
            if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
                int color = getResources().getColor(TextFonts.styleItems().get(position).colorRes);

                currentTextSticker.colorIndex = position;
                currentTextSticker.textPaint.setColor(color);
                currentTextSticker.refresh();
                stickerTextView.invalidate();
            }
        }
    }

    /**
     * Gives the text a thin shadow: radius 1 with an offset of one pixel right and one pixel down,
     * in the colour at position in TextFonts.colorItems().
     */
    class ShadowColorListener implements ColorAdapter.ColorClickListener {

        @Override
        public void onColorSelected(View view, int position) {
            if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
                int color = getResources().getColor(TextFonts.colorItems().get(position).colorRes);

                currentTextSticker.shadowIndex = position;
                // A Paint holds one shadow layer, so this replaces any neon glow set earlier on
                // the same sticker. neonIndex keeps its old value.
                currentTextSticker.textPaint.setShadowLayer(1.0F, 1.0F, 1.0F, color);
                currentTextSticker.refresh();
                stickerTextView.invalidate();
            }
        }
    }

    /**
     * Gives the text a glow: radius 8 with no offset, so the colour spreads evenly on all sides of
     * the glyphs.
     */
    class NeonColorListener implements ColorAdapter.ColorClickListener {

        @Override
        public void onColorSelected(View view, int position) {
            if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
                int color = getResources().getColor(TextFonts.colorItems().get(position).colorRes);

                currentTextSticker.neonIndex = position;
                // This call shares the paint's single shadow layer with ShadowColorListener, so
                // the later of the two choices is the one drawn.
                currentTextSticker.textPaint.setShadowLayer(8.0F, 0.0F, 0.0F, color);
                currentTextSticker.refresh();
                stickerTextView.invalidate();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the unfiltered source bitmap, not what previewImage is showing.
     */
    @Override
    public Bitmap getSourceBitmap() {

        return originalBitmap;
    }

    @Override
    public void onEditorReset() {

    }

    @Override
    public void onTextChanged(String text) {

    }

    /**
     * Only changes what previewImage shows. originalBitmap stays as it was, so later filters still
     * start from the source.
     */
    @Override
    public void setPreviewBitmap(Bitmap previewBitmap) {
        previewImage.setImageBitmap(previewBitmap);
    }

    /**
     * Binds the adjust panel, the seek bars and their labels, the canvas views and the sticker
     * buttons, and registers the activity as their click listener. It also sets the sticker
     * container's gravity and fills stickerResIds. onCreate calls it once. A second call would
     * append the forty sticker ids again.
     */
    public void initViews() {
        resultImage = findViewById(R.id.resultImage);
        canvasFrame = findViewById(R.id.canvasFrame);
        backButton = findViewById(R.id.backButton);
        mainToolbar = findViewById(R.id.mainToolbar);
        toolPanel = findViewById(R.id.toolPanel);
        adjustPanel = findViewById(R.id.adjustPanel);
        labelBrightness = findViewById(R.id.labelBrightness);
        labelSaturation = findViewById(R.id.labelSaturation);
        labelContrast = findViewById(R.id.labelContrast);
        // The hue label and seek bar are bound to the labelBlur and blurSeek ids. onClick
        // therefore reaches the hue case through R.id.labelBlur.
        labelHue = findViewById(R.id.labelBlur);
        addTextButton = findViewById(R.id.addTextButton);
        stickerButton = findViewById(R.id.stickerButton);
        stickerGridButton = findViewById(R.id.stickerGridButton);
        closeButton = findViewById(R.id.closeButton);
        brightnessSeek = findViewById(R.id.brightnessSeek);
        contrastSeek = findViewById(R.id.contrastSeek);
        saturationSeek = findViewById(R.id.saturationSeek);
        hueSeek = findViewById(R.id.blurSeek);
        previewImage = findViewById(R.id.previewImage);
        canvasFrame.setOnClickListener(this);
        mainToolbar.setOnClickListener(this);
        backButton.setOnClickListener(this);
        adjustPanel.setOnClickListener(this);
        toolPanel.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        stickerGridButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The seek bars get click listeners as well, but onClick has no case for their ids, so
        // such clicks fall through to default. Progress changes are handled by the change
        // listeners set in onClick.
        brightnessSeek.setOnClickListener(this);
        contrastSeek.setOnClickListener(this);
        saturationSeek.setOnClickListener(this);
        hueSeek.setOnClickListener(this);
        labelBrightness.setOnClickListener(this);
        labelSaturation.setOnClickListener(this);
        labelContrast.setOnClickListener(this);
        labelHue.setOnClickListener(this);
        // The preview starts on the unfiltered source.
        previewImage.setImageBitmap(this.originalBitmap);

        // Gravity from ToolbarItems.current: 4 centres the sticker container; 0, 1, 2, 3, 9 and 10
        // put it at the left; any other value, for example 5, puts it at the right. The layout
        // params must be FrameLayout params, or the cast throws.
        int current = ToolbarItems.current;
        if (current == 4){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stickerContainer1.getLayoutParams();
            params.gravity = Gravity.CENTER;
            stickerContainer1.setLayoutParams(params);
        }else if(current == 0 || current == 1|| current == 2 || current == 3 || current == 9 || current ==10){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stickerContainer1.getLayoutParams();
            params.gravity = Gravity.LEFT;
            stickerContainer1.setLayoutParams(params);
        }else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stickerContainer1.getLayoutParams();
            params.gravity = Gravity.RIGHT;
            stickerContainer1.setLayoutParams(params);
        }

        // Forty sticker drawables in order. Grid position 0 maps to sticker1 and position 39 to
        // sticker40.
        stickerResIds.add(R.drawable.sticker1);
        stickerResIds.add(R.drawable.sticker2);
        stickerResIds.add(R.drawable.sticker3);
        stickerResIds.add(R.drawable.sticker4);
        stickerResIds.add(R.drawable.sticker5);
        stickerResIds.add(R.drawable.sticker6);
        stickerResIds.add(R.drawable.sticker7);
        stickerResIds.add(R.drawable.sticker8);
        stickerResIds.add(R.drawable.sticker9);
        stickerResIds.add(R.drawable.sticker10);
        stickerResIds.add(R.drawable.sticker11);
        stickerResIds.add(R.drawable.sticker12);
        stickerResIds.add(R.drawable.sticker13);
        stickerResIds.add(R.drawable.sticker14);
        stickerResIds.add(R.drawable.sticker15);
        stickerResIds.add(R.drawable.sticker16);
        stickerResIds.add(R.drawable.sticker17);
        stickerResIds.add(R.drawable.sticker18);
        stickerResIds.add(R.drawable.sticker19);
        stickerResIds.add(R.drawable.sticker20);
        stickerResIds.add(R.drawable.sticker21);
        stickerResIds.add(R.drawable.sticker22);
        stickerResIds.add(R.drawable.sticker23);
        stickerResIds.add(R.drawable.sticker24);
        stickerResIds.add(R.drawable.sticker25);
        stickerResIds.add(R.drawable.sticker26);
        stickerResIds.add(R.drawable.sticker27);
        stickerResIds.add(R.drawable.sticker28);
        stickerResIds.add(R.drawable.sticker29);
        stickerResIds.add(R.drawable.sticker30);
        stickerResIds.add(R.drawable.sticker31);
        stickerResIds.add(R.drawable.sticker32);
        stickerResIds.add(R.drawable.sticker33);
        stickerResIds.add(R.drawable.sticker34);
        stickerResIds.add(R.drawable.sticker35);
        stickerResIds.add(R.drawable.sticker36);
        stickerResIds.add(R.drawable.sticker37);
        stickerResIds.add(R.drawable.sticker38);
        stickerResIds.add(R.drawable.sticker39);
        stickerResIds.add(R.drawable.sticker40);

        // Touches on the preview go to CanvasTouchListener, and touches elsewhere on the canvas
        // frame go to CanvasTouchDeselectListener. Both receive the activity.
        this.previewImage.setOnTouchListener(new CanvasTouchListener(this));
        this.canvasFrame.setOnTouchListener(new CanvasTouchDeselectListener(this));
    }

    /**
     * Accepts only request code 2000 with result code 1002. Any other pair leaves the text
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 2000)&&(resultCode==1002)) {
            // The "edittext" extra is read only when a text sticker is current. The stored text
            // and the sticker's text change together, and refresh runs before invalidate.
            if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
                currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
                editText = data.getStringExtra("edittext");
                currentTextSticker.text = editText;
                currentTextSticker.refresh();
                stickerTextView.invalidate();
            }

        }
    }

    /**
     * The default prompt is assigned first, even when no sticker gets added. A sticker is added
     * when force is true or the view has no stickers yet. For example, addStickerText(false) with
     * two stickers present adds nothing. The new sticker gets font 10 from TextFonts.fontPaths and
     * records fontIndex 10, so the font list highlights item 10 when the sticker is touched.
     */
    public final void addStickerText(boolean force) {
        editText = "Double taps to edit !";
        if (force || stickerTextView.getStickerCount() == 0) {
            TextSticker textSticker = new TextSticker(this);
            textSticker.text = editText;
            textSticker.refresh();
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextFonts.fontPaths[10]);
            textSticker.fontIndex = 10;
            textSticker.textPaint.setTypeface(typeface);
            // addSticker hands the sticker to the view, and refreshStickers then updates the view
            // with the new sticker included.
            stickerTextView.addSticker(textSticker);
            stickerTextView.refreshStickers();
        }
    }

    // Returns the bounding box of the non-transparent pixels of the bitmap
    public static Bitmap trimTransparent(Bitmap bm) {

        // The defaults cover the whole bitmap: right and bottom are the last column and row, both
        // kept. If no pixel is non-zero, no scan hits and the defaults stand, so a fully empty
        // bitmap comes back at full size.
        int left = 0;
        int top = 0;
        int right = bm.getWidth() - 1;
        int bottom = bm.getHeight() - 1;

        int height = bm.getHeight();
        int width = bm.getWidth();

        // Reads every pixel into one array of width times height ints. For a 2000 by 2000 bitmap
        // that is four million entries, about 16 MB.
        int[] pixs = new int[width * height];

        bm.getPixels(pixs, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());

        //scan for empty space from left
        scanLeft:
        for (int x = 0; x < bm.getWidth(); x++) {
            for (int y = 0; y < bm.getHeight(); y++) {
                if (pixs[y * width + x] != 0) {
                    left = x;
                    break scanLeft;
                } // if pixel is not transparent, it is the trim offset
            }
        }

        //scan for empty space from top
        scanTop:
        for (int y = 0; y < bm.getHeight(); y++) {
            // Starts from the left bound already found. In the example, row 0 has no hit and row 1
            // hits at x 1, so top is 1.
            for (int x = left; x < bm.getWidth(); x++) {
                if (pixs[y * width + x] != 0) {
                    top = y;
                    break scanTop;
                } // if pixel is not transparent, it is the trim offset
            }
        }

        //scan for empty space from right
        scanRight:
        for (int x = (bm.getWidth() - 1); x >= left; x--) {
            for (int y = (bm.getHeight() - 1); y >= top; y--) {
                if (pixs[y * width + x] != 0) {
                    right = x;
                    break scanRight;
                } // if pixel is not transparent, it is the trim offset
            }
        }

        //scan for empty space from bottom
        scanBottom:
        for (int y = (bm.getHeight() - 1); y >= top; y--) {
            for (int x = (bm.getWidth() - 1); x >= left; x--) {
                if (pixs[y * width + x] != 0) {
                    bottom = y;
                    break scanBottom;
                } // if pixel is not transparent, it is the trim offset
            }
        }

        // The bounds are inclusive, hence the + 1. The example crops from (1,1) with size 2 by 1.
        return Bitmap.createBitmap(bm, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Plays a slide-out animation on hideView and a slide-in on showView that waits 250 ms. The
     * visibility changes happen at once, not when the animations end. INVISIBLE keeps the hidden
     * view's space in the layout, unlike GONE.
     */
    public void animateSwap(View hideView, View showView) {
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        hideView.startAnimation(slideOut);
        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideIn.setStartOffset(250);
        showView.startAnimation(slideIn);

        showView.setVisibility(View.VISIBLE);
        hideView.setVisibility(View.INVISIBLE);
    }

    /**
     * Indices 0 to 14 pick a mask drawable in a fixed order, from circle to rounded. Any other
     * index skips the decode and reuses the previous mask. If there is none yet, the later
     * drawBitmap call gets a null bitmap and fails. The result is shown in resultImage.
     */
    public void applyMask(int index){
        switch (index){

            case 0:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_circle);
                break;

            case 1:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_square);
                break;

            case 2:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_triangle);
                break;
            case 3:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_diamond);
                break;
            case 4:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_pentagon);
                break;
            case 5:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_hexagon);
                break;
            case 6:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_octagon);
                break;

            case 7:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_star);
                break;
            case 8:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_heart);
                break;
            case 9:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_ellipse);
                break;
            case 10:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_ring);
                break;

            case 11:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_cross);
                break;

            case 12:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_star6);
                break;
            case 13:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_arch);
                break;

            case 14:
                maskBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mask_rounded);
                break;
        }

        // photoToMask refers to the same object as originalBitmap; it is only drawn from here.
        photoToMask = originalBitmap;
        // The output has the photo's size. The mask is drawn at the top-left at its decoded size
        // without scaling, so wherever the mask does not reach, the canvas stays transparent.
        Bitmap bitmapResult = Bitmap.createBitmap(photoToMask.getWidth(), photoToMask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmapResult);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(maskBitmap, 0, 0, null);
        mCanvas.drawBitmap(photoToMask, 0, 0, paint);
        paint.setXfermode(null);
        // resultImage is made visible with each new result, replacing whatever it showed before.
        resultImage.setVisibility(View.VISIBLE);
        resultImage.setImageBitmap(bitmapResult);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into ApiConfig.folderName under the external
     * storage root, and records the full path in ApiConfig.savedPath. JPEG stores no alpha, so
     * transparent areas are not kept. Write errors are printed, and the result is false. The gallery
     * is asked to scan the file once it is written and closed.
     */
    public final boolean saveToGallery(Bitmap bitmap) {
        // The path comes from the external storage root plus ApiConfig.folderName.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File storageDir = new File(externalStorageDirectory.getAbsolutePath() + "/" + ApiConfig.folderName);

        // The result of mkdirs is not checked. It returns false both when the folder already
        // exists and when it cannot be created. In the second case the stream below throws and the
        // method returns false.
        storageDir.mkdirs();

        // File names come from the time in whole seconds in yyyyMMdd_HHmmss form, then ".jpg". Two
        // saves in the same second get the same name, and the second write overwrites the first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String strDate = sdf.format(date);
        String inputFileName = TextBuilder.withExtension(strDate, ".jpg");
        File outputFileCrop = new File(storageDir, inputFileName);
        outputFileCrop.renameTo(outputFileCrop);

        String tempCPath = "file://" + externalStorageDirectory.getAbsolutePath() + "/" + ApiConfig.folderName + "/" + inputFileName;
        // savedPath is recorded before the write. It therefore points to the intended file even
        // when writing fails.
        ApiConfig.savedPath = externalStorageDirectory.getAbsolutePath() + "/" + ApiConfig.folderName + "/" + inputFileName;
        Log.d("cache uri=", tempCPath);

        boolean saved = false;
        // try-with-resources closes the stream on every path, so the file is closed before the
        // media scan request below.
        try (FileOutputStream stream = new FileOutputStream(outputFileCrop)) {
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }

        // The scan request is sent whatever the write result was. MediaScanCompletedListener
        // receives the scan's completion.
        MediaScannerConnection.scanFile(this, new String[]{ApiConfig.savedPath}, null, new MediaScanCompletedListener(this));
        return saved;
    }

    /**
     * Shows a dialog that edits the sticker text, filled with editText or the default prompt when
     * that is null. Tapping outside cancels it. The OK and cancel buttons are handed to listeners
     * that also receive the dialog.
     */
    public void showTextDialog() {
        final Dialog dialog = new Dialog(this, R.style.TextDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_text);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        if (editText == null){
            editText = "Double taps to edit !";
        }

        // The field's value is copied here because the next line declares a local named editText.
        // From there to the end of the method, editText means the EditText widget, and the field
        // can be reached only as this.editText.
        String text = editText;

        final EditText editText = dialog.findViewById(R.id.editText);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView heading= dialog.findViewById(R.id.heading);
        // The heading font is loaded from the assets file on each call.
        Typeface font  = Typeface.createFromAsset(getAssets(), "f33_angelline.ttf");
        heading.setTypeface(font);
        editText.setText(text);
        // Places the cursor after the last character, so typing continues the existing text.
        editText.setSelection(editText.getText().length());

        btn_cancel.setOnClickListener(new DialogCancelListener(this,dialog));

        btn_ok.setOnClickListener(new StickerTextConfirmListener(this,editText,dialog));

        dialog.show();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // Dispatch is by view id only. Ids without a case, such as the seek bars and the panels
        // themselves, fall through to default and do nothing.
        int id = view.getId();

        switch (id) {
            case R.id.addTextButton:
                // Unlike the brightness label, this path swaps the adjust panel out for the main
                // toolbar. Its change listener is AdjustBrightnessSeekListener, not
                // BrightnessSeekListener.
                animateSwap(adjustPanel, mainToolbar);
                hueSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.VISIBLE);
                // The stored value is restored before the new listener is attached. setProgress
                // still notifies any listener already set on that bar.
                brightnessSeek.setProgress(brightnessValue);
                TextBuilder.styleLabel(this, R.color.label_selected, labelBrightness);
                labelBrightness.setBackground(getResources().getDrawable(R.drawable.label_bg));
                labelSaturation.setBackground(null);
                labelContrast.setBackground(null);
                labelHue.setBackground(null);
                TextBuilder.styleLabel(this, R.color.label_normal, labelSaturation);
                TextBuilder.styleLabel(this, R.color.label_normal, labelContrast);
                TextBuilder.styleLabel(this, R.color.label_normal, labelHue);
                brightnessSeek.setOnSeekBarChangeListener(new AdjustBrightnessSeekListener(this));
                break;
            // The reverse of the add-text swap: the main toolbar slides out and the adjust panel
            // in.
            case R.id.backButton:
                animateSwap(mainToolbar, adjustPanel);
                break;
            case R.id.textStyleButton:
                animateSwap(subPanel, textStylePanel);
                break;
            case R.id.textColorButton:
                animateSwap(subPanel, textColorPanel);
                break;
            case R.id.shadowPanelButton:
                animateSwap(subPanel, shadowPanel);
                break;
            // Shows only the brightness bar and restores brightnessValue. It marks the label with
            // the selected colour and the label_bg background, and clears the other three labels.
            case R.id.labelBrightness:
                hueSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.VISIBLE);
                brightnessSeek.setProgress(brightnessValue);
                TextBuilder.styleLabel(this, R.color.label_selected, labelBrightness);
                labelBrightness.setBackground(getResources().getDrawable(R.drawable.label_bg));
                labelSaturation.setBackground(null);
                labelContrast.setBackground(null);
                labelHue.setBackground(null);
                TextBuilder.styleLabel(this, R.color.label_normal, labelSaturation);
                TextBuilder.styleLabel(this, R.color.label_normal, labelContrast);
                TextBuilder.styleLabel(this, R.color.label_normal, labelHue);
                brightnessSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
                break;
            // Shows only the contrast bar at contrastValue. All four labels, contrast included,
            // get the normal text colour, so only the label_bg background marks contrast.
            case R.id.labelContrast:
                hueSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.VISIBLE);
                saturationSeek.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.GONE);
                contrastSeek.setProgress(contrastValue);
                TextBuilder.styleLabel(this, R.color.label_normal, labelBrightness);
                TextBuilder.styleLabel(this, R.color.label_normal, labelSaturation);
                TextBuilder.styleLabel(this, R.color.label_normal, labelContrast);
                labelContrast.setBackground(getResources().getDrawable(R.drawable.label_bg));
                labelSaturation.setBackground(null);
                labelBrightness.setBackground(null);
                labelHue.setBackground(null);
                TextBuilder.styleLabel(this, R.color.label_normal, labelHue);
                contrastSeek.setOnSeekBarChangeListener(new ContrastSeekListener(this));
                break;
            case R.id.closeButton:
                animateSwap(adjustPanel, subPanel);
                break;
            case R.id.labelSaturation:
                // Progress is restored here before visibility changes, unlike the other labels,
                // and the result is the same. As with contrast, only the background marks the
                // saturation label.
                saturationSeek.setProgress(saturationValue);
                hueSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.VISIBLE);
                brightnessSeek.setVisibility(View.GONE);
                TextBuilder.styleLabel(this, R.color.label_normal, labelBrightness);
                TextBuilder.styleLabel(this, R.color.label_normal, labelSaturation);
                labelSaturation.setBackground(getResources().getDrawable(R.drawable.label_bg));
                labelBrightness.setBackground(null);
                labelContrast.setBackground(null);
                labelHue.setBackground(null);
                TextBuilder.styleLabel(this, R.color.label_normal, labelContrast);
                TextBuilder.styleLabel(this, R.color.label_normal, labelHue);
                saturationSeek.setOnSeekBarChangeListener(new SaturationSeekListener(this));
                break;
            case R.id.shapeTool:
                animateSwap(controlPanel, shapePanel);
                break;
            case R.id.effectTool:
                animateSwap(controlPanel, effectPanel);
                break;
            case R.id.backPanelLayout:
                animateSwap(adjustPanel, mainPanel);
                break;
            // This id belongs to the hue label, as bound in initViews. It shows only hueSeek at
            // hueValue and gives the hue label the selected colour and background.
            case R.id.labelBlur:
                hueSeek.setVisibility(View.VISIBLE);
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.GONE);
                brightnessSeek.setVisibility(View.GONE);
                hueSeek.setProgress(hueValue);
                TextBuilder.styleLabel(this, R.color.label_normal, labelBrightness);
                TextBuilder.styleLabel(this, R.color.label_normal, labelSaturation);
                TextBuilder.styleLabel(this, R.color.label_normal, labelContrast);
                TextBuilder.styleLabel(this, R.color.label_selected, labelHue);
                labelHue.setBackground(getResources().getDrawable(R.drawable.label_bg));
                labelSaturation.setBackground(null);
                labelContrast.setBackground(null);
                labelBrightness.setBackground(null);
                hueSeek.setOnSeekBarChangeListener(new HueSeekListener(this));
                break;
            // Opens a dialog with a grid of the forty sticker drawables.
            // StickerAddItemClickListener receives the activity and the dialog, so it can act on
            // both once an item is picked.
            case R.id.stickerGridButton: {
                Dialog dialog = new Dialog(this, R.style.StickerDialog);
                dialog.setContentView(R.layout.dialog_sticker);
                GridView stickerGrid = dialog.findViewById(R.id.stickerGrid);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                stickerGrid.setAdapter(new ImageGridAdapter(this, stickerResIds));
                stickerGrid.setOnItemClickListener(new StickerAddItemClickListener(this, dialog));
                dialog.show();
                break;
            }
            // Always adds a new text sticker, even when stickers are already present, because
            // force is true.
            case R.id.stickerButton:
                animateSwap(adjustPanel, controlPanel);
                addStickerText(true);
                break;
            case R.id.textColorIcon:
                animateSwap(textColorPanel, subPanel);
                break;
            case R.id.backIcon:
                animateSwap(subPanel, adjustPanel);
                break;
            case R.id.textStyleIcon:
                animateSwap(textStylePanel, subPanel);
                break;
            case R.id.shadowIcon:
                animateSwap(shadowPanel, subPanel);
                break;
            case R.id.toggleButton:
                animateSwap(mainPanel, adjustPanel);
                break;
            case R.id.shapeButton:
                animateSwap(shapePanel, controlPanel);
                break;
            case R.id.overlayButton:
                animateSwap(overlayPanel, controlPanel);
                break;
            case R.id.textButton:
                animateSwap(controlPanel, adjustPanel);
                break;
            case R.id.effectButton:
                animateSwap(effectPanel, controlPanel);
                break;
            case R.id.stickerToolButton:
                animateSwap(stickerPanel, controlPanel);
                break;
            case R.id.filterButton:
                animateSwap(filterPanel, controlPanel);
                break;
            case R.id.stickerPanelButton:
                animateSwap(controlPanel, stickerPanel);
                break;
            // Alignment applies to the current sticker only when it is a text sticker. Otherwise
            // the click changes nothing.
            case R.id.alignCenter:
                if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
                    currentTextSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    currentTextSticker.refresh();
                    stickerTextView.invalidate();
                }
                break;
            case R.id.alignLeft:
                if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
                    // ALIGN_NORMAL follows the text direction, so it is left-aligned for
                    // left-to-right text. ALIGN_OPPOSITE below is right-aligned for such text.
                    currentTextSticker.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    currentTextSticker.refresh();
                    stickerTextView.invalidate();
                }
                break;
            case R.id.alignRight:
                if (stickerTextView.getCurrentSticker() instanceof TextSticker) {
                    currentTextSticker = (TextSticker) stickerTextView.getCurrentSticker();
                    currentTextSticker.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                    currentTextSticker.refresh();
                    stickerTextView.invalidate();
                }
                break;
            case R.id.overlayTool:
                animateSwap(controlPanel, overlayPanel);
                break;
            case R.id.filterTool:
                animateSwap(controlPanel, filterPanel);
                break;
            case R.id.filterItem0:
                try {
                    // Position 17 is CONTRAST. Each filter button filters originalBitmap, not the
                    // current preview, so choosing a second filter replaces the first instead of
                    // stacking on it.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(17))));
                    // Indicators change only after applyFilter has returned. An exception skips
                    // both the preview update and the indicator change and is ignored, so the
                    // previous filter and its indicator stay shown.
                    indicator0.setVisibility(View.VISIBLE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }
                break;

            case R.id.filterItem1:
                try {
                    // Position 19 is SEPIA. Position 18, BRIGHTNESS, has no button.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(19))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.VISIBLE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }

                break;
            case R.id.filterItem2:
                try {
                    // Position 20 is VIGNETTE.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(20))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.VISIBLE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }

                break;
            case R.id.filterItem3:
                try {
                    // Position 21 is TONE_CURVE. The next button skips position 22,
                    // LOOKUP_AMATORKA.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(21))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.VISIBLE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }
                break;
            case R.id.filterItem4:
                try {
                    // Position 23 is SOBEL_EDGE_DETECTION.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(23))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.VISIBLE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }

                break;
            case R.id.filterItem5:
                try {
                    // Position 24 is SHARPEN.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(24))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.VISIBLE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }

                break;
            case R.id.filterItem6:
                try {
                    // Position 25 is GRAYSCALE.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(25))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.VISIBLE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }

                break;
            case R.id.filterItem7:
                try {
                    // Position 26 is FILTER_GROUP.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(26))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.VISIBLE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                }catch (Exception e){

                }

                break;
            case R.id.filterItem8:
                try {
                    // Position 27 is POSTERIZE.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(27))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.VISIBLE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                } catch (Exception e) {

                }
                break;
            case R.id.filterItem9:
                try {
                    // Position 28 is INVERT.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(28))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.VISIBLE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                }catch (Exception e){

                }

                break;

            case R.id.filterItem10:
                try {
                    // Position 29 is HUE, applied as a filter, separate from the hue seek bar.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(29))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.VISIBLE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                }catch (Exception e){

                }

                break;

            case R.id.filterItem11:
                try {
                    // Position 30 is MONOCHROME.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(30))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.VISIBLE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.GONE);
                }catch (Exception e){

                }
                break;

            case R.id.filterItem12:
                try {
                    // Position 31 is EMBOSS.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(31))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.VISIBLE);
                    indicator13.setVisibility(View.GONE);
                }catch (Exception e){

                }
                break;
            case R.id.filterItem13:
                try {
                    // Position 32 is HIGHLIGHT_SHADOW, the last entry added in onCreate.
                    previewImage.setImageBitmap(filterEditor.applyFilter(originalBitmap, Filters.create(FilterList.types.get(32))));
                    indicator0.setVisibility(View.GONE);
                    indicator1.setVisibility(View.GONE);
                    indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE);
                    indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE);
                    indicator6.setVisibility(View.GONE);
                    indicator7.setVisibility(View.GONE);
                    indicator8.setVisibility(View.GONE);
                    indicator9.setVisibility(View.GONE);
                    indicator10.setVisibility(View.GONE);
                    indicator11.setVisibility(View.GONE);
                    indicator12.setVisibility(View.GONE);
                    indicator13.setVisibility(View.VISIBLE);
                }catch (Exception e){

                }

                break;
            default:
                break;
        }
    }

}
