// Stand-in for the fb-native-ad-adapter library's FBNativeAdAdapter (not served here): it wraps
// an adapter and, after every adItemInterval items, inserts an ad row spanning the full width of
// the grid given to enableSpanRow. With no ad network here, each ad row is empty.
package me.timos.thuanle.fbnativeadadapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FBNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int AD_VIEW_TYPE = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final int itemInterval;

    @SuppressWarnings("unchecked")
    FBNativeAdAdapter(RecyclerView.Adapter adapter, int itemInterval) {
        this.adapter = adapter;
        this.itemInterval = itemInterval;
    }

    boolean isAd(int position) {
        return (position + 1) % (itemInterval + 1) == 0;
    }

    /** The wrapped adapter's position of the item shown at this position. */
    int getOriginalPosition(int position) {
        return position - position / (itemInterval + 1);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + adapter.getItemCount() / itemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_VIEW_TYPE : adapter.getItemViewType(getOriginalPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            FrameLayout adRow = new FrameLayout(parent.getContext());
            adRow.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(adRow) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, getOriginalPosition(position));
        }
    }

    public static class Builder {
        private final RecyclerView.Adapter adapter;
        private int itemInterval;
        private GridLayoutManager layoutManager;

        private Builder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * The placementId is ignored in this stub, while the library uses it to load the native
         * ads for the ad rows.
         */
        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            return new Builder(adapter);
        }

        public Builder adItemInterval(int interval) {
            itemInterval = interval;
            return this;
        }

        public Builder enableSpanRow(GridLayoutManager manager) {
            layoutManager = manager;
            return this;
        }

        public FBNativeAdAdapter build() {
            final FBNativeAdAdapter adAdapter = new FBNativeAdAdapter(adapter, itemInterval);
            final GridLayoutManager grid = layoutManager;
            // This stub needs enableSpanRow to have been called before build, because a null grid
            // fails here; the library treats the grid as optional.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adAdapter.isAd(position) ? grid.getSpanCount() : 1;
                }
            });
            return adAdapter;
        }
    }
}
