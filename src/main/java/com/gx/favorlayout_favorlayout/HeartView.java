/*
 * Draws a heart filled with the current paint color and then outlines it in white; setColor
 * changes the fill used by the next draw.
 */
package com.gx.favorlayout_favorlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class HeartView extends AnimImageView {
	private Paint paint;

	public HeartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
	}

	public HeartView(Context context) {
		super(context);
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(255);
		paint.setAntiAlias(true);

		// Shape coordinates sit on a roughly 60-unit grid scaled by two thirds of the screen
		// density, so at density 3 each unit is 2 px and the bottom tip at y=50 lands at 100 px.
		float dimension = getResources().getDisplayMetrics().density;
		dimension = dimension * 2 / 3;
		path.moveTo(30 * dimension, 18 * dimension);
		path.cubicTo(45 * dimension, -2 * dimension, 74 * dimension,
				21 * dimension, 30 * dimension, 50 * dimension);

		// Each half is a cubic curve from the same top notch to the shared bottom tip, mirrored
		// around x=30.
		path.moveTo(30 * dimension, 18 * dimension);
		path.cubicTo(15 * dimension, -2 * dimension, -14 * dimension,
				21 * dimension, 30 * dimension, 50 * dimension);

		canvas.drawPath(path, paint);

		// The outline pass overwrites the paint color, so the fill color is saved and restored for
		// the next draw.
		int fillColor = paint.getColor();
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		canvas.drawPath(path, paint);
		paint.setColor(fillColor);

	}

	@Override
	public void setColor(int color) {
		paint.setColor(color);
	}

}
