/*
 * Button type for this app's layouts, with all its behaviour from VSButton.
 */
package com.vs.tibet.selfdrivingtour.ui

import android.content.Context
import android.util.AttributeSet
import com.vs.android.vs_common.ui.VSButton

class GuLuButton (context: Context, attrs: AttributeSet) : VSButton(context, attrs)
