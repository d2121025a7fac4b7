/*
 * Drives the screen for writing or editing a post. It asks AddPostViewModel to load a post by id
 * or create an empty one. When the post arrives, its content, media, tags, mood and styling are
 * copied into the fragment's public fields and drawn with the current theme. Listener objects
 * built from this fragment and an integer handle clicks and edits and can reach those fields
 * directly. save gathers the fields and inserts or updates the post depending on whether the
 * loaded post's id is 0. Leaving the screen without a save that marked it submitted stores the
 * title and content as a draft.
 */
package app.addpost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.faq.FragmentActionListener
import app.faq.FragmentClickListener
import app.faq.NavigationClickListener
import app.di2.ComponentInjector
import app.media.MediaResultCallback
import app.mood.MoodResultCallback
import app.contract.UserSettingsRepository
import belriLia.SettingsClickListener
import app.settings.language.DispatchingClickListener
import app.speech.SpeechResultCallback
import app.thanks.ActionClickListener
import app.thanks.ViewClickListener
import app.ui.listeners.ClickListener
import app.ui.listeners.OptionClickListener
import app.util.AppUtils
import com.google.android.gms.ads.AdRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.domain.models.PostMedia
import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.postAdding.AddPostViewModel
import net.zalrenor.undertrees.R
import net.zalrenor.undertrees.databinding.AddPostFragmentBinding
import app.binding.MediaPhotoBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.imaginativeworld.whynotimagecarousel.model.CarouselType
import org.imaginativeworld.whynotimagecarousel.utils.loadImage
import java.io.File
import java.util.Date

/**
 * Add a new post.
 */
@AndroidEntryPoint
class AddPostFragment : HiltFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Injected by Hilt on attach. It is read for the 12/24-hour clock choice and for premium
     * state, which decides whether an ad is requested.
     */
    @Inject
    lateinit var userRepository: UserSettingsRepository

    /**
     * Scoped to this fragment. The activity-scoped MainViewModel on the next line supplies the
     * theme and the tag suggestions shared across screens.
     */
    val addPostViewModel: AddPostViewModel by viewModels()
    val mainActivityViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Every setup method, observer and the draft save in onDestroyView
     * read it, so none may run before the view is created.
     */
    lateinit var views: AddPostFragmentBinding

    //Theme specific attributes
    lateinit var currentTheme: ThemeConfig

    @JvmField
    var editText: EditText? = null

    //Post related attributes
    var isSubmitted = false

    /**
     * Starts as the current time and is replaced by the loaded post's date. Its millisecond value
     * is what gets saved, drafted and shown in tvDate and tvTime.
     */
    var postDate: Date = Date()
    /**
     * mutableSetOf keeps insertion order and drops equal duplicates. It holds every media type,
     * while the carousel shows only entries of type 0.
     */
    var medias = mutableSetOf<PostMedia>()
    @JvmField
    var tags = mutableSetOf<Tag>()
    /**
     * The mood index and icon set combine into the drawable key "<iconSet>_<index>". For example,
     * set 1 and index 1 give "1_1".
     */
    @JvmField
    var moodIndex: Int = 1
    @JvmField
    var moodIconSet: Int = 1
    /**
     * Empty until a post loads. It is passed to resolveTypeface together with a style name for
     * every styled text view.
     */
    @JvmField
    var font: String = ""
    /**
     * An offset, not a size: the edit fields use fontSize + 6 sp, so the default 6.0 gives 12 sp.
     * The seek bar holds the integer part, so 6.7 shows as progress 6.
     */
    @JvmField
    var fontSize: Float = 6.0f
    /**
     * Starts white, then is overwritten by the theme's text color and again by the loaded post for
     * saved posts.
     */
    var textColor: Int = Color.WHITE

    /**
     * All three launchers are registered in field initializers, while the fragment is being
     * constructed. registerForActivityResult has to be called before the fragment reaches the
     * created state. Each callback receives this fragment to apply the returned result.
     */
    @JvmField
    var mediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaResultCallback(this))
    @JvmField
    val moodLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MoodResultCallback(this))
    @JvmField
    val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        views = AddPostFragmentBinding.inflate(inflater, container, false)
        // Gives the ad container the standard banner height in pixels for this screen's density.
        // The container keeps that height whether or not the ad view inside it is shown.
        views.laAd.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            com.google.android.gms.ads.AdSize.BANNER.getHeightInPixels(requireContext())
        )
        return views.root
    }


    override fun isBackAllowed(): Boolean {
        // Saves with showEmptyError false, so a post with no content and no media leads straight
        // to navigateBack instead of an error message. Back is always reported as allowed.
        save(false)
        return true
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Drafts only when no insert has completed. isSubmitted is set only by the onSaved
        // callback that insertPost receives.
        if (!this.isSubmitted) {
                //Save unsaved draft post
                val title = views.edtTitle.text.toString()
                val content = views.edtContent.text.toString()
                val date = this.postDate.time
                // The binding still holds the edit fields after super.onDestroyView, so title and
                // content are read here. The work runs in the view model's scope, not the view's
                // lifecycle scope, which ends at this point.
                this.addPostViewModel.viewModelScope.launch {
                    addPostViewModel.draftPost(title, content, date)
                }
        }
    }

    override fun setupListeners() {
        val fontViews: MutableList<View> = mutableListOf()
        // Every child of both font rows gets its own FontSelectClickListener. Adding a view to
        // laFont1 or laFont2 makes it a font choice with no further wiring.
        fontViews.addAll(views.laFont1.children)
        fontViews.addAll(views.laFont2.children)

        fontViews.forEach { view ->
            view.setOnClickListener(
                FontSelectClickListener(
                    this
                )
            )
        }

        // Set font view default value
        views.sbFontSize.progress = this.fontSize.toInt()

        // Apply font size changed
        views.sbFontSize.setOnSeekBarChangeListener(FontSizeSeekBarListener(this))

        // The seek bar progress above is set before its listener is attached, so that first
        // assignment never reaches FontSizeSeekBarListener.
        views.vTextColor.setOnClickListener(ClickListener(this, 2))

        views.ivClose.setOnClickListener(
            PostClickListener(
                this, 0
            )
        )

        views.laDateTime.setOnClickListener(
            FragmentClickListener(
                this,
                2
            )
        )

        views.btnSave.setOnClickListener(
            NavigationClickListener(
                this,
                2
            )
        )

        // Shows the field's current date, which is still the default "now" at this point. The post
        // observer rewrites both labels once the post loads.
        views.tvDate.text = AppUtils.formatDate(this.postDate.time)
        views.tvTime.text =
            if (userRepository.is24HourClock()) AppUtils.formatTime(this.postDate.time) else AppUtils.formatTimeAmPm(this.postDate.time)

        views.ivAddImage.setOnClickListener(
            FragmentActionListener(
                this,
                2
            )
        )

        views.ivSpeech.setOnClickListener(
            ActionClickListener(
                this,
                1
            )
        )

        views.ivFont.setOnClickListener(
            ViewClickListener(
                this,
                1
            )
        )

        views.ivMood.setOnClickListener(
            OptionClickListener(
                this,
                3
            )
        )

        // Only fixes the carousel's layout type. Data and the item binder are supplied later by
        // updateMedias.
        views.carousel.carouselType = CarouselType.BLOCK

        views.btnAddTag.setOnClickListener(
            SettingsClickListener(
                this,
                2
            )
        )

        views.edtTitle.onFocusChangeListener = TitleFocusListener(this)
        views.edtContent.onFocusChangeListener = ContentFocusListener(this)

        // Premium users get the ad view hidden and no ad request. Everyone else gets a default
        // AdRequest loaded into the banner.
        if (userRepository.isPremium()) {
            // Hide ad on premium mode
            views.adView.visibility = View.GONE
        } else {
            views.adView.visibility = View.VISIBLE
            views.adView.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Loads the post for editing or creates an empty one, then observes the view model data.
     */
    override fun setupViews() {
        // With no arguments bundle, neither load nor create runs, so the post observer never
        // fires. getInt returns 0 for a missing "extra_post_id", which means a new empty post.
        arguments?.let { args ->
            val postId: Int = args.getInt("extra_post_id")
            if (postId != 0) {
                this.addPostViewModel.viewModelScope.launch {
                    addPostViewModel.loadPost(postId)
                }
            } else {
                this.addPostViewModel.viewModelScope.launch {
                    addPostViewModel.createEmptyPost()
                }
            }
        }


        // This observer is the only place currentTheme is set. The post observer for new posts,
        // renderTags and the carousel binder all read it and throw if no theme has arrived yet.
        mainActivityViewModel.themeConfig.observe(viewLifecycleOwner) { theme ->
            this.textColor = theme.textColor
            this.currentTheme = theme

            views.root.setBackgroundColor(theme.postBackgroundColor)

            // blendARGB mixes every channel with black, alpha included. A 0.20 ratio on opaque
            // white gives 255 × 0.8 = 204 per channel, which is 0xFFCCCCCC. The ad strip uses 20%,
            // the bottom card 30% and the custom panel 60%, so each is darker than the last.
            views.laAd.setBackgroundColor(
                ColorUtils.blendARGB(theme.postBackgroundColor, Color.BLACK, 0.20F)
            )


            views.laBottom.setCardBackgroundColor(
                ColorUtils.blendARGB(theme.postBackgroundColor, Color.BLACK, 0.30F)
            )

            views.laCustom.setBackgroundColor(
                ColorUtils.blendARGB(theme.postBackgroundColor, Color.BLACK, 0.60F)
            )
        }

        this.addPostViewModel.post.observe(viewLifecycleOwner) { fullPost ->
            this.font = fullPost.postContent.font
            // A saved post (id ≠ 0) keeps its own text color. A new post takes the theme's current
            // text color.
            this.textColor =
                if (fullPost.postContent.postId != 0) fullPost.postContent
                    .textColor else this.currentTheme.textColor

            views.edtTitle.setText(fullPost.postContent.title)
            views.edtContent.setText(fullPost.postContent.content)
            this.postDate = Date(fullPost.postContent.postDate)

            views.tvDate.text = AppUtils.formatDate(fullPost.postContent.postDate)
            views.tvTime.text =
                if (userRepository.is24HourClock()) AppUtils.formatTime(
                    postDate.time
                ) else AppUtils.formatTimeAmPm(postDate.time)

            // Focuses the title and asks for the soft keyboard, so typing can start as soon as the
            // post is shown.
            views.edtTitle.requestFocus()
            val imm =
                views.edtTitle.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(views.edtTitle, 0)

            // addAll merges into the existing sets instead of replacing them. On a repeated
            // emission, media and tags already added on screen are kept alongside the loaded ones.
            this.medias.addAll(fullPost.postMedias)
            this.updateMedias()
            tags.addAll(fullPost.postTags)
            this.renderTags()

            this.moodIndex = fullPost.postContent.mood
            this.moodIconSet = fullPost.postContent.moodIconSet
            // The drawable key is built from the icon set and the index, as in "2_4" for set 2,
            // mood 4.
            views.ivMood.setImageResource(AppUtils.getTileDrawableId(moodIconSet.toString() + "_" + moodIndex))

            // The same post font is resolved with a different style per view: "condensed_bold"
            // (also set BOLD) for the title, "light" for the content, and "condensed" for the
            // date, time, delete and tag-input labels.
            views.edtTitle.setTypeface(
                AppUtils.resolveTypeface(
                    font,
                    requireContext(),
                    "condensed_bold"
                ), Typeface.BOLD
            )

            views.edtContent.setTypeface(
                AppUtils.resolveTypeface(
                    font,
                    requireContext(),
                    "light"
                )
            )

            views.tvDate.typeface =
                AppUtils.resolveTypeface(font, requireContext(), "condensed")
            views.tvTime.typeface =
                AppUtils.resolveTypeface(font, requireContext(), "condensed")
            views.tvDelete.typeface =
                AppUtils.resolveTypeface(font, requireContext(), "condensed")
            views.tvTagInput.typeface =
                AppUtils.resolveTypeface(font, requireContext(), "condensed")

            this.fontSize = fullPost.postContent.fontSize
            // Setting progress here, after setupListeners attached FontSizeSeekBarListener, goes
            // through that listener whenever the value changes.
            views.sbFontSize.progress = fullPost.postContent.fontSize.toInt()

            //Always set min size
            views.edtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fullPost.postContent.fontSize + 6.0f)
            // Both fields use the stored size plus 6 sp. A stored 10 gives 16 sp, and a stored 0
            // still gives 6 sp.
            views.edtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fullPost.postContent.fontSize + 6.0f)
            // The chosen text color is applied to every text, icon tint, hint and the color
            // swatch, so the whole editor follows one color.
            views.edtTitle.setTextColor(this.textColor)
            views.edtContent.setTextColor(this.textColor)
            views.edtTitle.setHintTextColor(this.textColor)
            views.edtContent.setHintTextColor(this.textColor)
            views.tvTime.setTextColor(this.textColor)
            views.tvDate.setTextColor(this.textColor)
            views.vTextColor.setBackgroundColor(this.textColor)
            views.ivClose.setColorFilter(this.textColor)
            views.tvDelete.setTextColor(this.textColor)
            views.tvTagInput.setTextColor(this.textColor)
            views.tvTagInput.setHintTextColor(this.textColor)
            views.btnAddTag.imageTintList = ColorStateList.valueOf(this.textColor)
            views.ivMood.imageTintList = ColorStateList.valueOf(this.textColor)

            // The delete action appears only for a saved post. Nothing in this observer hides it
            // again for a new one.
            if (fullPost.postContent.postId != 0) {
                views.tvDelete.visibility = View.VISIBLE
                views.tvDelete.setOnClickListener(DispatchingClickListener(this, 1))
            }
        }

        this.addPostViewModel.message.observe(viewLifecycleOwner) { msg ->
            showSnackbar(msg)
        }

        this.addPostViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            setLoadingVisible(isLoading)
        }


        // A new adapter is built on every tag-list emission, holding tag names only.
        // AutoCompleteTextView raises a threshold below 1 to 1.
        this.mainActivityViewModel.tags.observe(viewLifecycleOwner) { tagList ->
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.select_dialog_item,
                tagList.map { tag: Tag  -> tag.tagName }
            )

            // Start suggesting tags after the first char typed
            views.tvTagInput.threshold = 0
            // Set the adapter
            views.tvTagInput.setAdapter(adapter)
            // Forces white here, while the post observer sets the same view to textColor.
            // Whichever observer runs last decides the color.
            views.tvTagInput.setTextColor(Color.WHITE)

            // The listener receives the full Tag list from this emission, not just the names in
            // the adapter.
            views.tvTagInput.onItemClickListener =
                TagSuggestionClickListener(
                    tagList,
                    this
                )
        }
    }

    /**
     * Shows the post's photos in the media carousel.
     */
    fun updateMedias() {
        // Clearing first means a later empty photo list leaves nothing from the previous render.
        this.views.carousel.setData(emptyList())

        // Only type 0 media become carousel photos. Their order follows the set's insertion order,
        // which removeMedia relies on to map a position back to a media.
        val mediaNameList = this.medias
            .filter { it.type == 0 }

        val photoList: List<CarouselItem> = mediaNameList
            .map { media: PostMedia -> CarouselItem(AppUtils.toMediaUri(media.mediaName, requireContext())) }
            .toList()

        if (photoList.isNotEmpty()) {
            // The listener is set before setData, so the items bound by that call already use this
            // binder.
            this.views.carousel.carouselListener = object : CarouselListener {
                override fun onCreateViewHolder(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup
                ): ViewBinding {
                    return MediaPhotoBinding.inflate(layoutInflater, parent, false)
                }

                override fun onBindViewHolder(
                    binding: ViewBinding,
                    item: CarouselItem,
                    position: Int
                ) {
                    // The cast holds because onCreateViewHolder above always returns a
                    // MediaPhotoBinding.
                    val photoView = (binding as MediaPhotoBinding).photoView
                    // The carousel position is handed on unchanged. It indexes the same type-0
                    // filtered list that removeMedia rebuilds from medias.
                    photoView.setOnClickListener(
                        RemovePhotoOrColorClickListener(
                            this@AddPostFragment,
                            position,
                            0
                        )
                    )
                    photoView.scaleType = ImageView.ScaleType.CENTER_CROP
                    photoView.loadImage(item, null, null)
                    // Grey out photos in dark mode
                    val matrix: ColorMatrix = ColorMatrix()
                    // Saturation 0 turns photos greyscale in dark mode; 1 keeps their original
                    // colors.
                    matrix.setSaturation((if (currentTheme.darkMode) 0.0f else 1f))
                    photoView.colorFilter = ColorMatrixColorFilter(matrix)
                }

                // Clicks are handled by the listener set on photoView in onBindViewHolder, so the
                // carousel's own callbacks do nothing.
                override fun onClick(position: Int, carouselItem: CarouselItem) {}

                override fun onLongClick(position: Int, carouselItem: CarouselItem) {}
            }

            views.carousel.visibility = View.VISIBLE
            views.carousel.setData(photoList)
            //  Hide navigation buttons if only 1 item
            views.carousel.showIndicator = photoList.size > 1
            // The indicator and navigation buttons appear only with two or more photos. A single
            // photo shows neither.
            views.carousel.showNavigationButtons = photoList.size > 1
        } else {
            // With no photos, the carousel takes no space at all.
            views.carousel.visibility = View.GONE
        }
    }

    /**
     * Deletes the media at [position] from storage and from the post.
     */
    fun removeMedia(position: Int) {
        // position indexes the carousel's photo list (media of type 0) and must be below its size,
        // or the lookup throws. The file lives at <dataDir>/medias/<mediaName> and is deleted only if it exists.
        val media = this.medias.filter { it.type == 0 }[position]
        // The file path comes from the view model's context data directory, the same "medias"
        // folder the existing comment describes.
        val mediaDir = File(addPostViewModel.context.applicationInfo.dataDir, "medias")
        val mediaFile = File(mediaDir, media.mediaName)
        if (mediaFile.exists()) {
            mediaFile.delete()
        }
        // Removing the media and re-rendering rebuilds the carousel, so every photo after the
        // removed one moves down one position.
        this.medias.remove(media)
        this.updateMedias()
    }

    /**
     * Adds a tag with the given name to the post.
     */
    fun addTag(tagName: String) {
        // Each time the view model calls back with the added Tag, a new AddTagAction is built for
        // this fragment.
        val onAdded: (Tag) -> Unit = { AddTagAction(this).k(it) }
        // Runs in the view model's scope, so the fragment does not wait for the tag to be added.
        addPostViewModel.viewModelScope.launch {
            addPostViewModel.addTag(tagName, onAdded)
        }
    }

    /**
     * Renders tag list for the post.
     */
    fun renderTags() {
        // Tag views are rebuilt from scratch on every call rather than patched. Sorting uses
        // String comparison, so "Zed" comes before "apple" and "diary" before "work".
        views.laTags.removeAllViews()

        this.tags.sortedBy { it.tagName }.forEach { tag ->
            val view = layoutInflater.inflate(
                R.layout.viewholder_item, views.laTags, false
            )
            // requireViewById throws if the inflated item layout lacks any of these ids.
            val laRoot = view.requireViewById<CardView>(R.id.laRoot)
            val tvName = view.requireViewById<TextView>(R.id.tvName)
            val ivRemove = view.requireViewById<AppCompatImageView>(R.id.ivRemove)

            //Update tag attributes
            tvName.text = tag.tagName
            tvName.setTextColor(this.textColor)
            tvName.typeface =
                AppUtils.resolveTypeface(
                    this.font,
                    requireContext(),
                    "condensed"
                )

            // The Tag object is stored on the view itself, so code holding the view can get the
            // tag back.
            view.tag = tag
            ivRemove.imageTintList = ColorStateList.valueOf(this.textColor)
            ivRemove.setOnClickListener(RemoveTagOrConfirmClickListener(this, tag, 0))

            // Uses the same 20% blend toward black as the ad strip, so tag chips match it.
            laRoot.setCardBackgroundColor(
                ColorUtils.blendARGB(
                    this.currentTheme.postBackgroundColor,
                    Color.BLACK,
                    0.20f
                )
            )

            views.laTags.addView(view)
        }
    }

    /**
     * Saves the post. An empty post shows an error when [showEmptyError] is set, otherwise the screen just closes.
     */
    fun save(showEmptyError: Boolean) {
        val activity: Activity = requireActivity()
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard for whatever view has focus. With no focused view the token passed is
        // null.
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)

        val title = views.edtTitle.text.toString()
        val content = views.edtContent.text.toString()
        val mood = this.moodIndex
        val iconSet = this.moodIconSet
        val date = this.postDate.time
        // postMedias is the same set object as medias, not a snapshot. Changes to medias before
        // the insert or update reads it are included.
        val postMedias = this.medias
        val postFont = this.font
        val postFontSize = this.fontSize
        val postTextColor = this.textColor
        val tagIds = tags.map { it.tagId }

        // Marks the post submitted so onDestroyView skips the draft. If the host activity
        // implements ComponentInjector, it is handed an AdsClosedHandler. Otherwise loading is
        // cleared and the screen navigates back here.
        val onSaved: () -> Unit = {
            this.isSubmitted = true
            val hostActivity = requireActivity()
            if (hostActivity is ComponentInjector) {
                hostActivity.inject(AdsClosedHandler(this))
            } else {
                addPostViewModel.mutableLoading.value = false
                addPostViewModel.navigator.navigateBack()
            }
        }

        // Nothing to save
        if (content.isEmpty() && postMedias.isEmpty()) {
            // Only content and media count. A title "Hi" with empty content and no media is
            // treated as nothing to save.
            if (showEmptyError) {
                addPostViewModel.mutableMessage.value = addPostViewModel.context.getString(R.string.empty_error)
            } else {
                addPostViewModel.navigator.navigateBack()
            }
            return
        }

        // If no post has been loaded yet, save returns without doing anything.
        val post = addPostViewModel.mutablePost.value ?: return
        // Id 0 means the post has never been stored, so it is inserted and the "add_new_entry"
        // event is logged.
        if (post.postContent.postId == 0) {
            addPostViewModel.analytics.logEvent("add_new_entry", null)
            addPostViewModel.viewModelScope.launch {
                addPostViewModel.insertPost(
                    mood, iconSet, title, content, date, postMedias,
                    postFont, postFontSize, postTextColor, tagIds, onSaved
                )
            }
        } else {
            // Only the insert path passes onSaved. After an update, isSubmitted stays false and
            // this method itself does not navigate.
            val postId = post.postContent.postId
            addPostViewModel.analytics.logEvent("update_entry", null)
            addPostViewModel.viewModelScope.launch {
                addPostViewModel.updatePost(
                    postId, mood, iconSet, title, content, date, postMedias,
                    postFont, postFontSize, postTextColor, tagIds
                )
            }
        }
    }

}
