package com.divyanshu.draw.widget;

import android.graphics.Path;

/** Stand-in for AndroidDraw's MyPath (the library is not served): one stroke of the drawing. */
public final class MyPath extends Path {
}
