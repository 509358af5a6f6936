package com.braverix.suggar.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.braverix.suggar.R

class SuggarUserProfileData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.suggar_user_profile_data, this, true)

        // Styleable indices: 0 = body hint, 1 = icon, 2 = body text, 3 = header text
        context.obtainStyledAttributes(attrs, R.styleable.SuggarUserProfileData)
            .run {
                findViewById<TextView>(R.id.suggarProfileDataHeader).run {
                    text = getText(3)
                }

                findViewById<TextView>(R.id.suggarProfileDataBody).run {
                    hint = getText(0)
                }

                findViewById<TextView>(R.id.suggarProfileDataBody).run {
                    text = getText(2)
                }

                findViewById<ImageView>(R.id.suggarProfileDataIcon).run {
                    // A missing icon attribute yields 0, and setImageResource(0) leaves the icon
                    // empty.
                    getResourceId(1, 0).apply {
                       setImageResource(this)
                    }
                }

                // This must run after the last read. The TypedArray is unusable once recycled.
                recycle()
            }
    }

    /**
     * Null becomes empty text, so the body's hint from the layout attributes shows instead.
     */
    fun setDescription(text: String?) {
        text ?: run {
            findViewById<TextView>(R.id.suggarProfileDataBody).text = ""
            return
        }

        findViewById<TextView>(R.id.suggarProfileDataBody).text = text
    }

}
