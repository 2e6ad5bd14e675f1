/*
 * Runs a drag as a small state machine driven by touch events. A press on a grip enters drag mode
 * in startDrag, which snapshots the row into a bitmap. Each move updates mDragY, scrolls near the
 * edges, tells the drag listener and redraws. Release or cancel ends the drag in stopDrag, which
 * reports the move to the DropListener. dispatchDraw paints the snapshot over the rows at the
 * finger's height.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lanmenix.generallibrary.DragListener;
import com.lanmenix.generallibrary.DragNDropRemoveListener;
import com.lanmenix.generallibrary.DropListener;
import com.lanmenix.generallibrary.R;

/**
 * A ListView whose rows can be dragged to a new place. A drag starts on the row's grip
 * (R.id.ImageView01), or anywhere on a row without one; other touches scroll the list as usual.
 * A copy of the row follows the finger and the listeners are told of start, moves and the drop.
 */
public class DragNDropListView extends ListView {

	private boolean mDragMode;
	/**
	 * This is INVALID_POSITION whenever no drag is under way.
	 */
	private int mStartPosition = INVALID_POSITION;
	private View mDragView;
	private Bitmap mDragBitmap;
	private int mDragY;
	/**
	 * This is how far below the row's top the press landed. It is kept so that the copy does not
	 * jump to put its top under the finger.
	 */
	private int mDragOffset;

	private DropListener mDropListener;
	private DragNDropRemoveListener mRemoveListener;
	private DragListener mDragListener;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener l) {
		mDropListener = l;
	}

	public void setRemoveListener(DragNDropRemoveListener l) {
		mRemoveListener = l;
	}

	public void setDragListener(DragListener l) {
		mDragListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Taking the down event on a grip keeps the list from starting a scroll, so the press
		// reaches onTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && onGrip((int) ev.getX(), (int) ev.getY())) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();

		if (action == MotionEvent.ACTION_DOWN && onGrip(x, y)) {
			// onGrip has just confirmed that this position is a valid visible row, which startDrag
			// needs in order to find its view.
			startDrag(pointToPosition(x, y), y);
			return true;
		}
		if (!mDragMode) {
			return super.onTouchEvent(ev);
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			mDragY = y;
			// The top sixth of the list scrolls up and the bottom sixth scrolls down, by a twelfth
			// of the height per move event. E.g. a 600 px list scrolls 50 px per move while the
			// finger is above y 100 or below y 500.
			if (y < getHeight() / 6) {
				scrollListBy(-getHeight() / 12);
			} else if (y > getHeight() * 5 / 6) {
				scrollListBy(getHeight() / 12);
			}
			if (mDragListener != null) {
				mDragListener.onDrag(x, y, this);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			stopDrag(dropPosition(x, y));
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture drops the row where it started, so onDrop reports the same
			// position as from and to.
			stopDrag(mStartPosition);
			break;
		}
		return true;
	}

	// True when (x, y) is on a row's grip, or on a row that has no grip.
	private boolean onGrip(int x, int y) {
		int position = pointToPosition(x, y);
		if (position == INVALID_POSITION) {
			return false;
		}
		// The child index is the position minus the first visible position, because only visible
		// rows have child views.
		View row = getChildAt(position - getFirstVisiblePosition());
		View grip = row.findViewById(R.id.ImageView01);
		if (grip == null || grip.getVisibility() != View.VISIBLE) {
			return true;
		}
		int left = row.getLeft() + grip.getLeft();
		// Only the grip's horizontal span counts, since pointToPosition has already placed the
		// touch on this row vertically.
		return x >= left && x < left + grip.getWidth();
	}

	// A drop outside the rows goes to the first or the last visible row.
	private int dropPosition(int x, int y) {
		int position = pointToPosition(x, y);
		if (position == INVALID_POSITION) {
			// A drop above the first child goes to the top. Anything else that misses a row, such
			// as below the last row, goes to the last visible row.
			position = (y < getChildAt(0).getTop()) ? getFirstVisiblePosition() : getLastVisiblePosition();
		}
		return position;
	}

	private void startDrag(int position, int y) {
		mStartPosition = position;
		mDragView = getChildAt(position - getFirstVisiblePosition());
		mDragOffset = y - mDragView.getTop();
		mDragY = y;
		// A row not yet laid out has zero size, and createBitmap rejects that, so no copy is drawn
		// in that case.
		if (mDragView.getWidth() > 0 && mDragView.getHeight() > 0) {
			mDragBitmap = Bitmap.createBitmap(mDragView.getWidth(), mDragView.getHeight(), Bitmap.Config.ARGB_8888);
			mDragView.draw(new Canvas(mDragBitmap));
		}
		mDragMode = true;
		if (mDragListener != null) {
			mDragListener.onStartDrag(mDragView);
		}
		invalidate();
	}

	private void stopDrag(int to) {
		mDragMode = false;
		if (mDragListener != null) {
			// The listener receives the row view before the reference is cleared.
			mDragListener.onStopDrag(mDragView);
		}
		mDragView = null;
		mDragBitmap = null;
		// onDrop gets the start and end list positions, even when they are equal.
		if (mDropListener != null && to != INVALID_POSITION) {
			mDropListener.onDrop(mStartPosition, to);
		}
		mStartPosition = INVALID_POSITION;
		invalidate();
	}

	// The copy of the dragged row follows the finger.
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mDragMode && mDragBitmap != null) {
			// The copy is drawn after the children so it sits above them, at x 0 with its top at
			// mDragY - mDragOffset. E.g. a press 20 px into a row, with the finger now at y 300,
			// draws the copy from y 280.
			canvas.drawBitmap(mDragBitmap, 0, mDragY - mDragOffset, null);
		}
	}
}
