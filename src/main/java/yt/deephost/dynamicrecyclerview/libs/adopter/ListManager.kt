/*
 * Builds a RecyclerView list inside an App Inventor component from a Config and keeps it in step
 * with later edits. initialize resolves the template, styles the recycler, attaches a
 * CustomAdapter over config.listItems and puts the inflated layout into the component's view.
 * Search, range refresh and item updates then go through the stored adapter, so initialize must
 * run first: before that, adopter() and updateList throw, while search and range refresh do
 * nothing.
 */
package yt.deephost.dynamicrecyclerview.libs.adopter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.appinventor.components.runtime.ComponentContainer
import org.json.JSONArray
import yt.deephost.dynamicrecyclerview.libs.data.Config
import yt.deephost.dynamicrecyclerview.libs.dynimic.JsonHelper
import yt.deephost.dynamicrecyclerview.libs.dynimic.Template
import yt.deephost.dynamicrecyclerview.libs.holder.ItemModule
import yt.deephost.dynamicrecyclerview.libs.layout.MainLayout
import yt.deephost.dynamicrecyclerview.libs.tools.RippleEffect
import yt.deephost.dynamicrecyclerview.libs.tools.design_size
import java.util.Locale

class ListManager(container: ComponentContainer) {
    var config = Config(container)
    private var adapter: CustomAdapter? = null
    /**
     * Throws NullPointerException until initialize has created the adapter, including when
     * initialize returned early on an empty template.
     */
    fun adopter(): CustomAdapter {
        return adapter!!
    }

    fun initialize() {

        val jsonHelper = JsonHelper(config)
        if(jsonHelper.isLive)
            jsonHelper.clearCache()
        // With no template set, one is read from the named screen of aiaFile, falling back to an
        // empty JSON array string, then rebuilt by Template.generateJson.
        if (config.template.isEmpty()) {
            config.template = jsonHelper.getJsonFromScreen(
                config.aiaFile, config.screenName) ?: JSONArray().toString()
            val template = Template(config)
            config.template = template.generateJson(config.template)
        }
        // If the template is still empty, nothing is built and the adapter stays null.
        if (config.template.isEmpty())
            return
        config.rippleEffect = RippleEffect(config.backgroundColor, config.rippleColor)
        val main = MainLayout(config.context)
        // The recycler is found by tag, so the !! on the next line throws if MainLayout has no
        // view with that tag.
        config.recyclerView = main.findViewWithTag("recyclerView1")
        config.recyclerView!!.setBackgroundColor(config.backgroundColor)
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val size = design_size(config.context)
        // Width 1 and height dividerSize go through design_size; with VERTICAL orientation,
        // DividerItemDecoration uses the drawable's intrinsic height as divider thickness.
        drawable.setSize(size.getPixels(1), size.getPixels(config.dividerSize))
        drawable.setColor(config.dividerColor)
        val itemDecoration = DividerItemDecoration(
            config.context,
            DividerItemDecoration.VERTICAL
        )
        itemDecoration.setDrawable(drawable)
        if (config.isDividerEnable)
            config.recyclerView!!.addItemDecoration(itemDecoration)
        var layoutManager: LinearLayoutManager
        layoutManager = if (config.isHorizontal) LinearLayoutManager(
            config.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        else
            LinearLayoutManager(
                config.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        // Grid mode replaces the linear choice; GridLayoutManager extends LinearLayoutManager, so
        // the variable holds it and position() can still cast to it.
        if (config.isGridView) {
            layoutManager = if (config.isHorizontal)
                GridLayoutManager(config.context, config.gridItem,
                    GridLayoutManager.HORIZONTAL,false)
            else
                GridLayoutManager(config.context, config.gridItem,
                    GridLayoutManager.VERTICAL,false)
        }

        config.recyclerView!!.layoutManager = layoutManager
        adapter = CustomAdapter(
            config, config.listItems)
        config.recyclerView!!.adapter = adapter
        // The component's view must be a ViewGroup; its old children are removed so only the new
        // layout shows.
        val frameLayout = config.component?.view as ViewGroup
        frameLayout.removeAllViews()
        frameLayout.addView(main)

        config.recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                config.itemListener?.onScrolled(dx, dy, position())

            }
        })

    }

    fun notifyItemRangeChanged(positionStart: Int) {
        // The count is the total list size.
        adapter?.notifyItemRangeChanged(positionStart, config.listItems.size)
    }

    /**
     * findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no item is visible.
     */
    fun position(): Int {
        val layoutManager = config.recyclerView!!.layoutManager as LinearLayoutManager?
        return layoutManager!!.findFirstVisibleItemPosition()
    }


    /**
     * Filters config.listItems by case-insensitive substring; an empty query, or one that matches
     * nothing, shows the full list. Both the item values and the query are lowered.
     */
    fun searchItem(search: String) {
        val list = config.listItems
        if (search.isEmpty())
            adapter?.updateData(list) ?: return
        else {
            // Items whose lower-cased values contain the lower-cased search text
            val newList = list.filterTo(ArrayList<ItemModule>()) { item ->
                item.values.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT))
            }
            // With values "Apple" and "Banana", query "AN" shows only Banana, while "xyz" matches
            // nothing and restores both.
            if (!newList.isEmpty())
                adapter?.updateData(newList) ?: return
            else
                adapter?.updateData(list) ?: return
        }


    }

    fun updateList(index: Int, itemModule: ItemModule) {
        // index is a position in the adapter's shown data, which may be filtered; an out-of-range
        // index returns without change.
        val module = adopter().data.getOrNull(index) ?: return
        // indexOf takes the first equal item; if the shown item is not in the full list, nothing
        // is updated. Example: a filter showing Banana at 0 maps to full-list index 1.
        val i = config.listItems.indexOf(module)
        if (i != -1) {
            config.listItems[i] = itemModule
            // The shown (possibly filtered) data gets the item too, and its own position is
            // refreshed.
            adopter().data[index] = itemModule
            adopter().notifyItemChanged(index)

        }
    }
}
