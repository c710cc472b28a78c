// Small working replacement for the scratch-card view of in.myinnos:androidscratchcard, which no
// registry serves: it draws the cover drawable, uncovers it where the finger moves, and after each
// touch reports the share of the card uncovered (0..1), counted on a grid of cells that the strokes
// have passed over.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    private static final int GRID = 20;
    private final boolean[] uncovered = new boolean[GRID * GRID];
    private final Path strokes = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brushRadius;
    private Drawable cover;
    private OnScratchListener listener;
    private float lastX, lastY;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushRadius = 20 * getResources().getDisplayMetrics().density;
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeWidth(brushRadius * 2);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clearing pixels needs an offscreen layer of the view's own.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setScratchDrawable(Drawable drawable) {
        cover = drawable;
        invalidate();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover == null) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        cover.setBounds(0, 0, getWidth(), getHeight());
        cover.draw(canvas);
        canvas.drawPath(strokes, eraser);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            strokes.moveTo(x, y);
            lastX = x;
            lastY = y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            strokes.lineTo(x, y);
        } else {
            return true;
        }
        // Marks every cell whose centre the brush covered on its way from the last point.
        int steps = 1 + (int) (Math.hypot(x - lastX, y - lastY) / brushRadius);
        for (int step = 0; step <= steps; step++) {
            float px = lastX + (x - lastX) * step / steps;
            float py = lastY + (y - lastY) * step / steps;
            for (int cell = 0; cell < uncovered.length; cell++) {
                float cx = (cell % GRID + 0.5f) * getWidth() / GRID;
                float cy = (cell / GRID + 0.5f) * getHeight() / GRID;
                if (Math.hypot(cx - px, cy - py) <= brushRadius) {
                    uncovered[cell] = true;
                }
            }
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (listener != null) {
            int count = 0;
            for (boolean cell : uncovered) {
                if (cell) {
                    count++;
                }
            }
            listener.onScratch(this, (float) count / uncovered.length);
        }
        return true;
    }

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visibility);
    }
}
