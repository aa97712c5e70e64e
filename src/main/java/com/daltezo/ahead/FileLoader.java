/*
 * Glide model loader that opens a File as a data type chosen by a FileOpener strategy. A
 * FileFactory builds the loader. For each request, buildLoadData pairs a cache key for the File
 * with a FileFetcher. The fetcher opens the file when Glide calls loadData and closes what it
 * opened when Glide calls cleanup. The two nested factories supply openers for a read-only
 * ParcelFileDescriptor and for a FileInputStream.
 */
package com.daltezo.ahead;

import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for translating between {@link File} and a given data type using an
 * {@link com.daltezo.ahead.FileLoader.FileOpener} for a given data type.
 *
 * @param <Data> The type that will be opened from a File (e.g. {@link java.io.InputStream} or
 * {@link ParcelFileDescriptor}).
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {

  /**
   * The same opener object is handed to every fetcher this loader builds.
   */
  public final FileOpener<Data> opener;

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
    // ObjectKey compares the File itself, and File equality is by path, so a file rewritten in
    // place keeps the same cache key.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, opener));
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Accepts every File; one that cannot be opened fails later, through onLoadFailed in the
    // fetcher.
    return true;
  }

  /**
   * Opens a specific type of resource from a {@link File}.
   *
   * @param <Data> The type of the opened resource.
   */
  public interface FileOpener<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  public static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final FileOpener<Data> opener;
    /**
     * Holds the opened data so cleanup can close it. It stays null if opening failed, and cleanup
     * then does nothing.
     */
    public Data data;

    public FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      try {
        // Only FileNotFoundException becomes a load failure; any runtime exception from the opener
        // propagates out of loadData.
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        // Logs only when debug logging is enabled for the "FileLoader" tag; the callback is told
        // of the failure either way.
        if (Log.isLoggable("FileLoader", Log.DEBUG)) {
          Log.d("FileLoader", "Failed to open file", e);
        }
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      if (data != null) {
        try {
          // A close failure is dropped, since cleanup returns nothing and has no callback to
          // report it to.
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * Opening runs synchronously inside loadData, so there is no pending work to stop.
     */
    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // Reports every load as coming from local storage.
      return DataSource.LOCAL;
    }
  }

  public static class FileDescriptorFactory extends FileFactory<ParcelFileDescriptor> {
    public FileDescriptorFactory() {
      super(new FileOpener<ParcelFileDescriptor>() {

        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Read-only mode, so the returned descriptor cannot be used to write to the file.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
          parcelFileDescriptor.close();
        }

        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }
      });
    }
  }

  public static class FileStreamFactory extends FileFactory<InputStream> {
    public FileStreamFactory() {
      super(new FileOpener<InputStream>() {

        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }

        @Override
        public void close(InputStream inputStream) throws IOException {
          inputStream.close();
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }
      });
    }
  }

  /**
   * Base factory for loading data from a {@link File}.
   */
  public static class FileFactory<Data> implements ModelLoaderFactory<File, Data> {
    public final FileOpener<Data> opener;

    public FileFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // Each build returns a new loader around the same opener, and teardown has nothing to
      // release.
      return new FileLoader<>(opener);
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }
}
