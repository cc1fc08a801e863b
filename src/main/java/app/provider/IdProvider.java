/*
 * Single-method contract that returns an identifier string computed from an Android Context.
 */
package app.provider;

import android.content.Context;

public interface IdProvider {
    String provideId(Context context);
}
