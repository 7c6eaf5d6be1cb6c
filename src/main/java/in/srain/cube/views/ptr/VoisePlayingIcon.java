package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoisePlayingIcon extends View {

	public static final int COLOR_DEFAULT = Color.parseColor("#fa3569");
	private int pointerColor = 0xffff0000;// pointer color
	private int pointerNum;// number of pointers
	private float pointerWidth;
	private float pointerPadding;// padding between pointers
	private float pointerRx;
	private float pointerRy;
	private Paint paint;// paint
	private List<Pointer> pointers;// pointers
	private float basePointX;// base-line X of pointers
	private float basePointY;// base-line Y of pointers
	private float centerPointY;// center-line Y of pointers

	private long distance;
	private boolean play = false;// false indicates to pause (default),
									// otherwise play.
	private long lastTime;
	public static final int DARW_SPEET = 50;// draw speed
	static final long DRU = 1500;// duration of one trail cycle, in ms
	public static final int FAST_REPAINT = 20;// fast refresh frequency.
	public static final int SLOW_REPAINT = 1000;// slow refresh frequency, to
												// save cpu, default quiet.
	float[][] POINTS_TRAIL = { { 0.2f, 0.5f, 0.4f, 0.8f, 0.4f, 0.5f, 0.2f }, { 0.6f, 0.4f, 0.9f, 0.3f, 0.6f, 0.6f, 0.79f, 0.8f, 0.4f }, { 0.3f, 0.6f, 0.9f, 0.2f, 0.4f, 0.3f },
			{ 0.2f, 0.7f, 0.4f, 0.8f, 0.4f, 0.5f, 0.2f }, { 0.1f, 0.3f, 0.2f, 0.5f, 0.2f, 0.1f } };// pointers trail

	public VoisePlayingIcon(Context context) {
		super(context);
		initAttributeSet(context, null);
		init();
	}

	public VoisePlayingIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributeSet(context, attrs);
		init();
	}

	public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributeSet(context, attrs);
		init();
	}

	/**
	 * init attributes.
	 */
	private void initAttributeSet(Context context, AttributeSet attrs) {
		pointerColor = COLOR_DEFAULT;
		pointerNum = 5;
		pointerWidth = dp2px(getContext(), 2);
		pointerRx = dp2px(getContext(), 4);
		pointerRy = dp2px(getContext(), 4);
	}

	public static int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * set pointer color.
	 */
	public void setPointColor(int color) {
		pointerColor = color;
		paint.setColor(pointerColor);
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(pointerColor);
		pointers = new ArrayList<Pointer>();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		basePointY = getHeight() - getPaddingBottom();
		centerPointY = getHeight() / 2;

		if (null != pointers)
			pointers.clear();
		for (int i = 0; i < pointerNum; i++) {
			// Each pointer takes one trail row, so pointerNum must not exceed the row count of
			// POINTS_TRAIL.
			Pointer pointer = new Pointer(POINTS_TRAIL[i]);
			// Pointers are rebuilt on every layout, which also picks a new random phase for each.
			pointers.add(pointer);
		}

		float totalPadding = getWidth() - getPaddingLeft() - getPaddingRight();
		// Spreads the leftover width over the gaps between pointers.
		pointerPadding = (float) (totalPadding - pointerWidth * pointerNum) / (pointerNum - 1);
	}

	public void setDistance(long distance) {
		// Maps a pull distance to a time inside one cycle, e.g. 160 gives 1600 % 1500 = 100 ms.
		this.distance = (distance * 10) % DRU;
		postInvalidate();
	}

	/**
	 * Set this view in playing or pause status.
	 * 
	 * @param isPlay true to play, false to pause
	 */
	public void setPlaying(boolean isPlay) {
		this.play = isPlay;
		postInvalidate();
	}

	private boolean isPlaying() {
		return play;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// refresh frequency for this drawing.
		int repaintRate = SLOW_REPAINT;
		if (isPlaying()) {
			repaintRate = FAST_REPAINT;
		}

		long curTime = System.currentTimeMillis();
		// determine first pointer in horizontal with parent view.
		basePointX = getPaddingLeft() + 0;

		for (int i = 0; i < pointers.size(); i++) {
			Pointer p = pointers.get(i);
			// if playing, update height by current time.
			if (repaintRate == FAST_REPAINT)
				p.resetHeight();
			else {
				// pause view-- draw start
				if (distance > 0)
					p.setCurTime(distance);
			}
			// draw pointers
			float top = p.getHeight() / 2f;
			canvas.drawRoundRect(new RectF(basePointX, centerPointY - top, basePointX + pointerWidth, centerPointY + top), pointerRx, pointerRy, paint);

			basePointX += (pointerWidth + pointerPadding);
		}

		// post invalidate view to repaint if time has up.
		if (curTime - lastTime > repaintRate) {
			postInvalidateDelayed(repaintRate);
			lastTime = curTime;
		}
	}

	/**
	 * One bar whose height follows its trail over one DRU cycle.
	 */
	public class Pointer {
		long addRandomTime;
		long lastTime;
		float[] points;// height trail of points period
		private float height;
		float distanceTotal;

		public Pointer(float[] points) {
			this.points = points;
			Random random = new Random();
			// A random offset in [0, DRU) keeps the bars out of step with each other.
			addRandomTime = random.nextInt((int) DRU);
			resetHeight();
			distanceTotal = getTotalDistance();
		}

		/**
		 * Path length of the trail as a sum of absolute steps, e.g. the first row gives 0.3 + 0.1
		 * + 0.4 + 0.4 + 0.1 + 0.3 = 1.6.
		 */
		private float getTotalDistance() {
			float distanceTotal = 0;
			for (int i = 1; i < points.length; i++) {
				float distance = points[i] - points[i - 1];
				boolean plus = false;
				if (distance > 0)
					plus = true;
				if (!plus)
					distance = -distance;
				distanceTotal += distance;
			}
			return distanceTotal;
		}

		public float getHeight() {
			return height;
		}

		public void resetHeight() {
			long curTime = System.currentTimeMillis();
			// Starts a new cycle once more than DRU has passed, so the elapsed time stays within
			// 0..DRU.
			if (curTime - lastTime > DRU) {
				lastTime = curTime;
			}
			setCurTime((curTime - lastTime + addRandomTime) % DRU);
		}

		private void setCurTime(long curTime) {
			// Converts elapsed time into distance travelled along the trail.
			float currDistance = curTime * distanceTotal / DRU;
			float distance = 0;
			int i = 1;
			boolean plus = false;
			for (; i < points.length; i++) {
				float segment = points[i] - points[i - 1];
				plus = false;
				if (segment > 0)
					plus = true;
				if (!plus)
					segment = -segment;
				distance += segment;

				// Stops at the segment whose end first passes the current distance.
				if (distance > currDistance)
					break;
			}
			// trail end reached without passing the current distance: keep height
			if (i >= points.length)
				return;
			// Steps back from that segment's end by the overshoot. For the first row at 0.35 the
			// walk stops on the 0.5 to 0.4 step, giving 0.4 + 0.05 = 0.45.
			float deta = distance - currDistance;
			float section = points[i];
			if (plus)
				section -= deta;
			else
				section += deta;
			// Scales the trail value to the padded content height. The bar is then drawn centred
			// on centerPointY.
			height = section * (basePointY - getPaddingTop());

		}

		public void setHeight(float height) {
			this.height = height;
		}
	}

}
