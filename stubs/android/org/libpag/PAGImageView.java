// Stand-in for libpag's org.libpag.PAGImageView: the real view renders PAG animation files with
// Android-only native code. This one draws a solid placeholder colour while a file is set and
// reports start / end of a play to its listeners on the main thread.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {

    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    /** Length of one stand-in play; the real length comes from the PAG file. */
    private static final long PLAY_DURATION_MS = 1000L;
    private static final int PLACEHOLDER_COLOR = 0x33888888;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            playing = false;
            for (PAGImageViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationEnd(PAGImageView.this);
            }
        }
    };

    private String path;
    /** As libpag: 1 plays once, 0 (or less) repeats forever. */
    private int repeatCount = 1;
    private int scaleMode = 0;
    private boolean cacheAllFramesInMemory = false;
    private boolean playing = false;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Accepts a file path or an "assets://name.pag" path, as libpag does. */
    public boolean setPath(String path) {
        this.path = path;
        invalidate();
        return path != null && !path.isEmpty();
    }

    public String getPath() {
        return path;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        invalidate();
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setCacheAllFramesInMemory(boolean enable) {
        this.cacheAllFramesInMemory = enable;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    /** Starts a play: listeners hear start now and end after the stand-in length (finite repeats only). */
    public void play() {
        if (playing || path == null || path.isEmpty()) {
            return;
        }
        playing = true;
        for (PAGImageViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(this);
        }
        if (repeatCount > 0) {
            handler.postDelayed(endRunnable, PLAY_DURATION_MS * repeatCount);
        }
    }

    public void pause() {
        handler.removeCallbacks(endRunnable);
        playing = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path != null && !path.isEmpty()) {
            canvas.drawColor(PLACEHOLDER_COLOR);
        }
    }
}
