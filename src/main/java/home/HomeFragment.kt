/*
 * Hosts the home screen. It inflates the layout, gives it a transparent status bar through the
 * inset flow, pads the root for the top inset, and builds a HomeContentPresenter over that root.
 * It then asks the activity-scoped HomeViewModel to load data and routes trending updates to an
 * ActionDispatcher. rootView is set in onCreateView, which must run before onViewCreated.
 */
package home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.listeners.ActionDispatcher
import com.draritix.tiktok.tikmatch.R
import layoututil.applyTopInset
import layoututil.createInsetFlow
import presenter.home.HomeContentPresenter

class HomeFragment : Fragment() {
    private lateinit var rootView: ViewGroup
    /**
     * Set only in onViewCreated; reading it in onDestroyView relies on that having run first, or
     * the lateinit access throws.
     */
    lateinit var contentPresenter: HomeContentPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false).also {
            rootView = it as ViewGroup
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentPresenter.updateFloatingHint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createInsetFlow().apply {
            config.fitWindow = false
            config.light = false
            color(STATUS_BAR_COLOR)
            applyStatusBar()
        }

        rootView.applyTopInset()
        contentPresenter = HomeContentPresenter(rootView)
        contentPresenter.updateFloatingHint()
        // Scoped to the activity, so the same instance outlives this fragment's view and is shared
        // with other fragments of that activity.
        val viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        viewModel.loadData()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.trendingLiveData.observe(viewLifecycleOwner, ActionDispatcher(this))
    }

    companion object {
        const val STATUS_BAR_COLOR = Color.TRANSPARENT
    }
}
