/*
 * Empty abstract AppCompatActivity base with no members of its own.
 */
package com.vs.android.vs_common.base

import androidx.appcompat.app.AppCompatActivity

abstract class VSBaseActivity : AppCompatActivity()
