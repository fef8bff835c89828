/*
 * Exposes a ViewPager2 to React Native as RNCViewPager. React's addView, removeView and child
 * queries go to a RecyclerView adapter that keeps the child views in a list. Each bound page moves
 * its view into the holder's container. Page-change callbacks become top* events sent to the
 * pager's React tag. Props and commands set scrolling, orientation, the offscreen limit and the
 * current page.
 */
package com.drasazo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter

/**
 * Native pager for React Native: each JS child becomes one page of a ViewPager2.
 */
class PagerViewViewManager : ViewGroupManager<ViewPager2>() {

    override fun getName(): String = REACT_CLASS

    override fun createViewInstance(reactContext: ThemedReactContext): ViewPager2 {
        val pager = ViewPager2(reactContext)
        // adapterOf casts the pager's adapter to PagerAdapter, so this adapter must be installed
        // before any child arrives.
        pager.adapter = PagerAdapter()
        // Pages are children of this view in JS, so the pager keeps no saved state of its own.
        pager.isSaveEnabled = false
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val event = Arguments.createMap()
                event.putInt("position", position)
                event.putDouble("offset", positionOffset.toDouble())
                // WritableMap has no float setter, so the offset is widened to double.
                emit(pager, EVENT_PAGE_SCROLL, event)
            }

            override fun onPageSelected(position: Int) {
                val event = Arguments.createMap()
                event.putInt("position", position)
                emit(pager, EVENT_PAGE_SELECTED, event)
            }

            override fun onPageScrollStateChanged(state: Int) {
                val event = Arguments.createMap()
                event.putString(
                    "pageScrollState", when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> "dragging"
                        // The else branch covers SCROLL_STATE_IDLE and any other state value.
                        ViewPager2.SCROLL_STATE_SETTLING -> "settling"
                        else -> "idle"
                    }
                )
                emit(pager, EVENT_PAGE_SCROLL_STATE_CHANGED, event)
            }
        })
        return pager
    }

    /**
     * The pager's context is the ThemedReactContext it was created with, and receiveEvent routes
     * the event by the view's id, its React tag.
     */
    private fun emit(pager: ViewPager2, name: String, event: com.facebook.react.bridge.WritableMap) {
        (pager.context as ReactContext).getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(pager.id, name, event)
    }

    private fun adapterOf(parent: ViewPager2) = parent.adapter as PagerAdapter

    /**
     * React's index is used as the list position, so later pages shift up by one.
     */
    override fun addView(parent: ViewPager2, child: View, index: Int) {
        adapterOf(parent).addChild(child, index)
    }

    /**
     * Counts come from the adapter list, not the pager's real children, so React's bookkeeping
     * sees one child per page.
     */
    override fun getChildCount(parent: ViewPager2): Int = adapterOf(parent).itemCount

    override fun getChildAt(parent: ViewPager2, index: Int): View = adapterOf(parent).getChildAt(index)

    override fun removeView(parent: ViewPager2, view: View) {
        adapterOf(parent).removeChild(view)
    }

    override fun removeAllViews(parent: ViewPager2) {
        adapterOf(parent).removeAll()
    }

    override fun removeViewAt(parent: ViewPager2, index: Int) {
        adapterOf(parent).removeChildAt(index)
    }

    /**
     * Returning true tells React not to lay out these children itself; the pager's RecyclerView
     * sizes the pages.
     */
    override fun needsCustomLayoutForChildren(): Boolean = true

    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    fun setScrollEnabled(pager: ViewPager2, value: Boolean) {
        pager.isUserInputEnabled = value
    }

    @ReactProp(name = "initialPage", defaultInt = 0)
    fun setInitialPage(pager: ViewPager2, value: Int) {
        // Posting defers the jump until after the children added in the same batch are in the
        // adapter.
        pager.post { pager.setCurrentItem(value, false) }
    }

    @ReactProp(name = "orientation")
    fun setOrientation(pager: ViewPager2, value: String?) {
        // Any value other than "vertical", including null, gives a horizontal pager.
        pager.orientation = if (value == "vertical") ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
    }

    @ReactProp(name = "offscreenPageLimit", defaultInt = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
    fun setOffscreenPageLimit(pager: ViewPager2, value: Int) {
        pager.offscreenPageLimit = value
    }

    override fun getCommandsMap(): MutableMap<String, Int> {
        // Maps the command names to ids 1, 2 and 3; receiveCommand accepts either the name or the
        // id as a string.
        return MapBuilder.of(COMMAND_SET_PAGE, 1, COMMAND_SET_PAGE_WITHOUT_ANIMATION, 2, COMMAND_SET_SCROLL_ENABLED, 3)
    }

    override fun receiveCommand(root: ViewPager2, commandId: String, args: ReadableArray?) {
        when (commandId) {
            // args!! throws when a command arrives without arguments; the first argument is the
            // page index.
            COMMAND_SET_PAGE, "1" -> root.setCurrentItem(args!!.getInt(0), true)
            COMMAND_SET_PAGE_WITHOUT_ANIMATION, "2" -> root.setCurrentItem(args!!.getInt(0), false)
            COMMAND_SET_SCROLL_ENABLED, "3" -> root.isUserInputEnabled = args!!.getBoolean(0)
        }
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        // registrationName names the JS prop that each top* event is delivered to.
        return MapBuilder.of(
            EVENT_PAGE_SCROLL, MapBuilder.of("registrationName", "onPageScroll"),
            EVENT_PAGE_SCROLL_STATE_CHANGED, MapBuilder.of("registrationName", "onPageScrollStateChanged"),
            EVENT_PAGE_SELECTED, MapBuilder.of("registrationName", "onPageSelected")
        )
    }

    /**
     * Holds the JS children; each page's PagerViewHolder container shows one of them.
     */
    private class PagerAdapter : RecyclerView.Adapter<PagerViewHolder>() {
        private val children = mutableListOf<View>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PagerViewHolder.createHolder(parent)

        /**
         * A View can have only one parent, so the container is emptied and the child is detached
         * from any earlier container before it is added.
         */
        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            val container = holder.container
            val child = children[position]
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            (child.parent as? ViewGroup)?.removeView(child)
            container.addView(child)
        }

        override fun getItemCount(): Int = children.size

        fun addChild(child: View, index: Int) {
            children.add(index, child)
            // notifyItemInserted keeps the existing pages' positions, instead of a full rebind.
            notifyItemInserted(index)
        }

        fun getChildAt(index: Int): View = children[index]

        fun removeChild(child: View) {
            val index = children.indexOf(child)
            // A view that is not in the list is ignored.
            if (index >= 0) removeChildAt(index)
        }

        fun removeChildAt(index: Int) {
            children.removeAt(index)
            notifyItemRemoved(index)
        }

        fun removeAll() {
            children.clear()
            // After a clear there are no positions to notify individually, so the whole data set
            // is reported as changed.
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * The native view name that the JS side requires.
         */
        private const val REACT_CLASS = "RNCViewPager"
        private const val COMMAND_SET_PAGE = "setPage"
        private const val COMMAND_SET_PAGE_WITHOUT_ANIMATION = "setPageWithoutAnimation"
        private const val COMMAND_SET_SCROLL_ENABLED = "setScrollEnabledImperatively"
        private const val EVENT_PAGE_SCROLL = "topPageScroll"
        private const val EVENT_PAGE_SCROLL_STATE_CHANGED = "topPageScrollStateChanged"
        private const val EVENT_PAGE_SELECTED = "topPageSelected"
    }
}
