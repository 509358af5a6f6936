/*
 * Compound input view that inflates a layout into this FrameLayout, then sets up the inner field
 * and warning label from styled attributes. Every accessor finds the two children by id, so the
 * inflation in init must come before any property or call that uses them. Warning visibility is
 * set by warningEnable, by init, by setWarning(Int), and by a text watcher that hides the label
 * after each edit unless warningAlwaysOn is set. Instance state holds only the field text, in
 * SavedState.
 */
package com.braverix.suggar.presentation.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.braverix.suggar.R

class SuggarEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var warningAlwaysOn = false

    val editText get() = findViewById<EditText>(R.id.suggarField)
    val warningLabel get() = findViewById<TextView>(R.id.suggarWarning)

    /**
     * The setter shows the label only when warnings are enabled and the hint is not blank. A blank
     * hint gives INVISIBLE, which keeps the label's space, and disabling gives GONE, which frees
     * it.
     */
    var warningEnable : Boolean = false
        set(value) {
            field = value
            with(findViewById<TextView>(R.id.suggarWarning)){
                visibility = if(value){
                    if(hintText.isNotBlank()) View.VISIBLE else View.INVISIBLE
                } else {
                    View.GONE
                }
            }
        }

    var hintText = ""
        set(value) {
            findViewById<EditText>(R.id.suggarField).hint = value
            field = value
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SuggarEditText)

        //Always before setText or Hint
        val layout = attributes.getResourceId(R.styleable.SuggarEditText_suggarLayout, R.layout.suggar_textinput)
        LayoutInflater.from(context).inflate(layout, this, true)

        // A value of zero or a missing attribute adds no limit. The LengthFilter is appended, so
        // filters the layout already put on the field stay in place.
        val maxLength = attributes.getInteger(R.styleable.SuggarEditText_suggarMaxLength, 0)
        if(maxLength > 0){
            findViewById<EditText>(R.id.suggarField).filters = findViewById<EditText>(R.id.suggarField).filters.toList().plus(InputFilter.LengthFilter(maxLength)).toTypedArray()
        }

        // This runs before hintText is assigned, so the setter sees an empty hint and picks
        // INVISIBLE. The block further down then makes the label VISIBLE whenever warnings are
        // enabled, whatever the hint.
        warningEnable = attributes.getBoolean(R.styleable.SuggarEditText_suggarWarningEnabled, false)


        findViewById<EditText>(R.id.suggarField).apply {
            inputType = attributes.getInteger(R.styleable.SuggarEditText_suggarInputType, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        }

        hintText = attributes.getString(R.styleable.SuggarEditText_suggarHint).orEmpty()

        // The text is set before setupWarningBehaviour attaches its watcher, so this first text
        // does not hide the warning.
        findViewById<EditText>(R.id.suggarField).apply {
            setText(attributes.getString(R.styleable.SuggarEditText_suggarText).orEmpty())
        }

        warningAlwaysOn = attributes.getBoolean(R.styleable.SuggarEditText_suggarWarningAlwaysOn, false)
        findViewById<TextView>(R.id.suggarWarning).apply {
            visibility = if (warningEnable) View.VISIBLE else View.GONE

        }
        findViewById<TextView>(R.id.suggarWarning).apply {
            text = attributes.getString(R.styleable.SuggarEditText_suggarWarningText).orEmpty()
        }

        findViewById<TextView>(R.id.suggarWarning).apply {
            // 0 maps to start, 1 to center and 2 to end; any other value falls back to start.
            textAlignment = when(attributes.getInteger(R.styleable.SuggarEditText_suggarWarningAlignment, 0)){
                0 ->  View.TEXT_ALIGNMENT_TEXT_START
                1 ->  View.TEXT_ALIGNMENT_CENTER
                2 ->  View.TEXT_ALIGNMENT_TEXT_END
                else ->  View.TEXT_ALIGNMENT_TEXT_START
            }
        }

        attributes.recycle()
        setupWarningBehaviour()
    }


    private data class SavedState(
        val superState: Parcelable?,
        val fieldText : String
    ) : Parcelable{

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order (super state, then text) must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags : Int) {
            parcel.writeParcelable(superState, flags)
            parcel.writeString(fieldText)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            /**
             * readString is asserted non-null; onSaveInstanceState always writes a String made by
             * toString().
             */
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(
            super.onSaveInstanceState(),
            findViewById<EditText>(R.id.suggarField).text.toString()
        )
    }

    /**
     * Casts without checking, so any state not made by onSaveInstanceState throws
     * ClassCastException. setText fires the text watcher, which hides the warning when warnings
     * are enabled and not always on.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as SavedState)
        super.onRestoreInstanceState(state.superState)
        findViewById<EditText>(R.id.suggarField).setText(state.fieldText)
    }

    /**
     * Freezes only this view, so the inner children, which have the same ids in every instance,
     * keep no state of their own that could clash across instances.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    /**
     * Called once from init; each further call adds another watcher. After every edit the label
     * becomes INVISIBLE, keeping its space.
     */
    fun setupWarningBehaviour(){
        findViewById<EditText>(R.id.suggarField).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                if(warningEnable && !warningAlwaysOn){
                    findViewById<TextView>(R.id.suggarWarning).apply {
                        visibility = View.INVISIBLE
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }

    /**
     * Changes only the text and leaves visibility as it is.
     */
    fun setWarning(warning : String){
        findViewById<TextView>(R.id.suggarWarning).text = warning
    }

    /**
     * Takes a string resource id, and shows the label whenever warnings are enabled, even when
     * warningAlwaysOn is false.
     */
    fun setWarning(warning : Int){
        findViewById<TextView>(R.id.suggarWarning).setText(warning)
        if(warningEnable){
            findViewById<TextView>(R.id.suggarWarning).visibility = View.VISIBLE
        }
    }

}
