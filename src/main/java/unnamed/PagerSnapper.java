/*
 * Snaps a RecyclerView to whole pages, each one view height or width long, for both slow drags and
 * flings. The scroll listener adds every scroll delta to totalDx/totalDy. When scrolling goes
 * idle, it turns a drag of more than half a page into a synthetic fling. The fling listener works
 * out the target page from snapStart and the velocity sign, then runs one shared 300 ms
 * ValueAnimator that scrolls to that page's offset. When the animation finishes it records the new
 * snap baseline. attachToRecyclerView must be called first, because the listeners read
 * recyclerView and the state that resetState sets up.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerSnapper {
	public interface SnapCallback {

	}

	public SnapCallback callback;
	public RecyclerView recyclerView = null;
	public ValueAnimator scrollAnimator = null;

	public class SnapScrollListener extends RecyclerView.OnScrollListener {

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// Acts only once scrolling settles, and only when resetState found an orientation the
			// layout manager can scroll.
			if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
			if (orientation == Orientation.NULL) return;

			int velocityX = 0;
			int velocityY = 0;

			if (orientation == Orientation.VERTICAL) {
				boolean dragUp = totalDy - snapStartY >= 0;
				// For example, with height 1000 and snapStartY 2000, totalDy 2600 moved 600, more
				// than 500, so velocityY is 1000 and the pager goes forward. A move of 300 leaves
				// velocity 0, so onFling snaps back.
				boolean dragEnough = Math.abs(totalDy - snapStartY) > recyclerView.getHeight() / 2;
				if (dragEnough) velocityY = dragUp ? 1000 : -1000;
			} else {
				boolean dragLeft = totalDx - snapStartX >= 0;
				boolean dragEnough = Math.abs(totalDx - snapStartX) > recyclerView.getWidth() / 2;
				if (dragEnough) velocityX = dragLeft ? 1000 : -1000;
			}

			flingListener.onFling(velocityX, velocityY);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// Running offsets since the last resetState; onFling and the animator use them as the
			// current scroll position.
			totalDy += dy;
			totalDx += dx;
		}
	}

	public SnapScrollListener scrollListener = new SnapScrollListener();

	public class SnapFlingListener extends RecyclerView.OnFlingListener {

		@Override
		public boolean onFling(int velocityX, int velocityY) {

			if (orientation == Orientation.NULL) {
				return false;

			}

			// Page index of the last snap baseline, by integer division; 2000 / 1000 gives page 2.
			int currentVisiblePosition = orientation == Orientation.VERTICAL ?
					snapStartY / recyclerView.getHeight() :
					snapStartX / recyclerView.getWidth();

			int currentScroll;
			int targetScroll;

			if (orientation == Orientation.VERTICAL) {
				currentScroll = totalDy;
				// Integer.MAX_VALUE is treated as a request to jump maxFlingPages ahead; any other
				// nonzero velocity moves exactly one page by its sign.
				if (velocityY == Integer.MAX_VALUE) {
					currentVisiblePosition = currentVisiblePosition + maxFlingPages;
				} else if (velocityY < 0) {
					currentVisiblePosition = currentVisiblePosition - 1;
				} else if (velocityY > 0) {
					currentVisiblePosition = currentVisiblePosition + 1;
				} else {
					// With zero velocity and no targetPosition, the page stays the same, so the
					// view scrolls back to its baseline. With a targetPosition, the animation runs
					// from 0 to page targetPosition - 1.
					if (targetPosition == -1) {
						// 手动慢慢滚动的情况，此时 velocity = 0
					} else {
						currentScroll = 0;
						currentVisiblePosition = targetPosition - 1;
					}
				}
				// Pixel offset of the target page, for example page 3 * 1000 = 3000; the animator
				// runs from currentScroll to this value.
				targetScroll = currentVisiblePosition * recyclerView.getHeight();
			} else {
				currentScroll = totalDx;
				if (velocityX == Integer.MAX_VALUE) {
					currentVisiblePosition = currentVisiblePosition + maxFlingPages;
				} else if (velocityX < 0) {
					currentVisiblePosition = currentVisiblePosition - 1;
				} else if (velocityX > 0) {
					currentVisiblePosition = currentVisiblePosition + 1;
				} else {
					if (targetPosition == -1) {
						// 手动慢慢滚动的情况，此时 velocity = 0
					} else {
						currentScroll = 0;
						currentVisiblePosition = targetPosition - 1;
					}
				}
				targetScroll = currentVisiblePosition * recyclerView.getWidth();
			}

			// One animator is created lazily and reused. Later flings cancel the run in progress
			// and start again from the current offset to the new target.
			if (scrollAnimator == null) {
				scrollAnimator = ValueAnimator.ofInt(currentScroll, targetScroll);
				scrollAnimator.setDuration(300);
				scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						int curValue = (Integer) animation.getAnimatedValue();
						if (orientation == Orientation.VERTICAL) {
							// Scrolls only the gap between the animated value and the offset
							// already reached, because onScrolled keeps totalDy up to date as the
							// view moves.
							int dY = curValue - totalDy;
							if(dY == 0) return;
							recyclerView.scrollBy(0, dY);
						} else {
							int dX = curValue - totalDx;
							recyclerView.scrollBy(dX, 0);
						}
					}
				});

				scrollAnimator.addListener(new AnimatorListenerAdapter() {
					boolean canceled;

					@Override
					public void onAnimationStart(Animator animation) {
						canceled = false;
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						canceled = true;
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// A run cancelled by a new fling is mid-page: the new run takes over.
						if (canceled) return;
						// The new baseline for the next drag's half-page test and the next page
						// calculation.
						snapStartY = totalDy;
						snapStartX = totalDx;

						RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
						if (lm instanceof LinearLayoutManager) {
							lastVisiblePos = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
							firstVisiblePos = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
						}

						itemCount = recyclerView.getAdapter().getItemCount();
						// At the last or first adapter item, resetState zeroes all offsets and
						// counters, so later page math counts from the current position.
						if (itemCount == lastVisiblePos + 1) {
							resetState();
						}
						if (firstVisiblePos == 0) {
							resetState();
						}
					}
				});
			} else {
				scrollAnimator.cancel();
				scrollAnimator.setIntValues(currentScroll, targetScroll);
			}
			scrollAnimator.start();
			// Returning true consumes the fling, so RecyclerView's own fling does not run next to
			// the animation.
			return true;
		}
	}

	public SnapFlingListener flingListener = new SnapFlingListener();

	public class SnapTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Never consumes touch events, so the RecyclerView handles dragging as usual.
			return false;
		}
	}

	public SnapTouchListener touchListener = new SnapTouchListener();

	public enum Orientation {
		HORIZONTAL, VERTICAL, NULL
	}

	public int maxFlingPages;
	public int totalDy = 0;
	public int totalDx = 0;
	public int snapStartY = 0;
	public int snapStartX = 0;
	public int lastVisiblePos = -1;
	public int firstVisiblePos = -2;
	public int itemCount;
	public int targetPosition = -1;
	public Orientation orientation = Orientation.HORIZONTAL;

	/**
	 * Re-reads the orientation, preferring vertical when both axes scroll, and stops any snap in
	 * progress. It then sets baselines and totals to zero. If no layout manager is set, nothing
	 * changes.
	 */
	public void resetState() {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager != null) {
			if (layoutManager.canScrollVertically()) {
				orientation = Orientation.VERTICAL;
			} else if (layoutManager.canScrollHorizontally()) {
				orientation = Orientation.HORIZONTAL;
			} else {
				orientation = Orientation.NULL;
			}

			if (scrollAnimator != null) scrollAnimator.cancel();

			snapStartX = 0;
			snapStartY = 0;
			totalDx = 0;
			totalDy = 0;
		}
	}

	/**
	 * Installs all three listeners on the view, replacing any fling, scroll or touch listener set
	 * before, then resets state. It throws if the view is null.
	 */
	public void attachToRecyclerView(RecyclerView recyclerView) {
		if (recyclerView == null) {
			throw new IllegalArgumentException("recycleView must be not null");
		}

		this.recyclerView = recyclerView;
		recyclerView.setOnFlingListener(flingListener);
		recyclerView.setOnScrollListener(scrollListener);
		recyclerView.setOnTouchListener(touchListener);

		resetState();
	}
}
