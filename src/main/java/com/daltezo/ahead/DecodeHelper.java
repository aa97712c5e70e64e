/*
 * Holds the settings of one resource load and answers the decoding stage's questions by asking the
 * Glide Registry reached through glideContext. initialize fills the request fields and clear drops
 * most of them with the cached lists, so one instance can serve several loads in turn. getLoadData
 * and getCacheKeys compute their lists lazily once, guarded by isLoadDataSet and isCacheKeysSet.
 * getCacheKeys builds on getLoadData, so both need model, width, height and options set first.
 * getTransformation picks the transformation for a resource class by an exact lookup, then a
 * supertype lookup, then a no-op fallback.
 */
package com.daltezo.ahead;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 解码器。就是为了完成资源加载操作，多使用的一个辅助类而已
 */
public final class DecodeHelper<Transcode> {

  /**
   * Filled by getLoadData and returned as-is, not copied, so callers share this list with the
   * cache.
   */
  public final List<ModelLoader.LoadData<?>> loadDataList = new ArrayList<>();
  /**
   * Distinct source and alternate keys of all LoadData, in first-seen order.
   */
  public final List<Key> cacheKeys = new ArrayList<>();

  public GlideContext glideContext;
  public Object model;   //请求的数据类型
  public int width;      //宽
  public int height;     //高
  public Class<?> resourceClass;   //原始Resource<T> 中的 T 的类型
  public DiskCacheProvider diskCacheProvider; //磁盘高速缓存提供者
  public Key signature;  //签名
  public DiskCacheStrategy diskCacheStrategy; //磁盘缓存策略
  public Map<Class<?>, Transformation<?>> transformations; //资源类型到变换的映射表
  public boolean isTransformationRequired;     //是否需要转换
  public boolean isMemoryCacheable;
  public Priority priority;  //优先级
  public Options options;
  public Class<Transcode> transcodeClass;    //目标资源的类型

  /**
   * Once true, getLoadData returns loadDataList without asking the loaders again; only clear
   * resets it.
   */
  public boolean isLoadDataSet;
  public boolean isCacheKeysSet;

  /**
   * initialize does not reset the memo flags or lists, so clear must run before reuse with another
   * model, or getLoadData and getCacheKeys keep returning the previous load's results.
   */
  @SuppressWarnings("unchecked")
  public <R> void initialize(
      GlideContext glideContext,
      Object model,                         //请求的数据类型
      Key signature,                        //签名
      int width,                            //宽
      int height,                           //高
      DiskCacheStrategy diskCacheStrategy,  //磁盘缓存策略
      Class<?> resourceClass,               //Result<T> 中的 T 的资源类型
      Class<R> transcodeClass,              //目标Resource的类型
      Priority priority,                    //加载优先级
      Options options,
      Map<Class<?>, Transformation<?>> transformations,   //type-transform的对应关系表
      boolean isTransformationRequired,     //是否需要转换
      boolean isScaleOnlyOrNoTransform,     //是否只缩放或不变换
      DiskCacheProvider diskCacheProvider) {     //磁盘高速缓存提供者

    this.glideContext = glideContext;
    this.model = model;                 //请求的数据类型
    this.signature = signature;         //签名
    this.width = width;                 //宽
    this.height = height;               //高
    this.diskCacheStrategy = diskCacheStrategy; //磁盘缓存策略
    this.diskCacheProvider = diskCacheProvider; //磁盘高速缓存提供者
    this.resourceClass = resourceClass;  //Result<T> 中的 T 的资源类型
    // Memory cacheability comes straight from isScaleOnlyOrNoTransform; there is no separate
    // parameter for it.
    this.isMemoryCacheable = isScaleOnlyOrNoTransform;
    this.options = options;              //请求的相关参数config
    this.priority = priority;           //加载优先级
    // Unchecked cast from Class<R> to Class<Transcode>; the caller must pass a class matching this
    // helper's Transcode type.
    this.transcodeClass = (Class<Transcode>) transcodeClass;//目标 Resource的类型
    this.transformations = transformations;//type-transform，对应关系表
    this.isTransformationRequired = isTransformationRequired;
  }

  /**
   * Object request fields go to null; width, height, isMemoryCacheable and diskCacheProvider keep
   * their values.
   */
  public void clear() {
    glideContext = null;
    model = null;
    signature = null;
    resourceClass = null;
    transcodeClass = null;
    options = null;
    priority = null;
    transformations = null;
    diskCacheStrategy = null;

    // Emptying the lists and lowering both flags makes the next getLoadData or getCacheKeys call
    // recompute from the new request.
    loadDataList.clear();
    isLoadDataSet = false;
    cacheKeys.clear();
    isCacheKeysSet = false;
  }

  /**
   * 是否存在该数据类型对应的 LoadPath
   */
  public boolean hasLoadPath(Class<?> dataClass) {
    // A null LoadPath from the registry means no chain decodes dataClass through resourceClass
    // into transcodeClass.
    return getLoadPath(dataClass) != null;
  }

  /**
   * The lookup uses the model's runtime class, so calling this after clear throws
   * NullPointerException on model.
   */
  public List<Class<?>> getRegisteredResourceClasses() {
    //请求的数据类型，Result<T> 中的 T 的资源类型，目标资源类型
    return glideContext.getRegistry().getRegisteredResourceClasses(model.getClass(), resourceClass, transcodeClass);
  }

  public boolean isMemoryCacheable() {
    return isMemoryCacheable;
  }

  public ArrayPool getArrayPool() {
    return glideContext.getArrayPool();
  }

  public Class<?> getModelClass() {
    return model.getClass();
  }


  public Priority getPriority() {
    return priority;
  }

  public Options getOptions() {
    return options;
  }

  public DiskCacheStrategy getDiskCacheStrategy() {
    return diskCacheStrategy;
  }

  public Key getSignature() {
    return signature;
  }

  public int getHeight() {
    return height;
  }

  public DiskCache getDiskCache() {
    return diskCacheProvider.getDiskCache();
  }

  public Class<?> getTranscodeClass() {
    return transcodeClass;
  }

  public int getWidth() {
    return width;
  }


  /**
   * 用各个 ModelLoader 为 model 构建 LoadData，结果只计算一次
   */
  public List<ModelLoader.LoadData<?>> getLoadData() {
    // The flag is raised before the loop, so if a loader throws, later calls return whatever was
    // added so far.
    if (!isLoadDataSet) {
      isLoadDataSet = true;
      loadDataList.clear();

      List<ModelLoader<Object, ?>> modelLoaders = glideContext.getRegistry().getModelLoaders(model);
      for (int i = 0, size = modelLoaders.size(); i < size; i++) {
        ModelLoader<Object, ?> modelLoader = modelLoaders.get(i);
        ModelLoader.LoadData<?> current = modelLoader.buildLoadData(model, width, height, options);
        // A loader may return null for this model; such loaders are skipped, so the list can be
        // shorter than the loader list or empty.
        if (current != null) {
          loadDataList.add(current);
        }
      }
    }

    return loadDataList;
  }


  /**
   * 取得从 Data 经资源类型解码到 Transcode 的 LoadPath
   */
  public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
    return glideContext.getRegistry().getLoadPath(dataClass, resourceClass, transcodeClass);
  }

  /**
   * 取得该资源的编码器
   */
  public <Z> ResourceEncoder<Z> getResourceEncoder(Resource<Z> resourceType) {
    return glideContext.getRegistry().getResultEncoder(resourceType);
  }

  /**
   * 先按类型精确查找变换，再查找可赋值的父类型；都找不到时，
   * 若映射表为空且必须转换则抛出异常，否则返回不做变换的 UnitTransformation
   */
  @SuppressWarnings("unchecked")
  public <Z> Transformation<Z> getTransformation(Class<Z> transformClass) {
    // Exact match first: transformations keyed by BitmapDrawable are found directly for
    // BitmapDrawable.
    Transformation<Z> transform = (Transformation<Z>) transformations.get(transformClass);
    if (transform == null) {
      // Fallback scans for a key that is a supertype of transformClass; with a Drawable entry,
      // BitmapDrawable matches it. The first match in the map's iteration order wins.
      for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
        if (entry.getKey().isAssignableFrom(transformClass)) {
          transform = (Transformation<Z>) entry.getValue();
          break;
        }
      }
    }
    if (transform == null) {
      // Throws only when the map is empty and a transformation is required; a non-empty map with
      // no matching key returns the unit transformation even when required.
      if (transformations.isEmpty() && isTransformationRequired) {
        throw new IllegalArgumentException(
            "Missing transformation for " + transformClass + ". If you wish to"
                + " ignore unknown resource types, use the optional transformation methods.");
      } else {
        return UnitTransformation.get();
      }
    }
    return transform;
  }

  public List<ModelLoader<File, ?>> getFileModelLoaders(File file) throws Registry.NoModelLoaderAvailableException
      { return glideContext.getRegistry().getModelLoaders(file);
  }

  /**
   * 拿到所有 LoadData 的缓存 key（去重），结果只计算一次
   */
  public List<Key> getCacheKeys() {
    // Computed once; the flag keeps the deduplicated list until clear runs.
    if (!isCacheKeysSet) {
      isCacheKeysSet = true;
      cacheKeys.clear();
      List<ModelLoader.LoadData<?>> loadData = getLoadData();
      for (int i = 0, size = loadData.size(); i < size; i++) {
        ModelLoader.LoadData<?> data = loadData.get(i);
        // contains is a linear scan, so duplicates are dropped while first-seen order is kept.
        // Example: A with sourceKey k1 and alternates [k2], then B with sourceKey k1, gives [k1,
        // k2].
        if (!cacheKeys.contains(data.sourceKey)) {
          cacheKeys.add(data.sourceKey);
        }
        for (int j = 0; j < data.alternateKeys.size(); j++) {
          if (!cacheKeys.contains(data.alternateKeys.get(j))) {
            cacheKeys.add(data.alternateKeys.get(j));
          }
        }
      }
    }

    return cacheKeys;
  }

  public <X> Encoder<X> getSourceEncoder(X data) throws Registry.NoSourceEncoderAvailableException {
    return glideContext.getRegistry().getSourceEncoder(data);
  }

  /**
   * 是否有 LoadData 以该 key 作为 sourceKey
   */
  public boolean hasLoadDataFor(Key data) {
    // Only sourceKey is compared, not alternateKeys, so a key that is only an alternate yields
    // false; this call also triggers getLoadData if it has not run.
    List<ModelLoader.LoadData<?>> loadData = getLoadData();
    for (int i = 0, size = loadData.size(); i < size; i++) {
      ModelLoader.LoadData<?> current = loadData.get(i);
      if (current.sourceKey.equals(data)) {
        return true;
      }
    }
    return false;
  }

  public boolean hasResourceEncoder(Resource<?> resourceClass) {
    return glideContext.getRegistry().isResourceEncoderAvailable(resourceClass);
  }

}
