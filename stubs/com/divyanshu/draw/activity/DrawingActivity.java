/*
 * Builds the whole screen in code rather than from a layout: a button bar, the drawing canvas
 * taking the remaining height, and a tools panel under it that starts hidden.
 */
package com.divyanshu.draw.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.divyanshu.draw.widget.DrawView;

import app.drawing.listener.AffirmationClickListener;
import app.drawing.listener.UndoRedoListener;

import java.io.ByteArrayOutputStream;

import net.zalrenor.undertrees.R;

/**
 * Stand-in for AndroidDraw's DrawingActivity (the library is not served): a screen with the drawing
 * canvas, buttons for close, undo and clear (the app's own UndoRedoListener and
 * AffirmationClickListener), redo, the tools (colour and width) and save. Save returns the picture
 * as PNG bytes under the extra "bitmap" with RESULT_OK; close returns RESULT_CANCELED.
 */
public class DrawingActivity extends AppCompatActivity {
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        DrawView drawView = new DrawView(this);
        drawView.setId(R.id.draw_view);
        drawView.setBackgroundColor(Color.WHITE);
        root.addView(drawView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        ConstraintLayout tools = new ConstraintLayout(this);
        tools.setId(R.id.draw_tools);
        tools.setVisibility(View.GONE);
        LinearLayout toolRows = new LinearLayout(this);
        toolRows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout colors = new LinearLayout(this);
        for (int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> drawView.setColor(color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 96, 1f);
            params.setMargins(8, 8, 8, 8);
            colors.addView(swatch, params);
        }
        toolRows.addView(colors);
        SeekBar width = new SeekBar(this);
        width.setMax(60);
        width.setProgress(8);
        width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setStrokeWidth(Math.max(progress, 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        toolRows.addView(width);
        tools.addView(toolRows, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        root.addView(tools, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addButton(bar, "\u2715", v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        addButton(bar, "\u21B6", new UndoRedoListener(this));
        addButton(bar, "\u21B7", v -> {
            drawView.redo();
            t(this, tools, false);
        });
        addButton(bar, "\u2327", new AffirmationClickListener(this));
        addButton(bar, "\u270E", v -> t(this, tools, tools.getVisibility() != View.VISIBLE));
        addButton(bar, "\u2713", v -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            drawView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, bytes);
            setResult(RESULT_OK, new Intent().putExtra("bitmap", bytes.toByteArray()));
            finish();
        });
        setContentView(root);
    }

    private void addButton(LinearLayout bar, String label, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setTextSize(22f);
        button.setPadding(24, 16, 24, 16);
        button.setOnClickListener(listener);
        bar.addView(button);
    }

    /** Shows or hides the tools panel (colour and width). */
    public static void t(DrawingActivity activity, View tools, boolean show) {
        tools.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
