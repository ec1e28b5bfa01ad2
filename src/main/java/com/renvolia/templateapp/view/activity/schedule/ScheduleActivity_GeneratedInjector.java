package com.renvolia.templateapp.view.activity.schedule;

/**
 * Implemented by the activity component; Hilt_ScheduleActivity calls it once the context is available.
 */
public interface ScheduleActivity_GeneratedInjector {
  void injectScheduleActivity(ScheduleActivity activity);
}
