/*
 * Draws a decoded bitmap at a movable offset and turns touches into drags plus two listener calls.
 * imageRect holds the picture's bounds in view coordinates: setImageResource resets it to the
 * bitmap's size, the first laid-out pass centres it, and each move shifts it by the finger's
 * delta. The view never changes inEdit itself; that flag only controls the frame, the handle and
 * whether the handle takes touches.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture sticker over the photo. It starts in the middle of the view; a touch on the picture
 * starts edit mode and drags it, a touch elsewhere passes on. In edit mode a frame and a delete
 * handle on the top left corner are shown.
 */
public class StickerView extends View {
    public interface OperationListener {
        void onEdit(StickerView stickerView);

        void onDeleteClick();
    }

    /**
     * This field is public, so writing it directly skips the invalidate in setInEdit, and the
     * frame changes only at the next redraw.
     */
    public boolean inEdit;
    private Bitmap bitmap;
    private OperationListener operationListener;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final RectF imageRect = new RectF();
    /**
     * Keeps later layout passes from centring the picture again and undoing a drag; it is cleared
     * for each new image.
     */
    private boolean placed;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        placed = false;
        requestLayout();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // right > left skips zero-width passes; a 400-wide bitmap in a 1080-wide view gets left =
        // (1080 - 400) / 2 = 340.
        if (!placed && bitmap != null && right > left) {
            imageRect.offsetTo((right - left - imageRect.width()) / 2, (bottom - top - imageRect.height()) / 2);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageRect.left, imageRect.top, null);
        if (inEdit) {
            canvas.drawRect(imageRect, framePaint);
            canvas.drawCircle(imageRect.left, imageRect.top, handleRadius, deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The handle is tested before the picture, so a touch on the part of the handle
            // outside the picture still counts; the hit radius is twice the drawn one, 48 px at
            // density 2.0.
            if (inEdit && Math.hypot(x - imageRect.left, y - imageRect.top) <= 2 * handleRadius) {
                if (operationListener != null) {
                    operationListener.onDeleteClick();
                }
                return true;
            }
            // Returning false on ACTION_DOWN gives up the rest of the gesture and lets it go to
            // other views.
            if (bitmap == null || !imageRect.contains(x, y)) {
                return false;
            }
            if (operationListener != null) {
                operationListener.onEdit(this);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            imageRect.offset(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
