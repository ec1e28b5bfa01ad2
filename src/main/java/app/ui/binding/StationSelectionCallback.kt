/*
 * Station selection listener under this package's callback name.
 */
package app.ui.binding

import stationselect.StationSelectListener

interface StationSelectionCallback : StationSelectListener
