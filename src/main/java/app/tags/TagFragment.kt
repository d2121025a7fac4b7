/*
 * Shows a paged list of posts searched by a user-chosen set of tags, with each chosen tag drawn as
 * a removable chip above the list. A tag passed in the fragment arguments seeds the set, and every
 * later change writes the tag ids into tagViewModel.selectedTagIds. The view model's searchResults
 * are collected into PostListAdapter. setupViews restyles the header and the adapter from the
 * activity-wide theme and fills the autocomplete input from the activity's tag list. views is
 * assigned in onCreateView and adapter in setupListeners, so both must exist before the setupViews
 * observers fire.
 */
package app.tags

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagFragmentBinding
import app.contract.UserSettingsRepository
import app.faq.FragmentClickListener
import app.home.PostClickHandler
import app.home.PostListAdapter
import app.palette.ImageColorizer
import app.palette.TextColorizer
import app.util.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.domain.models.Post
import net.zalrenor.app.domain.models.Tag
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.postTags.TagViewModel
import net.zalrenor.undertrees.R

class TagFragment : BaseHiltFragment(), PostClickHandler {

    lateinit var views: TagFragmentBinding
    lateinit var adapter: PostListAdapter
   lateinit var userRepository: UserSettingsRepository
    val tagViewModel by viewModels<TagViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private var themeConfig = ThemeConfig.defaultConfig()
    /**
     * Coroutine collecting the current paging flow; it is cancelled when a new flow arrives, so
     * only one collector feeds the adapter.
     */
    private var resultsJob: Job? = null
    /**
     * LinkedHashSet keeps insertion order, but the chips are drawn sorted by name.
     */
    @JvmField val selectedTags: MutableSet<Tag> = LinkedHashSet()

    fun getViewModel(): TagViewModel = tagViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.tag_fragment, container, false) as LinearLayoutCompat
        // Fails like a generated binding when a required child view is missing
        fun <T : View> findRequired(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The inflated root is passed twice, once as the binding's root and once as one of its
        // views.
        views = TagFragmentBinding(
            root, findRequired(R.id.ivClose),
            findRequired(R.id.ivTagManager),
            root, findRequired(R.id.laTags),
            findRequired(R.id.laTop), findRequired(R.id.rvPosts),
            findRequired(R.id.tvEmpty),
            findRequired(R.id.tvTagInput)
        )
        return root
    }

    override fun onPostClick(post: Post) {
        // Close keyboard if opened
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of whichever view has focus, if any.
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        tagViewModel.navigator.openPost(post.postId)
    }

    override fun setupListeners() {
        views.ivClose.setOnClickListener { tagViewModel.navigator.navigateBack() }
        views.ivTagManager.setOnClickListener(FragmentClickListener(this, 3))
        views.rvPosts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = PostListAdapter(this, userRepository)
        views.rvPosts.adapter = adapter
        adapter.addLoadStateListener { state ->
            if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && adapter.itemCount < 1) {
                views.tvEmpty.visibility = View.VISIBLE
            } else {
                views.tvEmpty.visibility = View.GONE
            }
        }
        // A missing tagId reads as 0, so only a positive id seeds the search; otherwise the list
        // stays empty until a tag is picked.
        val tagId = arguments?.getInt("tagId") ?: 0
        val tagName = arguments?.getString("tagName", "") ?: ""
        if (tagId > 0) {
            selectedTags.add(Tag(tagId, tagName))
            refreshTagChips()
            val tagIds = selectedTags.map { it.tagId }
            tagViewModel.analytics.logEvent("search_tag", null)
            // The id list mirrors selectedTags; the chip removal handler publishes it the same
            // way.
            tagViewModel.selectedTagIds.value = tagIds
        }
    }

    override fun setupViews() {
        mainViewModel.themeConfig.observe(viewLifecycleOwner) { config ->
            themeConfig = config
            views.laContainer.setBackgroundColor(config.mainColor)
            views.tvTagInput.typeface =
                config.font?.let { AppUtils.resolveTypeface(it, requireContext()) }
            // Walks every descendant of the top bar and leaves views that are neither images nor
            // text untouched.
            AppUtils.getAllChildViews(views.laTop).forEach { view ->
                when (view) {
                    is ImageView -> ImageColorizer.colorize(config, view)
                    is TextView -> {
                        val fontName = TextColorizer.fontFor(config, view)
                        view.typeface =
                            fontName?.let { AppUtils.resolveTypeface(it, requireContext()) }
                    }
                }
            }
            adapter.themeConfig = config
            // A full rebind is needed because the theme affects every visible row, not a known
            // range.
            adapter.notifyDataSetChanged()
        }
        tagViewModel.searchResults.observe(viewLifecycleOwner) { posts ->
            resultsJob?.cancel()
            // Runs in the view's lifecycle scope, so collection stops when the view is destroyed;
            // collectLatest also abandons an unfinished submitData when newer paging data arrives.
            resultsJob = viewLifecycleOwner.lifecycleScope.launch {
                posts.collectLatest { adapter.submitData(it) }
            }
        }
        mainViewModel.tags.observe(viewLifecycleOwner) { tags ->
            val adapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, tags.map { it.tagName })
            views.tvTagInput.threshold = 0
            views.tvTagInput.setAdapter(adapter)
            // The pick is found by the name in the input, since the position is that of the filtered list.
            views.tvTagInput.onItemClickListener = TagItemClickListener(tags, this)
        }
    }

    fun refreshTagChips() {
        // Rebuilds every chip from scratch on each call rather than adding or removing single
        // views.
        views.laTags.removeAllViews()
        for (tag in selectedTags.sortedWith(TagNameComparator())) {
            val item = layoutInflater.inflate(R.layout.viewholder_item, views.laTags, false)
            val box = item.findViewById<CardView>(R.id.laRoot)!!
            val tvTag = item.findViewById<TextView>(R.id.tvName)!!
            val ivRemove = item.findViewById<AppCompatImageView>(R.id.ivRemove)!!
            tvTag.text = tag.tagName
            // Keeps the Tag on the chip view itself.
            item.tag = tag
            ivRemove.setOnClickListener {
                // The order is remove, redraw, then publish, so removing the last chip publishes
                // an empty id list.
                selectedTags.remove(tag)
                refreshTagChips()
                tagViewModel.selectedTagIds.value = selectedTags.map { it.tagId }
            }
            // Darkens the post background by 20% toward black: white gives 255 × 0.8 = 204 per
            // channel, so 0xFFCCCCCC. It reads the last theme seen, which is the default config
            // until the theme observer runs.
            box.setCardBackgroundColor(
                ColorUtils.blendARGB(themeConfig.postBackgroundColor, Color.BLACK, 0.2f)
            )
            views.laTags.addView(item)
        }
    }

    class TagNameComparator : Comparator<Tag> {
        /**
         * This is a case-sensitive String comparison, so "Zebra" sorts before "apple". Equal names
         * return 0 and keep their set order, because sortedWith is stable.
         */
        override fun compare(o1: Tag, o2: Tag): Int = compareValues(o1.tagName, o2.tagName)
    }
}
