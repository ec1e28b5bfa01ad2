/*
 * Implements a play bar container that slides up and down inside its window between a collapsed
 * strip at the bottom and an expanded position. It moves by animating its own translationY, and it
 * clips itself to a rounded outline that grows and shrinks with that translation. Once attached,
 * it picks its two children by type and toggles their visibility and alpha to cross-fade between
 * them. A pre-draw listener armed by init waits until the visible window frame looks full-size;
 * then initView measures the bar, sizes the layout and places it for the current state. Touches
 * seen in onInterceptTouchEvent drag the bar and, on release, snap it expanded or collapsed, while
 * listeners hear init and every state change.
 */
package com.renvolia.framework.mvvvm.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import bindings.PlaybarLayoutBinding
import display.getDisplayHeightDp
import logging.Logger
import app.resources.DimenIds
import app.resources.LayoutIds
import app.binding.R.styleable as StyleableAttrs
import app.ui.BaseExpandedView
import app.ui.BindableFrameLayout
import app.ui.PlayBar
import app.ui.PlayBarListener
import app.ui.PlayBarState
import app.ui.fadeVisibility
import app.core.pxToDp
import app.ui.style.getActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt

/**
 * The PlayBar states EXPANDED and COLLAPSED map to fixed translationY values, -barHeight and
 * fullHeight - barHeight - bottomInset; UNKNOWN marks a drag in progress or a bar not yet placed.
 */
open class AIMExpandablePlayBar :
    FrameLayout,
    PlayBar {

    /**
     * bottomInset still holds its initial 0 here, so this path runs init with no bottom offset and
     * the default outline values.
     */
    constructor(context: Context) : super(context) {
        inflateLayout()
        init(bottomInset)
    }

    /**
     * Only the bottom offset is read from attributes on this path; outline spacing, corner radius
     * and edge-to-edge keep init's defaults.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.AIMExpandablePlayBar, defStyle, 0)
        val bottomOffset = array.getDimensionPixelSize(StyleableAttrs.AIMExpandablePlayBar_epBottomOffset, 0)
        array.recycle()
        inflateLayout()
        init(bottomOffset)
    }

    /**
     * Reads all four attributes, falling back to the large_spacing dimension and 16dp for the
     * outline when they are absent.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.AIMExpandablePlayBar)
        val bottomOffset = array.getDimensionPixelSize(StyleableAttrs.AIMExpandablePlayBar_epBottomOffset, 0)
        val outlineSpacing = array.getDimensionPixelSize(StyleableAttrs.AIMExpandablePlayBar_epOutlineSpacing, getDefaultOutlineSpacing())
        val outlineCornerRadius = array.getDimensionPixelSize(StyleableAttrs.AIMExpandablePlayBar_epOutlineCornerRadius, getDefaultOutlineCornerRadius())
        val edgeToEdge = array.getBoolean(StyleableAttrs.AIMExpandablePlayBar_epEdgeToEdge, false)
        array.recycle()
        inflateLayout()
        init(bottomOffset, outlineSpacing, outlineCornerRadius, edgeToEdge)
    }

    /**
     * Set by inflateLayout, which every constructor calls before init.
     */
    private lateinit var binding: PlaybarLayoutBinding

    /**
     * Pointer position, translation and time captured on ACTION_DOWN; downY is cleared after a
     * drag ends, and while it is null no drag can start.
     */
    private var downY: Float? = null
    private var downX: Float? = null
    private var downTranslationY = translationY
    private var downTime: Long? = null

    /**
     * fullHeight is the window height and barHeight the bar's measured height, both in pixels;
     * both stay 0 until initView runs, so expand or collapse before then target translationY 0.
     */
    internal var fullHeight = 0
    internal var barHeight = 0
    private var dragging = false
    private var preDrawPending = false

    private var bottomOffset = 0
    @Suppress("SpellCheckingInspection")
    private var edgeToEdge = false
    /**
     * Pixels kept clear below the collapsed bar: the configured bottom offset plus, in
     * edge-to-edge mode, the part of the decor view below the visible frame.
     */
    internal var bottomInset = 0

    /**
     * Filled in onAttachedToWindow by type; every use is null-safe, so without these children the
     * bar still moves but cross-fades nothing.
     */
    private var collapsedChild: BaseExpandedView<*>? = null
    private var expandedChild: BindableFrameLayout<*>? = null

    var vc: ViewConfiguration = ViewConfiguration.get(context)
    /**
     * Vertical movement beyond this many pixels from ACTION_DOWN starts a drag.
     */
    var touchSlop: Int = vc.scaledTouchSlop
    override val state: PlayBarState
        get() = playBarState
    private var playBarState: PlayBarState = PlayBarState.UNKNOWN
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners from inside a callback without
     * disturbing the iteration in progress.
     */
    private var listeners: MutableList<PlayBarListener> = CopyOnWriteArrayList()

    /**
     * Drives the callToAction bounce, with alpha following value / fullHeight. For example,
     * fullHeight 2000 and value 1650 give the collapsed child 0.175 and the expanded child 0.825.
     */
    private fun updateOnAnimation(animation: ValueAnimator) {
        val value = animation.animatedValue as Float

        collapsedChild?.alpha = 1 - value / fullHeight
        expandedChild?.alpha = value / fullHeight
        translationY = value

        invalidateOutline() // ? Refresh the outline for the new position
    }

    /**
     * attachToRoot is true, so the inflated hierarchy is added under this FrameLayout.
     */
    private fun inflateLayout() {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            LayoutIds.expandable_playbar,
            this,
            true
        )
    }

    /**
     * Lazy, so resources are read on first use by the constructors' defaults.
     */
    private val outlineSpacing by lazy { context.resources.getDimension(DimenIds.large_spacing).roundToInt() }
    private fun getDefaultOutlineSpacing() = outlineSpacing
    private val outlineCornerRadius by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt() }
    private fun getDefaultOutlineCornerRadius() = outlineCornerRadius

    /**
     * Ignores a listener that is already registered, so each one is notified once per event.
     */
    fun addListener(listener: PlayBarListener) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    fun removeListener(listener: PlayBarListener) {
        listeners.remove(listener)
    }

    /**
     * ev.y is in this view's coordinates, which move with translationY, so adding y - downY to the
     * current translation moves the bar by the finger's travel. For example, downY 40 and y 10 at
     * translationY 1800 give 1770. The alphas are computed from the translation before this step.
     */
    private fun dragBy(downY: Float, y: Float) {
        if (!isEnabled) {
            return
        }
        collapsedChild?.visibility = View.VISIBLE
        expandedChild?.visibility = View.VISIBLE
        val newY = translationY - (downY - y)
        collapsedChild?.alpha = 1 - translationY / fullHeight
        expandedChild?.alpha = translationY / fullHeight
        // Moves outside the range from -barHeight (expanded) to the collapsed position are dropped
        // rather than clamped, so the bar stays at its last in-range position.
        if (newY >= -barHeight.toFloat() && newY <= fullHeight - barHeight - bottomInset) {
            translationY = newY
            invalidateOutline() // ? Refresh the outline for the new position
        }
    }

    /**
     * State is set and listeners are told even when the view is detached; initView places the bar
     * for EXPANDED later. The ObjectAnimator itself writes translationY toward -barHeight.
     */
    override fun expand() {
        if (playBarState == PlayBarState.EXPANDED) {
            return
        }
        Logger.d(this, "expand")
        setPlayBarState(PlayBarState.EXPANDED)
        if (!isAttachedToWindow) {
            return
        }

        ObjectAnimator.ofFloat(this, "translationY", translationY, -barHeight.toFloat())
            .apply {
                addUpdateListener(::onExpandAnimationUpdate)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        invalidateOutline()
                    }
                })
            }
            .start()
        // In the expanded position the collapsedChild is the one shown.
        collapsedChild?.fadeVisibility(View.VISIBLE)
        expandedChild?.fadeVisibility(View.GONE)
    }

    /**
     * Mirror of expand, targeting fullHeight - barHeight - bottomInset, for example 2000 - 150 -
     * 50 = 1800.
     */
    override fun collapse() {
        if (playBarState == PlayBarState.COLLAPSED) {
            return
        }
        Logger.d(this, "collapse")
        setPlayBarState(PlayBarState.COLLAPSED)
        if (!isAttachedToWindow) {
            return
        }

        ObjectAnimator.ofFloat(this, "translationY", translationY, (fullHeight - barHeight - bottomInset).toFloat())
            .apply {
                addUpdateListener(::onCollapseAnimationUpdate)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        invalidateOutline()
                    }
                })
            }
            .start()
        collapsedChild?.fadeVisibility(View.GONE)
        expandedChild?.fadeVisibility(View.VISIBLE)
    }


    /**
     * Unlike expand and collapse, this returns before changing state when detached, and it sets
     * COLLAPSED without checking the current state, so it runs from any position.
     */
    override fun callToAction() {
        if (!isAttachedToWindow) {
            return
        }

        Logger.d(this, "callToAction()")
        setPlayBarState(PlayBarState.COLLAPSED)

        collapsedChild?.visibility = View.VISIBLE
        expandedChild?.visibility = View.VISIBLE

        // ? Bounce the bar up and back twice
        ValueAnimator
            .ofFloat(
                translationY,
                (fullHeight - barHeight * 2 - bottomInset).toFloat(),
                (fullHeight - barHeight - bottomInset).toFloat(),
                (fullHeight - barHeight * 2 - bottomInset).toFloat(),
                (fullHeight - barHeight - bottomInset).toFloat())
            .apply {
                // With the example sizes, the keyframes are the current value, then 1650, 1800,
                // 1650 and 1800, spread over two seconds. Both children were made visible first so
                // that updateOnAnimation's alphas can cross-fade them.
                duration = 2000L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(::updateOnAnimation)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // Resets both alphas that the bounce left partial, then leaves the layout
                    // showing its collapsed look.
                    override fun onAnimationEnd(animation: Animator) {
                        collapsedChild?.alpha = 1f
                        expandedChild?.alpha = 1f
                        collapsedChild?.fadeVisibility(View.GONE)
                        expandedChild?.fadeVisibility(View.VISIBLE)

                        invalidateOutline()
                    }
                })
            }
            .start()
    }

    /**
     * The ObjectAnimator writes translationY itself, so each frame only the outline needs
     * recomputing; unlike updateOnAnimation, no alpha is touched.
     */
    private fun onExpandAnimationUpdate(valueAnimator: ValueAnimator) {
        // ? Refresh the outline for the new position
        invalidateOutline()
    }

    private fun onCollapseAnimationUpdate(valueAnimator: ValueAnimator) {
        // ? Refresh the outline for the new position
        invalidateOutline()
    }

    private fun removePreDrawListener(viewTreeObserverOnPreDrawListener: ViewTreeObserver.OnPreDrawListener) {
        viewTreeObserver.removeOnPreDrawListener(viewTreeObserverOnPreDrawListener)
    }

    /**
     * Returns bottomInset unchanged unless edgeToEdge is set; then it adds the decor view's bottom
     * minus the visible frame's bottom, for example 50 + (2400 - 2250) = 200. With no activity
     * found, only the plain offset is returned.
     */
    private fun updateBottomInset(bottomInset: Int, edgeToEdge: Boolean): Int {
        return bottomInset + if (edgeToEdge)
            getActivity()?.window?.decorView?.let {
                val rect = Rect()
                rootView?.getWindowVisibleDisplayFrame(rect)
                it.bottom - rect.bottom
            } ?: 0
        else
            0
    }

    /**
     * Returns true every time, so no frame is skipped. It stays registered and retries each frame
     * until the window frame is at least 75% of the display height: 640dp of an 800dp display
     * passes, while 560dp is logged and skipped.
     */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            getActivity()?.let { activity ->
                activity.getDisplayHeightDp().let { displayHeightDp ->
                    Rect().let { rect ->
                        rootView.getWindowVisibleDisplayFrame(rect)
                        (rect.bottom - rect.top).pxToDp.let { windowHeightDp ->
                            Logger.d(this@AIMExpandablePlayBar, "Display frame height dp : $windowHeightDp")
                            Logger.d(this@AIMExpandablePlayBar, "Display height dp : $displayHeightDp")
                            if (windowHeightDp >= displayHeightDp.toFloat() * .75f) {
                                Logger.d(this@AIMExpandablePlayBar, "Display frame >= 75% of the total display area, continue to init")
                                initView()
                                removePreDrawListener(this)
                                preDrawPending = false
                            } else {
                                Logger.w(this@AIMExpandablePlayBar, "Display frame < 75% of the total display area, ignoring pre draw call, height is suspicious")
                            }
                        }
                    }
                }
            }
            return true // ? Drawing will not be cancelled
        }
    }

    /**
     * measuredHeight at this point becomes barHeight, so this must run after measurement.
     */
    fun initView() {
        barHeight = measuredHeight
        bottomInset = updateBottomInset(bottomOffset, edgeToEdge)

        // Edge-to-edge uses the whole decor view height; otherwise the visible window frame height
        // is used.
        if (edgeToEdge) {
            getActivity()?.window?.decorView?.let {
                fullHeight = it.bottom - it.top
            }
        } else {
            Rect().let {
                rootView?.getWindowVisibleDisplayFrame(it)
                fullHeight = it.bottom - it.top
            }
        }

        // A height of fullHeight + barHeight, for example 2000 + 150 = 2150, leaves room to slide
        // from -barHeight, with the top edge above the window, down to the collapsed position.
        layoutParams?.let {
            it.height = fullHeight + barHeight
            layoutParams = it
        }

        collapsedChild?.layoutParams?.let {
            it.height = fullHeight + barHeight
            collapsedChild?.layoutParams = it
        }
        // Top padding of barHeight keeps the child's content out of the band that sits above the
        // window's top while expanded.
        collapsedChild?.apply {
            setPadding(paddingLeft, barHeight, paddingRight, paddingBottom)
        }

        // Places the bar for the state requested before init; anything other than EXPANDED,
        // including UNKNOWN, lands collapsed.
        if (playBarState == PlayBarState.EXPANDED) {
            collapsedChild?.visibility = View.VISIBLE
            expandedChild?.visibility = View.GONE
            translationY = -barHeight.toFloat()
        } else {
            translationY = (fullHeight - barHeight - bottomInset).toFloat()
        }
        // Called after sizing and placement, so listeners see the final dimensions.
        listeners.forEach {
            it.onInit(this)
        }
    }

    /**
     * Stores the offset and edge-to-edge flag, installs the outline and arms the pre-draw
     * listener; the actual sizing waits for that listener.
     */
    open fun init(
        bottomOffset: Int = 0,
        outlineSpacing: Int = getDefaultOutlineSpacing(),
        outlineCornerRadius: Int = getDefaultOutlineCornerRadius(),
        edgeToEdge: Boolean = false
    ) {
        this.bottomOffset = bottomOffset
        this.edgeToEdge = edgeToEdge

        // Keeps this container from consuming taps itself, leaving clicks to the children.
        this.isClickable = false

        // ? Set outline provider to the View
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // ? Scale the outline insets and corner radius with the current translation
                val factorSpacing = if (fullHeight <= 0) 1f else translationY / fullHeight
                val spacingDp = (outlineSpacing * factorSpacing).roundToInt()
                // The inset factor is 1 at the collapsed position or before init, and otherwise
                // the translation divided by the collapsed position.
                val factorBottomInset = if (fullHeight - barHeight - bottomInset > 0 && translationY.roundToInt() != fullHeight - barHeight - bottomInset) translationY / (fullHeight - barHeight - bottomInset) else 1f
                val bottomInsetDp = (bottomInset * factorBottomInset).roundToInt()
                // Corners are rounded only while translationY is above 0.
                val radius = if (translationY > 0f) outlineCornerRadius.toFloat() else 0f

                // fullHeight - translationY is the distance from this view's top to the bottom of
                // the window area, and the outline's bottom edge sits that far down less spacing
                // and inset. Collapsed with the example sizes, that gives 2000 - 1800 - 43 - 50 =
                // 107.
                outline.setRoundRect(
                    spacingDp,
                    spacingDp,
                    view.width - spacingDp,
                    barHeight - spacingDp - bottomInsetDp + (fullHeight - barHeight - translationY.roundToInt()),
                    radius
                )
            }
        }
        // Clipping applies that outline to the children's drawing as well.
        clipToOutline = true

        // Removing before adding leaves a single registration when init runs again.
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        preDrawPending = true
    }

    /**
     * Watches the gesture without claiming it: children keep receiving events while the bar drags,
     * and only the release that ends a drag is intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val wasDragging = dragging
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                downX = ev.x
                downTime = System.currentTimeMillis()
                downTranslationY = translationY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    collapsedChild?.alpha = 1f
                    expandedChild?.alpha = 1f
                    // ? Dragging up needs less travel to expand than dragging down
                    val progressRatio = if (downTranslationY - translationY > 0) .7f else .3f
                    // The threshold is a fraction of fullHeight - bottomInset. With 2000 and 50,
                    // an upward drag expands when it ends at translationY 1365 or less, and a
                    // downward drag only at 585 or less.
                    if (translationY <= (fullHeight - bottomInset) * progressRatio) {
                        collapsedChild?.visibility = View.VISIBLE
                        expandedChild?.visibility = View.GONE
                        expand()
                    } else {
                        collapsedChild?.visibility = View.GONE
                        expandedChild?.visibility = View.VISIBLE
                        collapse()
                    }
                    downY = null
                    downX = null
                    dragging = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = downY
                // A drag starts once vertical travel from ACTION_DOWN exceeds touchSlop in either
                // direction; horizontal motion is ignored.
                if (!dragging
                    && dy != null
                    && (ev.y - dy > touchSlop || ev.y - dy < -touchSlop)) {
                    dragging = true
                }

                if (dragging) {
                    // UNKNOWN during a drag keeps the same-state checks in expand and collapse
                    // from skipping the snap; listeners hear it only on the first move.
                    setPlayBarState(PlayBarState.UNKNOWN)
                    if (dy != null) {
                        dragBy(dy, ev.y)
                    }
                }
            }
        }
        if (wasDragging != dragging) {
            Logger.d(this, "Dragging = $dragging")
        }
        // Returning true takes the release away from the children, which receive a cancel, so the
        // drag does not also count as a tap.
        return if (wasDragging && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Listeners are notified only when the state actually differs.
     */
    private fun setPlayBarState(newState: PlayBarState) {
        val changed = newState != playBarState
        playBarState = newState
        if (changed) {
            listeners.forEach {
                it.onStateChange(newState)
            }
        }
    }

    /**
     * Routes to expand or collapse so requested states animate; UNKNOWN only updates and notifies.
     */
    fun setState(state: PlayBarState) {
        when (state) {
            PlayBarState.UNKNOWN -> setPlayBarState(PlayBarState.UNKNOWN)
            PlayBarState.COLLAPSED -> collapse()
            PlayBarState.EXPANDED -> expand()
            else -> {
                // ? Any other state, do nothing
            }
        }
    }

    /**
     * preDrawPending survives detaching, so onAttachedToWindow re-adds the listener if init never
     * completed.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (preDrawPending) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
        // Children are sorted only when there are exactly two; any other count, or two children
        // not matching both types, is logged as an error.
        if (childCount == 2) {
            children.forEach {
                when (it) {
                    is BaseExpandedView<*> -> collapsedChild = it
                    is BindableFrameLayout<*> -> expandedChild = it
                    else -> {
                        // irrelevant child, do nothing here
                    }
                }
            }
            if (collapsedChild == null || expandedChild == null) {
                Logger.e(this, "Expandable playbar requires 2 children, one ${BindableFrameLayout::class.java.simpleName} and one ${BaseExpandedView::class.java.simpleName}")
            } else {
                // Starts in the collapsed look, matching initView's default placement.
                collapsedChild?.visibility = View.GONE
                expandedChild?.visibility = View.VISIBLE
            }
        } else {
            Logger.e(this, "Expandable playbar requires 2 children, one ${BindableFrameLayout::class.java.simpleName} and one ${BaseExpandedView::class.java.simpleName}")
        }
    }

    /**
     * Drops all listeners; the pre-draw listener is removed only by onDetachedFromWindow or a
     * passing check.
     */
    fun cleanUp() {
        listeners.clear()
    }
}
