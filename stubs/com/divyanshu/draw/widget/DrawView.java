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
 * the finger makes, in the chosen colour and width, with undo, redo and clear (a clear is undone in
 * one step), and hands the picture back as a bitmap.
 */
public class DrawView extends View {
    /** The strokes on the canvas, oldest first. */
    public LinkedHashMap<MyPath, PaintOptions> mPaths = new LinkedHashMap<>();
    private final LinkedHashMap<MyPath, PaintOptions> undonePaths = new LinkedHashMap<>();
    private final LinkedHashMap<MyPath, PaintOptions> clearedPaths = new LinkedHashMap<>();
    private final Paint paint = new Paint();
    private MyPath path = new MyPath();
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

    /** Brings back a cleared canvas, or takes the last stroke off it. */
    public void undo() {
        if (mPaths.isEmpty() && !clearedPaths.isEmpty()) {
            mPaths = new LinkedHashMap<>(clearedPaths);
            clearedPaths.clear();
        } else if (!mPaths.isEmpty()) {
            MyPath last = new ArrayList<>(mPaths.keySet()).get(mPaths.size() - 1);
            undonePaths.put(last, mPaths.remove(last));
        }
        invalidate();
    }

    /** Puts back the last stroke taken off by undo. */
    public void redo() {
        if (undonePaths.isEmpty()) return;
        MyPath last = new ArrayList<>(undonePaths.keySet()).get(undonePaths.size() - 1);
        mPaths.put(last, undonePaths.remove(last));
        invalidate();
    }

    /** Empties the canvas, keeping its strokes so that undo can restore them. */
    public void clearCanvas() {
        clearedPaths.clear();
        clearedPaths.putAll(mPaths);
        path.reset();
        mPaths.clear();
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
        canvas.drawPath(path, paint);
    }

    private void apply(PaintOptions paintOptions) {
        paint.setColor(paintOptions.color);
        paint.setStrokeWidth(paintOptions.strokeWidth);
        paint.setAlpha(paintOptions.alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                undonePaths.clear();
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                mPaths.put(path, options);
                path = new MyPath();
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
