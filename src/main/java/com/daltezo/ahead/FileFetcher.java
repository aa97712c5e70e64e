/*
 * Fetcher for a local File; all of its behaviour comes from BaseFetcher.
 */
package com.daltezo.ahead;

import java.io.File;

public class FileFetcher extends BaseFetcher<File> {

    public FileFetcher(File file) {
        super(file);
    }
}
