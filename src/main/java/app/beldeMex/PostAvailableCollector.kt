package app.beldeMex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import app.glide.BaseDialogFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import net.zalrenor.app.domain.models.PostMedia

// The block BeldeMexFragment launches in its lifecycle scope for each flow of media pages.
class PostAvailableCollector (
    private val f: Flow<PagingData<PostMedia>>, private val self: BeldeMexFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    internal suspend fun run() {
        // collectLatest cancels a running submitData as soon as newer PagingData arrives, so only
        // the latest list reaches the adapter.
        f.collectLatest(AdapterSubmitter(self)::emit)
    }

    inner class AdapterSubmitter(private val  f: BeldeMexFragment) {
        suspend fun emit(value: PagingData<PostMedia>) {
            f.adapter.submitData(value)
        }

    }
}

/**
 * BeldeMexFragment's Hilt base: injects it through BeldeMexAttachListener on attach and observes
 * the view models once the views are set up. It stays in this file while the screen is out of the
 * build, since a file of its own would be compiled before BaseDialogFragment.
 */
abstract class BaseFragment : BaseDialogFragment(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var componentInjected = false
    private var hasHiltContext = false
    private var contextWrapper: ContextWrapper? = null

    abstract fun observeViewModels()

    override fun setupListeners() = observeViewModels()

    private fun inject() {
        // Both attach callbacks call this, so the fragment is injected once
        if (!componentInjected) {
            componentInjected = true
            (generatedComponent() as BeldeMexAttachListener).injectSettingsFragment(this as BeldeMexFragment)
        }
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !hasHiltContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }
}
