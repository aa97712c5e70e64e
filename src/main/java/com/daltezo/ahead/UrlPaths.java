package com.daltezo.ahead;

import cn.hutool.core.util.URLUtil;

import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;

public class UrlPaths {

    public static Path toPath(URL url) {
        return Paths.get(URLUtil.toURI(url));
    }
}
