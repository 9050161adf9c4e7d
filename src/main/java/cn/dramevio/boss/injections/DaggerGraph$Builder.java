/*
 * Collects the two modules that DaggerGraph reads in its constructor. Each setter rejects null at
 * once and returns the builder so calls can be chained. The build method requires an
 * ApplicationModule.
 */
package cn.dramevio.boss.injections;

public final class DaggerGraph$Builder {
  ForReleaseModule forReleaseModule;

  ApplicationModule applicationModule;

  DaggerGraph$Builder() {
  }

  public DaggerGraph$Builder forReleaseModule(ForReleaseModule forReleaseModule) {
    if (forReleaseModule == null) {
      throw new NullPointerException("forReleaseModule");
    }
    this.forReleaseModule = forReleaseModule;
    return this;
  }

  public DaggerGraph$Builder applicationModule(ApplicationModule applicationModule) {
    if (applicationModule == null) {
      throw new NullPointerException("applicationModule");
    }
    this.applicationModule = applicationModule;
    return this;
  }

  public Graph build() {
    if (applicationModule == null) {
      throw new IllegalStateException("applicationModule must be set");
    }
    // Only the release module gets a default, made with its no-argument constructor; the
    // application module must always come from the caller.
    if (forReleaseModule == null) {
      this.forReleaseModule = new ForReleaseModule();
    }
    return new DaggerGraph(this);
  }
}
