/*
 * Inflates an option row with a header, a description and an edit button, fills the header and
 * description from XML attributes on creation, and lets code later replace the texts and attach a
 * handler to the button.
 */
package com.braverix.suggar.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.braverix.suggar.R

class SuggarProfileOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.suggar_profile_option, this, true)

        // Each getText returns null for an attribute left out of the XML, which leaves that text
        // or hint empty; the typed array is recycled only after all three values are read.
        context.obtainStyledAttributes(attrs, R.styleable.SuggarProfileOption)
            .run {
                findViewById<TextView>(R.id.cmSuggarHeader).run {
                    text = getText(R.styleable.SuggarProfileOption_optionHeaderText)
                }

                findViewById<TextView>(R.id.cmSuggarDescription).run {
                    hint = getText(R.styleable.SuggarProfileOption_optionDescriptionHint)
                }

                // The description gets both a hint and a text, so the hint shows only while the
                // text is empty.
                findViewById<TextView>(R.id.cmSuggarDescription).run {
                    text = getText(R.styleable.SuggarProfileOption_optionDescriptionText)
                }

                recycle()
            }
    }

    fun setHeaderText(text: String) {
        findViewById<TextView>(R.id.cmSuggarHeader).text = text
    }

    fun setDescriptionText(text: String?) {
        // A null description clears the text to an empty string rather than keeping the old value,
        // which lets the hint show again.
        text ?: run {
            findViewById<TextView>(R.id.cmSuggarDescription).text = ""
            return
        }

        findViewById<TextView>(R.id.cmSuggarDescription).text = text
    }

    fun setButtonOnClickListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.cmSuggarEdit).setOnClickListener(listener)
    }

    fun setButtonOnClickListener(onClickListener: ((v: View) -> Unit)) {
        findViewById<Button>(R.id.cmSuggarEdit).setOnClickListener(onClickListener)
    }

}
