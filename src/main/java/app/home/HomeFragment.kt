/*
 * Shows a paged list of posts with a toolbar of navigation buttons, restyled from the
 * activity-scoped theme. onCreateView looks up the views by hand and packs them into a
 * GalleryBinding. setupListeners wires the clicks and creates the adapter, and setupViews observes
 * the view models, so setupListeners must run first. Paging data flows from
 * HomeViewModel.postsResultLive into the adapter, and theme changes from MainViewModel restyle the
 * views and the adapter. Between onStart and onStop, EventBus NewPostAdded events refresh the list
 * and scroll it back to the top.
 */
package app.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.p
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryBinding
import app.contract.UserSettingsRepository
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.zalrenor.app.MainActivity
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.domain.models.NewPostAdded
import net.zalrenor.app.domain.models.Post
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.postListing.HomeViewModel
import net.zalrenor.undertrees.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HomeFragment : BaseHiltFragment(), PostClickHandler {
    val homeViewModel by viewModels<HomeViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    lateinit var adapter: PostListAdapter

    @Inject
    lateinit var userRepository: UserSettingsRepository

    private lateinit var binding: GalleryBinding
    /**
     * Holds the most recent theme, or the default until the theme observer first fires. The
     * empty-posts dialog reads it for its colour.
     */
    private var themeConfig = ThemeConfig.defaultConfig()
    /**
     * Holds the coroutine that feeds the current paging stream into the adapter, so it can be
     * cancelled when a new stream arrives.
     */
    private var postsJob: Job? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onPostClick(post: Post) = getHomeViewModel().navigator.openPost(post.postId)

    // Named apart from the delegated property's own getter, which has the same JVM signature.
    @JvmName("homeViewModel")
    private fun getHomeViewModel(): HomeViewModel = homeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_fragment, container, false)
        // Fails with the resource name of the first view missing from the layout
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val fab = findRequired<FloatingActionButton>(R.id.btnAdd)
        val imgLogo = findRequired<AppCompatImageView>(R.id.btnMedias)
        val imgSearch = findRequired<AppCompatImageView>(R.id.btnSearch)
        val fabSettings = findRequired<AppCompatImageView>(R.id.btnSettings)
        val imgFilter = findRequired<AppCompatImageView>(R.id.btnSort)
        val btnTags = findRequired<AppCompatImageView>(R.id.btnTags)
        val card = findRequired<CardView>(R.id.cvMenu)
        val divider = findRequired<AppCompatImageView>(R.id.ivCalendar)
        val imgThemeIcon = findRequired<AppCompatImageView>(R.id.ivTheme)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layoutMain = view as ConstraintLayout
        val recyclerView = findRequired<RecyclerView>(R.id.rvPosts)
        val textView = findRequired<TextView>(R.id.tvEmpty)
        val imgBg = findRequired<View>(R.id.vBackground)
        binding = GalleryBinding(
            layoutMain,
            fab,
            imgLogo,
            imgSearch,
            fabSettings,
            btnTags,
            imgFilter,
            card,
            btnTags,
            imgThemeIcon,
            imgBg,
            recyclerView,
            textView,
            divider
        )
        return layoutMain
    }

    override fun setupListeners() {
        binding.fab.setOnClickListener { getHomeViewModel().navigator.openNewPost(null) }
        binding.imageSix.setOnClickListener { (activity as? MainActivity)?.changeTheme() }
        binding.imageThree.setOnClickListener { getHomeViewModel().navigator.openSettings() }
        binding.imageTwo.setOnClickListener { getHomeViewModel().navigator.openSearch() }
        binding.imageFour.setOnClickListener { (activity as? MainActivity)?.openFiltersDialog() }
        binding.imageOne.setOnClickListener { getHomeViewModel().navigator.openMedias() }
        binding.divider.setOnClickListener { getHomeViewModel().navigator.openCalendar() }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter = PostListAdapter(this, userRepository)
        binding.recyclerView.adapter = adapter
        // The empty message shows only when the refresh has finished, paging has reached its end
        // and the adapter holds no items. During a load, or once any item exists, it stays hidden.
        adapter.addLoadStateListener { state ->
            if ((state.source.refresh is LoadState.NotLoading) && state.append.endOfPaginationReached && adapter.itemCount < 1) {
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.textView.visibility = View.GONE
            }
        }
        // This flag is used only once: it is cleared before the new-post screen opens, so
        // recreating the view does not open that screen again. Unlike the click handlers, this
        // hard cast throws if the host is not MainActivity.
        if ((requireActivity() as MainActivity).isWriteActions == true) {
            (requireActivity() as MainActivity).isWriteActions = false
            getHomeViewModel().navigator.openNewPost(null)
        }

        val navigationBarHeight = getNavigationBarHeight()
        // When the height is null the FAB keeps its layout margins. Otherwise its bottom margin
        // becomes that height and its other margins become zero.
        navigationBarHeight?.let { res ->
            val layoutParams = binding.fab.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, res)
            binding.fab.layoutParams = layoutParams
        }
    }

    override fun setupViews() {
        // This reads adapter, which setupListeners initializes, so it would throw if
        // setupListeners had not run first.
        mainViewModel.themeConfig.observe(viewLifecycleOwner) { theme ->
            themeConfig = theme
            adapter.setThemeConfig(theme)
            adapter.notifyDataSetChanged()
            // Glide signs the request with lastChanged, so a new value bypasses the cached image
            // even when the image reference is unchanged.
            Glide.with(binding.imageSix).load(AppUtils.getThemeBackground(theme.image)).apply(RequestOptions().signature(ObjectKey(theme.lastChanged))).into(binding.imageSix)
            binding.viewBackground.setBackgroundColor(theme.mainColor)
            binding.card.setCardBackgroundColor(theme.menuBackgroundColor)
            p.b(theme, binding.fab)
            binding.textView.typeface = theme.font?.let { AppUtils.resolveTypeface(it, requireContext()) }
            binding.fab.setImageTintList(ColorStateList.valueOf(Color.WHITE))
            val matrix = ColorMatrix()
            // A saturation of 0 renders the theme image in greyscale in dark mode, and 1 leaves
            // its colours as they are.
            matrix.setSaturation((if (theme.darkMode) 0F else 1F))
            val filter = ColorMatrixColorFilter(matrix)
            binding.imageSix.colorFilter = filter
        }
        getHomeViewModel().postsResultLive.observe(viewLifecycleOwner) {
            // Cancelling the previous job stops an older stream from calling submitData alongside
            // the new one. The job lives in the view lifecycle scope, so it also ends when the
            // view is destroyed.
            postsJob?.cancel()
            postsJob = viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished submitData when the same flow emits newer
                // PagingData.
                it.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
        // The dialog opens each time the observed count is below 1, that is zero or negative.
        getHomeViewModel().postsLive.observe(viewLifecycleOwner) { posts ->
            if (posts < 1) {
                // This darkens the theme's main colour by mixing in 20% black. For example, white
                // 0xFFFFFFFF becomes 0xFFCCCCCC, because 255 × 0.8 = 204.
                val theme = ColorUtils.blendARGB(themeConfig.mainColor, Color.BLACK, 0.2F)
                val title = getString(R.string.app_name)
                val text = getString(R.string.ad_warning)
                showMessageDialog(title, text, theme, false, false, FragmentInitAction(this) as () -> Unit)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events arrive only while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch the views. It redraws
     * every row and then returns the list to its first item, where a newly added post can be seen.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewPostAdded(event: NewPostAdded) {
        adapter.notifyDataSetChanged()
        binding.recyclerView.layoutManager?.scrollToPosition(0)
    }
}
