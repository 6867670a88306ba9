/*
 * Draws its stickers in list order, so later ones lie on top, and turns one-finger gestures into
 * select, drag, delete and zoom-and-turn. Each gesture snapshots the sticker's matrix on
 * ACTION_DOWN, and every ACTION_MOVE rebuilds the matrix from that snapshot. Events go to an
 * optional StickerListener, and the lock gates both touches and the frame.
 */
package com.melbera.valentinephotoeditor.textdemonew.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import stickers.Sticker;
import stickers.TextSticker;

/**
 * The text layer: draws its stickers and lets the user select, move, zoom, rotate and delete them.
 * The selected sticker gets a frame, a delete handle on its first corner and a zoom and rotate
 * handle on the opposite one. While locked it takes no touches and draws no selection.
 */
public class StickerViewText extends View {
    /**
     * Each callback gets the sticker involved; onStickerClicked fires on every tap, and
     * onStickerDoubleTapped also fires on the second of two quick taps.
     */
    public interface StickerListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * mode 0 means no gesture is in progress, so moves and the up are ignored.
     */
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /** The corner each side of the frame runs to, from corners 0 to 3. */
    private static final int[] NEXT_CORNER = {1, 3, 0, 2};

    /**
     * Hit tests walk this list from the end, so the topmost sticker wins.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint zoomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels for the drawn handles; touches count within twice this.
     */
    private final float handleRadius;
    private final int touchSlop;
    private StickerListener stickerListener;
    private Sticker currentSticker;
    private boolean locked;
    private int mode;
    private boolean moved;
    private float downX;
    private float downY;
    /**
     * Finger distance and angle from the sticker centre at ACTION_DOWN, which each zoom move is
     * compared with.
     */
    private float downDistance;
    private float downAngle;
    private final float[] center = new float[2];
    /**
     * The sticker matrix at ACTION_DOWN; every move starts again from it.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * The sticker and event time of the last single tap, used for double-tap detection.
     */
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        zoomPaint.setColor(Color.BLUE);
    }

    /** Adds the sticker in the middle of the view, selects it and lifts the lock. */
    public void addSticker(Sticker sticker) {
        // setTranslate drops any earlier transform and centres by half the spare size, e.g. a view
        // of 1000 x 800 and a sticker of 400 x 100 give (300, 350).
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        locked = false;
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Lays the text stickers out again, as in their current font, and redraws. */
    public void refreshStickers() {
        for (Sticker sticker : stickers) {
            if (sticker instanceof TextSticker) {
                ((TextSticker) sticker).refresh();
            }
        }
        invalidate();
    }

    public void setStickerListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    /**
     * While locked, onTouchEvent returns false and the frame is hidden; the selection itself is
     * kept.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void clearSelection() {
        currentSticker = null;
        invalidate();
    }

    /** Clears the selection and lifts the lock. */
    public void reset() {
        locked = false;
        clearSelection();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Stickers stay visible while locked; only the frame and handles are skipped.
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = corners(currentSticker);
        for (int i = 0; i < 4; i++) {
            // With corners 0 top left, 1 top right, 2 bottom left and 3 bottom right, the pairs
            // 0-1, 1-3, 2-0 and 3-2 trace the outline.
            int next = NEXT_CORNER[i];
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * next], c[2 * next + 1], framePaint);
        }
        // Corner 0 carries the delete handle and corner 3 the zoom handle; both follow the
        // sticker's turn.
        canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
        canvas.drawCircle(c[6], c[7], handleRadius, zoomPaint);
    }

    /** The corners top left, top right, bottom left and bottom right, as x, y pairs. */
    private static float[] corners(Sticker sticker) {
        float[] c = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()};
        sticker.matrix.mapPoints(c);
        return c;
    }

    private boolean onHandle(int corner, float x, float y) {
        float[] c = corners(currentSticker);
        return Math.hypot(x - c[2 * corner], y - c[2 * corner + 1]) <= 2 * handleRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a zoom-handle or sticker hit sets a mode, so after a delete the rest of the
                // gesture is ignored.
                mode = 0;
                moved = false;
                // The delete handle is checked first, so it wins when both handles overlap on a
                // tiny sticker.
                if (currentSticker != null && onHandle(0, x, y)) {
                    Sticker deleted = currentSticker;
                    stickers.remove(deleted);
                    currentSticker = null;
                    invalidate();
                    if (stickerListener != null) {
                        stickerListener.onStickerDeleted(deleted);
                    }
                    return true;
                }
                if (currentSticker != null && onHandle(3, x, y)) {
                    mode = ZOOM;
                } else {
                    Sticker touched = null;
                    for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            touched = stickers.get(i);
                        }
                    }
                    if (touched == null) {
                        // When nothing is hit, the selection stays as it was and returning false
                        // on the down gives up the rest of the gesture.
                        return false;
                    }
                    currentSticker = touched;
                    mode = DRAG;
                }
                downX = x;
                downY = y;
                downMatrix.set(currentSticker.matrix);
                // The centre of the own box is mapped to view coordinates, so it is correct after
                // earlier moves and turns.
                center[0] = currentSticker.getWidth() / 2f;
                center[1] = currentSticker.getHeight() / 2f;
                currentSticker.matrix.mapPoints(center);
                downDistance = (float) Math.hypot(x - center[0], y - center[1]);
                downAngle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
                if (stickerListener != null) {
                    stickerListener.onStickerTouchedDown(currentSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Until the finger passes touchSlop nothing moves, so a tap does not nudge the
                // sticker; once moved, every later move is applied.
                if (mode == 0 || (!moved && Math.hypot(x - downX, y - downY) < touchSlop)) {
                    return true;
                }
                moved = true;
                // Restoring the snapshot makes each move relative to the down point, so changes
                // don't build up across events.
                currentSticker.matrix.set(downMatrix);
                if (mode == DRAG) {
                    // E.g. down at (100, 100) and the finger now at (130, 90) shift the sticker by
                    // (30, -10).
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                } else if (downDistance > 0) {
                    // Scale is finger distance now over distance at down, e.g. 50 px then 100 px
                    // gives 2; the guard above avoids dividing by zero for a down exactly on the
                    // centre.
                    float scale = (float) Math.hypot(x - center[0], y - center[1]) / downDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
                    currentSticker.matrix.postScale(scale, scale, center[0], center[1]);
                    // Turns by the change of the finger's angle about the centre, e.g. from 0 to
                    // 90 degrees turns it 90 degrees.
                    currentSticker.matrix.postRotate(angle - downAngle, center[0], center[1]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // mode 0 here follows a delete or an ended gesture, so no callback is sent.
                if (mode != 0 && stickerListener != null) {
                    if (moved) {
                        if (mode == DRAG) {
                            stickerListener.onStickerDragFinished(currentSticker);
                        } else {
                            stickerListener.onStickerZoomFinished(currentSticker);
                        }
                    } else {
                        stickerListener.onStickerClicked(currentSticker);
                        // A double tap needs the same sticker and a second up within the
                        // double-tap timeout of the first.
                        if (lastClicked == currentSticker
                                && event.getEventTime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                            // Clearing it makes a third quick tap start a new pair.
                            lastClicked = null;
                            stickerListener.onStickerDoubleTapped(currentSticker);
                        } else {
                            lastClicked = currentSticker;
                            lastClickTime = event.getEventTime();
                        }
                    }
                }
                mode = 0;
                return true;
            default:
                // Any other action, such as a cancel or a second finger going down, ends the
                // gesture until the next down.
                mode = 0;
                return true;
        }
    }
}
