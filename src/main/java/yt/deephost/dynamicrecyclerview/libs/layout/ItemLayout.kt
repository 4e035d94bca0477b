/*
 * Builds a vertical arrangement that holds one item. Its constructor first attaches it to the
 * config's container and sizes it from the config. It then takes its view out of that parent and
 * fills itself from the config's template.
 */
package yt.deephost.dynamicrecyclerview.libs.layout

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.google.appinventor.components.runtime.VerticalArrangement
import com.google.appinventor.components.runtime.util.YailList
import yt.deephost.dynamicrecyclerview.libs.data.Config
import yt.deephost.dynamicrecyclerview.libs.dynimic.DynamicComponents

@SuppressLint("StaticFieldLeak")
class ItemLayout(config: Config) : VerticalArrangement(
    config.container
) {
    var config: Config = config
    var dynamic : DynamicComponents = DynamicComponents(config)
    init {
        Width(this.config.itemWidth)
        Height(this.config.itemHeight)
        // Detach from the container's view so the layout can be placed elsewhere
        val parentView: ViewGroup = view.parent as ViewGroup
        parentView.removeView(view)
        // Children are created only after detaching, with this layout as their parent.
        dynamic.createComponentsFromJson(this, this.config.template, YailList.makeEmptyList())
    }
}
