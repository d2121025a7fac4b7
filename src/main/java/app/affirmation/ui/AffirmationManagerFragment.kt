/*
 * Shows and edits a list of affirmations on a screen whose colours and fonts follow a theme.
 * onCreateView inflates the binding that setupViews and setupListeners then use, so it has to run
 * before either of them. Two LiveData observers feed the screen: the main view model's theme
 * recolours views and sets the adapter's font, and the affirmation view model's list refills the
 * adapter. Row actions come back through AffirmationActionListener and go to the affirmation view
 * model, some after a dialog. The themeConfig field keeps the latest theme so that dialogs opened
 * later can tint their cards.
 */
package app.affirmation.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.graphics.drawable.ColorDrawable
import androidx.activity.p
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.graphics.ColorUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.domain.models.Affirmation
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.affirmationManager.AffirmationManagerViewModel
import net.zalrenor.undertrees.R
import net.zalrenor.undertrees.databinding.AffirmationManagerFragmentBinding
import functions.OneArgFunction
import app.contract.UserSettingsRepository
import app.palette.ImageColorizer
import app.palette.TextColorizer
import app.util.AppUtils

@AndroidEntryPoint
class AffirmationManagerFragment : HiltBaseFragment(), AffirmationActionListener {
    companion object {
        const val NONE = 0
    }

    @Inject
    lateinit var bindingHelper: UserSettingsRepository

    private lateinit var views: AffirmationManagerFragmentBinding
    /**
     * Holds the default config until the first theme emission arrives. The add and edit dialogs
     * read postBackgroundColor from whatever it holds when they open.
     */
    @JvmField var themeConfig: ThemeConfig = ThemeConfig.defaultConfig()
    private val affirmationViewModel by viewModels<AffirmationManagerViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * It is built with the fragment as its listener, so row clicks land in onShowChanged,
     * onEditClicked and onDeleteClicked. It lives as long as the fragment, which is longer than
     * any one view.
     */
    private val adapter = AffirmationAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = AffirmationManagerFragmentBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun setupViews() {
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed, and views
        // is not touched after that.
        mainViewModel.themeConfig.observe(viewLifecycleOwner) { themeConfig ->
            this.themeConfig = themeConfig
            views.laRoot.setBackgroundColor(themeConfig.mainColor)
            p.b(themeConfig, views.btnAdd)
            views.btnAdd.imageTintList = ColorStateList.valueOf(Color.WHITE)
            // Blending in 20 percent black darkens the main colour. White 0xFFFFFFFF becomes
            // 0xFFCCCCCC, since each channel goes from 255 to 204.
            views.tvExplain.setBackgroundColor(ColorUtils.blendARGB(themeConfig.mainColor, Color.BLACK, 0.2f))

            //Dont forget font
            val font = themeConfig.font ?: ""
            adapter.fontName = font
            // Every row is rebound, so rows already on screen pick up the new font name and not
            // only rows created later.
            adapter.notifyDataSetChanged()
            val layout = views.laRoot
            // Walks the child views present under the root at this moment. Views added after this
            // pass keep their old colours and fonts until the next theme emission.
            val allViews = AppUtils.getAllChildViews(layout)
            allViews.forEach { child ->
                when (child) {
                    is ImageView -> {
                        ImageColorizer.colorize(themeConfig, child)
                    }

                    is TextView -> {
                        val fontName1 = TextColorizer.fontFor(themeConfig, child)
                        val typeface1 = fontName1?.let {
                            AppUtils.resolveTypeface(it, requireContext(), "", NONE)
                        }
                        // When fontFor gives null, the typeface is set to null and the TextView
                        // falls back to the platform default.
                        child.typeface = typeface1
                    }
                }
            }
        }

        affirmationViewModel.affirmations.observe(viewLifecycleOwner) { affirmations ->
            views.tvEmpty.visibility = if (affirmations.isEmpty()) View.VISIBLE else View.GONE
            // Clearing before adding replaces the whole list, so an emission of the same items
            // does not duplicate rows.
            adapter.affirmations.clear()
            adapter.affirmations.addAll(affirmations)
            adapter.notifyDataSetChanged()
        }
    }

    override fun setupListeners() {
        views.ivClose.setOnClickListener {
            affirmationViewModel.navigator.navigateBack()
        }
        views.rvAffirmations.layoutManager = LinearLayoutManager(requireContext())
        views.rvAffirmations.adapter = adapter
        views.btnAdd.setOnClickListener {
            val alertDialog = AlertDialog.Builder(requireContext()).create()
            val layoutInflater = mActivity.layoutInflater
            // Inflated without a parent because setView attaches it to the dialog afterwards.
            val dialogView = layoutInflater.inflate(R.layout.add_new_affirmation_dialog, null)
            val tvTitle = dialogView.requireViewById<TextView>(R.id.tvTitle)
            val edtText = dialogView.requireViewById<EditText>(R.id.edtText)
            val tvOk = dialogView.requireViewById<View>(R.id.tvOK)
            val cardView = dialogView.requireViewById<CardView>(R.id.laRoot)
            tvTitle.text = this@AffirmationManagerFragment.getString(R.string.add_affirmation)
            cardView.setCardBackgroundColor(ColorUtils.blendARGB(themeConfig.postBackgroundColor, Color.BLACK, 0.2f))

            val callback1 = OneArgFunction<String, Unit> { affirmationName ->
                affirmationViewModel.addNewAffirmation(affirmationName)
            }

            // Blank input is refused by the listener, which hands on the trimmed text.
            tvOk.setOnClickListener(AddAffirmationClickListener(alertDialog, edtText, this, callback1))

            alertDialog.setView(dialogView)
            // The window is null-checked because it may be absent. Without it, the background stays
            // and the dialog still shows.
            alertDialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            alertDialog.show()
        }
        val margin = navigationBarHeight
        // A null navigationBarHeight leaves the button's margins as they are. Otherwise its bottom
        // margin equals that height, so the button sits above the navigation bar.
        margin?.let {
            // The cast requires btnAdd's parent to be a RelativeLayout; any other parent throws
            // ClassCastException here.
            val params = views.btnAdd.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, it.toInt())
            // Assigning the params back makes the view lay itself out again with the new margin.
            views.btnAdd.layoutParams = params
        }
    }

    override fun onShowChanged(affirmation: Affirmation) {
        // The toggled affirmation goes straight to the view model with no dialog. The refreshed
        // list then arrives through the affirmations observer.
        affirmationViewModel.updateAffirmation(affirmation)
    }

    override fun onEditClicked(affirmation: Affirmation) {
        val callback = OneArgFunction<Affirmation, Unit> {
            affirmationViewModel.updateAffirmation(affirmation)
        }
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        val layoutInflater = mActivity.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.add_new_affirmation_dialog, null)
        val tvTitle = dialogView.requireViewById<TextView>(R.id.tvTitle)
        val edtText = dialogView.requireViewById<EditText>(R.id.edtText)
        val tvOk = dialogView.requireViewById<View>(R.id.tvOK)
        val cardView = dialogView.requireViewById<CardView>(R.id.laRoot)
        tvTitle.text = this@AffirmationManagerFragment.getString(R.string.edit_tag)
        cardView.setCardBackgroundColor(ColorUtils.blendARGB(themeConfig.postBackgroundColor, Color.BLACK, 0.2f))
        // Prefills the current text so the user edits it instead of retyping it.
        edtText.setText(affirmation.text)
        tvOk.setOnClickListener(
            EditAffirmationClickListener(alertDialog, edtText, this, affirmation, callback)
        )
        alertDialog.setView(dialogView)
        // ColorDrawable(0) is fully transparent, so the window shows the tinted CardView instead
        // of the default dialog background.
        alertDialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        alertDialog.show()
    }

    override fun onDeleteClicked(affirmation: Affirmation) {
        // The lambda handed on deletes the affirmation, and when it runs is up to
        // showMessageDialog. The colour is the same 20 percent darkened main colour used for
        // tvExplain.
        showMessageDialog(getString(R.string.app_name), getString(R.string.delete_affirmation),
            ColorUtils.blendARGB(themeConfig.mainColor, Color.BLACK, 0.2f), true, true, {
                affirmationViewModel.deleteAffirmation(affirmation)
            })
    }

    /** Adds the typed affirmation: the OK of the add dialog that DialogClickListener kind 1 builds. */
    class AddAffirmationCallback(private val fragment: AffirmationManagerFragment) : functions.OneArgFunction<String, Unit> {
        /**
         * Forwards the entered text unchanged to addNewAffirmation.
         */
        override fun invoke(p1: String) {
            fragment.affirmationViewModel.addNewAffirmation(p1)
        }
    }
}
