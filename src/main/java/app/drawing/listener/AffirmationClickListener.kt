package app.drawing.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.divyanshu.draw.activity.DrawingActivity
import com.divyanshu.draw.widget.DrawView
import net.zalrenor.undertrees.R

class AffirmationClickListener(private val activity: DrawingActivity) :
	View.OnClickListener {
	override fun onClick(v: View?) {
		/* CLEAR CANVAS, KEEPING THE CLEARED PATHS SO UNDO CAN RESTORE THEM */
		val drawView =
			activity.requireViewById<DrawView>(R.id.draw_view)
		drawView.clearCanvas()
		val ll =
			activity.findViewById<ConstraintLayout>(R.id.draw_tools)
		activity.toggleDrawTools(ll, false)
	}
}
