package com.a3733.cwbgamebox.widget.dialog

import android.content.Context
import com.a3733.gamebox.widget.dialog.CommonDialog

/** The "leave cloud play?" question: the common message dialog with both buttons shown. */
class CloudCloseTipDialog(context: Context) : CommonDialog(context, true)
