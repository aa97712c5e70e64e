/*
 * Builds a closed ellipse path for a Lottie drawable from a size animation and a position
 * animation, and caches it until something changes. The constructor registers both animations with
 * the owning layer and listens to them. setContents picks up a simultaneous trim path from the
 * contents before this one. Any change from an animation or the trim path calls invalidate, which
 * clears the cache and asks the drawable to redraw, so the next getPath rebuilds the path from the
 * current values.
 */
package com.daltezo.ahead;

import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * 椭圆的路径内容.
 * 在其构造函数中{@link EllipseContent#EllipseContent(LottieDrawable, ShapeLayer, EllipseShape)}
 * 通过EllipseShape配置{@link EllipseContent#positionAnimation}和{@link EllipseContent#sizeAnimation}两个
 * 属性动画
 * 通过实现接口{@link PathProvider}和{@link KeyPathElement}并重写了相关方法，在{@link #setContents(List, List)}中
 * 获取同时截取类型的TrimPath。在{@link #getPath()}中计算生成path并将其返回
 *
 */
public class EllipseContent implements PathProvider, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
  /**
   * The same Path object is reset, refilled and returned on every rebuild, so a reference a caller
   * holds always sees the latest rebuild.
   */
  public final Path path = new Path();
  public final LottieDrawable drawable;
  public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  public final BaseKeyframeAnimation<?, PointF> positionAnimation;
  public final String name;
  public final EllipseShape ellipse;

  /**
   * Stays null unless setContents finds a simultaneous trim path; applyTrimPath receives it either
   * way.
   */
  @Nullable public TrimPath trimPath;
  /**
   * Cache flag: true once getPath has built the path for the current values, and cleared by
   * invalidate.
   */
  public boolean pathValid;

    /**
     * 通过EllipseShape创建两个动画
     *
     * sizeAnimation
     * positionAnimation
     *
     * 将两个动画添加到layerOfContent，并监听其变化
     *
     * @param drawable
     * @param layerOfContent   对应的ShapeLayer
     * @param ellipse
     */
  public EllipseContent(LottieDrawable drawable, ShapeLayer layerOfContent, EllipseShape ellipse) {
    name = ellipse.getName();
    this.drawable = drawable;
    positionAnimation = ellipse.getPosition().createAnimation();
    sizeAnimation = ellipse.getSize().createAnimation();
    this.ellipse = ellipse;
    // Registering with the layer and then listening means every animation update reaches
    // onValueChanged and marks the path stale.
    layerOfContent.addAnimation(positionAnimation);
    layerOfContent.addAnimation(sizeAnimation);
    positionAnimation.addUpdateListener(this);
    sizeAnimation.addUpdateListener(this);
  }


    /**
     * 1. 先判断pathValid状态，如果合法即直接返回对应的path
     *
     * 2. 重置path，并从sizeAnimation获取PointF值，取x,y的一半
     *
     * 3. 用四段贝塞尔曲线设置路径
     *
     * 4. 按positionAnimation的值平移路径
     *
     * 5. 关闭路径，即为封闭的形状
     *
     * 6. 路径的截取
     *
     * 最后设置pathValid状态为true，下次可以直接返回
     *
     * @return
     */
  @Override public Path getPath() {

      //当pathValid为true，直接返回Path
      if (pathValid) {
          return path;
      }

      //重置路径
      path.reset();

      //获取PointF值
      PointF size = sizeAnimation.getValue();
      // Control points sit this fraction of the half-axis away from each on-curve point. For size
      // (100, 60): halfX 50, halfY 30, cpTopX about 27.6, cpBottomY about 16.6.
      final float circleSize = 0.55228f;
      //x的一半
      float halfX = size.x / 2f;

      //y的一半
      float halfY = size.y / 2f;

    //横向控制点偏移
      float cpTopX = halfX * circleSize;
    //纵向控制点偏移
      float cpBottomY = halfY * circleSize;




      //重置
      path.reset();

      //反向时从最上边开始依次经过左、下、右
      if (ellipse.isReversed()) {
          //先移到最上边

          path.moveTo(0f, -halfY);

          //向左画贝塞尔曲线
          path.cubicTo(0f - cpTopX, -halfY, -halfX, 0f - cpBottomY, -halfX, 0f);

          //向下画贝塞尔曲线
          path.cubicTo(-halfX, 0f + cpBottomY, 0f - cpTopX, halfY, 0f, halfY);

          //向右画贝塞尔曲线
          path.cubicTo(0f + cpTopX, halfY, halfX, 0f + cpBottomY, halfX, 0f);

          //回到最上边
          path.cubicTo(halfX, 0f - cpBottomY, 0f + cpTopX, -halfY, 0f, -halfY);

      } else {
          //先移到最上边，依次经过右、下、左
          path.moveTo(0f, -halfY);

          // The path runs top, right, bottom, left; with the example above that is (0,-30),
          // (50,0), (0,30), (-50,0) and back to (0,-30). The reversed branch visits the same
          // points in the opposite direction.
          path.cubicTo(0f + cpTopX, -halfY, halfX, 0f - cpBottomY, halfX, 0f);
          path.cubicTo(halfX, 0f + cpBottomY, 0f + cpTopX, halfY, 0f, halfY);
          path.cubicTo(0f - cpTopX, halfY, -halfX, 0f + cpBottomY, -halfX, 0f);
          path.cubicTo(-halfX, 0f - cpBottomY, 0f - cpTopX, -halfY, 0f, -halfY);
      }

      //Path的位移
    PointF position = positionAnimation.getValue();
    // The ellipse is built centred on the origin and then moved to the positionAnimation value.
    path.offset(position.x, position.y);

      //封闭图形
    path.close();

      //Path路线截取
    InterpolatorKeyHelper.applyTrimPath(path, trimPath);

    // The flag is set only after trimming, so a cached path already has the trim applied.
    pathValid = true;
    return path;
  }


    /**
     * 属性改变时的回调
     */
    @Override
  public void onValueChanged() {
    // Both animations and any trim path found in setContents call this.
    invalidate();
  }

    @Override
  public String getName() {
    return name;
  }

  public final void invalidate() {
    // The flag is cleared before the redraw is requested so that the redraw rebuilds the path
    // instead of reusing the stale one.
    pathValid = false;
    drawable.invalidateSelf();
  }

    /**
     * 在contentsBefore中查找ShapeTrimPath.Type.Simultaneously类型的TrimPath
     *
     * 有，即保存对应的TrimPath
     * 设置其监听为自身
     *
     * @param contentsBefore    在本内容之前的内容
     * @param contentsAfter     在本内容之后的内容
     */
  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Each simultaneous trim path found overwrites the previous one, so the last one in
    // contentsBefore is kept, and every one found gets this object as a listener. contentsAfter is
    // ignored.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPath) {
        TrimPath trimPath = (TrimPath) content;
        if (trimPath.getType() == ShapeTrimPath.Type.Simultaneously) {
          this.trimPath = trimPath;
          this.trimPath.addValueChangeListener(this);
        }
      }
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Only POSITION and ELLIPSE_SIZE are handled and other properties are ignored; the unchecked
    // casts assume a PointF callback for these keys.
    if (property == LottieProperty.POSITION) {
      positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.ELLIPSE_SIZE) {
      sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    }
  }
}
