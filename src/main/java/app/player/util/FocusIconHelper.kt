/*
 * Builds two-state focus styling for image buttons. Both methods share one state array: its first
 * entry matches focused, and its empty second entry matches everything else. Resource ids become
 * colors and drawables through ContextCompat.
 */
package app.player.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.widget.ImageButton
import androidx.core.content.ContextCompat

/**
 * Gives a button one look while it has focus and another without it.
 */
object FocusIconHelper {

    /**
     * Order matters here: Android picks the first state set that matches, and the empty set
     * matches any state, so it has to come last.
     */
    private val focusStates = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())

    private fun colors(context: Context, focusedColor: Int, unfocusedColor: Int) =
        ColorStateList(focusStates, intArrayOf(ContextCompat.getColor(context, focusedColor), ContextCompat.getColor(context, unfocusedColor)))

    fun setFocusableIcon(button: ImageButton, context: Context, icon: Int, focusedColor: Int, unfocusedColor: Int) {
        button.setImageResource(icon)
        button.imageTintList = colors(context, focusedColor, unfocusedColor)
    }

    fun setFocusableBg(button: ImageButton, context: Context, selected: Int, unselected: Int, focusedColor: Int, unfocusedColor: Int) {
        button.background = StateListDrawable().apply {
            addState(focusStates[0], ContextCompat.getDrawable(context, selected))
            addState(focusStates[1], ContextCompat.getDrawable(context, unselected))
        }
        button.backgroundTintList = colors(context, focusedColor, unfocusedColor)
    }
}
