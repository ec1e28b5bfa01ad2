package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.ViewModelRecyclerView
import binding.PlayBarCallback
import app.ui.binding.TransitionPairsProvider
import app.playbar3.PlayBarAdapter
import resources.R.bool as BoolIds
import app.resources.DimenIds
import app.resources.ViewIds
import logging.Logger
import util.Pair
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Horizontal carousel of play-bar cards. The snap helper decides which card counts as the current
 * one, and scaled neighbours come from PlayBarLayoutManager.
 */
class PlayBarCarousel : ViewModelRecyclerView, TransitionPairsProvider {

    private var downX = 0f
    private var downY = 0f
    private var scrollVertically: Boolean? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var scrollCallback: PlayBarCallback? = null

    /**
     * setAdapter calls this first, so the old adapter is cleaned up and the scroll listener is
     * never registered twice.
     */
    fun cleanUp() {
        carouselAdapter?.cleanUp()
        carouselAdapter = null
        adapter = null
        scrollCallback = null
        removeOnScrollListener(scrollStateListener)
    }

    /**
     * Returns the position in the current list that is centered in view
     */
    val position: Int
        get() {
            // Returns NO_POSITION when there is no snap helper or no child to snap to.
            snapHelper?.findSnapView(layoutManager)?.let { return getChildAdapterPosition(it) }
            return RecyclerView.NO_POSITION
        }

    /**
     * Returns empty when the next card's view is not laid out. A NO_POSITION of -1 becomes 0 here.
     */
    override val transitionPairsForNextItem: List<Pair<View, String>>
        get() = (layoutManager as LinearLayoutManager?)?.findViewByPosition(position.inc())
                ?.findViewById<View?>(ViewIds.imgVwService)?.let {
                    listOf(Pair(it, "station_image"))
                } ?: emptyList()

    override val transitionPairsForPreviousItem: List<Pair<View, String>>
        get() = (layoutManager as LinearLayoutManager?)?.findViewByPosition(position.dec())
                ?.findViewById<View?>(ViewIds.imgVwService)?.let {
                    listOf(Pair(it, "station_image"))
                } ?: emptyList()

    override fun init() {
        super.init()
        layoutManager = PlayBarLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper is attached only after the layout manager is set, and position depends
        // on it.
        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(this@PlayBarCarousel)
        }
    }

    private var initialPosition = 0

    override fun resetPosition() {
        setInitialPosition(initialPosition)
    }

    private var snapHelper: SnapHelper? = null

    private var carouselAdapter: PlayBarAdapter? = null

    /**
     * cleanUp runs first so the previous adapter, listener and callback are released before
     * replacement.
     */
    fun setAdapter(adapter: PlayBarAdapter, scrollCallback: PlayBarCallback?) {
        cleanUp()
        this.carouselAdapter = adapter
        this.adapter = adapter
        addOnScrollListener(scrollStateListener)
        this.scrollCallback = scrollCallback
    }

    fun setInitialPosition(initialPosition: Int) {
        this.initialPosition = initialPosition
        // The fixed drawer's width is subtracted only when the drawer stays expanded. Example:
        // width 1080, no drawer, card 300, spacing 16 gives offset 540 - 150 - 32 = 358.
        val drawerWidth = if (context.resources.getBoolean(BoolIds.drawer_fixed_expanded)) {
            context.resources.getDimension(DimenIds.drawer_width)
        } else 0f
        val spaceRemaining = context.resources.displayMetrics.widthPixels - drawerWidth
        val centerTheParent = ((spaceRemaining) / 2).roundToInt()
        val centerTheChild = context.resources.getDimensionPixelSize(DimenIds.play_bar_card_width) / 2
        val halfPadding = context.resources.getDimensionPixelSize(DimenIds.large_spacing)
        (layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                initialPosition, centerTheParent -
                centerTheChild -
                (halfPadding * 2)
        )
    }

    // Listens for scroll state changes
    private val scrollStateListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                SCROLL_STATE_IDLE -> {

                    val firstVisibleItemPosition = (layoutManager as LinearLayoutManager?)
                            ?.findFirstCompletelyVisibleItemPosition() ?: 0
                    val lastVisibleItemPosition = (layoutManager as LinearLayoutManager?)
                            ?.findLastCompletelyVisibleItemPosition() ?: 0
                    // Takes the midpoint of the fully visible range, e.g. first 3 and last 5 give
                    // 4. If no card is fully visible, both are -1 and the result -1 is skipped.
                    val position = floor((firstVisibleItemPosition + lastVisibleItemPosition) / 2.toDouble()).toInt()
                    if (position >= 0) {
                        // The modulo keeps the index within the item count.
                        val itemCount = carouselAdapter?.items?.count() ?: 1
                        carouselAdapter?.items?.get(position % itemCount)?.let {
                            scrollCallback?.onScrolledTo(it)
                        }
                    }
                }
            }

        }
    }

    private var defaultSpacing = 50

    /**
     * This allows drawer swipe function when using recyclerview
     */


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The start point is recorded for direction locking in onTouchEvent. The down event is
        // forwarded to the ancestor so it sees the gesture begin.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // This starts touching drawer when down
            downY = event.y
            downX = event.x
            (parent.parent.parent.parent as ViewGroup).apply {
                onInterceptTouchEvent(event)
            }
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {


                val yValue = Math.abs(event.y - downY)
                val xValue = Math.abs(event.x - downX)
                Logger.d(this, "distance x $xValue")
                Logger.d(this, "distance y $yValue")


                // Direction locks on the first move with any distance and resets only on up or
                // cancel.
                if (scrollVertically == null && (xValue != 0.0f || yValue != 0.0f)) {
                    scrollVertically = yValue > xValue
                }


            }
            MotionEvent.ACTION_CANCEL -> {
                scrollVertically = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                scrollVertically = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        Logger.d(this, "scroll vertically $scrollVertically")

        // this lets drawer open
        (parent.parent.parent.parent as ViewGroup).apply {
            // The ancestor stays enabled while direction is undecided or vertical. It is disabled
            // only for horizontal drags.
            isEnabled = scrollVertically ?: true
        }

        (parent.parent.parent.parent as ViewGroup).apply {
            // Every touch event is forwarded so the ancestor can track the drag.
            onInterceptTouchEvent(event)
        }

        return super.onTouchEvent(event)
    }
}
