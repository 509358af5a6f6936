/*
 * Inflates a profile data row with a header, a body text and an icon, fills all of them from XML
 * attributes when created, and lets code replace the body text afterwards.
 */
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

        context.obtainStyledAttributes(attrs, R.styleable.SuggarUserProfileData)
            .run {
                findViewById<TextView>(R.id.suggarProfileDataHeader).run {
                    text = getText(R.styleable.SuggarUserProfileData_profileDataHeaderText)
                }

                findViewById<TextView>(R.id.suggarProfileDataBody).run {
                    hint = getText(R.styleable.SuggarUserProfileData_profileDataBodyHint)
                }

                // The body gets both a hint and a text, so the hint shows only while no text is
                // set.
                findViewById<TextView>(R.id.suggarProfileDataBody).run {
                    text = getText(R.styleable.SuggarUserProfileData_profileDataBodyText)
                }

                findViewById<ImageView>(R.id.suggarProfileDataIcon).run {
                    // Without the icon attribute the resource id falls back to 0, and that 0 is
                    // still passed to setImageResource.
                    getResourceId(R.styleable.SuggarUserProfileData_profileDataIcon, 0).apply {
                       setImageResource(this)
                    }
                }

                recycle()
            }
    }

    fun setDescription(text: String?) {
        // Null clears the body to an empty string instead of keeping the previous value.
        text ?: run {
            findViewById<TextView>(R.id.suggarProfileDataBody).text = ""
            return
        }

        findViewById<TextView>(R.id.suggarProfileDataBody).text = text
    }

}
