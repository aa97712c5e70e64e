package com.daltezo.ahead;

import java.util.Iterator;

/**
 * obj must be an Iterator and ctx a BundleLocaleHolder, or the cast throws.
 */
public final class IteratorModelFactory implements PyWrapperFactory {

  @Override
  public PyWrapper wrap(Object iterator, ProxyContext ctx) {
    return new IteratorModel((Iterator)iterator, (BundleLocaleHolder)ctx);
  }
}
