/*
 * Creates a new PackExtractor on each get() call, giving it the I/O executor provider wrapped by
 * DoubleCheck.provider and not an executor already resolved.
 */
package app.oblanex;

import app.core.DoubleCheck;
import app.core.DoubleCheckProvider;
import app.core.Provider;

public final class ExtractorProvider implements Provider {
  public final Provider ioExecutorProvider;

  @Override
  public final Object get() {
    DoubleCheckProvider ioExecutor = DoubleCheck.provider(this.ioExecutorProvider);
    return new PackExtractor(ioExecutor);
  }

  public ExtractorProvider(Provider ioExecutorProvider) {
    this.ioExecutorProvider = ioExecutorProvider;
  }
}
