/*
 * String constants for the app's manifest permission names, one custom permission and several
 * system ones, in a nested permission class.
 */
package biz.minomex.emergency;

public final class Manifest {
  public static final class permission {
    public static final String GET_TASKS="android.permission.GET_TASKS";
    public static final String MOUNT_UNMOUNT_FILESYSTEMS="android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
    public static final String READ_LOGS="android.permission.READ_LOGS";
    public static final String WRITE_SETTINGS="android.permission.WRITE_SETTINGS";
    public static final String permission="biz.minomex.permission";
  }
}
