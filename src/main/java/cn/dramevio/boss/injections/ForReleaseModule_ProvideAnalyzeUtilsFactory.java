/*
 * Adapts ForReleaseModule.provideAnalyzeUtils to Dagger's Factory interface. Each get calls the
 * module method again and throws NullPointerException if it returns null. Because nothing is
 * cached here, DaggerGraph gets a single instance only by wrapping this factory in a
 * ScopedProvider.
 */
package cn.dramevio.boss.injections;

import cn.dramevio.boss.utils.AnalyzeUtils;

import dagger.internal.Factory;

public final class ForReleaseModule_ProvideAnalyzeUtilsFactory implements Factory<AnalyzeUtils>  {
  private final ForReleaseModule module;

  public ForReleaseModule_ProvideAnalyzeUtilsFactory(ForReleaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyzeUtils get() {
    AnalyzeUtils provided = module.provideAnalyzeUtils();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyzeUtils> create(ForReleaseModule module) {
    return new ForReleaseModule_ProvideAnalyzeUtilsFactory(module);
  }
}
