package com.ryan.rv_gallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for a gallery RecyclerView library that no registry serves, written from its caller
 * (HomeActivity): pages a page wide less the margins and the neighbours' visible width, snapping
 * one at a time, scaled down with their distance from the centre, told to a listener on a tap,
 * and turned on their own when auto play is on. The setters chain; setUp() applies them.
 */
public class GalleryRecyclerView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public int maxFlingVelocity = Integer.MAX_VALUE;
    public int pageMargin;
    public int neighbourWidth;
    public float scaleFactor;
    public int animType;
    public OnItemClickListener listener;
    public boolean autoPlay;
    public int interval;
    public int itemCount;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean setUp;

    private final Runnable autoPlayer = new Runnable() {
        @Override
        public void run() {
            View current = snapHelper.findSnapView(getLayoutManager());
            if (current != null && itemCount > 0) {
                smoothScrollToPosition((getChildAdapterPosition(current) + 1) % itemCount);
            }
            postDelayed(this, interval);
        }
    };

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(v, getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /**
     * The fastest fling, in pixels a second.
     */
    public GalleryRecyclerView setMaxFlingVelocity(int maxFlingVelocity) {
        this.maxFlingVelocity = maxFlingVelocity;
        return this;
    }

    /**
     * The gap between pages and the width of each neighbour that stays in view, in dp.
     */
    public GalleryRecyclerView setPageParams(int pageMargin, int neighbourWidth) {
        float density = getResources().getDisplayMetrics().density;
        this.pageMargin = Math.round(pageMargin * density);
        this.neighbourWidth = Math.round(neighbourWidth * density);
        return this;
    }

    /**
     * How much a page shrinks once it is a page away from the centre: 0.1 leaves it at 90%.
     */
    public GalleryRecyclerView setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        return this;
    }

    /**
     * The page animation: 0 scales pages by their distance from the centre, any other none.
     */
    public GalleryRecyclerView setAnimType(int animType) {
        this.animType = animType;
        return this;
    }

    public GalleryRecyclerView setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public GalleryRecyclerView setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * The time between two turns of auto play, in ms.
     */
    public GalleryRecyclerView setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * The number of pages that auto play goes round.
     */
    public GalleryRecyclerView setItemCount(int itemCount) {
        this.itemCount = itemCount;
        return this;
    }

    /**
     * Applies the settings: page sizes and snapping once, then auto play when it is on.
     */
    public GalleryRecyclerView setUp() {
        if (!setUp) {
            setUp = true;
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                    view.getLayoutParams().width = parent.getWidth() - 2 * (pageMargin + neighbourWidth);
                    int position = parent.getChildAdapterPosition(view);
                    outRect.left = position == 0 ? pageMargin + neighbourWidth : pageMargin / 2;
                    outRect.right = position == state.getItemCount() - 1 ? pageMargin + neighbourWidth : pageMargin / 2;
                }
            });
            snapHelper.attachToRecyclerView(this);
        }
        removeCallbacks(autoPlayer);
        if (autoPlay) {
            postDelayed(autoPlayer, interval);
        }
        return this;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(Math.max(-maxFlingVelocity, Math.min(maxFlingVelocity, velocityX)),
                Math.max(-maxFlingVelocity, Math.min(maxFlingVelocity, velocityY)));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scalePages();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scalePages();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoPlayer);
    }

    private void scalePages() {
        if (animType != 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            float distance = Math.abs((page.getLeft() + page.getRight()) / 2f - getWidth() / 2f) / Math.max(1, page.getWidth());
            float scale = 1 - scaleFactor * Math.min(1, distance);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
