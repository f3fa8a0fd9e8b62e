package com.vs.android.vs_common.common.appground

/** Marks the app's main (tab) activity. */
interface IMainActivity
