// Replacement for SpinKit's Wave, which no registry here serves: five bars that rise and fall in
// turn while the drawable runs.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class Wave extends Drawable implements Animatable, Runnable {
    private static final int BARS = 5;
    private static final int FRAMES = 40;
    private static final long FRAME_MS = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;
    private boolean running;

    public Wave() {
        // The bar colour is fixed here, while SpinKit's Wave lets callers change it with setColor.
        paint.setColor(Color.parseColor("#3F51B5"));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            // Each bar is a tenth of a period behind the one on its left.
            double phase = 2 * Math.PI * (frame - i * FRAMES / 10) / FRAMES;
            float height = bounds.height() * (0.4f + 0.3f * (1 + (float) Math.sin(phase)));
            float left = bounds.left + i * 2 * width;
            canvas.drawRect(left, bounds.centerY() - height / 2, left + width, bounds.centerY() + height / 2, paint);
        }
    }

    @Override
    public void run() {
        frame = (frame + 1) % FRAMES;
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            run();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
