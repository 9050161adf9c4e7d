/*
 * Adapts ForReleaseModule.provideDataConfig to Dagger's Factory interface, rejecting a null
 * result. Each get builds a new config, reading the boss.baseUrl property at that moment;
 * DaggerGraph's ScopedProvider keeps the first one, so later property changes go unseen.
 */
package cn.dramevio.boss.injections;

import cn.dramevio.domain.repository.DataConfig;

import dagger.internal.Factory;

public final class ForReleaseModule_ProvideDataConfigFactory implements Factory<DataConfig>  {
  private final ForReleaseModule module;

  public ForReleaseModule_ProvideDataConfigFactory(ForReleaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataConfig get() {
    DataConfig provided = module.provideDataConfig();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataConfig> create(ForReleaseModule module) {
    return new ForReleaseModule_ProvideDataConfigFactory(module);
  }
}
