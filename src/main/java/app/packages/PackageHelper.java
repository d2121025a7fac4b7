package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import platform.CopyMediaAction;

public class PackageHelper {
    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo2(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(final String packageName) throws PackageManager.NameNotFoundException {
        // The lookup uses flags 0 and throws NameNotFoundException for a package that is not
        // installed.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * If the caller is this process, InstantAppChecker decides for the own context. Otherwise the
     * calling uid is mapped to a package name, and false is returned when CopyMediaAction reports
     * no instant-app support or the uid has no name.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(context);
        }
        if (CopyMediaAction.supportsInstantApps()) {
            final String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
