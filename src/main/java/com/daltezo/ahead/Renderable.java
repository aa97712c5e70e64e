package com.daltezo.ahead;

import java.util.List;

/**
 * A piece of a Lottie shape layer (Lottie's Content): it has a name and learns which contents
 * come before and after it.
 */
public interface Renderable {

    String getName();

    void setContents(List<Renderable> contentsBefore, List<Renderable> contentsAfter);
}
