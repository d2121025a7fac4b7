/*
 * Keeps the tag manager layout's views as properties fixed at construction; getRoot exposes the
 * private rootView for ItemBinding.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.view.ItemBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Views of tag_manager_fragment, looked up by TagManagerFragment (laRoot is the root itself). */
class FragmentTagManagerBinding(
    private val rootView: RelativeLayout,
    @JvmField val btnAdd: FloatingActionButton,
    @JvmField val ivClose: AppCompatImageView,
    @JvmField val laRoot: RelativeLayout,
    @JvmField val laTop: LinearLayout,
    @JvmField val rvTags: RecyclerView,
    @JvmField val tvEmpty: TextView,
) : ItemBinding {
    override fun getRoot(): View = rootView
}
