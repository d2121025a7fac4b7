package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import binding.SearchBinding
import app.contract.UserSettingsRepository
import app.home.PostClickHandler
import app.home.PostListAdapter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.domain.models.Post
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.postSearching.SearchViewModel
import net.zalrenor.undertrees.R
import app.palette.ImageColorizer
import app.palette.TextColorizer
import app.util.AppUtils

class SearchFragment : BaseFragment(),
    PostClickHandler {

    val searchViewModel: SearchViewModel by viewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()
    @Inject lateinit var userRepository: UserSettingsRepository
    private lateinit var adapter: PostListAdapter
    private lateinit var views: SearchBinding
    private var resultsJob: Job? = null

    init {
        ThemeConfig.defaultConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        views = SearchBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onPostClick(post: Post) {
        searchViewModel.navigator.openPost(post.postId)
    }

    override fun setupListeners() {
        views.ivClose.setOnClickListener { requireActivity().onBackPressed() }

        views.rvPosts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Must be assigned before the theme observer first fires, since it calls setThemeConfig on
        // this lateinit property.
        adapter = PostListAdapter(this, userRepository)
        views.rvPosts.adapter = adapter
        // Show the empty message only when nothing more can be loaded and the list is empty
        adapter.addLoadStateListener { loadStates ->
            if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter.itemCount < 1) {
                // Reached only when all three conditions hold; a refresh that is loading or has
                // failed falls to the else branch.
                views.tvEmpty.setVisibility(View.VISIBLE)
            } else {
                views.tvEmpty.setVisibility(View.GONE)
            }
        }

        views.svPost.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                searchViewModel.apply {
                    val keyword = newText?.trim()
                    // Logged on every text change with no parameters, so the keyword itself is not
                    // recorded.
                    analytics.logEvent("search_keyword", null)
                    // A null newText becomes an empty keyword, so clearing the field still updates
                    // query.
                    query.value = keyword ?: ""
                }
                return false
            }
        })

        // Returning true consumes the close event, so the default clearing is skipped and back
        // navigation runs instead.
        views.svPost.setOnCloseListener { requireActivity().onBackPressed(); true }

        lifecycleScope.launchWhenStarted {
            // Runs once the fragment is started, after a further 100 ms.
            kotlinx.coroutines.delay(100)
            views.svPost.onActionViewExpanded()
        }
    }

    override fun setupViews() {
        // Observe the theme and handle the change event
        mainViewModel.themeConfig.observe(viewLifecycleOwner) { config ->
            // Change the container color with the mainColor.
            views.container.setBackgroundColor(config.mainColor)

            // The inner query field may not be found, hence the safe call; a null font passes a
            // null typeface.
            views.svPost.findViewById<TextView>(R.id.search_src_text)
                ?.setTypeface(config.font?.let { AppUtils.resolveTypeface(it, requireContext()) })

            views.tvEmpty.setTypeface(config.font?.let { AppUtils.resolveTypeface(it, requireContext()) })

            for (view in AppUtils.getAllChildViews(views.laTop)) {
                if (view is ImageView) ImageColorizer.colorize(config, view)
                else if (view is TextView) view.setTypeface(
                    TextColorizer.fontFor(config, view)?.let { AppUtils.resolveTypeface(it, requireContext()) }
                )
            }

            // Change the theme for RecyclerView item
            adapter.setThemeConfig(config)
            // Reload the RecyclerView
            adapter.notifyDataSetChanged()
        }

        searchViewModel.results.observe(viewLifecycleOwner) {
            // collectLatest cancels an unfinished submitData when the next PagingData arrives.
            resultsJob?.cancel()
            resultsJob = viewLifecycleOwner.lifecycleScope.launch {
                // Submitting the result to the Adapter
                it.collectLatest { pagingData -> adapter.submitData(pagingData) }
            }
        }
    }
}
