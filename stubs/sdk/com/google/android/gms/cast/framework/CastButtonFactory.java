// Stand-in for the Cast framework's CastButtonFactory (not served here): with no cast device
// here, the media route item stays hidden.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public class CastButtonFactory {
    /**
     * The item is always hidden here, while Google's attaches a route button that appears when
     * cast devices are found.
     */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        item.setVisible(false);
        return item;
    }
}
