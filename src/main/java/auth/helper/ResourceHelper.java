/*
 * Looks up animation and drawable resources by name in the application's package through a shared,
 * lazily created instance. The instance holds the application context and the Resources of the
 * context it was created with. Lookups return 0 or null when no context was given, the name is
 * null, or no resource matches.
 */
package auth.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.netease.nis.basesdk.Logger;

public final class ResourceHelper {
    public Context context = null;
    public Resources resources;
    public static volatile ResourceHelper instance;

    /**
     * With a null context both fields stay null, so every lookup returns 0 or null; resources is
     * set only together with context, so getPackageName is reached only with a context.
     */
    public ResourceHelper(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        if (context != null) {
            resources = context.getResources();
        }
        LayoutInflater.from(context);
    }

    /**
     * Only the first successful call creates the instance; later calls ignore their context
     * argument. If construction throws, the error is logged and null is returned, and the next
     * call tries again.
     */
    public static ResourceHelper getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new ResourceHelper(context);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
        return instance;
    }

    public final int getAnimId(String name) {
        // getIdentifier returns 0 when no resource has that name and type.
        return (resources != null && name != null) ? resources.getIdentifier(name, "anim", context.getPackageName()) : 0;
    }

    public final Drawable getDrawable(String name) {
        Drawable drawable = null;
        if (resources != null && name != null) {
            int id = resources.getIdentifier(name, "drawable", context.getPackageName());
            // An id of 0 means no match, so getDrawable is called only for a resolved resource.
            if (id != 0) {
                drawable = resources.getDrawable(id);
            }
        }
        return drawable;
    }

    // 对外提供 ID
    public final int getDrawableId(String name) {
        return (resources != null && name != null) ? resources.getIdentifier(name, "drawable", context.getPackageName()) : 0;
    }

}
