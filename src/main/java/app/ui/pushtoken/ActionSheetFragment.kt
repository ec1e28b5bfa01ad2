package app.ui.pushtoken

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the settings action sheets: a fragment shown as a bottom sheet dialog.
 */
abstract class ActionSheetFragment : BottomSheetDialogFragment()
