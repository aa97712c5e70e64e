package com.daltezo.ahead;

import java.util.Map;

/**
 * obj must be a Map and ctx a BundleLocaleHolder, or the cast throws.
 */
public final class MapModelFactory implements PyWrapperFactory {

  @Override
  public PyWrapper wrap(Object obj, ProxyContext ctx) {
    return new MapHashModel((Map)obj, (BundleLocaleHolder)ctx);
  }
}
