package com.norbelia.total.view.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text used as a button; its rounded background comes from the layout.
 */
class RoundTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
