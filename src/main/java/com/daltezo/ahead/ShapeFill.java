/*
 * An immutable Lottie shape fill model holding a name, an enabled flag, the path fill type, and
 * optional color and opacity inputs. Renderers get drawable content from it through toContent,
 * which wraps this model for a given drawable and layer.
 */
package com.daltezo.ahead;

import android.graphics.Path;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public class ShapeFill implements ContentModel {
  public final Path.FillType fillType;
  /**
   * May be null, like opacityInput, so readers must check before use.
   */
  @Nullable public final SizeSpec colorInput;
  public final String name;
  @Nullable public final AnimatableIntegerValue opacityInput;
  public final boolean fillEnabled;

  public ShapeFill(
      String name,
      boolean fillEnabled,
      Path.FillType fillType,
      @Nullable SizeSpec colorInput,
      @Nullable AnimatableIntegerValue opacityInput) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.colorInput = colorInput;
    this.opacityInput = opacityInput;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  @Nullable
  public SizeSpec getColorInput() {
    return colorInput;
  }

  public String getName() {
    return name;
  }

  @Nullable
  public AnimatableIntegerValue getOpacityInput() {
    return opacityInput;
  }

  @Override
  public String toString() {
    // The text lists only fillEnabled; the name, fill type and inputs are left out.
    return "ShapeFill{"
        + "color=, fillEnabled="
        + fillEnabled
        + '}';
  }

  /**
   * Each call builds a new FillContent bound to the given drawable and layer.
   */
  @Override
  public Content toContent(LottieDrawable drawable, ShapeLayer layer) {
    return new FillContent(drawable, layer, this);
  }
}
