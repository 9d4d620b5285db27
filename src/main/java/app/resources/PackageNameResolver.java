/*
 * Returns the package that owns the app's string resources, falling back to the application's own
 * package name.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import memory.games.kids.brain.teaser.R;

public final class PackageNameResolver {
    public static String resolvePackageName(Context context){
        String resolvedPackageName;
        try {
            // Asking which package owns a known string gives the R package; NotFoundException
            // switches to getPackageName().
            resolvedPackageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resolvedPackageName = context.getPackageName();
        }
        return resolvedPackageName;
    }
}
