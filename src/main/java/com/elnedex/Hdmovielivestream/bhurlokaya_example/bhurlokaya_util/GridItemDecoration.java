/*
 * An item decoration that puts the same spacing on all four sides of every item, sized from a
 * dimension resource.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same offset, read from a dimension resource, around every item.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public GridItemDecoration(Context context, int offsetDimenId) {
        // Read once, as whole pixels, when the decoration is built; a later change to the resource
        // needs a new decoration.
        offset = context.getResources().getDimensionPixelSize(offsetDimenId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the offset on all sides, so neighbours end up twice as far apart as the
        // outer edges: 8 px gives 16 px between items.
        outRect.set(offset, offset, offset, offset);
    }
}
