package com.a3733.cwbgamebox.ui.home.classify

import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity

/**
 * The classify screen under the name SecondClassifyActivity.start opens: the category panel, the
 * sort tabs and the size filter of SecondClassifyActivity, opened at the category of the "id" and
 * "child_id" extras that start sends.
 */
class SecondClassifyNewActivity : SecondClassifyActivity() {

    override fun initIntent() {
        super.initIntent()
        // Runs after super.initIntent, so these extras override its key and value. A missing
        // "child_id" becomes "".
        key = intent.getStringExtra("id")
        value = intent.getStringExtra("child_id") ?: ""
    }
}
