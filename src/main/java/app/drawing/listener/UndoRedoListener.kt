package app.drawing.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.divyanshu.draw.activity.DrawingActivity
import com.divyanshu.draw.widget.DrawView
import net.zalrenor.undertrees.R

class UndoRedoListener(private val activity: DrawingActivity) :
	View.OnClickListener {
	override fun onClick(v: View?) {
		/* UNDO: RESTORE A CLEARED CANVAS, OR MOVE THE LAST PATH TO THE UNDONE PATHS */
		val drawView =
			activity.requireViewById<DrawView>(R.id.draw_view)
		drawView.undo()
		val ll =
			activity.findViewById<ConstraintLayout>(R.id.draw_tools)
		activity.toggleDrawTools(ll, false)
	}
}
