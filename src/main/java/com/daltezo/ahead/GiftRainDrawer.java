/*
 * Draws a falling packet animation onto a TextureView's surface from its own thread. The surface
 * callbacks hand the SurfaceTexture to run through lock and notify. run waits for it, then
 * renderLoop lays out spriteCount sprites in three columns and draws a frame about every 10 ms,
 * moving sprites by elapsed time. Other threads call findHitSprite and dropSprite to change sprite
 * states, which the loop turns into bitmap swaps and a jump off screen. Drawing ends through
 * stopRendering or when nothing is left on screen.
 */
package com.daltezo.ahead;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GiftRainDrawer extends Thread implements TextureView.SurfaceTextureListener{
    // 帧移动速度，值越大速度越快
    public static int frameSpeed = 20;
    /**
     * Guards surfaceTexture and the stop handoff; run waits on it, and onSurfaceTextureAvailable
     * and stopRendering notify it.
     */
    public final Object lock = new Object();
    public Map<Integer, Bitmap> bitmapCache = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so findHitSprite and findSpriteById can iterate it on other threads while the
     * render thread clears and refills it.
     */
    public List<Sprite> sprites = new CopyOnWriteArrayList<>();
    public Random random = new Random();

    public SurfaceTexture surfaceTexture;
    public int viewWidth;
    public int viewHeight;
    public DrawerListener callback;
    public volatile boolean stopped;
    public Paint paint;
    public Resources resources;
    public Bitmap packetBitmap;
    public final int spriteCount;
    public Sprite centerSprite;


    public GiftRainDrawer(Resources resources, int spriteCount) {
        super("TextureViewCanvas Renderer");
        this.resources = resources;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        packetBitmap = BitmapFactory.decodeResource(resources, R.drawable.lt_gr_packet);
        this.spriteCount = spriteCount;
    }

    public final Bitmap getBitmap(int id) {
        Bitmap bitmap;
        if (bitmapCache.containsKey(id)) {
            bitmap = bitmapCache.get(id);
        } else {
            bitmap = BitmapFactory.decodeResource(resources, id);
            bitmapCache.put(id, bitmap);
        }
        return bitmap;
    }


    public interface DrawerListener {
        void onStart();

        void onStop();
    }

    public void setCallback(DrawerListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d("xyz RedPacketRender", "onSurfaceTextureAvailable(" + width + "x" + height + ")");
        viewWidth = width;
        viewHeight = height;
        // The size is written before the handoff; setting the texture under lock and notifying
        // wakes run from its wait.
        synchronized (lock) {
            this.surfaceTexture = surface;
            lock.notify();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d("xyz RedPacketRender", "onSurfaceTextureSizeChanged(" + width + "x" + height + ")");
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("xyz RedPacketRender", "onSurfaceTextureDestroyed");
        synchronized (lock) {
            this.surfaceTexture = null;
        }
        // Returning true leaves releasing the SurfaceTexture to the TextureView; the cleared field
        // makes a later renderLoop return at once.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        stopped = false;
        while (true) {
            SurfaceTexture st = null;
            // (1)wait 等onSurfaceTextureAvailable后，再用notify唤醒
            synchronized (lock) {
                // Rechecked in a loop so a spurious wakeup cannot go on without a texture, and
                // stopped is tested first so stopRendering ends the wait.
                while (!stopped && ((st = surfaceTexture) == null)) {
                    try {
                        // wait导致阻塞
                        lock.wait();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                if (stopped) {
                    break;
                }
            }
            // (2)渲染
            // at this point we have the surfaceTexture
            Log.d("xyz RedPacketRender", "Got surfaceTexture=" + st);
            renderLoop();
            synchronized (lock) {
                // After renderLoop returns, this waits while the same texture is still installed
                // so the animation is not restarted on it; a new texture or a stop moves on.
                while (!stopped && surfaceTexture == st) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        Log.d("xyz RedPacketRender", "Renderer thread exiting");
    }

    public final void renderLoop() {
        Surface surface;
        synchronized (lock) {
            if (surfaceTexture == null) {
                Log.d("xyz RedPacketRender", "ST null on entry");
                return;
            }
            surface = new Surface(surfaceTexture);
        }
        // 初始化sprite
        sprites.clear();

        // Scales speed to the bitmap size: a packet 243 px tall gives 10, and one 486 px tall
        // gives 20.
        frameSpeed = (int) (packetBitmap.getHeight() * 10 / 243f);

        int endCoverWidth = packetBitmap.getWidth() * 750 / 237;
        int endCoverHeight = packetBitmap.getHeight() * 1400 / 243;
        int endCoverLeft = -(endCoverWidth - packetBitmap.getWidth()) / 2;
        int endCoverTop = -(endCoverHeight - packetBitmap.getHeight()) / 2;
        int coverLeft = (viewWidth - endCoverWidth) / 2;
        int coverTop = (viewHeight - endCoverHeight) / 2;
        float density = resources.getDisplayMetrics().density;


        // Rightmost left edge that keeps a whole packet inside the view; for example, baseX 600
        // gives columns x1 320, x2 140 and x3 500.
        int baseX = viewWidth - packetBitmap.getWidth();
        // padding=35
        int marginLeft = packetBitmap.getWidth() * 35 / 237;
        int x1 = baseX * 16 / 30;
        int x2 = baseX * 7 / 30;
        int x3 = baseX * 5 / 6;

        // Sprites are drawn only while their top lies between this value and the view height,
        // meaning any part of the packet is on screen.
        int y1 = -packetBitmap.getHeight();
        int y2 = packetBitmap.getHeight() * 7 / 10;

        int viewHeight = this.viewHeight;

        int scaleWidth = packetBitmap.getWidth() * 368 / 237;
        int scaleHeight = packetBitmap.getHeight() * 400 / 243;
        int scaleLeft = (scaleWidth - packetBitmap.getWidth()) / 2;
        int scaleTop = (scaleHeight - packetBitmap.getHeight()) / 2;


        // Bound for the random shift; for example, baseX 600 with a 100 px packet gives (600 -
        // 300) / 6 = 50. Clamping at 0 keeps the nextInt bounds below positive.
        int maxOffset = Math.max(0, (baseX - packetBitmap.getWidth() * 3) / 6);
        int offsetX = 0;
        int offsetY = 0;
        for (int i = 0; i < spriteCount; i++) {
            // 别挤在一起，随机偏移下
            if (i >= 3) {
                // With bound 50, x offsets run from -50 to 51 and y offsets from -50 to 150. The
                // +2 and +1 keep the bound positive when maxOffset is 0.
                offsetX = random.nextInt(2 * maxOffset + 2) - maxOffset;
                offsetY = random.nextInt(4 * maxOffset + 1) - maxOffset;
            }
            Sprite sprite;
            int dy = viewHeight;
            // Sprites cycle through the three columns and start further above the view as i grows;
            // for example, with view height 900, sprite 3 starts at y2 - 300.
            switch (i % 3) {
                case 0:
                    sprite = new Sprite(x1 + offsetX, y2 - dy * i / 9 + offsetY);
                    break;
                case 1:
                    sprite = new Sprite(x3  + offsetX, y2 - dy * i / 7 + offsetY);
                    break;
                default:
                    sprite = new Sprite(x2 + offsetX, y2 - dy * i / 8 + viewHeight / 8 + offsetY);
            }
            sprite.setBitmapId(SpriteIds.next());
            sprite.setIndex(i);
            sprites.add(sprite);
        }

        // 关键：真实纳秒数，用System.nanoTime()
        long lastMs = 0;
        long newMs;
        while (!stopped) {
            // 计算时差，用于调速
            long frameStart = System.nanoTime();
            Canvas canvas = null;
            try {
                // 获取canvas
                canvas = surface.lockCanvas(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (canvas == null) {
                Log.d("xyz RedPacketRender", "lockCanvas() failed");
                break;
            }
            try {
                if (canvas.getWidth() != viewWidth || canvas.getHeight() != this.viewHeight) {
                    Log.d("xyz RedPacketRender", "WEIRD: width/height mismatch");
                }
                // 清画布
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                boolean canDraw = false;
                // 计算帧数变化
                newMs = System.nanoTime();
                // The first frame moves by frameSpeed. Later frames move by elapsed milliseconds
                // times frameSpeed / 10, so 16 ms at speed 20 gives 32.
                int frame = lastMs == 0 ? frameSpeed : Math.round((newMs - lastMs) / 1000000F * frameSpeed / 10);
                // 遍历sprites，根据当前位置，绘制相应红包
                for (Sprite sprite : sprites) {
                    int y = sprite.fall(frame);
                    int x = sprite.getX(0);
                    if (sprite.getType() == 12) {
                        // Sprites of type 12 call fall again with 31% of the step, and that later
                        // position is the one tested and drawn.
                        y = sprite.fall((int) (frame * 0.31f));
                    }

                    if (y > y1 && y < this.viewHeight) {
                        canDraw = true;
                        // Types 3 and 5 are the values findHitSprite and dropSprite pass to
                        // setState. Type 3 uses the packet bitmap when this counter is 0 and
                        // becomes type 5 once it passes 60. Type 5 switches to the space bitmap at
                        // 0 and, past 50, is moved 5000 by fall.
                        int state = sprite.advance(1) - 1;
                        switch (sprite.getType()) {
                            case 5:
                                if (state == 0) {
                                    sprite.setBitmapId(R.drawable.lt_gr_packet_space);
                                }
                                if (state > 50) {
                                    sprite.fall(5000);
                                }
                                break;
                            case 3:
                                if (state == 0) {
                                    sprite.setBitmapId(R.drawable.lt_gr_packet);
                                }
                                if (state > 60) {
                                    sprite.setState(5);
                                }
                                break;
                        }
                        Bitmap bitmap = getBitmap(sprite.getBitmapId());
                        canvas.drawBitmap(bitmap, x, y, paint);
                    }
                }
                // 画中央图
                if (centerSprite != null) {
                    int x = centerSprite.getX(0);
                    int y = centerSprite.fall(0);
                    Bitmap bitmap = getBitmap(centerSprite.getBitmapId());
                    canvas.drawBitmap(bitmap, x, y, paint);
                    canDraw = true;
                }

                // A frame with no sprite in the visible band and no center sprite stops the loop.
                // stopRendering runs here on the render thread, so onStop does too.
                if (!canDraw) {
                    // 动画结束，停止绘制
                    sprites.clear();
                    stopRendering();
                }
            } finally {
                try {
                    // Runs in finally so a locked canvas is always posted; an
                    // IllegalArgumentException ends the loop.
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException iae) {
                    Log.d("xyz RedPacketRender", "unlockCanvasAndPost failed: " + iae.getMessage());
                    break;
                }
            }
            // 关键：时差赋值，下一次循环能用
            lastMs = newMs;
            // 如果绘制时差没到10ms，那就阻塞相应时间
            long sleepMs = 10 - (System.nanoTime() - frameStart) / 1000000;
            if (sleepMs > 0) {
                SystemClock.sleep(sleepMs);
            }
        }
        surface.release();
        // 清除所有sprites
        sprites.clear();
        // 清除所有图片
        bitmapCache.clear();
    }

    /**
     * Callable from any thread. notify wakes run if it is waiting, and onStop runs on the calling
     * thread.
     */
    public void stopRendering() {
        synchronized (lock) {
            stopped = true;
            lock.notify();
        }
        if (callback != null) {
            callback.onStop();
        }
    }

    public void dropSprite(final int index) {
        Sprite sprite = findSpriteById(index);
        if (sprite != null) {
            sprite.setState(5);
        }
    }

    // 返回被点中的红包id，没有则返回-1
    public int findHitSprite(int x, int y) {
        // Each sprite is tested against the packet bitmap's size. The first active one hit is set
        // to 3, and no later sprite is tested.
        if (!stopped && packetBitmap != null && sprites.size() > 0) {
            int w = packetBitmap.getWidth();
            int h = packetBitmap.getHeight();
            for (Sprite sprite : sprites) {
                if (sprite.isActive() && sprite.hitTest(x, y, w, h)) {
                    sprite.setState(3);
                    return sprite.getId();
                }
            }
        }
        return -1;
    }

    public final Sprite findSpriteById(int id) {
        // 先按下标取，id不匹配再遍历查找
        int index = id * 2;
        Sprite findSprite = null;
        if (sprites.size() > index) {
            try {
                findSprite = sprites.get(index);
            } catch (IndexOutOfBoundsException e) {
                findSprite = null;
            }
        }
        if (findSprite == null || findSprite.getId() != id) {
            for (Sprite sprite : sprites) {
                if (sprite.getId() == id) {
                    findSprite = sprite;
                    break;
                }
            }
        }
        return findSprite;
    }
}
