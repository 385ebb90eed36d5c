/*
 * Static helpers that check and request Android runtime permissions. hasPermission maps a type
 * code to media or storage read permissions for the running SDK and checks them through
 * hasPermissions. requestPermissions collects the ungranted permissions for a live
 * PictureCommonFragment and registers the callback on it before starting the request. If nothing
 * is missing, it reports granted right away.
 */
package permission;

import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureCommonFragment;

import java.util.ArrayList;

import com.luck.picture.lib.utils.ActivityCompatHelper;

public final class PermissionUtils {
    public static PermissionUtils instance;

    /**
     * On SDK 33 and up, type 1 checks images, 2 checks video and 3 checks audio, while any other
     * value needs both images and video. Older SDKs check READ_EXTERNAL_STORAGE for every type.
     * Example: type 0 on SDK 34 returns true only when both reads are granted.
     */
    public static boolean hasPermission(int type, Context context) {
        // Android 13 and later use separate media permissions
        if (Build.VERSION.SDK_INT >= 33) {
            if (type == 1) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"});
            } else if (type == 2) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
            } else if (type == 3) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_AUDIO"});
            } else {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"})
                        && hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
            }
        } else {
            return hasPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback permissionCallback) {
        ArrayList<String[]> groups = new ArrayList<>();
        groups.add(permissions);
        // When the activity is destroyed or the fragment is not a PictureCommonFragment, nothing
        // happens and the callback is never called.
        if (!ActivityCompatHelper.isDestroy(fragment.getActivity()) && (fragment instanceof PictureCommonFragment)) {
            // Below SDK 23, permissions are granted at install, so the code falls through to
            // onGranted.
            if (Build.VERSION.SDK_INT >= 23) {
                FragmentActivity activity = fragment.getActivity();
                ArrayList<String> denied = new ArrayList<>();
                for (String[] group : groups) {
                    for (String permission : group) {
                        // 0 is PERMISSION_GRANTED, so any other result marks the permission as
                        // missing.
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            denied.add(permission);
                        }
                    }
                }
                // The callback is stored on the fragment before the request, so it is in place
                // when the result arrives.
                if (!denied.isEmpty()) {
                    ((PictureCommonFragment) fragment).setPermissionsResultAction(permissionCallback);
                    String[] requested = new String[denied.size()];
                    denied.toArray(requested);
                    fragment.requestPermissions(requested, 10086);
                    ActivityCompat.requestPermissions(activity, requested, 10086);
                    return;
                }
            }
            permissionCallback.onGranted();
        }
    }

    /**
     * A null array counts as granted, and an empty one also returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) {
                    instance = new PermissionUtils();
                }
            }
        }
        return instance;
    }
}
