package com.daltezo.ahead;

import android.graphics.Path;

public interface PathProvider  extends Renderable{
    Path getPath();
}
