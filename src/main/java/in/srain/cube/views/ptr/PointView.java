/*
 * Draws a row of circleSize circles whose diameter is the view's height, spread evenly across the
 * width, with opacity dropping 10% per circle toward one end. The left_right attribute (default
 * true) makes the rightmost circle fully opaque; otherwise the leftmost is. setPointColor recolors
 * the shared paint and requests a redraw.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PointView extends View {
	private boolean left_right;
	private int pointerColor = 0xffff0000;
	private Paint paint;
	private int circleSize = 5;

	public PointView(Context context) {
		super(context);
		init();
	}

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributeSet(context, attrs);
		init();
	}

	public PointView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributeSet(context, attrs);
		init();
	}

	private void init() {
		pointerColor = Color.parseColor("#fa3569");
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(pointerColor);
	}

	public void setPointColor(int pointerColor) {
		this.pointerColor = pointerColor;
		paint.setColor(pointerColor);
		postInvalidate();
	}

	private void initAttributeSet(Context context, AttributeSet attrs) {
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader);
		if (null != arr) {
			left_right = arr.getBoolean(R.styleable.PtrClassicHeader_left_right, true);
			arr.recycle();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getHeight();
		int h = getWidth();
		// Integer gap between circles, e.g. width 100, height 10: (100 - 5*10) / 4 = 12 px.
		int padding = (h - w * circleSize) / (circleSize - 1);
		for (int i = 0; i < circleSize; i++) {
			if (left_right)
				paint.setAlpha((int) (255 * (1 - ((circleSize - i - 1) * 0.1))));
			else
				paint.setAlpha((int) (255 * (1 - (i * 0.1))));
			// Centers advance by diameter plus gap; circle 0 touches the left edge.
			canvas.drawCircle(i * (w + padding) + w / 2, w / 2, w / 2, paint);
		}

	}
}
