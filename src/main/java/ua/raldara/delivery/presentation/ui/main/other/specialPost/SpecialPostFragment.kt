/*
 * Shows special posts as a list and opens a selected post in a web view. Layout setup creates the
 * adapter and item spacing. Once the view exists, the fragment observes the view model's state and
 * failures, toggling a fullscreen progress dialog and refilling the adapter from each state.
 */
package ua.raldara.delivery.presentation.ui.main.other.specialPost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.databinding.SpecialPostsFragmentScreenBinding
import ua.raldara.delivery.presentation.adapters.BlogsAdapter
import ua.raldara.delivery.presentation.model.blog.getMobileUrl
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

class SpecialPostFragment :
        BaseFragment<SpecialPostsFragmentScreenBinding>(),
        FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val viewModel: SpecialPostViewModel by viewModel()

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): SpecialPostsFragmentScreenBinding =
            SpecialPostsFragmentScreenBinding.inflate(inflater)

    /**
     * Wires the toolbar, item spacing and adapter; it must run before any state arrives, because
     * processState reads the lateinit adapter.
     */
    override fun SpecialPostsFragmentScreenBinding.setupLayout() { val binding = this
        binding.toolbar.setNavigationOnClickListener {
            // Back closes the whole hosting activity, not just this destination.
            activity?.finish()
        }

        val offsetItem: Float = resources.getDimension(R.dimen.normal_12dp)
        binding.blogs.addItemDecoration(VerticalMarginItemDecoration(offsetItem))
        // Opening a post shows its mobile page in the web view screen
        adapter = BlogsAdapter { blogModel ->
            val directions = SpecialPostFragmentDirections.showWebView(
                    title = blogModel.title.orEmpty(),
                    url = blogModel.getMobileUrl()
            )
            findNavController().navigate(directions)
        }
        binding.blogs.adapter = adapter
    }

    private lateinit var adapter: BlogsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.currentState.observe(viewLifecycleOwner, { processState(it) })
        viewModel.failure.observe(viewLifecycleOwner, { processError(it) })
    }

    private fun processState(state: PostState?) {
        // A null state changes nothing; showProgress true opens the dialog on the child fragment
        // manager, and false dismisses it.
        if (state?.showProgress == true) {
            showProgress(childFragmentManager)
        } else if (state?.showProgress == false) {
            dismissProgress()
        }
        // Null blogs keep the current items; an empty list clears them.
        state?.blogs?.let { adapter.replaceItems(it) }
    }
}
