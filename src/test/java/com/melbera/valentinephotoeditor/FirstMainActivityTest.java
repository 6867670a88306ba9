/*
 * Drives FirstMainActivity end to end under Robolectric with native graphics, so bitmaps, text
 * measuring and pixel reads behave as on a device. Each test starts a fresh activity on a 200x100
 * red photo placed in MainActivity.sourceBitmap. It then works through real views: button clicks,
 * synthetic touch sequences on canvasFrame, picker rows and dialogs. All touch helpers share one
 * clock, so separate gestures are a second apart and only deliberately close taps form a double
 * tap. Assertions read the activity's public fields, sticker state and pixels.
 */
package com.melbera.valentinephotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbera.valentinephotoeditor.Splash.Activity.MainActivity;
import com.melbera.valentinephotoeditor.Splash.Activity.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

import app.editor.StickerView;
import config.ApiConfig;
import stickers.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstMainActivityTest {
    private FirstMainActivity activity;
    /**
     * Event time in ms for the synthetic touches. It starts at 1000 and only grows: each event
     * adds 50 and each new gesture adds 1000 more.
     */
    private long clock = 1000;

    @Before
    public void open() {
        // This must be set before the activity is built, because setup shows this very bitmap in
        // the preview. Red lets later tests recognise photo pixels.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        MainActivity.sourceBitmap = photo;
        activity = Robolectric.buildActivity(FirstMainActivity.class).setup().get();
    }

    private boolean touch(View view, int action, float x, float y) {
        // The down time is 0 and metaState is 0. The event time comes from the shared clock, so
        // gesture detection sees realistic gaps between events.
        MotionEvent event = MotionEvent.obtain(0, clock, action, x, y, 0);
        clock += 50;
        return view.dispatchTouchEvent(event);
    }

    /**
     * A tap starts 1000 ms after the previous gesture, with down and up 50 ms apart at one point.
     * It returns whether the view accepted the down event, which tests use to see whether touches
     * are refused.
     */
    private boolean tap(View view, float x, float y) {
        clock += 1000;
        boolean taken = touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        return taken;
    }

    /**
     * Sends two MOVE events, halfway and then the full distance, before UP at the end point. With
     * dy 80, the moves go to y + 40 and then y + 80.
     */
    private void drag(View view, float x, float y, float dx, float dy) {
        clock += 1000;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * The stickerButton click adds a text sticker and makes it current, so getCurrentSticker right
     * after returns the new sticker.
     */
    private TextSticker addText() {
        activity.findViewById(R.id.stickerButton).performClick();
        return (TextSticker) activity.stickerTextView.getCurrentSticker();
    }

    /**
     * Assumes the picker's item views sit two ViewGroup levels below the list's first child;
     * position indexes the children of that innermost group.
     */
    private static View item(RecyclerView list, int position) {
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    /**
     * Throws ClassCastException if the view's drawable is not a BitmapDrawable.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void opensWithThePhotoAndTheRoundedThumbnail() {
        // The preview must show the same Bitmap object, not a copy. The thumbnail keeps the photo
        // colour at its centre (100, 50), while its corner (0, 0) is fully transparent.
        assertSame(MainActivity.sourceBitmap, bitmapOf(activity.findViewById(R.id.previewImage)));
        Bitmap rounded = bitmapOf(activity.findViewById(R.id.roundedPreview));
        assertEquals(Color.RED, rounded.getPixel(100, 50));
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
    }

    @Test
    public void aFrameSetsTheFrameImageAndItsSide() {
        // Frame items are the children of toolList's first child.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.toolList)).getChildAt(0);
        // Each triple holds the item position, the expected drawable and the expected gravity of
        // stickerContainer1: frame 4 centres, frame 2 goes left and frame 7 goes right.
        int[][] frames = {{4, R.drawable.frame4, Gravity.CENTER}, {2, R.drawable.frame2, Gravity.LEFT},
                {7, R.drawable.frame7, Gravity.RIGHT}};
        for (int[] frame : frames) {
            row.getChildAt(frame[0]).performClick();
            Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), frame[1]);
            // sameAs compares pixels, because the ImageView holds a decoded bitmap rather than the
            // resource id.
            assertTrue(bitmapOf(activity.findViewById(R.id.toolIcon)).sameAs(expected));
            assertEquals(frame[2], ((FrameLayout.LayoutParams) activity.findViewById(R.id.stickerContainer1).getLayoutParams()).gravity);
        }
    }

    @Test
    public void eachPanelButtonShowsItsPanelAndHidesTheOther() {
        int adjust = R.id.adjustPanel, toolbar = R.id.mainToolbar, sub = R.id.subPanel, style = R.id.textStylePanel;
        int color = R.id.textColorPanel, shadow = R.id.shadowPanel, control = R.id.controlPanel, shape = R.id.shapePanel;
        int effect = R.id.effectPanel, main = R.id.mainPanel, overlay = R.id.overlayPanel, sticker = R.id.stickerPanel;
        int filter = R.id.filterPanel;
        // button, the panel it hides (and sits in), the panel it shows
        int[][] swaps = {{R.id.addTextButton, adjust, toolbar}, {R.id.backButton, toolbar, adjust},
                {R.id.closeButton, adjust, sub}, {R.id.textStyleButton, sub, style}, {R.id.textStyleIcon, style, sub},
                {R.id.textColorButton, sub, color}, {R.id.textColorIcon, color, sub}, {R.id.shadowPanelButton, sub, shadow},
                {R.id.shadowIcon, shadow, sub}, {R.id.backIcon, sub, adjust}, {R.id.backPanelLayout, adjust, main},
                {R.id.toggleButton, main, adjust}, {R.id.stickerButton, adjust, control}, {R.id.shapeTool, control, shape},
                {R.id.shapeButton, shape, control}, {R.id.effectTool, control, effect}, {R.id.effectButton, effect, control},
                {R.id.overlayTool, control, overlay}, {R.id.overlayButton, overlay, control}, {R.id.filterTool, control, filter},
                {R.id.filterButton, filter, control}, {R.id.stickerPanelButton, control, sticker}, {R.id.stickerToolButton, sticker, control},
                {R.id.textButton, control, adjust}};
        // The while loop climbs from the button to the hidden panel, which checks that the button
        // really sits inside it. If it does not, the walk fails with an exception instead of
        // passing.
        for (int[] swap : swaps) {
            View button = activity.findViewById(swap[0]);
            View hidden = activity.findViewById(swap[1]);
            View shown = activity.findViewById(swap[2]);
            View parent = button;
            while (parent != hidden) {
                parent = (View) parent.getParent();
            }
            // The two panels share one parent, so the swap changes which one fills the same place.
            assertSame(hidden.getParent(), shown.getParent());
            button.performClick();
            assertEquals(View.VISIBLE, shown.getVisibility());
            // A hidden panel becomes INVISIBLE, not GONE, so it keeps its layout space.
            assertEquals(View.INVISIBLE, hidden.getVisibility());
        }
    }

    @Test
    public void theTextButtonAddsATextStickerInFontTen() {
        // New text reads "Double taps to edit !" and uses font index 10 with a loaded, non-default
        // typeface. Its width is the measured text width rounded up. A second press adds another
        // sticker rather than replacing the first.
        TextSticker sticker = addText();
        assertEquals("Double taps to edit !", sticker.text);
        assertEquals(10, sticker.fontIndex);
        assertNotEquals(Typeface.DEFAULT, sticker.textPaint.getTypeface());
        assertEquals((int) Math.ceil(sticker.textPaint.measureText(sticker.text)), sticker.getWidth());
        addText();
        assertEquals(2, activity.stickerTextView.getStickerCount());
    }

    @Test
    public void aDoubleTapOpensTheTextDialogWhereOkSetsTheTextAndCancelKeepsIt() {
        TextSticker sticker = addText();
        String[] buttons = {"ok", "cancel"};
        // In each round, a tap and then a second down/up 50 ms later at the sticker's centre form
        // a double tap, and that double tap opens the dialog.
        for (String button : buttons) {
            RectF bounds = sticker.getBounds();
            tap(activity.canvasFrame, bounds.centerX(), bounds.centerY());
            touch(activity.canvasFrame, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
            touch(activity.canvasFrame, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((EditText) dialog.findViewById(R.id.editText)).setText("Typed " + button);
            dialog.findViewById(button.equals("ok") ? R.id.btn_ok : R.id.btn_cancel).performClick();
            assertFalse(dialog.isShowing());
            // Both rounds expect "Typed ok": OK applied the text in the first round, and Cancel in
            // the second round leaves it unchanged even though "Typed cancel" was typed.
            assertEquals("Typed ok", sticker.text);
        }
    }

    @Test
    public void editedTextComesBackOnlyForItsRequestAndResultCodes() {
        TextSticker sticker = addText();
        // Request 2000 with result 1002 applies the "edittext" extra to the current sticker.
        // Changing either code leaves the text alone.
        activity.onActivityResult(2000, 1002, new Intent().putExtra("edittext", "Returned"));
        assertEquals("Returned", sticker.text);
        activity.onActivityResult(2000, 1001, new Intent().putExtra("edittext", "Other result"));
        activity.onActivityResult(1999, 1002, new Intent().putExtra("edittext", "Other request"));
        assertEquals("Returned", sticker.text);
    }

    @Test
    public void thePickersStyleTheStickerAndATouchBringsItsChoicesBack() {
        // Each picker tap stores its index on the current sticker and restyles textPaint. Font 3
        // changes the typeface, colour 2 gives red, shadow 4 gives green with radius 1 and neon 5
        // gives cyan with radius 8. A Paint holds one shadow layer, so the neon replaces the
        // shadow.
        TextSticker first = addText();
        Typeface before = first.textPaint.getTypeface();
        item(activity.fontRecycler, 3).performClick();
        assertEquals(3, first.fontIndex);
        assertNotSame(before, first.textPaint.getTypeface());
        item(activity.styleRecycler, 2).performClick();
        assertEquals(2, first.colorIndex);
        assertEquals(activity.getColor(R.color.palette_red), first.textPaint.getColor());
        item(activity.shadowRecycler, 4).performClick();
        assertEquals(4, first.shadowIndex);
        assertEquals(activity.getColor(R.color.palette_green), first.textPaint.getShadowLayerColor());
        assertEquals(1f, first.textPaint.getShadowLayerRadius(), 0);
        item(activity.neonRecycler, 5).performClick();
        assertEquals(5, first.neonIndex);
        assertEquals(activity.getColor(R.color.palette_cyan), first.textPaint.getShadowLayerColor());
        assertEquals(8f, first.textPaint.getShadowLayerRadius(), 0);

        // A new sticker resets the pickers to its defaults: font 10 and index 0 for the rest.
        TextSticker second = addText();
        RectF bounds = second.getBounds();
        tap(activity.canvasFrame, bounds.centerX(), bounds.centerY());
        assertPickers(10, 0, 0, 0);
        // Dragging the second sticker 80 px down uncovers the first at the same point. The next
        // tap there selects the first sticker, and the pickers reload its stored indexes.
        drag(activity.canvasFrame, bounds.centerX(), bounds.centerY(), 0, 80);
        tap(activity.canvasFrame, bounds.centerX(), bounds.centerY());
        assertSame(first, activity.stickerTextView.getCurrentSticker());
        assertPickers(3, 2, 4, 5);
    }

    /**
     * Reads the adapters' selection fields directly, because the activity sets these when a
     * sticker becomes current.
     */
    private void assertPickers(int font, int color, int shadow, int neon) {
        assertEquals(font, activity.fontAdapter.selectedFont);
        assertEquals(color, activity.styleAdapter.selectedIndex);
        assertEquals(shadow, activity.shadowColorAdapter.selectedIndex);
        assertEquals(neon, activity.neonColorAdapter.selectedIndex);
    }

    @Test
    public void theAlignButtonsAlignTheText() {
        TextSticker sticker = addText();
        int[] buttons = {R.id.alignLeft, R.id.alignRight, R.id.alignCenter};
        // ALIGN_NORMAL and ALIGN_OPPOSITE are start and end alignment; in left-to-right text they
        // mean left and right.
        Layout.Alignment[] alignments = {Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_CENTER};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(alignments[i], sticker.layout.getAlignment());
        }
    }

    /**
     * Opens the sticker grid dialog and clicks an item through a view from the grid's own adapter.
     * The dialog closes, and once the main looper runs, the new sticker is the last entry of
     * viewList.
     */
    private StickerView addPicture(int position) {
        activity.findViewById(R.id.stickerGridButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.stickerGrid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        assertFalse(dialog.isShowing());
        shadowOf(getMainLooper()).idle();
        return (StickerView) activity.viewList.get(activity.viewList.size() - 1);
    }

    @Test
    public void thePictureDialogAddsAStickerThatATouchEditsAndItsHandleDeletes() {
        // The chosen resource id is what getStickerResource reports, and the view is added to
        // canvasFrame.
        StickerView first = addPicture(3);
        assertEquals(activity.stickerResIds.get(3).intValue(), FirstMainActivity.getStickerResource(activity));
        assertSame(activity.canvasFrame, first.getParent());
        StickerView second = addPicture(5);
        float x = activity.canvasFrame.getWidth() / 2f, y = activity.canvasFrame.getHeight() / 2f;
        // Both pictures start at the centre. The drag catches the newer one, second, and moves it
        // 120 px down.
        drag(activity.canvasFrame, x, y, 0, 120);
        assertTrue(second.inEdit);
        // With second moved away, a centre tap selects first. A tap 48 px up and left of centre
        // then hits first's delete handle, which removes it from both the frame and viewList.
        tap(activity.canvasFrame, x, y);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        tap(activity.canvasFrame, x - 48, y - 48);
        assertNull(first.getParent());
        assertFalse(activity.viewList.contains(first));
        assertTrue(activity.viewList.contains(second));
    }

    @Test
    public void aTouchOnTheCanvasEndsEditingAndLocksTheTextUntilTextIsAdded() {
        StickerView picture = addPicture(3);
        float x = activity.canvasFrame.getWidth() / 2f, y = activity.canvasFrame.getHeight() / 2f;
        // A canvas tap on the picture puts it into editing.
        tap(activity.canvasFrame, x, y);
        assertTrue(picture.inEdit);
        TextSticker text = addText();
        RectF bounds = text.getBounds();
        // A tap near the bottom-left corner, away from both stickers, ends editing. It also leaves
        // the text view refusing touches, so the next tap over the text returns false. Adding text
        // makes the view accept touches again.
        tap(activity.canvasFrame, 10, activity.canvasFrame.getHeight() - 10);
        assertFalse(picture.inEdit);
        assertFalse(tap(activity.stickerTextView, bounds.left + 30, bounds.centerY()));
        addText();
        assertTrue(tap(activity.stickerTextView, bounds.left + 30, bounds.centerY()));
    }

    @Test
    public void aTextStickerIsDraggedAndDeletedByItsHandle() {
        TextSticker sticker = addText();
        RectF before = sticker.getBounds();
        // A 60 px drag moves the text's top by exactly 60, and touchPoint ends at the new centre.
        drag(activity.canvasFrame, before.centerX(), before.centerY(), 0, 60);
        RectF after = sticker.getBounds();
        assertEquals(before.top + 60, after.top, 0.01f);
        assertEquals(after.centerY(), activity.touchPoint.y, 0.01f);
        // A tap on the top-left corner hits the delete handle, leaving no stickers and no current
        // sticker.
        tap(activity.canvasFrame, after.left, after.top);
        assertEquals(0, activity.stickerTextView.getStickerCount());
        assertNull(activity.stickerTextView.getCurrentSticker());
    }

    @Test
    public void trimTransparentKeepsTheLastColumnAndRowAndAnEmptyBitmapWhole() {
        // A single blue pixel at (2, 1) trims to a 1x1 bitmap holding that pixel, so the crop
        // keeps both its last column and its last row. An all-transparent 3x2 bitmap comes back at
        // full size rather than empty.
        Bitmap onePixel = Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888);
        onePixel.setPixel(2, 1, Color.BLUE);
        Bitmap trimmed = FirstMainActivity.trimTransparent(onePixel);
        assertEquals(1, trimmed.getWidth());
        assertEquals(1, trimmed.getHeight());
        assertEquals(Color.BLUE, trimmed.getPixel(0, 0));
        Bitmap empty = FirstMainActivity.trimTransparent(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        assertEquals(3, empty.getWidth());
        assertEquals(2, empty.getHeight());
    }

    /** Records how many bytes the file held when the gallery was asked to scan it. */
    @Implements(MediaScannerConnection.class)
    public static class ScanRecorder {
        /**
         * Stays -1 until scanFile is called. The length is read at scan time, so the test can
         * compare it with the finished file and prove the file was fully written before the scan
         * request.
         */
        static long lengthAtScan = -1;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            lengthAtScan = new File(paths[0]).length();
        }
    }

    @Test
    @Config(shadows = ScanRecorder.class)
    public void saveWritesAJpegOfTheCanvasAndOpensTheShareScreen() throws Exception {
        // Adds text so the canvas holds a sticker. The file, the scan and the started screen are
        // all checked right after the click, with no looper idling.
        addText();
        activity.findViewById(R.id.shareLayout).performClick();
        assertEquals(new File(ApiConfig.savedPath).length(), ScanRecorder.lengthAtScan);
        // The file lies directly in folderName under external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), ApiConfig.folderName);
        assertEquals(folder.getAbsolutePath(), new File(ApiConfig.savedPath).getParent());
        try (FileInputStream in = new FileInputStream(ApiConfig.savedPath)) {
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The saved image has the canvas width, and resultBitmap has the canvas height.
        Bitmap saved = BitmapFactory.decodeFile(ApiConfig.savedPath);
        assertEquals(activity.canvasFrame.getWidth(), saved.getWidth());
        assertEquals(activity.canvasFrame.getHeight(), ApiConfig.resultBitmap.getHeight());
        // The colour is checked against thresholds rather than an exact value, because JPEG
        // compression alters pixels slightly.
        int photoPixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2 - 50);
        assertTrue(Color.red(photoPixel) > 200 && Color.green(photoPixel) < 50);
        // After saving, the activity starts ShareActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
    }
}
