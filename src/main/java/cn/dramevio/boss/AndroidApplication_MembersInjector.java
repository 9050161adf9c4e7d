/*
 * Dagger members injector for AndroidApplication. It holds the injector for the Application
 * supertype and one provider per injected field, and fills those fields on each injectMembers
 * call.
 */
package cn.dramevio.boss;

import android.app.Application;

import cn.dramevio.boss.utils.AnalyzeUtils;
import cn.dramevio.boss.utils.UpdateUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidApplication_MembersInjector implements MembersInjector<AndroidApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<AnalyzeUtils> analyzeUtilsProvider;
  private final Provider<UpdateUtils> updateUtilsProvider;

  public AndroidApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<AnalyzeUtils> analyzeUtilsProvider,
      Provider<UpdateUtils> updateUtilsProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyzeUtilsProvider != null;
    this.analyzeUtilsProvider = analyzeUtilsProvider;
    assert updateUtilsProvider != null;
    this.updateUtilsProvider = updateUtilsProvider;
  }

  @Override
  public void injectMembers(AndroidApplication instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields. Each call asks the providers
    // afresh, so whether instances are shared depends on the providers.
    supertypeInjector.injectMembers(instance);
    instance.analyzeUtils = analyzeUtilsProvider.get();
    instance.updateUtils = updateUtilsProvider.get();
  }

  /**
   * Static factory used in place of the constructor.
   */
  public static MembersInjector<AndroidApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<AnalyzeUtils> analyzeUtilsProvider,
      Provider<UpdateUtils> updateUtilsProvider) {  
      return new AndroidApplication_MembersInjector(
          supertypeInjector, analyzeUtilsProvider, updateUtilsProvider);
  }
}
