/*
 * Reads the fields of a Lottie shape group from JSON into a ShapeGroup. The c and o keys go to
 * ShapeParser2 and tr goes to LayerParser.
 */
package com.daltezo.ahead;

import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

public class ShapeGroupParser {

    public static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
      String name = null;
      AnimatableFloatValue shapes = null;
      AnimatableFloatValue opacity = null;
      TransformData transform = null;

      // The caller must already have opened the object, and it is left open. Keys that are absent
      // leave their value null, and unknown keys are skipped.
      while (reader.hasNext()) {
        switch (reader.nextName()) {
          case "nm":
            name = reader.nextString();
            break;
          case "c":
            shapes = ShapeParser2.parse(reader, composition, false);
            break;
          case "o":
            opacity = ShapeParser2.parse(reader, composition, false);
            break;
          case "tr":
            transform = LayerParser.parse(reader, composition);
            break;
          default:
            reader.skipValue();
            break;
        }
      }

      return new ShapeGroup(name, shapes, opacity, transform);
    }
  }
