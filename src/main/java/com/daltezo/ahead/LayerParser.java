/*
 * Reads a layer transform from JSON into TransformData. Each recognized key is passed to a parser
 * for its value type, and unknown keys are skipped so that the reader stays aligned. Anchor point,
 * scale and opacity get defaults when they are absent. Position, rotation and the start and end
 * opacities stay null.
 */
package com.daltezo.ahead;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public class LayerParser {


    /**
     * 从JSON数据解析生成TransformData
     * @param reader json的reader
     * @param composition 用于记录解析警告
     * @return
     * @throws IOException
     */
  public static TransformData parse(JsonReader reader, LottieComposition composition) throws IOException {
      //当前值是否为一个对象
      boolean animated = reader.peek() == JsonToken.BEGIN_OBJECT;

      //如果是对象则进入
      if (animated) {
          // When the transform is not wrapped in its own object, the loop reads keys from the
          // object the reader is already in, and endObject is skipped to match.
          reader.beginObject();
      }

    PointKeyframeProvider anchorPoint = null;
    AnimatablePointValue<PointF, PointF> position = null;
    AnimatableFloatValue opacity = null;
    PointKeyframeAnimation scale = null;

    KeyframeList rotation = null;
    KeyframeList startOpacity = null;
    KeyframeList endOpacity = null;
    while (reader.hasNext()) {

      // A repeated key overwrites the value read earlier.
      switch (reader.nextName()) {

          //锚点
        case "a":
          // The anchor point is an object; only its k member is parsed and all other members are
          // skipped.
          reader.beginObject();
          while (reader.hasNext()) {
            if (reader.nextName().equals("k")) {

                //反序列化anchorPoint
              anchorPoint = TransformParser.parse(reader, composition);
            } else {
              reader.skipValue();
            }
          }
          reader.endObject();
          break;

          //位置
        case "p":
          position = TransformParser.parsePointValue(reader, composition);

          break;

          //缩放
        case "s":
          scale = ShapeParser2.parseScale(reader, composition);
          break;
        case "rz":
            //3D图层只记录警告，仍按旋转解析
          composition.addWarning("Lottie doesn't support 3D layers.");

            //指的是角度
        case "r":
          rotation = ShapeParser2.parseKeyframes(reader, composition, false);
          break;
        case "o": //不透明度
          opacity = ShapeParser2.parseFloat(reader, composition);
          break;
        case "so":
          startOpacity = ShapeParser2.parseKeyframes(reader, composition, false);
          break;


        case "eo":
          endOpacity = ShapeParser2.parseKeyframes(reader, composition, false);
          break;
        default:
          reader.skipValue();
      }
    }

      //如果是对象则结束
    if (animated) {
        reader.endObject();
    }

    // When there is no anchor point, a warning is logged and an empty provider is used.
    if (anchorPoint == null) {
      Log.w("LOTTIE", "Layer has no transform property. You may be using an unsupported "
          + "layer type such as a camera.");
      anchorPoint = new PointKeyframeProvider();
    }
    if (scale == null) {
        // Scale defaults to (1, 1), which means unscaled.
        scale = new PointKeyframeAnimation(new ScaleXY(1f, 1f));
    }

    if (opacity == null) {
        opacity = new AnimatableFloatValue();
    }

      //生成TransformData
    return new TransformData(anchorPoint, position, scale, rotation, opacity,
        startOpacity, endOpacity);
  }
}
