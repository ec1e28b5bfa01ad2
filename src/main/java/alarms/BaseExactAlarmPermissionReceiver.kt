package alarms

/**
 * Receives the change of the exact-alarm permission: alarms that could not be set while it was
 * missing are set now (and are cancelled when it is taken away), the same work as after a reboot.
 */
abstract class BaseExactAlarmPermissionReceiver : BaseDeviceBootReceiver()
