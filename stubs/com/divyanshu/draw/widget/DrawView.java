package com.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for AndroidDraw's DrawView (the library is not served): a canvas that draws the strokes
 * the finger makes, in the chosen colour and width, with redo, and hands the picture back as a bitmap.
 * The app's own clear and undo listeners work on its fields: v the cleared strokes, w the undone ones, y
 * the stroke being drawn.
 */
public class DrawView extends View {
    /** The strokes on the canvas, oldest first. */
    public LinkedHashMap<MyPath, PaintOptions> mPaths = new LinkedHashMap<>();
    public LinkedHashMap<MyPath, PaintOptions> v = new LinkedHashMap<>();
    public final LinkedHashMap<MyPath, PaintOptions> w = new LinkedHashMap<>();
    public MyPath y = new MyPath();
    private final Paint paint = new Paint();
    private PaintOptions options = new PaintOptions(Color.BLACK, 8f, 255);
    private float lastX;
    private float lastY;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        options = new PaintOptions(color, options.strokeWidth, options.alpha);
    }

    public void setStrokeWidth(float width) {
        options = new PaintOptions(options.color, width, options.alpha);
    }

    public void setAlpha(int alpha) {
        options = new PaintOptions(options.color, options.strokeWidth, alpha);
    }

    /** Puts back the last stroke taken off by undo. */
    public void redo() {
        if (w.isEmpty()) return;
        MyPath last = new ArrayList<>(w.keySet()).get(w.size() - 1);
        mPaths.put(last, w.remove(last));
        invalidate();
    }

    /** The picture on a white background. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (java.util.Map.Entry<MyPath, PaintOptions> entry : mPaths.entrySet()) {
            apply(entry.getValue());
            canvas.drawPath(entry.getKey(), paint);
        }
        apply(options);
        canvas.drawPath(y, paint);
    }

    private void apply(PaintOptions paintOptions) {
        paint.setColor(paintOptions.color);
        paint.setStrokeWidth(paintOptions.strokeWidth);
        paint.setAlpha(paintOptions.alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                w.clear();
                y.reset();
                y.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                y.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                y.lineTo(touchX, touchY);
                mPaths.put(y, options);
                y = new MyPath();
                break;
            default:
                return false;
        }
        lastX = touchX;
        lastY = touchY;
        invalidate();
        return true;
    }
}
