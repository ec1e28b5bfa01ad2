/*
 * Shows a horizontal row of hero option buttons, inflated through data binding, and passes their
 * taps to a listener. init inflates the layout, tags each button with its ItemAction and gives all
 * of them one shared click listener. setOptions later shows or hides each button from a
 * HeroOptions value. handleClick reads the tag back and hands it, together with the slide from the
 * bound view model, to the callback set through setCallback. Taps are dropped while no callback is
 * set, including after cleanUp.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.HomeHeroOptionsHorizontalBinding
import app.resources.LayoutIds
import app.ui.binding.HeroOptionListener
import app.ui.binding.HeroOptions
import app.ui.binding.ItemAction
import app.ui.style.getActivity
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM

class HomeHeroOptionsHorizontal : FrameLayout {

    /**
     * Receiver of button taps; it is null until setCallback is called and again after cleanUp, and
     * handleClick does nothing while it is null.
     */
    private var callback: HeroOptionListener? = null
    private var binding: HomeHeroOptionsHorizontalBinding? = null
    /**
     * A single listener instance serves every button, so handleClick tells the actions apart by
     * each view's tag, not by which view it is.
     */
    private val clickListener = OnClickListener { view -> handleClick( view) }

    // Constructors

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    // Functions

    fun cleanUp() {
        // Releases the listener and detaches the view model from the binding; setCallback and
        // setViewModel can attach new ones afterwards.
        callback = null
        binding?.viewModel = null
    }

    fun init() {
        // Passing attachToParent as true adds the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            LayoutIds.home_hero_options_horizontal,
            this,
            true
        ) as HomeHeroOptionsHorizontalBinding?
        binding?.let {
            // Needed so LiveData expressions in the layout refresh; the cast requires the host
            // activity to implement LifecycleOwner.
            it.lifecycleOwner = getActivity() as LifecycleOwner
        }
        ItemAction.values().forEach { buttonId ->
            when (buttonId) {
                ItemAction.CALL_US -> binding?.imgBtCallUs
                ItemAction.TEXT_US -> binding?.imgBtTextUs
                ItemAction.LIKE -> binding?.ckBoxLike
                ItemAction.MORE -> binding?.imgBtMore
                ItemAction.MORE_INFO -> binding?.imgBtnMoreInfo
                ItemAction.OPEN_WEBSITE -> binding?.imgBtWebsite
                ItemAction.SHARE -> binding?.imgBtShare
                ItemAction.EMAIL_US -> binding?.imgBtEmailus
                ItemAction.RECORD_MESSAGE -> binding?.imgBtRecordMessage
                ItemAction.WHATS_APP -> binding?.imgBtWhatsApp
                else -> null
            }?.let {
                // Storing the enum as the tag lets handleClick map a tapped view back to its
                // action; actions with no matching view get no listener.
                it.tag = buttonId
                it.setOnClickListener(clickListener)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setCallback(cb: HeroOptionListener?) {
        callback = cb
    }

    /**
     * A button shows only if optionButtons lists it and overFlowButtons does not, and MORE shows
     * whenever overFlowButtons is non-empty. For example, with optionButtons {CALL_US, SHARE} and
     * overFlowButtons {SHARE}, CALL_US is visible, SHARE is gone and MORE is visible.
     */
    fun setOptions(options: HeroOptions) {
        ItemAction.values().forEach { buttonId ->
            when (buttonId) {
                ItemAction.CALL_US -> binding?.imgBtCallUs?.visibility = optionVisibility(buttonId, options)
                ItemAction.TEXT_US -> binding?.imgBtTextUs?.visibility = optionVisibility(buttonId, options)
                ItemAction.LIKE -> binding?.ckBoxLike?.visibility = optionVisibility(buttonId, options)
                ItemAction.MORE -> binding?.imgBtMore?.visibility = overflowVisibility(options)
                // MORE_INFO ignores the overflow list, and the spacer takes the same visibility so
                // the gap appears only next to the button.
                ItemAction.MORE_INFO -> {
                    moreInfoVisibility(options).also{
                        binding?.imgBtnMoreInfo?.visibility = it
                        binding?.vwSpacer?.visibility = it
                    }
                }
                ItemAction.OPEN_WEBSITE -> binding?.imgBtWebsite?.visibility =
                    optionVisibility(buttonId, options)
                ItemAction.SHARE -> binding?.imgBtShare?.visibility = optionVisibility(buttonId, options)
                ItemAction.EMAIL_US -> binding?.imgBtEmailus?.visibility = optionVisibility(buttonId, options)
                ItemAction.RECORD_MESSAGE -> binding?.imgBtRecordMessage?.visibility = optionVisibility(buttonId, options)
                ItemAction.WHATS_APP -> binding?.imgBtWhatsApp?.visibility = optionVisibility(buttonId, options)
                else -> {}
            }
        }
    }

    fun setViewModel(vm: HomeHeroOptionsVM?) {
        // handleClick reads the slide from this view model, so clearing it makes listeners receive
        // a null slide.
        binding?.viewModel = vm
    }

    private fun optionVisibility(type: ItemAction, options: HeroOptions): Int {
        return if(options.optionButtons.contains(type) && !options.overFlowButtons.contains(type))
            VISIBLE
        else GONE
    }

    private fun overflowVisibility(options: HeroOptions): Int {
        return if(options.overFlowButtons.isNotEmpty()){
            VISIBLE
        } else GONE
    }

    private fun moreInfoVisibility(options: HeroOptions): Int {
        return if(options.optionButtons.contains(ItemAction.MORE_INFO)){
            VISIBLE
        } else GONE
    }

    private fun handleClick( view: View) {
        callback?.let {
            // The cast holds because init tagged every view that uses this handler with an
            // ItemAction.
            val tag = (view.tag as ItemAction)
            val slide =
                binding?.viewModel?.slide
            it.onOptionSelected(tag, slide)
        }
    }

}
