// Stand-in for EasyPermissions (pub.devrel) 1.x: the served 3.x is built on AndroidX, which this
// app does not use. Only the member the app calls.
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class EasyPermissions {

    /** True when every permission is already granted (always true below API 23). */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
