/*
 * Shows the user's tags in a list and lets them be added, edited and deleted. onCreateView builds
 * the binding that setupListeners and setupViews read, so they need views assigned first.
 * setupViews follows the activity-wide theme and tag list and refills the adapter on each change.
 * The adapter reports row actions back through onEdit and onDelete, whose work runs in the
 * fragment's own view model scope.
 */
package app.tagmanager.async

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.p
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch
import net.zalrenor.app.MainViewModel
import app.backup.ClickHandler
import app.binding.FragmentTagManagerBinding
import androidx.core.graphics.ColorUtils
import android.graphics.drawable.ColorDrawable
import app.contract.UserSettingsRepository
import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.tagManager.TagManagerViewModel
import app.settings.language.MenuActionClickListener
import app.util.AppUtils
import app.palette.ImageColorizer
import app.palette.TextColorizer
import net.zalrenor.undertrees.R

class TagManagerFragment : BaseHiltFragment(), TagActionListener {

    companion object {
        const val VISIBLE = 0
    }

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity, which
     * supplies the theme and tag list observed below.
     */
    val tagManagerViewModel: TagManagerViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val tagAdapter = TagAdapter(this)
    /**
     * Keeps the latest theme so onEdit and onDelete, which run later, can colour their dialogs; it
     * holds the default config until the first emission.
     */
    @JvmField var themeConfig: ThemeConfig = ThemeConfig.defaultConfig()

    internal lateinit var views: FragmentTagManagerBinding
    internal lateinit var configHolder: UserSettingsRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.tag_manager_fragment, container, false)
        val btnAdd: FloatingActionButton? = rootView.findViewById(R.id.btnAdd)
        val ivClose: AppCompatImageView? = rootView.findViewById(R.id.ivClose)
        val laTop: LinearLayout? = rootView.findViewById(R.id.laTop)
        val rvTags: RecyclerView? = rootView.findViewById(R.id.rvTags)
        val tvEmpty: TextView? = rootView.findViewById(R.id.tvEmpty)
        // The first required view that is missing is reported by its resource name
        val missingId = when {
            btnAdd == null -> R.id.btnAdd
            ivClose == null -> R.id.ivClose
            laTop == null -> R.id.laTop
            rvTags == null -> R.id.rvTags
            tvEmpty == null -> R.id.tvEmpty
            else -> {
                // The layout's root must be a RelativeLayout or this cast throws; it serves both
                // as the binding root and as laRoot.
                val root = rootView as RelativeLayout
                views = FragmentTagManagerBinding(
                    root,
                    btnAdd = btnAdd,
                    ivClose = ivClose,
                    laRoot = root,
                    laTop = laTop,
                    rvTags = rvTags,
                    tvEmpty = tvEmpty,
                )
                return root
            }
        }
        // Only reached when a view was missing, because the else branch returns.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun setupListeners() {
        views.ivClose.setOnClickListener(ClickHandler(this, 3))
        views.rvTags.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        views.rvTags.adapter = tagAdapter
        views.btnAdd.setOnClickListener(MenuActionClickListener(this, 2))
        val bottomPadding = navigationBarHeight
        // Without a known navigation bar height the button keeps its layout margins.
        if (bottomPadding != null) {
            val paddingPx = bottomPadding
            // Requires btnAdd's parent to be a RelativeLayout; setMargins zeroes the left, top and
            // right margins and sets the bottom one to the bar height.
            val params = views.btnAdd.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, paddingPx)
            views.btnAdd.layoutParams = params
        }
    }

    override fun setupViews() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and the latest
        // theme is delivered again when the view is recreated.
        mainViewModel.themeConfig.observe(viewLifecycleOwner) { config ->
            themeConfig = config
            views.laRoot.setBackgroundColor(config.mainColor)
            p.b(config, views.btnAdd)
            views.btnAdd.imageTintList = ColorStateList.valueOf(Color.WHITE)
            // A null font becomes an empty string, and the full refresh rebinds every row so
            // existing rows pick up the new font.
            tagAdapter.font = config.font ?: ""
            tagAdapter.notifyDataSetChanged()
            // Image views are tinted through ImageColorizer; text views, edit fields included, get
            // the resolved typeface, or null when fontFor returns none.
            AppUtils.getAllChildViews(views.laRoot).forEach { child ->
                when (child) {
                    is ImageView -> ImageColorizer.colorize(config, child)
                    else -> if (child is TextView) {
                        val font = TextColorizer.fontFor(config, child)
                        child.setTypeface(
                            if (font != null) AppUtils.resolveTypeface(font, requireContext(), "", 0, 4) else null
                        )
                    }
                }
            }
        }
        mainViewModel.tags.observe(viewLifecycleOwner) { tags ->
            views.tvEmpty.visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
            // The list is replaced wholesale rather than diffed, so each emission redraws all
            // rows.
            tagAdapter.tags.clear()
            tagAdapter.tags.addAll(tags)
            tagAdapter.notifyDataSetChanged()
        }
        // A null message falls back to the generic error string.
        tagManagerViewModel.message.observe(viewLifecycleOwner) { message -> showSnackbar(message ?: getString(R.string.error_happens)) }
    }

    override fun onEdit(tag: Tag) {
        // Runs in viewModelScope, so the update keeps going after the dialog closes and is
        // cancelled only when the view model is cleared.
        fun onOk(updatedTag: Tag) {
            val viewModel = tagManagerViewModel
            viewModel.analytics.logEvent("update_tag", null)
            viewModel.viewModelScope.launch {
                updateTagAction(viewModel, updatedTag)
            }
        }

        val dialog = AlertDialog.Builder(requireContext()).create()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.add_new_tag_dialog, null)

        val title: TextView = layoutView.requireViewById(R.id.tvTitle)
        val edittext: EditText = layoutView.requireViewById(R.id.edtTag)
        val ok: View = layoutView.requireViewById(R.id.tvOK)
        val root: CardView = layoutView.requireViewById(R.id.laRoot)
        title.setText(getString(R.string.edit_tag))
        // Mixes in 20% black; for a white background each channel becomes 255 × 0.8 = 204.
        root.setCardBackgroundColor(ColorUtils.blendARGB(themeConfig.postBackgroundColor, Color.BLACK, 0.2f))
        edittext.setText(tag.tagName)
        ok.setOnClickListener(EditTagOkClickListener(dialog, edittext, this, tag, ::onOk))
        dialog.setView(layoutView)

        dialog.window?.let {
            // An ARGB value of zero is fully transparent, so the card's colour is the only
            // background shown.
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.show()
    }

    override fun onDelete(tag: Tag) {
        showMessageDialog(
            getString(R.string.app_name),
            getString(R.string.delete_tag_confirm),
            ColorUtils.blendARGB(themeConfig.mainColor, Color.BLACK, 0.2f),
            true,
            true,
            {
                val viewModel = tagManagerViewModel
                viewModel.analytics.logEvent("delete_tag", null)
                viewModel.viewModelScope.launch {
                    deleteTagAction(viewModel, tag)
                }
            }
        )
    }

    /**
     * Takes the typed name and forwards it unchanged to AddTagCoroutine.addTag, launched in
     * viewModelScope after the add_tag event is logged.
     */
    class AddTagCallback(private val fragment: TagManagerFragment) : (String) -> Unit {
        override fun invoke(tagName: String) {
            val viewModel = fragment.tagManagerViewModel
            viewModel.analytics.logEvent("add_tag", null)
            viewModel.viewModelScope.launch {
                AddTagCoroutine.addTag(viewModel, tagName)
            }
        }
    }
}
