package actionsheet

/**
 * Passed to ActionBottomSheetFragment.newInstance by hosts that want to hear from the sheet; the
 * sheet only keeps it.
 */
interface ActionSheetListener
