package com.a3733.cwbgamebox.adapter

import androidx.fragment.app.FragmentActivity

/**
 * The home sections adapter for pages hosted in a FragmentActivity, whose rows may add fragments.
 */
open class HomePcCloudGameAdapter(activity: FragmentActivity) : UpIndexItemAdapter(activity)
