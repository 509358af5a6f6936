package com.braverix.suggar.core.extension

import android.view.View

/**
 * @param isIt: read visibility property as [isIt]
 * */
fun isGone(isIt: Boolean): Int = if(isIt) View.GONE else View.VISIBLE

/**
 * @param isIt: read visibility property as [isIt]
 * */
fun isInvisible(isIt: Boolean): Int = if(isIt) View.INVISIBLE else View.VISIBLE
