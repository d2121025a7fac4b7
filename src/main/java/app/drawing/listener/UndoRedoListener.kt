/*
 * Undoes on click: if mPaths is empty but drawView.v holds a saved set, that set comes back whole;
 * otherwise the newest path moves from mPaths into drawView.w. The view is then redrawn and the
 * tool layout goes to DrawingActivity.t.
 */
package app.drawing.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.divyanshu.draw.activity.DrawingActivity
import com.divyanshu.draw.widget.DrawView
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import net.zalrenor.undertrees.R

class UndoRedoListener(private val activity: DrawingActivity) :
	View.OnClickListener {
	override fun onClick(v: View?) {
		/* UNDO: RESTORE A CLEARED CANVAS, OR MOVE THE LAST PATH TO THE UNDONE PATHS */
		val drawView =
			activity.requireViewById<DrawView>(R.id.draw_view)
		if (drawView.mPaths.isEmpty() && drawView.v.isNotEmpty()) {
			drawView.mPaths = drawView.v.clone() as LinkedHashMap<MyPath, PaintOptions>
			// Emptying v means a second undo falls to the per-path branch instead of restoring
			// again.
			drawView.v.clear()
			drawView.invalidate()
		} else if (drawView.mPaths.isNotEmpty()) {
			// LinkedHashMap keeps insertion order, so with paths A then B, last() yields B's
			// options and key.
			val redoPaintOptions = drawView.mPaths.values.last()
			val redoPath = drawView.mPaths.keys.last()
			drawView.mPaths.remove(redoPath)
			if (redoPaintOptions != null && redoPath != null) {
				drawView.w[redoPath] = redoPaintOptions
			}
			drawView.invalidate()
		}
		val ll =
			activity.findViewById<ConstraintLayout>(R.id.draw_tools)
		DrawingActivity.t(activity, ll, false)
	}
}
