package com.daltezo.ahead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GlideCopiesTest {

    static class Capture<T> implements DataFetcher.DataCallback<T> {
        T data;
        Exception error;

        @Override
        public void onDataReady(T data) {
            this.data = data;
        }

        @Override
        public void onLoadFailed(Exception e) {
            error = e;
        }
    }

    @Test
    public void fileIsLoadedDecodedFittedAndShownInImageViewTarget() throws Exception {
        File file = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Registry registry = new Registry().append(File.class, InputStream.class, new FileLoader.FileStreamFactory());
        GlideContext context = new GlideContext(RuntimeEnvironment.getApplication(), new LruArrayPool(), registry,
                new TargetFactory(), RequestOptions::new, new HashMap<>(), new ArrayList<>(), new RequestOptions(),
                false, Log.INFO);
        DecodeHelper<Bitmap> helper = new DecodeHelper<>();
        helper.initialize(context, file, null, 10, 10, null, Object.class, Bitmap.class, Priority.NORMAL,
                new Options(), new HashMap<>(), false, false, null);

        List<ModelLoader.LoadData<?>> loadData = helper.getLoadData();
        assertEquals(Collections.singletonList(new ObjectKey(file)), helper.getCacheKeys());
        Capture<Object> stream = new Capture<>();
        ((DataFetcher<Object>) loadData.get(0).fetcher).loadData(Priority.NORMAL, stream);
        Bitmap decoded = BitmapFactory.decodeStream((InputStream) stream.data);
        loadData.get(0).fetcher.cleanup();
        Bitmap fitted = new CenterInsideTransformation().transform(new BitmapPoolAdapter(), decoded, 10, 10);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        context.buildImageViewTarget(view, Bitmap.class).onResourceReady(fitted, null);

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(10, shown.getWidth());
        assertEquals(5, shown.getHeight());
    }

    @Test
    public void missingFileIsReportedToTheCallback() {
        Capture<InputStream> capture = new Capture<>();
        new FileLoader.FileFetcher<>(new File("/nonexistent/x.png"), new FileLoader.FileStreamFactory().opener)
                .loadData(Priority.NORMAL, capture);
        assertTrue(capture.error instanceof java.io.FileNotFoundException);
    }

    @Test
    public void streamIsEncodedOntoFileAndFailureReturnsFalse() throws Exception {
        InputStreamEncoder encoder = new InputStreamEncoder(new LruArrayPool());
        File file = File.createTempFile("enc", ".bin");
        byte[] bytes = {1, 2, 3, 4, 5};
        assertTrue(encoder.encode(new ByteArrayInputStream(bytes), file, new Options()));
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        assertFalse(encoder.encode(new ByteArrayInputStream(bytes), file.getParentFile(), new Options()));
    }

    @Test
    public void transformationIsFoundByExactTypeThenSupertypeElseUnitOrError() {
        Transformation<Bitmap> bitmaps = new CenterInsideTransformation();
        Map<Class<?>, Transformation<?>> map = new HashMap<>();
        map.put(Object.class, bitmaps);
        DecodeHelper<Object> helper = new DecodeHelper<>();
        helper.initialize(null, null, null, 0, 0, null, null, Object.class, null, null, map, true, false, null);
        assertSame(bitmaps, helper.getTransformation(Bitmap.class));

        map.clear();
        try {
            helper.getTransformation(Bitmap.class);
            fail("an empty map with a required transformation must throw");
        } catch (IllegalArgumentException expected) {
        }
        helper.isTransformationRequired = false;
        assertSame(UnitTransformation.get(), helper.getTransformation(Bitmap.class));
    }

    @Test
    public void modelCacheIsKeyedByModelAndSize() {
        ModelCache<String, String> cache = new ModelCache<>(10);
        cache.put("a", 1, 2, "x");
        assertEquals("x", cache.get("a", 1, 2));
        assertNull(cache.get("a", 2, 1));
    }

    @Test
    public void lifecycleTellsLateListenersTheCurrentState() {
        LifecycleManager lifecycle = new LifecycleManager();
        List<String> events = new ArrayList<>();
        com.bumptech.glide.manager.LifecycleListener listener = new com.bumptech.glide.manager.LifecycleListener() {
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
            public void onDestroy() { events.add("destroy"); }
        };
        lifecycle.start();
        lifecycle.addListener(listener);
        lifecycle.destroy();
        assertEquals(java.util.Arrays.asList("start", "destroy"), events);
    }
}
