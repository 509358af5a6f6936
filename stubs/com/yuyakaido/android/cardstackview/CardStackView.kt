// Stand-in for the card stack view library (com.yuyakaido.android.cardstackview), which no
// registry here serves: only what the match screen calls. The view shows the adapter's top card;
// dragging it sideways past a quarter of the width swipes it off and tells the listener the
// direction, a shorter drag puts it back, and rewind() brings back the last card swiped.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Only sideways directions exist in this stub, while the library's Direction also has Top and
 * Bottom.
 */
enum class Direction { Left, Right }

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}

/** Lays out the top card alone, filling the view. */
class CardStackLayoutManager(context: Context, internal val listener: CardStackListener) :
    RecyclerView.LayoutManager() {

    private var topPosition = 0
    private var appearedPosition = -1

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition >= state.itemCount) return
        val card = recycler.getViewForPosition(topPosition)
        addView(card)
        measureChildWithMargins(card, 0, 0)
        layoutDecoratedWithMargins(card, paddingLeft, paddingTop,
            paddingLeft + getDecoratedMeasuredWidth(card), paddingTop + getDecoratedMeasuredHeight(card))
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(card, topPosition)
        }
    }

    internal fun swipe(direction: Direction) {
        val card = getChildAt(0) ?: return
        listener.onCardSwiped(direction)
        // The card is dropped at once with no animation, unlike the library, which animates it off
        // screen before reporting the swipe.
        listener.onCardDisappeared(card, topPosition++)
        requestLayout()
    }

    internal fun rewind() {
        // Rewind does nothing at the first card, and it brings the card back without animation.
        if (topPosition == 0) return
        topPosition--
        listener.onCardRewound()
        requestLayout()
    }
}

class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    init {
        itemAnimator = null
    }

    fun rewind() {
        (layoutManager as? CardStackLayoutManager)?.rewind()
    }

    // A sideways drag moves the whole card, even where the card's own views would scroll.
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
        }
        val dx = abs(e.x - downX)
        // Only horizontal drags are taken over, while the library can also swipe cards up or down.
        return e.actionMasked == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > abs(e.y - downY)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = layoutManager as? CardStackLayoutManager ?: return super.onTouchEvent(e)
        val card = getChildAt(0) ?: return false
        val dx = e.x - downX
        val direction = if (dx < 0) Direction.Left else Direction.Right
        val threshold = maxOf(width / 4f, touchSlop.toFloat())
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                card.translationX = dx
                manager.listener.onCardDragging(direction, minOf(abs(dx) / threshold, 1f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                card.translationX = 0f
                if (e.actionMasked == MotionEvent.ACTION_UP && abs(dx) >= threshold) manager.swipe(direction)
                else manager.listener.onCardCanceled()
            }
        }
        return true
    }
}
