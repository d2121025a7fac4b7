/*
 * Clears the drawing on click: it copies the path map into drawView.v, empties and redraws the
 * DrawView, and then passes the tool layout to DrawingActivity.t with false.
 */
package app.drawing.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.divyanshu.draw.activity.DrawingActivity
import com.divyanshu.draw.widget.DrawView
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import net.zalrenor.undertrees.R

class AffirmationClickListener(private val activity: DrawingActivity) :
	View.OnClickListener {
	override fun onClick(v: View?) {
		/* CLEAR CANVAS, KEEPING THE CLEARED PATHS SO UNDO CAN RESTORE THEM */
		val drawView =
			activity.requireViewById<DrawView>(R.id.draw_view)
		// A clone is stored because assigning mPaths itself would let the clear below empty the
		// saved copy too.
		drawView.v = drawView.mPaths.clone() as LinkedHashMap<MyPath, PaintOptions>
		drawView.y.reset()
		drawView.mPaths.clear()
		drawView.invalidate()
		val ll =
			activity.findViewById<ConstraintLayout>(R.id.draw_tools)
		DrawingActivity.t(activity, ll, false)
	}
}
