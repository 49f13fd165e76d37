package presenter.home

import androidx.recyclerview.widget.GridLayoutManager
import items.AdItem
import items.HeaderItem

/** Title and banner-ad rows span both columns of the home grid; other rows, one. */
class HomeSpanSizeLookup(private val presenter: HomeContentPresenter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = presenter.adapter.currentList.getOrNull(position)
        return if (item is HeaderItem || item is AdItem) 2 else 1
    }
}
